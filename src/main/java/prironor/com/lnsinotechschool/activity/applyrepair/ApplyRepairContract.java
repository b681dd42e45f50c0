/*
 * Declares both sides of the repair form: the view receives success or failure for create and
 * edit, and the presenter takes a parameter map for each.
 */
package prironor.com.lnsinotechschool.activity.applyrepair;

import java.util.Map;

import prironor.com.lnsinotechschool.mvp.BasePresenter;
import prironor.com.lnsinotechschool.mvp.BaseView;

public class ApplyRepairContract {

    interface View extends BaseView {

        void onCommitSucceed();

        void onCommitFailed(String msg);

        void onModifySucceed();

        void onModifyFailed(String msg);
    }

    interface Presenter extends BasePresenter<ApplyRepairContract.View> {
        void onCommit(Map<String, String> maps);
        void onModifyRepair(Map<String, String> modifyMaps);
    }
}
