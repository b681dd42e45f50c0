/*
 * Passes a cancel request from the detail view to the model, using the view's context. It then
 * routes the model's outcome to the view's success or failure callback.
 */
package prironor.com.lnsinotechschool.activity.repairdetail;

import java.util.Map;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.mvp.BasePresenterImpl;

public class RepairDetailPresenter extends BasePresenterImpl<RepairDetailContract.View>
        implements RepairDetailContract.Presenter {
    private IRepairDetailModel mModel = new RepairDetailModel();

    @Override
    public void onCancelRepair(Map<String, String> params) {
        mModel.onRepairCancel(mView.getContext(), params, new DealDataListener<String>() {
            @Override
            public void onFailed(String msg) {
                // The outcome arrives some time after the request is sent, so each callback checks
                // mView first and skips the call when it is null.
                if(mView!=null){
                    mView.onCancelRepairFailed(msg);
                }
            }

            @Override
            public void onSuccess(String data) {
                if(mView!=null){
                    mView.onCancelRepairSucceed();
                }
            }
        });
    }
}
