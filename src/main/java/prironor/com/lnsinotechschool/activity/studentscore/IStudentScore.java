/*
 * Declares the student-score data source: it takes request parameters and reports a parsed score
 * list or a failure message.
 */
package prironor.com.lnsinotechschool.activity.studentscore;

import android.content.Context;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.listener.DealDataListener;

public interface IStudentScore
{
    void onLoadStudentScore(Context context, Map<String, String> map, DealDataListener<List<StudentScoreBean>> listener);
}
