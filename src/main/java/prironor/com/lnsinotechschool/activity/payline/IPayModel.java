/*
 * Declares the pay screen's two network operations, loading audit orders as a list of beans and
 * submitting an audit, each reporting back through a DealDataListener.
 */
package prironor.com.lnsinotechschool.activity.payline;

import android.content.Context;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.PayOrderBean;

public interface IPayModel {
    void onLoadPayOrder(Context context, Map<String, String> params, DealDataListener<List<PayOrderBean>> listener);
    void onCheckPayOrder(Context context,Map<String, String> params,DealDataListener<String> listener);
}
