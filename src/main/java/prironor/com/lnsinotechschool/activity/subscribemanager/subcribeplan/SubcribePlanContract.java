/*
 * Declares the two sides of the plan screen: the view receives either a loaded plan list or a
 * failure message, and the presenter accepts the parameters that start a load.
 */
package prironor.com.lnsinotechschool.activity.subscribemanager.subcribeplan;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.model.JsonPlanInfo;
import prironor.com.lnsinotechschool.mvp.BasePresenter;
import prironor.com.lnsinotechschool.mvp.BaseView;

public class SubcribePlanContract {


    interface View extends BaseView {

        void onLoadPlansSucceed(List<JsonPlanInfo> list);

        void onLoadPlansFailed(String message);

    }

    interface Presenter extends BasePresenter<View> {

        void onLoadPlans(Map<String, String> params);
    }
}
