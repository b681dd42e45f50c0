/*
 * Defines the add-room screen's two sides: the presenter takes the form's key-value map and
 * reports back through onAddSucceed or onAddFailed.
 */
package prironor.com.lnsinotechschool.activity.schoolroom;

import java.util.Map;

import prironor.com.lnsinotechschool.mvp.BasePresenter;
import prironor.com.lnsinotechschool.mvp.BaseView;

public class AddContract {
    interface View extends BaseView {
        void onAddSucceed();
        void onAddFailed(String err);
    }
    interface Presenter extends BasePresenter<View> {
        void onAddSchoolRoom(Map<String, String> map);
    }
}
