/*
 * Passes the activity's three requests (photo upload, student search, delete request) to a
 * PickFaceModel built in the constructor, and routes each model result to the matching view
 * callback. Each request reads its context from mView when sent, so a view must be attached then;
 * results that arrive while mView is null are dropped.
 */
package prironor.com.lnsinotechschool.activity.pickfaceimage;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.mvp.BasePresenterImpl;
import prironor.com.lnsinotechschool.mvp.ILoadingListener;

public class PickFaceImagePresenter extends BasePresenterImpl<PickFaceImageContract.View> implements PickFaceImageContract.Presenter {
    private IPickFaceModel mModel;

    public PickFaceImagePresenter() {
        mModel = new PickFaceModel();
    }

    /**
     * Success and failure both reach the view; only errInfo is passed on, and the error code is
     * dropped.
     */
    @Override
    public void onLoadFaceImage(Map<String, String> map) {
        mModel.onLoadFaceImage(mView.getContext(), map, new ILoadingListener<String>() {
            @Override
            public void onSuccess(String s) {
                if (mView != null) {
                    mView.onLoadFaceSucceed(s);
                }
            }

            @Override
            public void onError(String errCode, String errInfo) {
                if (mView != null) {
                    mView.onLoadFaceError(errInfo);
                }
            }
        });
    }

    /**
     * The list reaches the view already parsed into StudentBean objects by the model.
     */
    @Override
    public void onSearchStudent(Map<String, String> map) {
        mModel.onSearchStudent(mView.getContext(), map, new ILoadingListener<List<StudentBean>>() {
            @Override
            public void onSuccess(List<StudentBean> studentBean) {
                if (mView != null) {
                    mView.onSearchStuSucceed(studentBean);
                }
            }

            @Override
            public void onError(String errCode, String errInfo) {
                if (mView != null) {
                    mView.onSearchStuFailed(errInfo);
                }
            }
        });
    }

    /**
     * Success carries no data, so the view only learns that the request went through.
     */
    @Override
    public void onDeleteImage(Map<String, String> map) {
        mModel.onDeleteImage(mView.getContext(), map, new ILoadingListener<String>() {
            @Override
            public void onSuccess(String s) {
                if (mView != null) {
                    mView.onDeleteImageSucceed();
                }
            }

            @Override
            public void onError(String errCode, String errInfo) {
                if (mView != null) {
                    mView.onDeleteImageError(errInfo);
                }
            }
        });
    }
}
