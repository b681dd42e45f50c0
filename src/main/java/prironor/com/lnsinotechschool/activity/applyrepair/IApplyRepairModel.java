/*
 * Network operations for creating and editing a repair request, each reporting its outcome through
 * a DealDataListener.
 */
package prironor.com.lnsinotechschool.activity.applyrepair;

import android.content.Context;

import java.util.Map;

import prironor.com.lnsinotechschool.listener.DealDataListener;

public interface IApplyRepairModel {
    void onApplyRepair(Context context,Map<String,String> params, DealDataListener<String> listener);

    void onModifyRepair(Context context, Map<String, String> modifyRepair,DealDataListener<String> listener);
}
