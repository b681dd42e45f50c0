/*
 * Connects the security list view to its model: each request goes to the model, and both callbacks
 * first dismiss the view's progress dialog, then deliver either the list or the error text. mView
 * and mModel are the pair the activity passes to setVM.
 */
package prironor.com.lnsinotechschool.activity.securitymanager;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.SecurityBean;

public class SecurityPresenter extends SecurityContract.Presenter {
    @Override
    public void getSecurityList(Context mContext, HashMap<String, String> params) {
        mModel.getSecurityListInModel(mContext, params, new DealDataListener<List<SecurityBean>>() {
            @Override
            public void onFailed(String errorMsg) {
                mView.stopLoading();
                mView.showErrorTip(errorMsg);
            }

            @Override
            public void onSuccess(List<SecurityBean> data) {
                mView.stopLoading();
                mView.returnSecurityListData(data);
            }
        });
    }
}
