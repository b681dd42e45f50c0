/*
 * Sends the activity's plan request to LookReserveStuModel with the view's context and passes the
 * outcome to the view. Success hands the list through unchanged, while an error forwards only its
 * message.
 */
package prironor.com.lnsinotechschool.activity.subscribemanager.lookreservestu;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.model.JsonHaveReserve;
import prironor.com.lnsinotechschool.mvp.BasePresenterImpl;
import prironor.com.lnsinotechschool.mvp.ILoadingListener;

public class LookReserveStuPresenter extends BasePresenterImpl<LookReserveStuContract.View> implements LookReserveStuContract.Presenter {

    private LookReserveStuModel model;

    public LookReserveStuPresenter() {
        // One model instance is created per presenter and used for each request.
        model = new LookReserveStuModel();

    }

    @Override
    public void onLookStudent(Map<String, String> params) {

        model.onLookStudent(mView.getContext(), params, new ILoadingListener<List<JsonHaveReserve>>() {
            @Override
            public void onSuccess(List<JsonHaveReserve> data) {
                mView.onLookStuSucceed(data);
            }

            @Override
            public void onError(String errCode, String msg) {
                // The error code is dropped here, so the view cannot tell a parse failure from an
                // HTTP or server error.
                mView.onLookStuFailed(msg);
            }
        });
    }
}
