/*
 * Sends the site form to the server and turns the reply into one callback. The map is posted as a
 * form to the URL UrlUtils builds for "addSchoolPlace"; the reply body is parsed as JSON and its
 * "msg" value goes to onSuccess. Any exception while parsing or reading reports "解析异常" through
 * onFailed, and an error from the HTTP layer passes its error text on.
 */
package prironor.com.lnsinotechschool.activity.placemanager.addplace;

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

public class AddPlaceModel implements IAddPlaceModel {
    @Override
    public void onAddPlaceInModel(Context context, HashMap<String, String> params, final DealDataListener<String> listener) {
        NoHttpUtils.getInstance().sendComplexForm(context, UrlUtils.getUrl("addSchoolPlace"), params, 0, RequestMethod.POST, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    JSONObject data = JSON.parseObject(response.get());
                    // A reply without "msg" yields null here, which still counts as success; the
                    // activity then closes without a toast.
                    String msg = data.getString("msg");
                    listener.onSuccess(msg);
                } catch (Exception e) {
                    listener.onFailed("解析异常");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onError(int what, String errorCode, String error) {
                listener.onFailed(error);
            }
        }, true);
    }
}
