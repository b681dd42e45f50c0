/*
 * Sends the dashboard's two POST form requests through NoHttpUtils and turns each JSON reply into
 * beans for a DealDataListener. Both methods take the same path: the reply is parsed, its body
 * member is mapped to a PlaceBean list or to StaticsInfo, and the result goes to the listener. A
 * parse exception, a failed response and an error callback each end in listener.onFailed, with a
 * different message for each.
 */
package prironor.com.lnsinotechschool.main.work;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.activity.subscribemanager.chooseplace.PlaceBean;
import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.StaticsInfo;
import prironor.com.lnsinotechschool.nohttp.NoHttpUtils;
import prironor.com.lnsinotechschool.nohttp.listener.HttpListener;
import prironor.com.lnsinotechschool.utils.UrlUtils;

public class WorkModel implements IWorkModel {

    @Override
    public void onLoadSchPlaces(Context context, Map<String, String> params, final DealDataListener<List<PlaceBean>> listener) {
        // The endpoint name getSchPlaces is resolved through UrlUtils, and 0 is the what value
        // handed back to the callbacks.
        NoHttpUtils.getInstance().sendComplexForm(context, UrlUtils.getUrl("getSchPlaces"), params, 0, RequestMethod.POST, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                // Any exception here, such as a missing body making toString fail, is reported as
                // 解析异常. This also catches exceptions thrown by listener.onSuccess, and the
                // listener then gets a failure call as well.
                try {
                    JSONObject object = JSON.parseObject(response.get());
                    List<PlaceBean> info = JSON.parseArray(object.getJSONArray("body").toString(), PlaceBean.class);
                    listener.onSuccess(info);
                } catch (Exception e) {

                    listener.onFailed("解析异常");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                listener.onFailed("数据异常");
            }

            @Override
            public void onError(int what, String code, String msg) {
                // The message from the HTTP layer is passed on unchanged and may be empty, in
                // which case the fragment's place handler shows no toast.
                listener.onFailed(msg);
            }
        });
    }

    @Override
    public void returnWorkStatistics(Context context, HashMap<String, String> params,
                                     final DealDataListener<StaticsInfo> listener) {

        NoHttpUtils.getInstance().sendComplexForm(context, UrlUtils.getUrl("getStatistics"), params, 0, RequestMethod.POST, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    JSONObject object = JSON.parseObject(response.get());
                    // Here body must be a JSON object, whereas the places call reads it as an
                    // array.
                    StaticsInfo staticsInfo = JSON.parseObject(object.getJSONObject("body").toString(), StaticsInfo.class);
                    listener.onSuccess(staticsInfo);
                } catch (Exception e) {
                    listener.onFailed("解析异常");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

                listener.onFailed("数据异常");
            }

            @Override
            public void onError(int what, String code, String msg) {

                listener.onFailed(msg);
            }
        });
    }
}
