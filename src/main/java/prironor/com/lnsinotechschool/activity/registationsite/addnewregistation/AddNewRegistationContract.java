/*
 * Defines the contract for adding a point. The presenter takes the submitted form map and reports
 * back to the view through the succeed or failed callback, with a message to show.
 */
package prironor.com.lnsinotechschool.activity.registationsite.addnewregistation;

import java.util.HashMap;

import prironor.com.lnsinotechschool.mvp.BasePresenter;
import prironor.com.lnsinotechschool.mvp.BaseView;

public class AddNewRegistationContract {
    interface View extends BaseView{
        void onAddRegistationSucceed(String msg);
        void onAddRegistationFailed(String msg);
    }

    interface Presenter extends BasePresenter<View>{
        void onAddRegistation(HashMap<String,String> map);
    }
}
