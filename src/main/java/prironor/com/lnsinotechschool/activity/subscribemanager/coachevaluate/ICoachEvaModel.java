/*
 * Defines how coach evaluations are loaded. An implementation takes a context and form parameters
 * and reports a parsed list or a failure message to the listener.
 */
package prironor.com.lnsinotechschool.activity.subscribemanager.coachevaluate;

import android.content.Context;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.HoursEvaBean;

public interface ICoachEvaModel {
    void onLoadCoachEva(Context context, Map<String, String> params, DealDataListener<List<HoursEvaBean>> listener);
}
