/*
 * Callbacks the send-message screen must implement, and the presenter call that takes the form
 * parameters built from its input.
 */
package prironor.com.lnsinotechschool.activity.sendnotify;

import java.util.Map;

import prironor.com.lnsinotechschool.mvp.BasePresenter;
import prironor.com.lnsinotechschool.mvp.BaseView;

public class SendNotifyContract {

    interface View extends BaseView {
        /**
         * 下发消息成功
         */
        void onSendSucceed();

        /**
         * 下发消息失败
         */
        void onSendFailed(String msg);
    }

    interface Presenter extends BasePresenter<View> {

        void sendMsg(Map<String, String> params);
    }
}
