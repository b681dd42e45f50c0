/*
 * Declares the three network operations the presenters call. Each takes a context, a string form
 * map and a DealDataListener that receives either the parsed result or an error message.
 */
package prironor.com.lnsinotechschool.activity.carwarning;

import android.content.Context;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.listener.DealDataListener;

public interface ICarWarningModel {

    void onLoadWarningStatistics(Context context,Map<String,String> params,
                                 DealDataListener<WarningStatisticsBean> listener);

    void onLoadWarningList(Context context,Map<String,String> params,
                           DealDataListener<List<WarningListBean>> listener);

    void onDealWarning(Context context,Map<String,String> params,
                       DealDataListener<String> listener);
}
