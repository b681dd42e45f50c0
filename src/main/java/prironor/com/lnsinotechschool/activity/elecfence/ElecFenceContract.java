/*
 * Declares the three roles for the fence list screen. The model fetches the fence data and reports
 * through a DealDataListener, the presenter starts that fetch, and the view receives the parsed
 * list.
 */
package prironor.com.lnsinotechschool.activity.elecfence;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.common.BaseModel;
import prironor.com.lnsinotechschool.common.BasePresenter;
import prironor.com.lnsinotechschool.common.BaseView;
import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.ElecFenceInfo;

public interface ElecFenceContract {

    interface Model extends BaseModel {

        void getFenceListInModel(Context context, HashMap<String, String> map, DealDataListener listener);

    }

    interface View extends BaseView {

        /**
         * Receives the parsed fences, and the list may be empty.
         */
        void returnFenceListDatas(List<ElecFenceInfo> list);

    }

    abstract class Presenter extends BasePresenter<ElecFenceContract.View, ElecFenceContract.Model> {

        public abstract void fenceRequest(Context context, HashMap<String, String> map);

    }
}
