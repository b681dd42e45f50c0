/*
 * Posts the parameter map as a form to the getPlans URL and turns the reply into teach-reserve
 * beans. A good reply is parsed from its body array and handed to the listener. A parse problem, a
 * failed request or an HTTP-layer error is each reported through onFailed, with a fixed message
 * for the first two and the layer's own message for the third.
 */
package prironor.com.lnsinotechschool.activity.teachreserve;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.nohttp.NoHttpUtils;
import prironor.com.lnsinotechschool.nohttp.listener.HttpListener;
import prironor.com.lnsinotechschool.utils.UrlUtils;

public class TeachReserveModel implements ITeachReserveModel{
    @Override
    public void onLoadTeachReserve(Context context, Map<String, String> params, final DealDataListener<List<TeachReserveBean>> listener) {
        // The 0 is the request's what code; the callbacks below receive it but do not read it.
        NoHttpUtils.getInstance().sendComplexForm(context, UrlUtils.getUrl("getPlans"), params, 0, RequestMethod.POST, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    JSONObject jsonObject=JSON.parseObject(response.get());
                    // The reply must be a JSON object whose body member is an array. If body is
                    // missing, jsonArray is null, the toString call below throws, and the catch
                    // reports a parse error.
                    JSONArray jsonArray=jsonObject.getJSONArray("body");

                    List<TeachReserveBean> mTags= JSON.parseArray(jsonArray.toString(),TeachReserveBean.class);

                    // This call sits inside the try, so an exception thrown by the listener itself
                    // is also caught and turned into a second, parse-error callback.
                    listener.onSuccess(mTags);
                }catch (Exception e){
                    listener.onFailed("解析异常");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                listener.onFailed("请求失败");
            }

            @Override
            public void onError(int what, String errorCode, String errorMessage) {
                // The server's message is passed on unchanged.
                listener.onFailed(errorMessage);
            }
        });
    }
}
