/*
 * Declares both sides of the add-coach screen. The presenter takes request maps for adding a coach
 * and uploading an avatar, and reports each outcome back through a succeed or failed call on the
 * view.
 */
package prironor.com.lnsinotechschool.activity.coachmanager.addnewcoach;

import java.util.HashMap;

import prironor.com.lnsinotechschool.mvp.BasePresenter;
import prironor.com.lnsinotechschool.mvp.BaseView;

public class AddNewCoachContract {
    interface View extends BaseView {
        void onAddCoachSucceed(String s);
        void onAddCoachFailed(String error);
        void onUploadAvaSucceed(String url);
        void onUploadAvaFailed(String error);
    }

    interface Presenter extends BasePresenter<AddNewCoachContract.View> {
        void onAddCoachRequest(HashMap<String, String> map);
        void onUploadAvaRequest(HashMap<String,String> map);
    }
}
