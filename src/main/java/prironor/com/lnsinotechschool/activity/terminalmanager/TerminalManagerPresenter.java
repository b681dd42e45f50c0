/*
 * Connects the terminal view to the network model. Each presenter call forwards its parameter map
 * and the view's context to TerminalModel, then turns the model's success or failure reply into
 * the matching View callback.
 */
package prironor.com.lnsinotechschool.activity.terminalmanager;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.DeviceInfo;
import prironor.com.lnsinotechschool.mvp.BasePresenterImpl;

public class TerminalManagerPresenter extends BasePresenterImpl<TerminalManagerContract.View> implements TerminalManagerContract.Presenter{

    private ITerminalModel mModel;

    public TerminalManagerPresenter() {
        // The model is created here rather than passed in, so each presenter works with its own
        // TerminalModel.
        mModel = new TerminalModel();
    }

    @Override
    public void onLoadTerminal(Map<String, String> params, boolean isFromDB) {
        // mView.getContext() is read without a null check, so the view must be attached when a
        // request starts. The callbacks below check mView again because it may be null by the time
        // the reply is delivered.
        mModel.onLoadTerminal(mView.getContext(), params, new DealDataListener<List<DeviceInfo>>() {
            @Override
            public void onSuccess(List<DeviceInfo> result) {
                if(mView != null) {
                    mView.onLoadSucceed(result);
                }
            }

            @Override
            public void onFailed(String errMsg) {
                if(mView != null) {
                    mView.onLoadFailed(errMsg);
                }
            }
        }, isFromDB);
    }

    @Override
    public void onDealWarning(Map<String, String> params) {
        mModel.onDealWarning(mView.getContext(), params, new DealDataListener<String>() {
            @Override
            public void onSuccess(String result) {
                // The model's result string is not passed on; the view only learns that the
                // request succeeded.
                if(mView != null) {
                    mView.onDealSucceed();
                }
            }

            @Override
            public void onFailed(String errMsg) {
                if(mView != null) {
                    mView.onDealFailed(errMsg);
                }
            }
        });
    }

    @Override
    public void onOrderVideo(Map<String, String> params) {
        mModel.onOrderVideo(mView.getContext(), params, new DealDataListener<String>() {
            @Override
            public void onSuccess(String result) {
                if(mView != null) {
                    mView.onOrderSucceed();
                }
            }

            @Override
            public void onFailed(String errMsg) {
                if(mView != null) {
                    // The error message is dropped here because onOrderFailed takes no argument.
                    mView.onOrderFailed();
                }
            }
        });
    }
}
