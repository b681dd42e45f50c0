/*
 * Passes the screen's requests to ReserveStuModel and sends each listener result to the matching
 * View callback. Success goes to onSearchStuSucceed or onReservePlanSucceed, and errors pass only
 * their errorInfo to the failed callbacks. The error code is dropped.
 */
package prironor.com.lnsinotechschool.activity.subscribemanager.reservestu;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.activity.pickfaceimage.StudentBean;
import prironor.com.lnsinotechschool.mvp.BasePresenterImpl;
import prironor.com.lnsinotechschool.mvp.ILoadingListener;

/**
 * 预约培训
 */

public class ReserveStuPresenter extends BasePresenterImpl<ReserveStuContract.View> implements ReserveStuContract.Presenter {

    /**
     * A single model instance is created with the presenter and reused for every request.
     */
    private ReserveStuModel mModel = new ReserveStuModel();

    @Override
    public void onSearchStudent(Map<String, String> params) {
        // The context is taken from the view when the request starts, so the view must be attached
        // at that moment.
        mModel.onSearchStudent(mView.getContext(), params, new ILoadingListener<List<StudentBean>>() {

            @Override
            public void onSuccess(List<StudentBean> data) {
                // The response arrives later, so mView is checked again in case the view has
                // detached in the meantime.
                if (mView != null) {
                    mView.onSearchStuSucceed(data);
                }
            }

            @Override
            public void onError(String errorCode, String errorInfo) {
                if (mView != null) {
                    mView.onSearchStuFailed(errorInfo);
                }
            }
        });
    }

    @Override
    public void onReservePlan(Map<String, String> params) {
        // Same flow as the search; the success value passed on is the reply's "msg" string.
        mModel.onReservePlan(mView.getContext(), params, new ILoadingListener<String>() {
            @Override
            public void onSuccess(String data) {
                if (mView != null) {
                    mView.onReservePlanSucceed(data);
                }
            }

            @Override
            public void onError(String errorCode, String errorInfo) {
                if (mView != null) {
                    mView.onReservePlanFailed(errorInfo);
                }
            }
        });
    }
}
