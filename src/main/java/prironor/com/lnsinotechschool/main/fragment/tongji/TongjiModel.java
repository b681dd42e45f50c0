/*
 * Posts the statistics form to one of two endpoints and turns the reply into a TongjiInfo. Both
 * public methods go through load, which differs only in the endpoint name. The listener gets
 * either onSuccess with the parsed body, or onFailed with a message.
 */
package prironor.com.lnsinotechschool.main.fragment.tongji;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.TongjiInfo;
import prironor.com.lnsinotechschool.nohttp.NoHttpUtils;
import prironor.com.lnsinotechschool.nohttp.listener.HttpListener;
import prironor.com.lnsinotechschool.utils.UrlUtils;

/**
 * POSTs the statistics form to getApplyStatistics / getDropStatistics and reads "body" as a
 * TongjiInfo.
 */
public class TongjiModel implements ITongjiModel {

    @Override
    public void returnApplyStatistics(Context context, HashMap<String, String> params, DealDataListener<TongjiInfo> dataListener) {
        load(context, "getApplyStatistics", params, dataListener);
    }

    @Override
    public void returnDropStatistics(Context context, HashMap<String, String> params, DealDataListener<TongjiInfo> dataListener) {
        load(context, "getDropStatistics", params, dataListener);
    }

    private void load(Context context, String name, HashMap<String, String> params, final DealDataListener<TongjiInfo> listener) {
        // The request code is 0 for both endpoints, and the callbacks below never read what.
        NoHttpUtils.getInstance().sendComplexForm(context, UrlUtils.getUrl(name), params, 0, RequestMethod.POST, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                // A reply that is not JSON, has no body object, or cannot map onto TongjiInfo
                // throws here and ends as onFailed with the parse-error text.
                try {
                    JSONObject object = JSON.parseObject(response.get());
                    listener.onSuccess(JSON.parseObject(object.getJSONObject("body").toString(), TongjiInfo.class));
                } catch (Exception e) {
                    listener.onFailed("解析异常");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // A failed HTTP response reports a fixed data-error text. Nothing is taken from
                // the response itself.
                listener.onFailed("数据异常");
            }

            @Override
            public void onError(int what, String code, String msg) {
                // Passes the transport's message through unchanged and drops code.
                listener.onFailed(msg);
            }
        });
    }
}
