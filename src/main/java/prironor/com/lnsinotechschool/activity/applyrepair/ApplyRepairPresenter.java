/*
 * Connects the repair view to ApplyRepairModel. Each call takes the view's context, hands the map
 * to the model, and routes the model's success or failure to the matching view callback.
 */
package prironor.com.lnsinotechschool.activity.applyrepair;

import java.util.Map;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.mvp.BasePresenterImpl;

public class ApplyRepairPresenter extends BasePresenterImpl<ApplyRepairContract.View> implements ApplyRepairContract.Presenter {

    private IApplyRepairModel mModel;

    public ApplyRepairPresenter() {
        // Each presenter builds its own ApplyRepairModel.
        mModel = new ApplyRepairModel();
    }

    @Override
    public void onCommit(Map<String, String> maps) {
        // mView must be attached when this is called, because its context is read before the
        // request starts.
        mModel.onApplyRepair(mView.getContext(), maps, new DealDataListener<String>() {
            @Override
            public void onFailed(String msg) {
                // The reply arrives after the request completes; if mView is null by then, the
                // result is dropped.
                if (mView != null) {
                    mView.onCommitFailed(msg);
                }
            }

            @Override
            public void onSuccess(String data) {
                if (mView != null) {
                    mView.onCommitSucceed();
                }
            }
        });
    }

    @Override
    public void onModifyRepair(Map<String, String> modifyMaps) {
        mModel.onModifyRepair(mView.getContext(), modifyMaps, new DealDataListener<String>() {
            @Override
            public void onFailed(String msg) {
                if (mView != null) {
                    mView.onModifyFailed(msg);
                }
            }

            @Override
            public void onSuccess(String data) {
                if (mView != null) {
                    mView.onModifySucceed();
                }
            }
        });
    }
}
