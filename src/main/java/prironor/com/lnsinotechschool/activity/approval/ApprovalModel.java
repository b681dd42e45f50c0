/*
 * Sends the approval screen's form requests and turns each server reply into either a result or an
 * error text for a DealDataListener. All five methods follow one pattern: they post the caller's
 * map as a form to a URL looked up by key, then parse the JSON reply on success. Two methods hand
 * on the "body" array as typed lists, and three hand on the "msg" string. Every failure path ends
 * in listener.onFailed: a resource text when parsing throws, an empty string when the request
 * fails, and the given message on error. No state is kept between calls.
 */
package prironor.com.lnsinotechschool.activity.approval;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.ApprovalInfo;
import prironor.com.lnsinotechschool.model.AssessInfo;
import prironor.com.lnsinotechschool.nohttp.NoHttpUtils;
import prironor.com.lnsinotechschool.nohttp.listener.HttpListener;
import prironor.com.lnsinotechschool.utils.UrlUtils;
import prironor.com.school.R;

public class ApprovalModel implements ApprovalContract.Model {

    @Override
    public void trainTimes(final Context context, HashMap<String, String> map, final DealDataListener listener) {
        // The map is sent unchanged as a POST form to the URL that UrlUtils.getUrl resolves from
        // the key. The listener is called only from the callbacks below, and none of them reads
        // the what argument.
        NoHttpUtils.getInstance().sendComplexForm(context, UrlUtils.getUrl("trainTimes"), map, 0, RequestMethod.POST, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                // Any exception while parsing is caught here, including the null pointer when the
                // reply has no "body" array (getJSONArray then gives null). The listener then gets
                // onFailed with the generic failure text instead of the app crashing.
                try {
                    JSONObject jsonObject = JSON.parseObject(response.get());
                    JSONArray jsonArray = jsonObject.getJSONArray("body");
                    // The array is written back to text and parsed again so fastjson can map each
                    // element onto ApprovalInfo. An empty array gives an empty list, which is
                    // still passed on as success.
                    List<ApprovalInfo> approvalInfos = JSON.parseArray(jsonArray.toString(), ApprovalInfo.class);
                    listener.onSuccess(approvalInfos);
                }catch (Exception e){
                    listener.onFailed(context.getResources().getString(R.string.upload_common_failed));
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // An empty string marks a failed request that has no text, so the caller gets
                // nothing to display.
                listener.onFailed("");
            }

            @Override
            public void onError(int what, String errorCode, String message) {
                // The server's refusal message is forwarded unchanged.
                listener.onFailed(message);
            }
        });
    }

    @Override
    public void getAuditUserInfosInModel(final Context context, HashMap<String, String> map, final DealDataListener listener) {
        NoHttpUtils.getInstance().sendComplexForm(context, UrlUtils.getUrl("getAuditUserInfo"), map, 0, RequestMethod.POST, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    JSONObject jsonObject = JSON.parseObject(response.get());
                    JSONArray jsonArray = jsonObject.getJSONArray("body");
                    // Same parsing as trainTimes, but each element of "body" maps onto AssessInfo.
                    List<AssessInfo> assessInfos = JSON.parseArray(jsonArray.toString(), AssessInfo.class);
                    listener.onSuccess(assessInfos);
                }catch (Exception e){
                    listener.onFailed(context.getResources().getString(R.string.upload_common_failed));
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                listener.onFailed("");
            }

            @Override
            public void onError(int what, String errorCode, String message) {
                listener.onFailed(message);
            }
        });
    }

    @Override
    public void sendTrainExamInfoInModel(final Context context, HashMap<String, String> map, final DealDataListener listener) {
        NoHttpUtils.getInstance().sendComplexForm(context, UrlUtils.getUrl("trainExam"), map, 0, RequestMethod.POST, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    JSONObject jsonObject = JSON.parseObject(response.get());
                    // getString returns null when "msg" is missing, and the toString call then
                    // throws, which the catch turns into the generic failure text. A present msg
                    // is passed on as the success value.
                    String msg = jsonObject.getString("msg").toString();
                    listener.onSuccess(msg);
                }catch (Exception e){
                    listener.onFailed(context.getResources().getString(R.string.upload_common_failed));
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                listener.onFailed("");
            }

            @Override
            public void onError(int what, String errorCode, String message) {
                listener.onFailed(message);
            }
        });
    }

    @Override
    public void sendTrainApproalInfoInModel(final Context context, HashMap<String, String> map, final DealDataListener listener) {
        NoHttpUtils.getInstance().sendComplexForm(context, UrlUtils.getUrl("trainSend"), map, 0, RequestMethod.POST, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    JSONObject jsonObject = JSON.parseObject(response.get());
                    // Same "msg" handling as the exam request: a missing msg ends in the generic
                    // failure text.
                    String msg = jsonObject.getString("msg").toString();
                    listener.onSuccess(msg);
                }catch (Exception e){
                    listener.onFailed(context.getResources().getString(R.string.upload_common_failed));
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                listener.onFailed("");
            }

            @Override
            public void onError(int what, String errorCode, String message) {
                listener.onFailed(message);
            }
        });
    }


    @Override
    public void registerQuitSchoolAuitInModel(final Context context, HashMap<String, String> map, final DealDataListener listener) {
        // Posts to the quitSchool endpoint, and the reply is read the same way as the two requests
        // above.
        NoHttpUtils.getInstance().sendComplexForm(context, UrlUtils.getUrl("quitSchool"), map, 0, RequestMethod.POST, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    JSONObject jsonObject = JSON.parseObject(response.get());
                    String msg = jsonObject.getString("msg").toString();
                    listener.onSuccess(msg);
                }catch (Exception e){
                    listener.onFailed(context.getResources().getString(R.string.upload_common_failed));
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                listener.onFailed("");
            }

            @Override
            public void onError(int what, String errorCode, String message) {
                listener.onFailed(message);
            }
        });
    }

}
