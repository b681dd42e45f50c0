/*
 * Defines the avatar-upload contract: the presenter accepts a request map, and the view gets back
 * either a server path or an error message.
 */
package prironor.com.lnsinotechschool.activity.coachdetail.coachdetail;

import java.util.HashMap;

import prironor.com.lnsinotechschool.mvp.BasePresenter;
import prironor.com.lnsinotechschool.mvp.BaseView;

public class CoachDetailContract {

    interface View extends BaseView {


        //头像上传成功
        void onUploadAvaSucceed(String serverPath);

        //头像上传失败
        void onUploadAvaFailed(String errorMessage);
    }

    interface Presenter extends BasePresenter<View> {
        void onUploadAvaRequest(HashMap<String, String> map);
    }
}
