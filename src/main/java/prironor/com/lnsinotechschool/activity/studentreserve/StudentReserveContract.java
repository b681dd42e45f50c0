/*
 * Pairs the view and presenter contracts of the reservation screen: the presenter takes a request
 * map and answers the view with a list or an error message.
 */
package prironor.com.lnsinotechschool.activity.studentreserve;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.mvp.BasePresenter;
import prironor.com.lnsinotechschool.mvp.BaseView;

public class StudentReserveContract
{
    interface View extends BaseView
    {
        void onLoadReserveSucceed(List<StudentReserveBean> list);

        void onLoadReserveFailed(String message);
    }

    interface Presenter extends BasePresenter<View>
    {
        void onLoadStudentReserve(Map<String, String> map);
    }
}
