/*
 * Performs the terminal network requests. Each method posts its parameter map as a form, with
 * request id 0, to the endpoint UrlUtils.getUrl resolves for a fixed key, then turns the
 * HttpListener reply into a DealDataListener call. Only the terminal load parses the reply body;
 * the warning and video requests report success for any response that reaches onSucceed.
 */
package prironor.com.lnsinotechschool.activity.terminalmanager;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.DeviceInfo;
import prironor.com.lnsinotechschool.nohttp.NoHttpUtils;
import prironor.com.lnsinotechschool.nohttp.listener.HttpListener;
import prironor.com.lnsinotechschool.utils.UrlUtils;

public class TerminalModel implements ITerminalModel{

    @Override
    public void onLoadTerminal(Context context, Map<String, String> params, DealDataListener<List<DeviceInfo>> listener, boolean isFromDB) {
        // isFromDB is passed as the last argument of sendComplexForm; the other two requests pass
        // true there.
        NoHttpUtils.getInstance().sendComplexForm(context, UrlUtils.getUrl("devs"), params, 0, RequestMethod.POST, new HttpListener<String>() {

            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    // The reply must be a JSON object whose "body" field is an array of device
                    // records. A non-JSON reply, or a missing body that leaves objArray null so
                    // toString fails, lands in the catch.
                    JSONObject obj = JSON.parseObject(response.get());
                    JSONArray objArray = obj.getJSONArray("body");
                    List<DeviceInfo> datas = JSON.parseArray(objArray.toString(), DeviceInfo.class);
                    listener.onSuccess(datas);
                } catch (Exception e) {
                    Log.e("TerminalModel", "onSucceed: -->" + e.getMessage());
                    // Any parse failure is logged and reported with a fixed message rather than
                    // the exception text.
                    listener.onFailed("解析异常");
                }
            }

            @Override
            public void onError(int what, String errorCode, String errMsg) {
                // Transport errors pass the library's message through; errorCode is not forwarded.
                listener.onFailed(errMsg);
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        }, isFromDB);
    }

    @Override
    public void onDealWarning(Context context, Map<String, String> params, DealDataListener<String> listener) {
        NoHttpUtils.getInstance().sendComplexForm(context, UrlUtils.getUrl("removeMacWarning"), params, 0, RequestMethod.POST, new HttpListener<String>() {

            @Override
            public void onSucceed(int what, Response<String> response) {
                // The response body is not examined; the listener receives an empty string as its
                // result.
                listener.onSuccess("");
            }

            @Override
            public void onError(int what, String errorCode, String errMsg) {
                listener.onFailed(errMsg);
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        }, true);
    }

    @Override
    public void onOrderVideo(Context context, Map<String, String> params, DealDataListener<String> listener) {
        NoHttpUtils.getInstance().sendComplexForm(context, UrlUtils.getUrl("captureVideo"), params, 0, RequestMethod.POST, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                listener.onSuccess("");
            }

            @Override
            public void onError(int what, String errorCode, String errMsg) {
                listener.onFailed(errMsg);
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        }, true);
    }
}
