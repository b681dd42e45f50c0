/*
 * Forwards the view's load request to the model, passing the view's context, and relays the result
 * back to the view. Each callback checks mView when the reply arrives and skips the view call if
 * it is null at that time.
 */
package prironor.com.lnsinotechschool.activity.teachreserve;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.mvp.BasePresenterImpl;

public class TeachReservePresenter extends BasePresenterImpl<TeachReserveContract.View> implements TeachReserveContract.Presenter{
    private ITeachReserveModel mModel=new TeachReserveModel();
    @Override
    public void onLoadTeachReserve(Map<String, String> params) {
        // mView is read without a null check when the request starts, so a view must be attached
        // when onLoadTeachReserve is called.
        mModel.onLoadTeachReserve(mView.getContext(), params, new DealDataListener<List<TeachReserveBean>>() {
            @Override
            public void onSuccess(List<TeachReserveBean> data) {
                if (mView != null)
                    mView.onLoadTeachReserveSucceed(data);
            }

            @Override
            public void onFailed(String errorMsg) {
                if (mView != null)
                    mView.onLoadTeachReserveFailed(errorMsg);
            }
        });
    }
}
