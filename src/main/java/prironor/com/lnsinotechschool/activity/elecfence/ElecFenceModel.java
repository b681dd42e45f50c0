/*
 * Fetches the school's fences with a POST form request to the getAreas URL and turns the reply
 * into ElecFenceInfo objects. Each outcome of the request is reported on the given listener,
 * either as the list or as a failure message.
 */
package prironor.com.lnsinotechschool.activity.elecfence;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.ElecFenceInfo;
import prironor.com.lnsinotechschool.nohttp.NoHttpUtils;
import prironor.com.lnsinotechschool.nohttp.listener.HttpListener;
import prironor.com.lnsinotechschool.utils.UrlUtils;

public class ElecFenceModel implements ElecFenceContract.Model{

    @Override
    public void getFenceListInModel(Context context, HashMap<String, String> map,final DealDataListener listener) {
        // The request id 0 is passed as what, and none of the callbacks below reads it.
        NoHttpUtils.getInstance().sendComplexForm(context, UrlUtils.getUrl("getAreas"), map, 0, RequestMethod.POST, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    JSONObject object = JSON.parseObject(response.get());
                    // The reply must be a JSON object whose body field is an array. If body is
                    // missing, toString is called on null, and the catch reports that as a parse
                    // error.
                    List<ElecFenceInfo> list = JSON.parseArray(object.getJSONArray("body").toString(), ElecFenceInfo.class);
                    listener.onSuccess(list);
                } catch (Exception e) {
                    // This catch handles any exception in parsing, including one thrown from the
                    // listener's own onSuccess.
                    listener.onFailed("解析异常");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                listener.onFailed("请求失败");
            }

            @Override
            public void onError(int what, String errorCode, String msg) {
                    // The server's message is passed on as is; the view shows it only when it is
                    // non-empty.
                    listener.onFailed(msg);
            }
        });
    }
}
