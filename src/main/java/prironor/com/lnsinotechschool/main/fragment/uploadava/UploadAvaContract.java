/*
 * Defines the MVP contract for avatar upload and password change. The presenter takes a context
 * and form parameters and hands them to the model along with a DealDataListener. Results come back
 * to the view through returnData or returnPwdData.
 */
package prironor.com.lnsinotechschool.main.fragment.uploadava;

import android.content.Context;

import java.util.HashMap;

import prironor.com.lnsinotechschool.common.BaseModel;
import prironor.com.lnsinotechschool.common.BasePresenter;
import prironor.com.lnsinotechschool.common.BaseView;
import prironor.com.lnsinotechschool.listener.DealDataListener;

public interface UploadAvaContract {

    interface View extends BaseView {

        /**
         * Receives the string the model extracts on a successful upload.
         */
        void returnData(String avaPath);
        void returnPwdData(String resultTip);
    }

    interface Model extends BaseModel {
        void uploadAvaInModel(Context context, HashMap<String, String> params, DealDataListener uploadAvaListener);
        void modifyPwdInModel(Context context, HashMap<String, String> params, DealDataListener dataListener);
    }

    /**
     * The generic base binds the View and Model types that subclasses reach as mView and mModel.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void uploadAvaRequest(Context context, HashMap<String, String> params);
        public abstract void uploadPwdRequest(Context context, HashMap<String, String> params);
    }

}
