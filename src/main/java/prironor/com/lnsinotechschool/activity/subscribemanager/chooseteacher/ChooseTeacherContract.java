/*
 * Pairs the presenter's two coach-loading requests with one view that receives the result of
 * either request through a shared success or failure callback.
 */
package prironor.com.lnsinotechschool.activity.subscribemanager.chooseteacher;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.model.CoachBean2;
import prironor.com.lnsinotechschool.mvp.BasePresenter;
import prironor.com.lnsinotechschool.mvp.BaseView;

public class ChooseTeacherContract {

    interface Presenter extends BasePresenter<View>{

        void onLoadCoaches(Map<String,String> map);
        void onLoadCoachesByPlaceId(Map<String,String> map);
    }

    interface View extends BaseView {
        void onLoadCoachesSucceed(List<CoachBean2> dataList);
        /**
         * err is empty for a failed response and carries the server message for an error.
         */
        void onLoadCoachesFailed(String err);
    }
}
