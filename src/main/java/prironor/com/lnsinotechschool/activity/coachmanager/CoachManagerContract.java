/*
 * Declares the view, model and presenter roles for loading the coach list, pairing a View that
 * receives CoachBean lists with a Model that performs the request and reports through a
 * DealDataListener.
 */
package prironor.com.lnsinotechschool.activity.coachmanager;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.common.BaseModel;
import prironor.com.lnsinotechschool.common.BasePresenter;
import prironor.com.lnsinotechschool.common.BaseView;
import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.CoachBean;

public interface CoachManagerContract {
    interface View extends BaseView {
        /**
         * 返回教练信息列表
         */
        void returnCoachListData(List<CoachBean> coachBeanList);
    }

    interface Model extends BaseModel {
        /**
         * 获取教练列表信息
         */
        void getCoachListInModel(Context context, HashMap<String, String> param, final DealDataListener dealDataListener);
    }

    /**
     * Unlike the lock record presenter, this presenter's call takes its Context from the caller
     * and passes it straight to the model.
     */
    abstract class Presenter extends BasePresenter<CoachManagerContract.View, CoachManagerContract.Model> {
        /**
         * 获取教练列表
         */
        public abstract void getCoachList(Context context, HashMap<String, String> param);

    }
}
