/*
 * Declares the view and presenter interfaces for two screens: the per-type alarm summary (View,
 * Presenter) and the alarm list for one type (ListView, ListPresenter). Each request takes a
 * string form map, and each has its own success and failure callback on the view.
 */
package prironor.com.lnsinotechschool.activity.carwarning;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.mvp.BasePresenter;
import prironor.com.lnsinotechschool.mvp.BaseView;

public class CarWarningContract {

    interface View extends BaseView{

        void onLoadStatisticsSucceed(WarningStatisticsBean bean);

        void onLoadStatisticsFailed(String msg);

        void onDealSucceed();

        void onDealFailed(String msg);
    }

    interface Presenter extends BasePresenter<View>{

        void onLoadWarningStatistics(Map<String,String> params);

        void onDealWarning(Map<String,String> params);
    }

    /**
     * Has the same clear callbacks as View, but pairs them with list loading instead of summary
     * counts.
     */
    interface ListView extends BaseView{

        void onLoadListSucceed(List<WarningListBean> list);

        void onLoadListFailed(String msg);

        void onDealSucceed();

        void onDealFailed(String msg);
    }

    interface ListPresenter extends BasePresenter<ListView>{

        void onLoadWarningList(Map<String,String> params);

        void onDealWarning(Map<String,String> params);
    }

}
