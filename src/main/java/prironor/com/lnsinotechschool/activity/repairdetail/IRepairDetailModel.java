/*
 * Puts the repair-cancel server call behind an interface, and the outcome arrives later through
 * the listener.
 */
package prironor.com.lnsinotechschool.activity.repairdetail;

import android.content.Context;

import java.util.Map;

import prironor.com.lnsinotechschool.listener.DealDataListener;

public interface IRepairDetailModel {
    void onRepairCancel(Context context, Map<String,String> params,DealDataListener<String> listener);
}
