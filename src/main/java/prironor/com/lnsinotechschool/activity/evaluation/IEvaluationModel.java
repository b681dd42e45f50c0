/*
 * Declares the asynchronous call that loads evaluation records with a request map and reports a
 * parsed list or an error message.
 */
package prironor.com.lnsinotechschool.activity.evaluation;

import android.content.Context;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.listener.DealDataListener;

/**
 * 评价管理  获取评价
 * type 1:驾校评价 2:教练评价
 */
public interface IEvaluationModel {

    void onLoadEvaluation(Context context, Map<String,String> map,DealDataListener<List<EvaluationBean>> listener);
}
