/*
 * Relays avatar uploads from the view to an AssessorManagerModel. It passes the model's success
 * and failure straight on to the view's two callbacks.
 */
package prironor.com.lnsinotechschool.activity.assessor.assessormanagerdetail;

import java.util.HashMap;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.mvp.BasePresenterImpl;

public class AssessorManagerDetailPresenter extends BasePresenterImpl<AssessorManagerDetailContract.View> implements AssessorManagerDetailContract.Presenter {
	private AssessorManagerModel mModel = new AssessorManagerModel();
	@Override
	public void onUploadAvaRequest(HashMap<String, String> values) {
		// mView must be attached here, because its context is passed to the model for the request
		// and for error strings.
		mModel.onUploadAssessorAvaRequest(mView.getContext(), values, new DealDataListener<String>() {
			@Override
			public void onFailed(String msg) {
				mView.onUploadAvaFailed(msg);
			}

			@Override
			public void onSuccess(String result) {
				mView.onUploadAvaSucceed(result);
			}
		});
	}
}
