/*
 * Defines the evaluation screen's view and presenter: the presenter takes the paged request map,
 * and the view receives either the parsed records or an error message.
 */
package prironor.com.lnsinotechschool.activity.evaluation;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.mvp.BasePresenter;
import prironor.com.lnsinotechschool.mvp.BaseView;

public class EvaluationContract {

    interface View extends BaseView{

        void onLoadEvaSucceed(List<EvaluationBean> mBean);
        void onLoadEvaFailed(String msg);
    }

    interface Presenter extends BasePresenter<View>{
        void onLoadEvaluation(Map<String, String> map);
    }
}
