/*
 * Relays car list requests from the view to a CarBaseInfoModel that the presenter creates itself.
 * It maps the model's onSuccess and onFailed callbacks onto the view's succeed and failed methods,
 * passing the values on unchanged.
 */
package prironor.com.lnsinotechschool.activity.cardetail.carbaseinfo;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.CarBean;
import prironor.com.lnsinotechschool.mvp.BasePresenterImpl;

public class CarBaseInfoPresenter extends BasePresenterImpl<CarBaseInfoContract.View> implements CarBaseInfoContract.Presenter{
    private CarBaseInfoModel mCarModel;

    public CarBaseInfoPresenter() {
        mCarModel = new CarBaseInfoModel();
    }

    @Override
    public void getCarList(Context context, HashMap<String, String> requestMap) {
        // Results reach the view through the inherited mView field when the model calls back.
        mCarModel.getCarListInModel(context, requestMap, new DealDataListener<List<CarBean>>() {
            @Override
            public void onFailed(String message) {
                mView.returnCarListDataFailed(message);
            }

            @Override
            public void onSuccess(List<CarBean> datas) {
                mView.returnCarListDataSucceed(datas);
            }
        });
    }
}
