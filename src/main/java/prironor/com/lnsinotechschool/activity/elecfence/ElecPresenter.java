/*
 * Starts the fence list request through the model and maps its two outcomes onto the view. Both
 * paths stop the loading indicator first, then deliver either the list or the error message.
 */
package prironor.com.lnsinotechschool.activity.elecfence;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.ElecFenceInfo;

public class ElecPresenter extends ElecFenceContract.Presenter{
    @Override
    public void fenceRequest(Context context, HashMap<String, String> map) {
        mModel.getFenceListInModel(context, map, new DealDataListener<List<ElecFenceInfo>>() {
            @Override
            public void onFailed(String msg) {
                mView.stopLoading();
                mView.showErrorTip(msg);
            }

            @Override
            public void onSuccess(List<ElecFenceInfo> data) {
                // The data is passed on unchanged, and the view decides how to handle an empty
                // result.
                mView.stopLoading();
                mView.returnFenceListDatas(data);
            }
        });
    }
}
