/*
 * Declares the contract for the terminal device screen: the model fetches devices and reports
 * through a DealDataListener, the presenter drives that fetch, and the view receives the parsed
 * DeviceInfo list.
 */
package prironor.com.lnsinotechschool.activity.dev;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.common.BaseModel;
import prironor.com.lnsinotechschool.common.BasePresenter;
import prironor.com.lnsinotechschool.common.BaseView;
import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.DeviceInfo;

/**
 ** @explain 终端设备契约类
 **/

public interface DevContract {

    interface Model extends BaseModel{

        void getDevsInModel(Context context, HashMap<String, String> params, DealDataListener listener);

    }
    interface View extends BaseView{

        void returnDevDatas(List<DeviceInfo> devs);

    }

    abstract class Presenter extends BasePresenter<View,Model>{

        /**
         * The params map is passed on to the model as the request form.
         */
        public abstract void devsRequest(Context mContext, HashMap<String, String> params);

    }

}
