/*
 * Defines the avatar upload request the presenter accepts and the two callbacks the detail view
 * gets on success or failure.
 */
package prironor.com.lnsinotechschool.activity.assessor.assessormanagerdetail;

import java.util.HashMap;

import prironor.com.lnsinotechschool.mvp.BasePresenter;
import prironor.com.lnsinotechschool.mvp.BaseView;

public class AssessorManagerDetailContract  {
	interface View extends BaseView {
		void onUploadAvaSucceed(String result);
		void onUploadAvaFailed(String message);
	}

	interface Presenter extends BasePresenter<View> {
		void onUploadAvaRequest(HashMap<String, String> values);
	}
}
