/*
 * Passes list parameters and the view's context to ComplaintsModel and sends the parsed page or
 * the error message back to the view.
 */
package prironor.com.lnsinotechschool.activity.complaints;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.mvp.BasePresenterImpl;

public class ComplaintsPresenter extends BasePresenterImpl<ComplaintsContract.View> implements ComplaintsContract.Presenter {
    private IComplaintsModel mModel = new ComplaintsModel();

    @Override
    public void onLoadComplaints(Map<String, String> params) {
        // The view's context is read without a check, so a view must be attached when loading
        // starts.
        mModel.onLoadComplaints(mView.getContext(), params, new DealDataListener<List<ComplaintsBean>>() {
            @Override
            public void onSuccess(List<ComplaintsBean> data) {
                // A result that arrives while mView is null is dropped.
                if (mView != null) {
                    mView.onLoadComplaintsSucceed(data);
                }
            }

            @Override
            public void onFailed(String msg) {
                if (mView!=null){
                    mView.onLoadComplaintsFailed(msg);
                }
            }
        });
    }
}
