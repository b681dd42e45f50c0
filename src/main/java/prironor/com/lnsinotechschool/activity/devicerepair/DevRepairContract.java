/*
 * Declares the view callbacks and the presenter entry point for the repair list; unlike
 * DevContract, neither type extends a base view or presenter.
 */
package prironor.com.lnsinotechschool.activity.devicerepair;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

/**
 ** @explain 设备报修契约类
 **/
public interface DevRepairContract {


    interface View{

        void returnRepairListResult(List<DevRepairBean> list);//返回故障列表数据

        void loadError(String errorMsg);//显示错误信息

    }
    abstract class Presenter{

        public abstract void getRepairData(Context mContext, HashMap<String, String> paramsMap, boolean isLoading);//获取故障数据

    }

}
