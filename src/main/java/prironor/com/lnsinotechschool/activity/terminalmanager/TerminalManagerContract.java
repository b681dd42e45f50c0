/*
 * Declares the MVP contract for terminal management. The Presenter takes request parameter maps
 * for three operations: load terminals, deal with a warning and order a video. Each outcome comes
 * back through a matching success or failure callback on the View.
 */
package prironor.com.lnsinotechschool.activity.terminalmanager;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.model.DeviceInfo;
import prironor.com.lnsinotechschool.mvp.BasePresenter;
import prironor.com.lnsinotechschool.mvp.BaseView;

public class TerminalManagerContract {

    interface View extends BaseView {

        void onLoadSucceed(List<DeviceInfo> datas);

        void onLoadFailed(String errMsg);

        void onDealSucceed();

        void onDealFailed(String errMsg);

        void onOrderSucceed();

        /**
         * Unlike the other failure callbacks, this one carries no error message.
         */
        void onOrderFailed();

    }

    interface Presenter extends BasePresenter<View> {

        /**
         * isFromDB is passed unchanged to the model. The map screen always passes
         * true.
         */
        void onLoadTerminal(Map<String,String> params, boolean isFromDB);

        void onDealWarning(Map<String,String> params);

        void onOrderVideo(Map<String,String> params);
    }

}
