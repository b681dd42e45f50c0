/*
 * Pairs the screen's success and failure callbacks with the one presenter action that takes the
 * upload form map.
 */
package prironor.com.lnsinotechschool.activity.uploadcarcontract;

import java.util.HashMap;

import prironor.com.lnsinotechschool.mvp.BasePresenter;
import prironor.com.lnsinotechschool.mvp.BaseView;

public class UploadCarContractContract {

    interface View extends BaseView {
        void uploadCarProtocolSucceed(String msg);

        void uploadCarProtocolFailed(String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void uploadCarProtocol(HashMap<String, String> params);
    }
}
