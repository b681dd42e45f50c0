/*
 * Declares the MVP contract for the drop-out list. The presenter's getDropList takes a context and
 * request params, the model performs the fetch and reports through a DealDataListener, and the
 * view receives the parsed list.
 */
package prironor.com.lnsinotechschool.activity.applydrop;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.common.BaseModel;
import prironor.com.lnsinotechschool.common.BasePresenter;
import prironor.com.lnsinotechschool.common.BaseView;
import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.DropBean;

public interface ApplyDropContract {

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getDropList(Context mContext, HashMap<String, String> params);
    }

    interface Model extends BaseModel {

        void getDropListInModel(Context mContext, HashMap<String, String> params, DealDataListener mListener);
    }

    interface View extends BaseView {

        void returnDropListData(List<DropBean> mDetail);
    }
}
