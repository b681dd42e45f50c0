/*
 * Defines the view, model and presenter roles for fetching lock history records. The presenter
 * receives request parameters and hands them, with a context and a DealDataListener, to the model,
 * which reports a parsed LockHistoryBean list or a failure message back to the view.
 */
package prironor.com.lnsinotechschool.activity.coachdetail.lockrecord;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.common.BaseModel;
import prironor.com.lnsinotechschool.common.BasePresenter;
import prironor.com.lnsinotechschool.common.BaseView;
import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.LockHistoryBean;

public interface LockRecordContract {
    interface View extends BaseView {
        /**
         * 返回锁记录列表
         */
        void returnLockRecordListResult(List<LockHistoryBean> records);
    }

    interface Model extends BaseModel {
        /**
         * 请求锁记录列表
         *
         * @param param
         */
        void getLockRecordDataInModel(Context context, HashMap<String, String> param, DealDataListener dealDataListener);
    }

    /**
     * Unlike the model method, this call takes no Context; the implementation passes its inherited
     * mContext to the model instead.
     */
    abstract class Presenter extends BasePresenter<LockRecordContract.View, LockRecordContract.Model> {
        /**
         * 获取锁记录列表
         */
        public abstract void getLockRecordData(HashMap<String, String> param);
    }
}
