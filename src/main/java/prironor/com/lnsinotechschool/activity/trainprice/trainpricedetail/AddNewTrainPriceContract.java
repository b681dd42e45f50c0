/*
 * Defines the model, view and presenter roles of the training price detail screen. The activity
 * calls the presenter with a parameter map, the presenter runs the matching Model call, and the
 * result reaches the View callbacks.
 */
package prironor.com.lnsinotechschool.activity.trainprice.trainpricedetail;

import android.content.Context;

import java.util.HashMap;

import prironor.com.lnsinotechschool.common.BaseModel;
import prironor.com.lnsinotechschool.common.BasePresenter;
import prironor.com.lnsinotechschool.common.BaseView;
import prironor.com.lnsinotechschool.listener.DealDataListener;

public interface AddNewTrainPriceContract {
    /**
     * Each call takes a context, the request map and a DealDataListener, which reports the
     * outcome.
     */
    interface Model extends BaseModel {
        void addInModel(Context context, HashMap<String, String> list, DealDataListener dealDataListener);

        void removeInModel(Context context, HashMap<String, String> list, DealDataListener dealDataListener);

        void modifyInModel(Context context, HashMap<String, String> list, DealDataListener dealDataListener);
    }

    /**
     * Each callback receives the message to show after its operation succeeds.
     */
    interface View extends BaseView {
        void returnAddData(String msg);

        void returnDeleteData(String msg);

        void returnModifyData(String msg);
    }

    /**
     * The activity calls these with the maps from loadList, delList and loadModifyList.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void remove(Context mContext, HashMap<String, String> list);

        public abstract void add(Context mContext, HashMap<String, String> list);

        public abstract void modify(Context mContext, HashMap<String, String> list);
    }
}
