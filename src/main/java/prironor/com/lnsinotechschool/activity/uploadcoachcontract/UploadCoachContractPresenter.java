/*
 * Passes the view's parameter map and context to the model, then routes the model's success
 * message or failure reason back to the matching view method.
 */
package prironor.com.lnsinotechschool.activity.uploadcoachcontract;

import java.util.HashMap;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.mvp.BasePresenterImpl;

public class UploadCoachContractPresenter extends BasePresenterImpl<UploadCoachContractContract.View> implements UploadCoachContractContract.Presenter {
    /**
     * Each presenter owns its own model instance.
     */
    private UploadCoachContractModel mModel = new UploadCoachContractModel();

    @Override
    public void uploadCoachProtocol(HashMap<String, String> map) {
        // The callbacks run later and read mView at that time, so the view must still be attached
        // when the response arrives.
        mModel.onUploadCoachContract(mView.getContext(), map, new DealDataListener<String>() {
            @Override
            public void onFailed(String reason) {
                mView.uploadCoachProtocolFailed(reason);
            }

            @Override
            public void onSuccess(String msg) {
                mView.uploadCoachProtocolSucceed(msg);
            }
        });
    }
}
