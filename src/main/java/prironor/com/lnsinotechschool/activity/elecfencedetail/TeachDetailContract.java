/*
 * Declares the roles for loading and uploading a teaching area's images. The model performs the
 * requests, the presenter starts them, and the view receives the loaded images as the raw JSON
 * text of the reply body.
 */
package prironor.com.lnsinotechschool.activity.elecfencedetail;

import android.content.Context;

import java.util.HashMap;

import prironor.com.lnsinotechschool.common.BaseModel;
import prironor.com.lnsinotechschool.common.BasePresenter;
import prironor.com.lnsinotechschool.common.BaseView;
import prironor.com.lnsinotechschool.listener.DealDataListener;

public interface TeachDetailContract {
    interface Model extends BaseModel {

        void getAreaImgsInModel(Context context, HashMap<String, String> map, DealDataListener listener);

        void uploadAreaImgsInModel(Context context, HashMap<String, String> map, DealDataListener listener);

    }

    interface View extends BaseView {

        /**
         * Receives the body field as unparsed text, so parsing is up to the view.
         */
        void returnGetAreaImgs(String jsonStr);
    }

    abstract class Presenter extends BasePresenter<TeachDetailContract.View, TeachDetailContract.Model> {

        public abstract void getImgsRequest(Context context, HashMap<String, String> map);

        public abstract void uploadImgsRequest(Context context, HashMap<String, String> map);

    }
}
