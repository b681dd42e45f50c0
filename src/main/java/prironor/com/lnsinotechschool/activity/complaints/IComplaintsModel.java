/*
 * Loads one page of complaints for the given parameters and reports the parsed list or an error
 * message.
 */
package prironor.com.lnsinotechschool.activity.complaints;

import android.content.Context;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.listener.DealDataListener;

public interface IComplaintsModel {
    void onLoadComplaints(Context context, Map<String, String> params, DealDataListener<List<ComplaintsBean>> listener);
}
