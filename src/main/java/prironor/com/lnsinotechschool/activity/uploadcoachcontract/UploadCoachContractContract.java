/*
 * Pairs the view, which gets a success message or failure reason, with the presenter, which takes
 * the upload parameter map.
 */
package prironor.com.lnsinotechschool.activity.uploadcoachcontract;

import java.util.HashMap;

import prironor.com.lnsinotechschool.mvp.BasePresenter;
import prironor.com.lnsinotechschool.mvp.BaseView;

public class UploadCoachContractContract {
    interface View extends BaseView {

        void uploadCoachProtocolSucceed(String msg);

        void uploadCoachProtocolFailed(String msg);
    }

    interface Presenter extends BasePresenter<View> {

        void uploadCoachProtocol(HashMap<String, String> map);
    }
}
