/*
 * Declares the three roles of the car list screen: the presenter asks the Model for data, receives
 * it asynchronously through a DealDataListener, and hands the list or the failure on to the View.
 */
package prironor.com.lnsinotechschool.activity.car;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.common.BaseModel;
import prironor.com.lnsinotechschool.common.BasePresenter;
import prironor.com.lnsinotechschool.common.BaseView;
import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.CarBean;

/**
 * 类 名 称：CarManagerContract 类 描 述：车辆manage接口
 */
public interface CarManagerContract {

    interface View extends BaseView {
        /**
         * 返回车辆数据
         * @param list
         */
        void returnCarListData(List<CarBean> list);

    }

    /**
     * Results come back through the listener instead of a return value, because the request
     * completes later.
     */
    interface Model extends BaseModel {
        /**
         * 请求车辆数据
         * @param map
         * @param dealDataListener
         */
        void getCarListInModel(Context context,HashMap<String, String> map,
                               DealDataListener dealDataListener);

    }

    /**
     * Works through the mView and mModel it inherits from BasePresenter, which setVM fills in.
     */
    abstract class Presenter extends BasePresenter<View, Model> {

        /***请求车辆数据
         * @param map
         */
        public abstract void getCarList(Context context,HashMap<String, String> map);

    }

}
