/*
 * Relays view requests to a PayModel and translates the model's listener callbacks into the
 * matching success or failure methods on the view.
 */
package prironor.com.lnsinotechschool.activity.payline;

import android.content.Context;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.PayOrderBean;

public class PayPresenter implements PayContract.IPayPresenter{

    /**
     * This is assigned only in onLoadPayOrder, so onCheckPayOrder needs a load to have been
     * requested first, which the activity does in onCreate.
     */
    private IPayModel mModel;

    @Override
    public void onLoadPayOrder(Context context, Map<String, String> Params, final PayContract.IPayView mView) {
        // A new model replaces the old one on every load.
        this.mModel = new PayModel();
        mModel.onLoadPayOrder(context, Params, new DealDataListener<List<PayOrderBean>>() {
            @Override
            public void onFailed(String str) {
                mView.onLoadPayFailed(str);
            }

            @Override
            public void onSuccess(List<PayOrderBean> str) {
                mView.onLoadPayOrderSucceed(str);
            }
        });
    }

    @Override
    public void onCheckPayOrder(Context context, Map<String, String> params, final PayContract.IPayView mView) {
        mModel.onCheckPayOrder(context, params, new DealDataListener<String>() {
            @Override
            public void onFailed(String str) {
                mView.onCheckPayFailed(str);
            }

            @Override
            public void onSuccess(String str) {
                // The model's success string is dropped, and the view only learns that the audit
                // went through.
                mView.onCheckPayOrderSucceed();
            }
        });
    }
}
