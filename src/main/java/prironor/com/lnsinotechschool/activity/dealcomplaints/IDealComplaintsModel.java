/*
 * Abstracts the complaint-handling request so the presenter depends only on this signature: the
 * caller supplies a context and the form fields, and the listener receives the result.
 */
package prironor.com.lnsinotechschool.activity.dealcomplaints;

import android.content.Context;

import java.util.Map;

import prironor.com.lnsinotechschool.listener.DealDataListener;

public interface IDealComplaintsModel {
    void onDealComplaints(Context context, Map<String, String> params, DealDataListener<String> listener);
}
