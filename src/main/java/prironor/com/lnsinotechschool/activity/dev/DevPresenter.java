/*
 * Relays the device request from the view to the model and routes the outcome back: a failure
 * message goes to showErrorTip and a parsed list goes to returnDevDatas. mModel and mView come
 * from the base presenter, and DeviceManagerActivity sets them through setVM in initPresenter.
 */
package prironor.com.lnsinotechschool.activity.dev;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.DeviceInfo;

public class DevPresenter extends DevContract.Presenter {
    @Override
    public void devsRequest(final Context context, HashMap<String, String> params) {
            mModel.getDevsInModel(mContext, params, new DealDataListener<List<DeviceInfo>>() {
                @Override
                public void onFailed(String errorMessage) {
                    mView.showErrorTip(errorMessage);
                }

                @Override
                public void onSuccess(List<DeviceInfo> devInfos) {
                    mView.returnDevDatas(devInfos);
                }
            });
    }
}
