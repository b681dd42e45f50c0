/*
 * Fetches coach lists by POSTing the given form map to one of two endpoints and turning the JSON
 * "body" array into CoachBean2 objects. The two methods differ only in the endpoint key passed to
 * UrlUtils.getUrl. Each outcome reaches the listener once: onSuccess with the parsed list, or
 * onFailed with a fixed message when parsing throws, the server's message on an error, or an empty
 * string on a failed response. The caller tells the last two cases apart by whether the string is
 * empty.
 */
package prironor.com.lnsinotechschool.activity.subscribemanager.chooseteacher;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.CoachBean2;
import prironor.com.lnsinotechschool.nohttp.NoHttpUtils;
import prironor.com.lnsinotechschool.nohttp.listener.HttpListener;
import prironor.com.lnsinotechschool.utils.UrlUtils;

public class ChooseTeacherModel implements IChooseTeacherModel {

    @Override
    public void onLoadCoaches(Context context, Map<String, String> map, final DealDataListener<List<CoachBean2>> listener) {

        NoHttpUtils.getInstance().sendComplexForm(context, UrlUtils.getUrl("getCoachInfos"),
                map,
                0,
                RequestMethod.POST,
                new HttpListener<String>() {

                    @Override
                    public void onSucceed(int what, Response<String> response) {

                        try {
                            JSONObject result = JSON.parseObject(response.get());
                            // If "body" is missing, getJSONArray returns null and the toString
                            // call throws, which lands in the catch block rather than in a null
                            // list.
                            List<CoachBean2> coachList = JSON.parseArray(result.getJSONArray("body").toString(), CoachBean2.class);

                            // An empty "body" array arrives as an empty list, and the view treats
                            // it the same as no data.
                            listener.onSuccess(coachList);
                        }catch (Exception e ) {
                            // Catching Exception also covers a response that is not valid JSON, so
                            // no parsing error leaves the listener without a callback.
                            listener.onFailed("解析异常");
                        }

                    }

                    @Override
                    public void onError(int what, String errorCode, String errMsg) {

                        listener.onFailed(errMsg);
                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {
                        // The empty string marks a failed response, so the view shows a reload
                        // state without a toast.
                        listener.onFailed("");
                    }
                });

    }

    @Override
    public void onLoadCoachesByPlaceId(Context context, Map<String, String> map, final DealDataListener<List<CoachBean2>> listener) {

        NoHttpUtils.getInstance().sendComplexForm(context, UrlUtils.getUrl("getSchPlaceCoachs"),
                map,
                0,
                RequestMethod.POST,
                new HttpListener<String>() {

                    @Override
                    public void onSucceed(int what, Response<String> response) {

                        try {
                            JSONObject result = JSON.parseObject(response.get());

                            List<CoachBean2> coachList = JSON.parseArray(result.getJSONArray("body").toString(), CoachBean2.class);
                            // Parsing matches onLoadCoaches; only the endpoint differs, and the
                            // map is expected to carry "placeId" instead of "schid".
                            listener.onSuccess(coachList);
                        }catch (Exception e ) {
                            listener.onFailed("解析异常");
                        }
                    }

                    @Override
                    public void onError(int what, String errorCode, String errMsg) {

                        listener.onFailed(errMsg);
                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {
                        listener.onFailed("");
                    }
                });
    }
}
