/*
 * Declares the view, model and presenter roles for the paged student list. The presenter takes a
 * context and request map and calls the model's network method with a listener. The outcome
 * returns to the view through returnStuListData or the error hooks.
 */
package prironor.com.lnsinotechschool.activity.studentmanager;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.common.BaseModel;
import prironor.com.lnsinotechschool.common.BasePresenter;
import prironor.com.lnsinotechschool.common.BaseView;
import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.StudentBean;

public interface StudentManagerContract {

    interface View extends BaseView {
        /**
         * Receives one parsed page. The activity treats a null or empty list as no more data.
         */
        void returnStuListData(List<StudentBean> dataList);
    }

    interface Model extends BaseModel {
        //学员相关接口
        void getStuListInModel(Context context, HashMap<String, String> map, final DealDataListener listener);
    }

    public abstract class Presenter extends BasePresenter<View, Model> {
        //学员相关协议
        public abstract void getStuList(Context context, HashMap<String, String> map);
    }
}
