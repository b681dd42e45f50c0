/*
 * Declares the student-reservation data source: it takes request parameters and reports a parsed
 * list or a failure message to the listener.
 */
package prironor.com.lnsinotechschool.activity.studentreserve;

import android.content.Context;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.listener.DealDataListener;

public interface IStudentReserveModel
{
    void onLoadStudentReserve(Context context, Map<String, String> map,
                              DealDataListener<List<StudentReserveBean>> listener);
}
