/*
 * Declares what the reserved-students screen's activity and presenter expose to each other. The
 * presenter takes plan parameters, and results arrive through one of the two view callbacks.
 */
package prironor.com.lnsinotechschool.activity.subscribemanager.lookreservestu;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.model.JsonHaveReserve;
import prironor.com.lnsinotechschool.mvp.BasePresenter;
import prironor.com.lnsinotechschool.mvp.BaseView;

public class LookReserveStuContract {

    interface View extends BaseView {

        void onLookStuSucceed(List<JsonHaveReserve> results);

        void onLookStuFailed(String msg);
    }


    interface Presenter extends BasePresenter<View> {

        void onLookStudent(Map<String, String> params);
    }
}
