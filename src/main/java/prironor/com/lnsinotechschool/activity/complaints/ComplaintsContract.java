/*
 * Pairs the complaint list callbacks with a presenter that loads one page from a string parameter
 * map. Results arrive as parsed beans or an error message.
 */
package prironor.com.lnsinotechschool.activity.complaints;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.mvp.BasePresenter;
import prironor.com.lnsinotechschool.mvp.BaseView;

public class ComplaintsContract {
    interface View extends BaseView{
        void onLoadComplaintsSucceed(List<ComplaintsBean> data);
        void onLoadComplaintsFailed(String msg);
    }


    interface Presenter extends BasePresenter<View>{
        void onLoadComplaints(Map<String , String> params);
    }
}
