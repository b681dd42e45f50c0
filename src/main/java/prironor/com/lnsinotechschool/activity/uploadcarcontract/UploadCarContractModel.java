/*
 * Posts the car contract form to the endpoint UrlUtils returns for "uploadDrivingLicense" and
 * reduces the response to a single DealDataListener call. A parsed reply yields its "msg" field,
 * an unparsable one yields "解析异常", a failed request yields an empty string, and an error yields
 * the library's message.
 */
package prironor.com.lnsinotechschool.activity.uploadcarcontract;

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

public class UploadCarContractModel implements IUploadCarContractModel {
    @Override
    public void onUploadCarContract(final Context context, Map<String, String> params,
                                    final DealDataListener<String> listener) {
        // Request id 0 and POST; when called from the activity, params carries the carId and
        // content fields.
        NoHttpUtils.getInstance().sendComplexForm(context, UrlUtils.getUrl("uploadDrivingLicense"), params, 0, RequestMethod.POST,
                new HttpListener<String>() {
                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        try {
                            JSONObject object = JSON.parseObject(response.get());
                            // fastjson's getString gives null when the reply has no "msg" key, and
                            // that null is passed on as a success.
                            String msg = object.getString("msg");
                            listener.onSuccess(msg);
                        } catch (Exception e) {
                            listener.onFailed("解析异常");
                        }
                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {
                        // The empty text matters: uploadCarProtocolFailed in the activity returns
                        // without a toast when the message is empty.
                        listener.onFailed("");
                    }

                    @Override
                    public void onError(int what, String errorCode, String message) {
                        listener.onFailed(message);
                    }
                });
    }
}
