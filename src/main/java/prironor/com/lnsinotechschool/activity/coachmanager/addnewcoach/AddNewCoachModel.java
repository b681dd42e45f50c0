/*
 * Sends the add-coach and avatar-upload forms by POST and turns each JSON reply or error into a
 * DealDataListener success or failure. The add-coach call passes on the reply's msg, and the
 * upload call passes on its body string.
 */
package prironor.com.lnsinotechschool.activity.coachmanager.addnewcoach;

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

public class AddNewCoachModel implements IAddNewCoachModel {
    @Override
    public void onAddCoachRequest(Context context, Map<String, String> map, final DealDataListener<String> listener) {
        // Uses request id 0 with the extra true flag; the reply's msg is passed on even when
        // absent, because getString returns null for a missing key.
        NoHttpUtils.getInstance().sendComplexForm(context, UrlUtils.getUrl("addCoach"), map, 0, RequestMethod.POST, new HttpListener<String>() {
            @Override
            public void onSucceed(int i, Response<String> response) {
                try {
                    // Unparseable JSON is caught and reported as a parse error instead of reaching
                    // the listener as success.
                    JSONObject rootJson = JSONObject.parseObject(response.get());
                    String msg=rootJson.getString("msg");
                    listener.onSuccess(msg);
                } catch (Exception e) {
                    listener.onFailed("解析异常");
                }
            }

            @Override
            public void onFailed(int i, Response<String> response) {
            }
            @Override
            public void onError(int i, String errorCode, String message) {
                // Network errors pass their message straight through to the listener.
                listener.onFailed(message);
            }
        }, true);
    }

    @Override
    public void onUploadCoachAvaRequest(Context context, Map<String, String> map, final DealDataListener<String> listener) {
        // Uses request id 1001 and the overload without the trailing flag.
        NoHttpUtils.getInstance().sendComplexForm(context, UrlUtils.getUrl("uploadCoachPhoto"), map, 1001, RequestMethod.POST, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    JSONObject backContent = JSON.parseObject(response.get());
                    // If body is missing, getString yields null and toString throws; the catch
                    // turns that into the generic upload-failure string.
                    listener.onSuccess(backContent.getString("body").toString());
                } catch (Exception e) {
                    listener.onFailed(context.getResources().getString(R.string.upload_common_failed));
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // A failed response reports an empty message.
                listener.onFailed("");
            }

            @Override
            public void onError(int what, String errorCode, String errorMessage) {
                listener.onFailed(errorMessage);
            }
        });
    }
}
