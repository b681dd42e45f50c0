/*
 * Pairs the face-image screen with its presenter: the presenter runs student search, face upload
 * and image deletion from string parameter maps, and reports each outcome to the View through a
 * success or error callback.
 */
package prironor.com.lnsinotechschool.activity.pickfaceimage;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.mvp.BasePresenter;
import prironor.com.lnsinotechschool.mvp.BaseView;

public class PickFaceImageContract {

    public  interface View extends BaseView {

        void onLoadFaceSucceed(String msg);

        void onDeleteImageSucceed();

        void onDeleteImageError(String error);

        void onLoadFaceError(String msg);

        void onSearchStuSucceed(List<StudentBean> msg);

        void onSearchStuFailed(String error);

    }

    interface Presenter extends BasePresenter<View> {

        void onLoadFaceImage(Map<String, String> params);

        void onSearchStudent(Map<String,String> params);

        void onDeleteImage(Map<String, String> params);
    }
}
