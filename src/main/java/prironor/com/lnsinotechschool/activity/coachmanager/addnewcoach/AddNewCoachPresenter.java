/*
 * Forwards the add-coach and avatar-upload requests to AddNewCoachModel, passing the view's
 * context and the parameter map unchanged. Each result goes back to the matching success or
 * failure callback on the view.
 */
package prironor.com.lnsinotechschool.activity.coachmanager.addnewcoach;

import java.util.HashMap;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.mvp.BasePresenterImpl;

public class AddNewCoachPresenter extends BasePresenterImpl<AddNewCoachContract.View> implements AddNewCoachContract.Presenter {
    private AddNewCoachModel mModel = new AddNewCoachModel();

    @Override
    public void onAddCoachRequest(HashMap<String, String> params) {
        // mView must be attached when this runs, because its context is read before the request is
        // sent.
        mModel.onAddCoachRequest(mView.getContext(), params, new DealDataListener<String>() {
            @Override
            public void onSuccess(String data) {
                mView.onAddCoachSucceed(data);
            }

            @Override
            public void onFailed(String msg) {
                mView.onAddCoachFailed(msg);
            }
        });
    }

    @Override
    public void onUploadAvaRequest(HashMap<String, String> params) {
        // Same path as the add request; only the model call and the view callbacks differ.
        mModel.onUploadCoachAvaRequest(mView.getContext(), params, new DealDataListener<String>() {
            @Override
            public void onSuccess(String data) {
                mView.onUploadAvaSucceed(data);
            }

            @Override
            public void onFailed(String msg) {
                mView.onUploadAvaFailed(msg);
            }
        });
    }
}
