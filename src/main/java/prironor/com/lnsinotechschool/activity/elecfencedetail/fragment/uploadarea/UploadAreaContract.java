/*
 * Pairs the area-upload view and presenter: the presenter receives the form parameters to send,
 * and the view is told the outcome as a success message or a failure message.
 */
package prironor.com.lnsinotechschool.activity.elecfencedetail.fragment.uploadarea;

import java.util.Map;

import prironor.com.lnsinotechschool.mvp.BasePresenter;
import prironor.com.lnsinotechschool.mvp.BaseView;

public class UploadAreaContract {


    public interface View extends BaseView {
        void onUploadAreaSucceed(String msg);

        void onUploadAreaFailed(String msg);

    }

    public interface Presenter extends BasePresenter<UploadAreaContract.View> {
        void onUploadArea(Map<String, String> params);

    }
}
