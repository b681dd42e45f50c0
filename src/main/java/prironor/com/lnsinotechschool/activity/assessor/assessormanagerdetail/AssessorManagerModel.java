/*
 * Posts the avatar form fields to the URL that UrlUtils.getUrl returns for "uploadExaminerPhoto",
 * using NoHttpUtils. Each outcome becomes one DealDataListener callback: the reply's body string
 * on success, or a message on failure.
 */
package prironor.com.lnsinotechschool.activity.assessor.assessormanagerdetail;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.Map;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.nohttp.NoHttpUtils;
import prironor.com.lnsinotechschool.nohttp.listener.HttpListener;
import prironor.com.lnsinotechschool.utils.UrlUtils;
import prironor.com.school.R;

public class AssessorManagerModel implements IAssessorManagerModel {
	@Override
	public void onUploadAssessorAvaRequest(Context context, Map<String, String> values, final DealDataListener<String> listener) {
		NoHttpUtils.getInstance().sendComplexForm(context, UrlUtils.getUrl("uploadExaminerPhoto"), values, 1001, RequestMethod.POST, new HttpListener<String>() {
			@Override
			public void onSucceed(int what, Response<String> response) {
				try {
					JSONObject jsonObject = JSON.parseObject(response.get());
					// The response must be JSON with a "body" field. A parse error or a missing
					// body throws here, and the catch reports the generic upload_common_failed
					// string instead.
					listener.onSuccess(jsonObject.getString("body").toString());
				} catch (Exception e) {
					listener.onFailed(context.getResources().getString(R.string.upload_common_failed));
				}
			}

			@Override
			public void onFailed(int what, Response<String> response) {
				// An HTTP failure passes an empty message, so the view's failure toast gets no
				// text.
				listener.onFailed("");
			}

			@Override
			public void onError(int what, String errorCode, String msg) {
				// A request error passes on the message string that the HTTP layer supplies.
				listener.onFailed(msg);
			}
		}, true);
	}
}
