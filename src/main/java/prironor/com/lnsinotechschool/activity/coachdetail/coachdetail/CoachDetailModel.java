/*
 * Posts the avatar form to the URL keyed "uploadCoachPhoto" and turns the JSON reply into a
 * callback. Success delivers the "body" field's string, while a parse problem or a request error
 * delivers a failure message.
 */
package prironor.com.lnsinotechschool.activity.coachdetail.coachdetail;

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

public class CoachDetailModel implements ICoachDetailModel {
    @Override
    public void onUploadCoachAvaRequest(Context context, Map<String, String> map, final DealDataListener<String> listener) {
        // The map entries become the form fields, and 1001 is the what-code echoed back to every
        // HttpListener callback.
        NoHttpUtils.getInstance().sendComplexForm(context,
                UrlUtils.getUrl("uploadCoachPhoto"),
                map, 1001,
                RequestMethod.POST,
                new HttpListener<String>() {
                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        try {
                            // Any exception here is reported as "解析异常". This includes a reply
                            // without "body": getString returns null and toString then throws.
                            JSONObject object = JSON.parseObject(response.get());
                            listener.onSuccess(object.getString("body").toString());
                        } catch (Exception e) {
                            listener.onFailed("解析异常");
                        }
                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {
                    }

                    @Override
                    public void onError(int what, String errorCode, String message) {
                        // A transport error's message is passed to the listener unchanged.
                        listener.onFailed(message);
                    }
                }, true);
    }
}
