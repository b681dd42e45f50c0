/*
 * Abstraction for the avatar upload call: takes a context and form fields, and reports a string
 * result or failure through the listener.
 */
package prironor.com.lnsinotechschool.activity.coachdetail.coachdetail;

import android.content.Context;

import java.util.Map;

import prironor.com.lnsinotechschool.listener.DealDataListener;

public interface ICoachDetailModel {

    void onUploadCoachAvaRequest(Context context, Map<String, String> map, DealDataListener<String> listener);

}
