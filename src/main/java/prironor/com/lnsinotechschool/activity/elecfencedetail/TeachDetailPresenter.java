/*
 * Starts the image load through the model and passes the result to the view. Failures go to
 * showErrorTip, and the body text goes to returnGetAreaImgs.
 */
package prironor.com.lnsinotechschool.activity.elecfencedetail;

import android.content.Context;

import java.util.HashMap;

import prironor.com.lnsinotechschool.listener.DealDataListener;

public class TeachDetailPresenter extends TeachDetailContract.Presenter {
    @Override
    public void getImgsRequest(Context context, HashMap<String, String> map) {

        mModel.getAreaImgsInModel(context, map, new DealDataListener<String>() {
            @Override
            public void onFailed(String msg) {
                mView.showErrorTip(msg);
            }

            @Override
            public void onSuccess(String data) {
                // The body string is handed over as received, and it can be null if the reply had
                // no body field.
                mView.returnGetAreaImgs(data);
            }
        });
    }

    @Override
    public void uploadImgsRequest(Context context, HashMap<String, String> map) {

    }
}
