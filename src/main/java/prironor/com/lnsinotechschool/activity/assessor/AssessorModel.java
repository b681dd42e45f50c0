/*
 * Requests the assessor list by posting the filter map as a form to the examers URL. It parses the
 * "body" array of the JSON reply into AssessorBean objects for the listener. Parse errors give the
 * generic failure text, failed requests give an empty string, and errors pass on the given
 * message.
 */
package prironor.com.lnsinotechschool.activity.assessor;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.AssessorBean;
import prironor.com.lnsinotechschool.nohttp.NoHttpUtils;
import prironor.com.lnsinotechschool.nohttp.listener.HttpListener;
import prironor.com.lnsinotechschool.utils.UrlUtils;
import prironor.com.school.R;

public class AssessorModel implements AssessorContract.Model {
    @Override
    public void getAssessorListInModel(final Context context, HashMap<String, String> map, final DealDataListener listener) {
        NoHttpUtils.getInstance().sendComplexForm(context, UrlUtils.getUrl("examers"), map, 0, RequestMethod.POST, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    JSONObject jsonObject = JSON.parseObject(response.get());
                    // A reply without "body" makes getJSONArray return null, and the resulting
                    // exception falls into the catch below.
                    JSONArray jsonArray = jsonObject.getJSONArray("body");
                    List<AssessorBean> assessors = JSON.parseArray(jsonArray.toString(), AssessorBean.class);
                    listener.onSuccess(assessors);
                }catch (Exception e){
                    listener.onFailed(context.getResources().getString(R.string.upload_common_failed));
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // On the assessor screen this empty text makes showErrorTip skip its toast, so a
                // failed request only closes the progress.
                listener.onFailed("");
            }

            @Override
            public void onError(int what, String errorCode, String message) {
                listener.onFailed(message);
            }
        });
    }
}
