/*
 * Forwards each request to the model and turns its callbacks into view calls. Every outcome first
 * calls stopLoading, then either showErrorTip or the matching return method. mModel and mView come
 * from BasePresenter and must be bound before any request is made.
 */
package prironor.com.lnsinotechschool.main.fragment.uploadava;

import android.content.Context;

import java.util.HashMap;

import prironor.com.lnsinotechschool.listener.DealDataListener;

public class UploadAvaPresenter extends UploadAvaContract.Presenter {

    @Override
    public void uploadAvaRequest(Context context, HashMap<String, String> params) {
        // Loading is stopped before the result is shown, whichever way the call ends.
        mModel.uploadAvaInModel(context, params, new DealDataListener<String>() {
            @Override
            public void onFailed(String resultFailedTip) {
                mView.stopLoading();
                mView.showErrorTip(resultFailedTip);
            }

            @Override
            public void onSuccess(String avaPath) {
                mView.stopLoading();
                mView.returnData(avaPath);
            }
        });
    }

    @Override
    public void uploadPwdRequest(Context context, HashMap<String, String> params){
        mModel.modifyPwdInModel(context, params, new DealDataListener<String>() {
            @Override
            public void onFailed(String resultFailedTip) {
                mView.stopLoading();
                mView.showErrorTip(resultFailedTip);
            }

            @Override
            public void onSuccess(String resultTip) {
                mView.stopLoading();
                mView.returnPwdData(resultTip);
            }
        });
    }
}
