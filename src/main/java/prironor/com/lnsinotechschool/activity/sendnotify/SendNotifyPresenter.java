/*
 * Owns its own SendNotifyModel, created in the constructor, and forwards each send request to it
 * using the attached view's context.
 */
package prironor.com.lnsinotechschool.activity.sendnotify;

import java.util.Map;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.mvp.BasePresenterImpl;

public class SendNotifyPresenter extends BasePresenterImpl<SendNotifyContract.View> implements SendNotifyContract.Presenter {

    private ISendNotifyModel mModel;

    public SendNotifyPresenter() {
        mModel = new SendNotifyModel();
    }

    @Override
    public void sendMsg(Map<String, String> params) {
        // mView must be set when sendMsg is called, since getContext is read at once; the
        // callbacks check mView again and drop the result if it is null by then.
        mModel.sendMsg(mView.getContext(), params, new DealDataListener<String>() {
            @Override
            public void onSuccess(String msg) {
                if (mView != null) {
                    mView.onSendSucceed();
                }
            }

            @Override
            public void onFailed(String msg) {
                if (mView != null) {
                    mView.onSendFailed(msg);
                }
            }
        });
    }
}
