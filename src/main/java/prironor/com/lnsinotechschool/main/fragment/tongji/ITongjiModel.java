/*
 * Data source for the two Tongji statistics requests, apply and drop. Each takes a Context and a
 * string parameter map and reports a TongjiInfo through the given listener instead of returning
 * it.
 */
package prironor.com.lnsinotechschool.main.fragment.tongji;

import android.content.Context;

import java.util.HashMap;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.TongjiInfo;

public interface ITongjiModel {
    void returnApplyStatistics(Context context, HashMap<String, String> params, DealDataListener<TongjiInfo> dataListener);
    void returnDropStatistics(Context context, HashMap<String, String> params, DealDataListener<TongjiInfo> dataListener);

}
