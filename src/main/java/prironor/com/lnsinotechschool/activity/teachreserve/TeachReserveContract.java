/*
 * Pairs the view callbacks with the presenter call for the teach-reserve screen. The view asks for
 * a load with a parameter map and gets back either a bean list or an error message.
 */
package prironor.com.lnsinotechschool.activity.teachreserve;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.mvp.BasePresenter;
import prironor.com.lnsinotechschool.mvp.BaseView;

public class TeachReserveContract {
    interface View extends BaseView {
        void onLoadTeachReserveSucceed(List<TeachReserveBean> tags);

        void onLoadTeachReserveFailed(String errorMsg);
    }

    interface Presenter extends BasePresenter<View> {
        void onLoadTeachReserve(Map<String,String> params);
    }
}
