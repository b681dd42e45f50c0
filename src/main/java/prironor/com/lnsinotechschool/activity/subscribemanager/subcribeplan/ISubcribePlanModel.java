/*
 * Contract for loading plans for a given parameter map, reporting the resulting list or a failure
 * to a DealDataListener.
 */
package prironor.com.lnsinotechschool.activity.subscribemanager.subcribeplan;

import android.content.Context;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.JsonPlanInfo;

public interface ISubcribePlanModel {

    void onLoadPlansByCoachIdentity(Context context, Map<String, String> params, DealDataListener<List<JsonPlanInfo>> listener);
}
