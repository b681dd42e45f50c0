/*
 * Posts the given form parameters to the evaluation-list endpoint and turns the reply into a list
 * of HoursEvaBean for the listener. On success the reply is read as a JSON object and its "body"
 * array becomes the list. Every failure ends in listener.onFailed: a parse error gives a fixed
 * text, a failed request an empty string, and an error callback the server's message.
 */
package prironor.com.lnsinotechschool.activity.subscribemanager.coachevaluate;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.HoursEvaBean;
import prironor.com.lnsinotechschool.nohttp.NoHttpUtils;
import prironor.com.lnsinotechschool.nohttp.listener.HttpListener;
import prironor.com.lnsinotechschool.utils.UrlUtils;

public class CoachEvaModel implements ICoachEvaModel {

    @Override
    public void onLoadCoachEva(final Context context, Map<String, String> params, final DealDataListener<List<HoursEvaBean>> listener) {
        // Request id 0 is passed with every call, and the parameters go as a POST form.
        NoHttpUtils.getInstance().sendComplexForm(context, UrlUtils.getUrl("getEvaluationList"), params, 0, RequestMethod.POST, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    JSONObject mJsonObject = JSON.parseObject(response.get());
                    // A reply without a "body" array makes getJSONArray return null, so toString
                    // throws and the catch below reports a parse failure.
                    List<HoursEvaBean> results = JSON.parseArray(mJsonObject.getJSONArray("body").toString(), HoursEvaBean.class);
                    listener.onSuccess(results);
                } catch (Exception e) {
                    listener.onFailed("解析异常");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // No message is passed here, so the view shows no toast but still runs its failure
                // handling.
                listener.onFailed("");
            }

            @Override
            public void onError(int what, String code, String msg) {
                // The server's message is passed through unchanged. The view skips
                // showing it when it is empty.
                listener.onFailed(msg);

            }
        });
    }
}
