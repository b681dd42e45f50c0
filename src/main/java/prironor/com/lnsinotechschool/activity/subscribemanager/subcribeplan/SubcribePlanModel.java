/*
 * Fetches plans by POSTing the given form parameters to the "getPlans" URL and converting the
 * reply for a DealDataListener. A successful reply's "body" array is parsed into JsonPlanInfo
 * objects. Any exception while parsing, including a missing body, reports "解析异常". An HTTP failure
 * reports an empty message, and a request error passes its own message; the view uses this
 * difference to choose between the network-error and failed states.
 */
package prironor.com.lnsinotechschool.activity.subscribemanager.subcribeplan;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.ParserConfig;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.JsonPlanInfo;
import prironor.com.lnsinotechschool.nohttp.NoHttpUtils;
import prironor.com.lnsinotechschool.nohttp.listener.HttpListener;
import prironor.com.lnsinotechschool.utils.UrlUtils;

public class SubcribePlanModel implements ISubcribePlanModel {
    @Override
    public void onLoadPlansByCoachIdentity(Context context, Map<String, String> params, final DealDataListener<List<JsonPlanInfo>> listener) {
        // The request id 0 is not read by any of the callbacks below.
        NoHttpUtils.getInstance().sendComplexForm(context, UrlUtils.getUrl("getPlans"), params, 0, RequestMethod.POST, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    JSONObject temp = JSON.parseObject(response.get());
                    // Field-based: the bean also has id/userName/km/..., which would take ID/USERNAME/KM/... otherwise.
                    List<JsonPlanInfo> jsonInfos = JSON.parseArray(temp.getJSONArray("body").toString(), JsonPlanInfo.class, new ParserConfig(true));
                    listener.onSuccess(jsonInfos);
                } catch (Exception e) {
                    listener.onFailed("解析异常");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                listener.onFailed("");
            }

            @Override
            public void onError(int what, String errorCode, String msg) {
                listener.onFailed(msg);
            }
        });
    }
}
