/*
 * Forwards getDropList to the model and routes the listener callback back to the view: a failure
 * goes to showErrorTip with the model's message, and a success goes to returnDropListData with the
 * parsed list. mModel and mView come from setVM, which ApplyDropActivity calls in initPresenter.
 */
package prironor.com.lnsinotechschool.activity.applydrop;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.DropBean;

public class ApplyDropPresenter extends ApplyDropContract.Presenter {

    @Override
    public void getDropList(Context mContext, HashMap<String, String> params) {
        mModel.getDropListInModel(mContext, params, new DealDataListener<List<DropBean>>() {
            @Override
            public void onFailed(String error) {
                mView.showErrorTip(error);
            }

            @Override
            public void onSuccess(List<DropBean> data) {
                mView.returnDropListData(data);
            }
        });
    }
}
