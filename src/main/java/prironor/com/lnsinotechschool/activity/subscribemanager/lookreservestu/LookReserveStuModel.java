/*
 * Posts the form parameters to the reserves endpoint and parses the reply's "body" array into
 * JsonHaveReserve objects for the listener. Every failure goes to listener.onError with a code and
 * a message. A parse failure reports "0" with a fixed text, a failed request reports the HTTP
 * response code, and an error callback passes on the server's own code and message.
 */
package prironor.com.lnsinotechschool.activity.subscribemanager.lookreservestu;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.model.JsonHaveReserve;
import prironor.com.lnsinotechschool.mvp.ILoadingListener;
import prironor.com.lnsinotechschool.nohttp.NoHttpUtils;
import prironor.com.lnsinotechschool.nohttp.listener.HttpListener;
import prironor.com.lnsinotechschool.utils.UrlUtils;

public class LookReserveStuModel implements ILookReserveStuModel {

    @Override
    public void onLookStudent(Context context, Map<String, String> params, final ILoadingListener<List<JsonHaveReserve>> listener) {
        NoHttpUtils.getInstance().sendComplexForm(context, UrlUtils.getUrl("getReserves"), params, 0, RequestMethod.POST, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    JSONObject mJsonObject = JSON.parseObject(response.get());
                    // A missing "body" array makes toString throw on null, and the catch turns
                    // that into the parse-failure report.
                    List<JsonHaveReserve> results = JSON.parseArray(mJsonObject.getJSONArray("body").toString(), JsonHaveReserve.class);
                    listener.onSuccess(results);
                } catch (Exception e) {
                    // The code "0" marks a local parse failure rather than a server-sent code.
                    listener.onError("0", "解析异常");
                    e.printStackTrace();

                }

            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // The HTTP status from the response headers is converted to a string so that it
                // fits the listener's string code.
                listener.onError(String.valueOf(response.getHeaders().getResponseCode()), "请求失败");
            }

            @Override
            public void onError(int what, String code, String msg) {
                // A refusal keeps the server's code and message.
                listener.onError(code, msg);
            }
        }, true);

    }


}
