/*
 * Connects the upload-area view to UploadAreaModel: it forwards the parameters with the view's
 * context and relays the model's success or failure message straight to the view.
 */
package prironor.com.lnsinotechschool.activity.elecfencedetail.fragment.uploadarea;

import java.util.Map;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.mvp.BasePresenterImpl;

public class UploadAreaPresenter extends BasePresenterImpl<UploadAreaContract.View>
        implements UploadAreaContract.Presenter {


    private IUploadAreaModel model;

    public UploadAreaPresenter() {
        model = new UploadAreaModel();
    }

    @Override
    public void onUploadArea(Map<String, String> params) {
        // mView must be attached here because its context is read before the request starts; the
        // callbacks call mView without a null check.
        model.onUploadAreas(mView.getContext(), params, new DealDataListener<String>() {
            @Override
            public void onFailed(String msg) {
                mView.onUploadAreaFailed(msg);
            }

            @Override
            public void onSuccess(String msg) {
                mView.onUploadAreaSucceed(msg);
            }
        });
    }
}
