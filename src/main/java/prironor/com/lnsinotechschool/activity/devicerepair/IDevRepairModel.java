/*
 * Model contract for loading repair records; the results or the error message are delivered
 * through the DealDataListener callback.
 */
package prironor.com.lnsinotechschool.activity.devicerepair;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.listener.DealDataListener;

/**
 * 设备管理
 */

public interface IDevRepairModel {

    void getRepairDataInModel(Context context, HashMap<String, String> map,
                              DealDataListener<List<DevRepairBean>> listener, boolean loading);
}
