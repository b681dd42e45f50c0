/*
 * Declares the view, model and presenter roles for loading one student's teaching records. The
 * presenter takes a request map and passes it to the model's network method along with a listener.
 * The model's result then reaches the view through returnTeachRecordListResult.
 */
package prironor.com.lnsinotechschool.activity.studentdetail.fragment.teachrecord;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.common.BaseModel;
import prironor.com.lnsinotechschool.common.BasePresenter;
import prironor.com.lnsinotechschool.common.BaseView;
import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.TeachRecordBean;

// @desc  教学纪实相关协议接口定义
public interface TeachRecordContract {

    interface View extends BaseView {

        /**
         * Receives the parsed record list. The fragment only acts on it when it holds at least one
         * entry.
         */
        void returnTeachRecordListResult(List<TeachRecordBean> mBeanList);
    }

    interface Model extends BaseModel {

        // 教学纪实接口
        void getTeachRecordDataInModel(Context context, HashMap<String, String> map, final DealDataListener listener);
    }

    public abstract class Presenter extends BasePresenter<View, Model> {

        // 获取教学纪实列表协议
        public abstract void getTeachRecordData(HashMap<String, String> map);
    }

}
