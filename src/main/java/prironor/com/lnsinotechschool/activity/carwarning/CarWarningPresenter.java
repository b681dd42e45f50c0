/*
 * Passes summary and clear-all requests from CarWarningActivity to a CarWarningModel, giving it
 * the attached view's context. Each model reply is routed to the matching View callback.
 */
package prironor.com.lnsinotechschool.activity.carwarning;

import java.util.Map;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.mvp.BasePresenterImpl;

public class CarWarningPresenter extends BasePresenterImpl<CarWarningContract.View>
                        implements CarWarningContract.Presenter{

    /**
     * The model is created with the presenter and used for all of its requests.
     */
    private ICarWarningModel mModel = new CarWarningModel();

    @Override
    public void onLoadWarningStatistics(Map<String, String> params) {
        // A view must be attached when this is called, because its context is read up front.
        // Replies are only forwarded while a view is still attached.
        mModel.onLoadWarningStatistics(mView.getContext(), params,
                new DealDataListener<WarningStatisticsBean>() {
                    @Override
                    public void onSuccess(WarningStatisticsBean warningStatisticsBean) {
                        if(mView != null){
                            mView.onLoadStatisticsSucceed(warningStatisticsBean);
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        if(mView != null){
                            mView.onLoadStatisticsFailed(msg);
                        }
                    }
                });
    }

    /**
     * Follows the context rule of onLoadWarningStatistics. On success the model's empty string is
     * dropped and only onDealSucceed is called.
     */
    @Override
    public void onDealWarning(Map<String, String> params) {
        mModel.onDealWarning(mView.getContext(), params, new DealDataListener<String>() {
            @Override
            public void onSuccess(String s) {
                if(mView != null){
                    mView.onDealSucceed();
                }
            }

            @Override
            public void onFailed(String msg) {
                if(mView != null){
                    mView.onDealFailed(msg);
                }
            }
        });
    }
}
