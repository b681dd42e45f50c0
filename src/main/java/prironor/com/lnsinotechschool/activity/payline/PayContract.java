/*
 * Groups the view callbacks and presenter calls of the pay-order screen. The presenter takes the
 * view as a parameter on each call and reports load and audit outcomes through the view's four
 * methods.
 */
package prironor.com.lnsinotechschool.activity.payline;

import android.content.Context;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.model.PayOrderBean;

public class PayContract {
    interface IPayView{
        void onLoadPayOrderSucceed(List<PayOrderBean> pay);
        void onLoadPayFailed(String message);
        void onCheckPayOrderSucceed();
        void onCheckPayFailed(String message);
    }

    interface IPayPresenter{
        void onLoadPayOrder(Context context, Map<String, String> Params,IPayView view);
        void onCheckPayOrder(Context context,Map<String, String> params,IPayView view);
    }
}
