/*
 * Loads the area list by posting paramsMap to the getAreas URL through NoHttpUtils, then maps the
 * reply's body array onto EAreaBean objects with fastjson. A parsed list is delivered as success,
 * any parse exception becomes the fixed failure text, and transport errors forward the library
 * message.
 */
package prironor.com.lnsinotechschool.activity.earea;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.nohttp.NoHttpUtils;
import prironor.com.lnsinotechschool.nohttp.listener.HttpListener;
import prironor.com.lnsinotechschool.utils.UrlUtils;

public class EAreaModel implements IEAreaModel {
    @Override
    public void onLoadEArea(Context context, Map<String, String> paramsMap, final DealDataListener<List<EAreaBean>> listener) {
        NoHttpUtils.getInstance().sendComplexForm(context, UrlUtils.getUrl("getAreas"), paramsMap, 0, RequestMethod.POST,
                new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
               try{
                   // If body is missing, getJSONArray returns null and array.toString() throws;
                   // the catch below turns that into the parse-failure message.
                   JSONArray array = JSON.parseObject(response.get()).getJSONArray("body");
                   List<EAreaBean> eAreaBeans = JSON.parseArray(array.toString(),EAreaBean.class);
                   listener.onSuccess(eAreaBeans);
               }catch (Exception e){
                   listener.onFailed("解析异常");
               }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onError(int what, String errorCode, String message) {
                // The server's message is passed through unchanged.
                listener.onFailed(message);
            }
        });
    }
}
