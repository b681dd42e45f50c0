/*
 * Relays the view's modify, add and remove actions to mModel and routes each result back to mView.
 * Every callback first calls stopLoading. It then calls either showErrorTip with the failure text,
 * or the matching returnModifyData, returnAddData or returnDeleteData with the server message.
 * mModel and mView must therefore be set before any action runs.
 */
package prironor.com.lnsinotechschool.activity.trainprice.trainpricedetail;

import android.content.Context;

import java.util.HashMap;

import prironor.com.lnsinotechschool.listener.DealDataListener;

/**
 * Presenter对用户的行为做出处理：修改、添加、删除培训价格
 */

public class AddNewTrainPricePresenter extends AddNewTrainPriceContract.Presenter {
    @Override
    public void modify(Context context, HashMap<String, String> params) {
        mModel.modifyInModel(context, params, new DealDataListener<String>() {
            // The text may be empty when the request itself failed, so showErrorTip can receive an
            // empty string.
            @Override
            public void onFailed(String msg) {
                mView.stopLoading();
                mView.showErrorTip(msg);
            }

            // data is the "msg" field of the server reply as extracted by the model.
            @Override
            public void onSuccess(String data) {
                mView.stopLoading();
                mView.returnModifyData(data);
            }
        });
    }

    @Override
    public void add(Context context, HashMap<String, String> params) {
        mModel.addInModel(context, params, new DealDataListener<String>() {
            @Override
            public void onFailed(String msg) {
                mView.stopLoading();
                mView.showErrorTip(msg);
            }

            @Override
            public void onSuccess(String data) {
                mView.stopLoading();
                mView.returnAddData(data);
            }
        });
    }

    @Override
    public void remove(Context context, HashMap<String, String> params) {
        mModel.removeInModel(context, params, new DealDataListener<String>() {
            @Override
            public void onFailed(String msg) {
                mView.stopLoading();
                mView.showErrorTip(msg);
            }

            @Override
            public void onSuccess(String data) {
                mView.stopLoading();
                mView.returnDeleteData(data);
            }
        });
    }
}
