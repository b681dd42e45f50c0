/*
 * Declares the view, model and presenter roles for the security staff list screen. The presenter
 * asks the model for the list, and the model answers through a DealDataListener so the presenter
 * can pass the list on to the view.
 */
package prironor.com.lnsinotechschool.activity.securitymanager;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.common.BaseModel;
import prironor.com.lnsinotechschool.common.BasePresenter;
import prironor.com.lnsinotechschool.common.BaseView;
import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.SecurityBean;

public interface SecurityContract {

    interface View extends BaseView{
        void returnSecurityListData(List<SecurityBean> beanList);
    }

    interface Model extends BaseModel{
        void getSecurityListInModel(Context mContext, HashMap<String, String> params, DealDataListener listener);
    }

    abstract class Presenter extends BasePresenter<View,Model>{
        public abstract void getSecurityList(Context mContext, HashMap<String, String> params);
    }
}
