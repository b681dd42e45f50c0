/*
 * Declares the roles of the training-price list screen: a Model that fetches the list from a
 * parameter map and reports through a DealDataListener, a View that receives the parsed list, and
 * a Presenter, based on BasePresenter<View, Model>, that links them; the activity acts as the View
 * and wires presenter and model with setVM.
 */
package prironor.com.lnsinotechschool.activity.trainprice;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.common.BaseModel;
import prironor.com.lnsinotechschool.common.BasePresenter;
import prironor.com.lnsinotechschool.common.BaseView;
import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.TrainPriceBean;

public interface TrainPriceContract {

    interface Model extends BaseModel {
        void getTrainPriceListInModel(Context mContext, HashMap<String, String> map, DealDataListener listener);
    }

    interface View extends BaseView {
        void returnTrainPriceListData(List<TrainPriceBean> list);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getTrainPriceList(Context mContext,HashMap<String, String> map);
    }
}
