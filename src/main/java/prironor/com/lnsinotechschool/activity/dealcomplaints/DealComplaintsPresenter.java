/*
 * Forwards the activity's request fields to a DealComplaintsModel, using the attached view's
 * context, and turns the model's success or failure into the matching view callback.
 */
package prironor.com.lnsinotechschool.activity.dealcomplaints;

import java.util.Map;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.mvp.BasePresenterImpl;

public class DealComplaintsPresenter extends BasePresenterImpl<DealComplaintsContract.View>
        implements DealComplaintsContract.Presenter {
    /**
     * Created with the presenter, so every request from one screen goes through the same model
     * instance.
     */
    private IDealComplaintsModel mModel = new DealComplaintsModel();

    @Override
    public void onDealComplaints(Map<String, String> params) {
        mModel.onDealComplaints(mView.getContext(), params, new DealDataListener<String>() {
            @Override
            public void onFailed(String errMsg) {
                // Checks mView again in case the view has been detached by the time the result
                // arrives; the same check guards the success path.
                if (mView != null) {
                    mView.onDealCompFailed(errMsg);
                }
            }

            @Override
            public void onSuccess(String s) {
                if (mView != null) {
                    mView.onDealCompSucceed();
                }
            }
        });
    }
}
