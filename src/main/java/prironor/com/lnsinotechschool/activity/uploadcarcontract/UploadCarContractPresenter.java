/*
 * Creates its own UploadCarContractModel and forwards each upload request to it. The model's
 * failure and success callbacks map one-to-one onto the view's uploadCarProtocolFailed and
 * uploadCarProtocolSucceed.
 */
package prironor.com.lnsinotechschool.activity.uploadcarcontract;

import java.util.HashMap;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.mvp.BasePresenterImpl;

public class UploadCarContractPresenter extends BasePresenterImpl<UploadCarContractContract.View>
        implements UploadCarContractContract.Presenter {
    private UploadCarContractModel model;

    public UploadCarContractPresenter() {
        model = new UploadCarContractModel();
    }

    @Override
    public void uploadCarProtocol(HashMap<String, String> params) {
        // mView must already be attached here, since its context is read to send the request.
        model.onUploadCarContract(mView.getContext(), params, new DealDataListener<String>() {
            @Override
            public void onFailed(String msg) {
                mView.uploadCarProtocolFailed(msg);
            }

            @Override
            public void onSuccess(String data) {
                mView.uploadCarProtocolSucceed(data);
            }
        });
    }
}
