/*
 * Passes list and clear requests from CarWarningListActivity to a CarWarningModel, supplying the
 * attached view's context. Each reply goes to the matching ListView callback.
 */
package prironor.com.lnsinotechschool.activity.carwarning;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.mvp.BasePresenterImpl;

public class CarWarningListPresenter extends BasePresenterImpl<CarWarningContract.ListView>
                        implements CarWarningContract.ListPresenter{

    /**
     * Each presenter builds its own model; CarWarningModel has no fields, so separate instances
     * behave the same.
     */
    private ICarWarningModel mModel = new CarWarningModel();

    @Override
    public void onLoadWarningList(Map<String, String> params) {
        // A view must be attached when this is called, because its context is read up front.
        // Replies are only forwarded while a view is still attached.
        mModel.onLoadWarningList(mView.getContext(), params,
                new DealDataListener<List<WarningListBean>>() {
                    @Override
                    public void onSuccess(List<WarningListBean> list) {
                        if(mView != null) {
                            mView.onLoadListSucceed(list);
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        if(mView != null) {
                            mView.onLoadListFailed(msg);
                        }
                    }
                });
    }

    /**
     * Follows the same attachment rule as onLoadWarningList: the view's context is read at call
     * time, and replies reach the view only if one is attached. The model's success string is
     * dropped.
     */
    @Override
    public void onDealWarning(Map<String, String> params) {
        mModel.onDealWarning(mView.getContext(), params, new DealDataListener<String>() {
            @Override
            public void onSuccess(String s) {
                if(mView != null) {
                    mView.onDealSucceed();
                }
            }

            @Override
            public void onFailed(String msg) {
                if(mView != null) {
                    mView.onDealFailed(msg);
                }
            }
        });
    }
}
