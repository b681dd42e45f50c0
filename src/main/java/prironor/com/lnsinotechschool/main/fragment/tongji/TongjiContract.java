/*
 * Pairs the Tongji view and presenter: the presenter takes a school id, date type and time range
 * for apply or drop statistics. The view receives a TongjiInfo for each kind, or a call to
 * returnDataFail.
 */
package prironor.com.lnsinotechschool.main.fragment.tongji;

import android.content.Context;

import prironor.com.lnsinotechschool.model.TongjiInfo;
import prironor.com.lnsinotechschool.mvp.BasePresenter;
import prironor.com.lnsinotechschool.mvp.BaseView;

public class TongjiContract {
    interface View extends BaseView {
        void returnApplyData(TongjiInfo info);
        void returnDropData(TongjiInfo info);

        /**
         * One failure callback serves both requests, so the call alone does not say which one
         * failed.
         */
        void returnDataFail();
    }

    interface Presenter extends BasePresenter<TongjiContract.View> {
        /**
         * The school id, date type and time range are passed through as plain strings.
         */
        void getApplyStatistics(Context context, String schoolId, String dateType, String startTime, String endTime);
        void getDropStatistics(Context context, String schoolId, String dateType, String startTime, String endTime);

    }
}
