/*
 * POSTs the upload parameters as a form to the "uploadCoachProtocol" URL and turns the HTTP
 * callbacks into DealDataListener calls. Each outcome reaches the listener exactly once, as either
 * the response "msg" field or a failure reason.
 */
package prironor.com.lnsinotechschool.activity.uploadcoachcontract;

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

public class UploadCoachContractModel implements IUploadCoachContractModel {
    @Override
    public void onUploadCoachContract(Context mContext, Map<String, String> params, final DealDataListener<String> listener) {
        NoHttpUtils.getInstance().sendComplexForm(mContext, UrlUtils.getUrl("uploadCoachProtocol"), params, 0, RequestMethod.POST, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    // A parse error, or any exception thrown by listener.onSuccess itself, is
                    // caught and reported as failure "解析异常".
                    JSONObject jsonObject = JSON.parseObject(response.get());
                    listener.onSuccess(jsonObject.getString("msg"));
                } catch (Exception e) {
                    listener.onFailed("解析异常");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // HTTP failures report an empty reason, which the activity treats as a silent
                // failure.
                listener.onFailed("");
            }

            @Override
            public void onError(int what, String errorCode, String message) {
                // The server's message is passed through as the failure reason.
                listener.onFailed(message);
            }
        });
    }
}
