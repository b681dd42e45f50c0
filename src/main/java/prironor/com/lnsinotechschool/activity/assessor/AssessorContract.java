/*
 * Declares the assessor screen's model, view and presenter roles. The presenter asks the model for
 * the list with a Context and a filter map, and the model's raw DealDataListener carries the
 * answer back so the view receives it as a list of AssessorBean.
 */
package prironor.com.lnsinotechschool.activity.assessor;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.common.BaseModel;
import prironor.com.lnsinotechschool.common.BasePresenter;
import prironor.com.lnsinotechschool.common.BaseView;
import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.AssessorBean;

public interface AssessorContract {

    interface Model extends BaseModel {
        void getAssessorListInModel(Context context, HashMap<String, String> map, DealDataListener listener);
    }

    interface View extends BaseView {
        void returnAssessorListData(List<AssessorBean> list);
    }

    abstract class Presenter extends BasePresenter<AssessorContract.View, AssessorContract.Model> {
        public abstract void getAssessorList(Context context, HashMap<String, String> map);
    }

}
