/*
 * Pairs the view callbacks for the outcome of handling a complaint with the one presenter call
 * that starts it, so activity and presenter reach each other only through these interfaces.
 */
package prironor.com.lnsinotechschool.activity.dealcomplaints;

import java.util.Map;

import prironor.com.lnsinotechschool.mvp.BasePresenter;
import prironor.com.lnsinotechschool.mvp.BaseView;

public class DealComplaintsContract {
    interface View extends BaseView {
        void onDealCompSucceed();
        void onDealCompFailed(String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void onDealComplaints(Map<String, String> params);
    }
}
