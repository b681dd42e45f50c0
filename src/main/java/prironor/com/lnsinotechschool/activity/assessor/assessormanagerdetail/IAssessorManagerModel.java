/*
 * Keeps the avatar upload behind one method that takes a context, form values and a listener for
 * the string result.
 */
package prironor.com.lnsinotechschool.activity.assessor.assessormanagerdetail;

import android.content.Context;

import java.util.Map;

import prironor.com.lnsinotechschool.listener.DealDataListener;

public interface IAssessorManagerModel  {
	void onUploadAssessorAvaRequest(Context context, Map<String, String> values, final DealDataListener<String> listener);
}
