/*
 * Defines the reservation screen's MVP contract: the View receives search and reservation
 * outcomes, and the Presenter accepts parameter maps for both requests.
 */
package prironor.com.lnsinotechschool.activity.subscribemanager.reservestu;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.activity.pickfaceimage.StudentBean;
import prironor.com.lnsinotechschool.mvp.BasePresenter;
import prironor.com.lnsinotechschool.mvp.BaseView;

/**
 * 预约培训
 */

public class ReserveStuContract {
    interface View extends BaseView {

        //搜索到学生
        void onSearchStuSucceed(List<StudentBean> data);

        //搜索失败
        void onSearchStuFailed(String message);

        /**
         * Called after the reservation response has been parsed; the argument is the response's
         * "msg" field.
         */
        void onReservePlanSucceed(String message);

        void onReservePlanFailed(String message);
    }

    interface Presenter extends BasePresenter<View> {

        void onSearchStudent(Map<String, String> params);

        void onReservePlan(Map<String, String> params);
    }
}
