/*
 * Posts the avatar-upload and password-change forms through the shared NoHttp helper and turns
 * each outcome into one DealDataListener callback. Both methods share the same shape: a successful
 * response is parsed as JSON and one field goes to onSuccess. A parse problem, a missing field, an
 * HTTP failure or a transport error goes to onFailed instead. They differ only in URL key, request
 * id and the JSON field they read.
 */
package prironor.com.lnsinotechschool.main.fragment.uploadava;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.nohttp.NoHttpUtils;
import prironor.com.lnsinotechschool.nohttp.listener.HttpListener;
import prironor.com.lnsinotechschool.utils.UrlUtils;
import prironor.com.school.R;

public class UploadAvaModel implements UploadAvaContract.Model {

    @Override
    public void modifyPwdInModel(final Context context, HashMap<String, String> params, final DealDataListener dataListener) {
        // The URL comes from the "modifyPwd" key, and 0 is the request id echoed back as what.
        NoHttpUtils.getInstance().sendComplexForm(context, UrlUtils.getUrl("modifyPwd"), params, 0, RequestMethod.POST, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    // If the JSON is bad or "msg" is absent (getString then returns null and
                    // toString throws), the catch reports the generic upload-failed string
                    // instead.
                    JSONObject jsonObject = JSON.parseObject(response.get());
                    dataListener.onSuccess(jsonObject.getString("msg").toString());
                }catch (Exception exception){
                    dataListener.onFailed(context.getResources().getString(R.string.upload_common_failed));
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // An HTTP-level failure gives an empty tip, so the view receives no message text.
                dataListener.onFailed("");
            }

            @Override
            public void onError(int what, String errorCode, String message) {
                // A transport error forwards the helper's message unchanged.
                dataListener.onFailed(message);
            }
        });
    }

    @Override
    public void uploadAvaInModel(final Context context, HashMap<String, String> params, final DealDataListener dataListener) {
        // Uses the "upload-1" URL key and request id 1001.
        NoHttpUtils.getInstance().sendComplexForm(context, UrlUtils.getUrl("upload-1"), params, 1001, RequestMethod.POST, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    JSONObject jsonObject = JSON.parseObject(response.get());
                    // The "body" field is forwarded as the avatar path.
                    dataListener.onSuccess(jsonObject.getString("body").toString());
                }catch (Exception exception){
                    dataListener.onFailed(context.getResources().getString(R.string.upload_common_failed));
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                dataListener.onFailed("");
            }

            @Override
            public void onError(int what, String errorCode, String message) {
                dataListener.onFailed(message);
            }
        });
    }
}
