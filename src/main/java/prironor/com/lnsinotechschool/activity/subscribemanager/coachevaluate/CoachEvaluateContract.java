/*
 * Declares what the coach evaluation screen's activity and presenter expose to each other. The
 * presenter takes request parameters, and results come back through one of the two view callbacks.
 */
package prironor.com.lnsinotechschool.activity.subscribemanager.coachevaluate;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.model.HoursEvaBean;
import prironor.com.lnsinotechschool.mvp.BasePresenter;
import prironor.com.lnsinotechschool.mvp.BaseView;

public class CoachEvaluateContract {

    interface View extends BaseView {

        void onLoadCoachEvaSucceed(List<HoursEvaBean> results);

        void onLoadCoachEvaFailed(String msg);
    }


    interface Presenter extends BasePresenter<View> {

        void onLoadCoachEva(Map<String, String> params);
    }

}
