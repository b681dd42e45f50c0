/*
 * Forwards the car list request to the model and, on either outcome, closes the progress indicator
 * before passing the list or the failure message to the view.
 */
package prironor.com.lnsinotechschool.activity.car;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.CarBean;

/**
 * 类 名 称：CarManagerPresenter 类 描 述：车辆manage逻辑层
 */
public class CarManagerPresenter extends CarManagerContract.Presenter {

    @Override
    public void getCarList(Context context,HashMap<String, String> map) {
        mModel.getCarListInModel(context,map,new DealDataListener<List<CarBean>>() {
            @Override
            public void onFailed(String msg) {
                // Called first in both branches, so the indicator closes even when the request
                // fails.
                mView.stopLoading();
                mView.showErrorTip(msg);
            }

            @Override
            public void onSuccess(List<CarBean> list) {
                mView.stopLoading();
                mView.returnCarListData(list);
            }
        });
    }
}
