/*
 * Contract for the two coach requests. Each takes a context and string parameters and reports a
 * String result or an error message.
 */
package prironor.com.lnsinotechschool.activity.coachmanager.addnewcoach;

import android.content.Context;

import java.util.Map;

import prironor.com.lnsinotechschool.listener.DealDataListener;

public interface IAddNewCoachModel {
    void onAddCoachRequest(Context context, Map<String, String> params, DealDataListener<String> listener);
    void onUploadCoachAvaRequest(Context context,Map<String, String> params, DealDataListener<String> listener);
}
