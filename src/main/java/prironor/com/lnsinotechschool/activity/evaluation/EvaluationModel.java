/*
 * Posts the request map as a form to the URL UrlUtils maps to "getEvals" and parses the reply's
 * body array into EvaluationBean objects with fastjson for the listener. An empty array yields an
 * empty list on success; HTTP failures report a fixed message and transport errors pass their
 * description.
 */
package prironor.com.lnsinotechschool.activity.evaluation;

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

public class EvaluationModel implements IEvaluationModel {


    @Override
    public void onLoadEvaluation(Context context, Map<String, String> map, final DealDataListener<List<EvaluationBean>> listener) {
        NoHttpUtils.getInstance().sendComplexForm(context, UrlUtils.getUrl("getEvals"),
                map, 0, RequestMethod.POST, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                // A missing body array or malformed JSON throws and ends in onFailed with the
                // fixed parse-failure text, as does an exception from listener.onSuccess.
                try {
                    JSONObject object = JSON.parseObject(response.get());
                    JSONArray jsonArray = object.getJSONArray("body");
                    List<EvaluationBean> evaBean = JSON.parseArray(jsonArray.toString(), EvaluationBean.class);
                    listener.onSuccess(evaBean);
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onFailed("解析异常");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                listener.onFailed("请求失败");
            }

            @Override
            public void onError(int what, String errorCode, String description) {
                listener.onFailed(description);
            }
        });
    }
}
