/*
 * Relays the apply screen's two requests to the model and maps each DealDataListener result to
 * view calls. On either outcome it closes the loading dialog first, then sends a failure cause to
 * showErrorTip or a success string to the matching return method.
 */
package prironor.com.lnsinotechschool.activity.apply;

import java.util.HashMap;

import prironor.com.lnsinotechschool.listener.DealDataListener;

public class ApplyPresenter extends TraineeApplyContract.Presenter {

	@Override
	public void sendRequest(String content) {
		// Passes an empty picture name and business type "2", which the model turns into the
		// "upload-2" endpoint. No loading dialog is opened here because the activity opens one
		// before calling.
		mModel.sendRequest(mContext, content, "", "2", new DealDataListener<String>() {
			@Override
			public void onFailed(String cause) {
				mView.stopLoading();
				mView.showErrorTip(cause);
			}
			
			@Override
			public void onSuccess(String t) {
				mView.stopLoading();
				mView.returnHeadImgCallBackData(t);
			}
		});
	}
	
	@Override
	public void sendApplyData(HashMap<String, String> params) {
		mView.showLoading("正在提交报名数据…");
		mModel.setApplyData(params, new DealDataListener<String>() {
			@Override
			public void onFailed(String cause) {
				mView.stopLoading();
				mView.showErrorTip(cause);
			}
			
			@Override
			public void onSuccess(String t) {
				mView.stopLoading();
				mView.returnApplyResult(t);
			}
		});
	}
	
}
