/*
 * Pairs a view and a presenter for car base info: the presenter fetches cars from a context and
 * request parameters, and the view gets back either the car list or a failure message.
 */
package prironor.com.lnsinotechschool.activity.cardetail.carbaseinfo;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.model.CarBean;
import prironor.com.lnsinotechschool.mvp.BasePresenter;
import prironor.com.lnsinotechschool.mvp.BaseView;

public class CarBaseInfoContract {
    interface View extends BaseView {
        void returnCarListDataSucceed(List<CarBean> carList);
        void returnCarListDataFailed(String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void getCarList(Context context, HashMap<String, String> requestMap);
    }
}
