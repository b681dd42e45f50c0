/*
 * Pairs the score screen's two view callbacks with its one presenter request; a load ends in
 * either the list callback or the error-message callback.
 */
package prironor.com.lnsinotechschool.activity.studentscore;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.mvp.BasePresenter;
import prironor.com.lnsinotechschool.mvp.BaseView;

public class StudentScoreContract {

    interface View extends BaseView{
        /**
         * The list is passed exactly as the model parsed it.
         */
        void onLoadScoreSucceed(List<StudentScoreBean> scoreList);
        void onLoadScoreFailed(String error);
    }

    interface Presenter extends BasePresenter<View>{
        //加载学员成绩
        void  onLoadStudentScore(Map<String,String> values);
    }
}
