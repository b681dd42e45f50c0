/*
 * Defines the contract for cancelling a repair. The presenter takes the id map, and the view hears
 * back with either success or a failure message.
 */
package prironor.com.lnsinotechschool.activity.repairdetail;

import java.util.Map;

import prironor.com.lnsinotechschool.mvp.BasePresenter;
import prironor.com.lnsinotechschool.mvp.BaseView;

public class RepairDetailContract {
    interface View extends BaseView{
        void onCancelRepairSucceed();
        void onCancelRepairFailed(String msg);
    }

    interface Presenter extends BasePresenter<View>{
        void onCancelRepair(Map<String,String> params);
    }
}
