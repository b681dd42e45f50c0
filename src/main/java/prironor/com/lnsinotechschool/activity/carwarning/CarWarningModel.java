/*
 * Sends the three alarm requests as POST forms through NoHttpUtils, each to a URL that
 * UrlUtils.getUrl resolves from a key, and turns the replies into DealDataListener calls. Replies
 * are JSON whose "body" field holds the payload: an object for the statistics and an array for the
 * list. The clear reply is not read. Any exception while parsing is reported as a fixed message,
 * and error callbacks pass errorMsg on.
 */
package prironor.com.lnsinotechschool.activity.carwarning;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.nohttp.NoHttpUtils;
import prironor.com.lnsinotechschool.nohttp.listener.HttpListener;
import prironor.com.lnsinotechschool.utils.UrlUtils;

public class CarWarningModel implements ICarWarningModel {
    @Override
    public void onLoadWarningStatistics(Context context, Map<String, String> params, final DealDataListener<WarningStatisticsBean> listener) {
        NoHttpUtils.getInstance().sendComplexForm(
                context, UrlUtils.getUrl("getMacWarning"),
                params, 0, RequestMethod.POST,
                new HttpListener<String>() {
                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        try{
                            // Expects a reply shaped like {"body": {...}}; the inner object is
                            // read back as text and bound to WarningStatisticsBean. An exception
                            // while parsing becomes onFailed with the fixed message instead of
                            // reaching the caller.
                            JSONObject obj = JSONObject.parseObject(response.get());
                            WarningStatisticsBean bean = JSON.parseObject(
                                    obj.getString("body"),WarningStatisticsBean.class);
                            listener.onSuccess(bean);
                        }catch (Exception e){
                            listener.onFailed("解析异常");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {

                    }

                    @Override
                    public void onError(int what, String errorCode, String errorMsg) {
                        // The server's errorMsg is passed to the listener unchanged.
                        listener.onFailed(errorMsg);
                    }
                },true
        );
    }

    @Override
    public void onLoadWarningList(Context context, Map<String, String> params, final DealDataListener<List<WarningListBean>> listener) {
        NoHttpUtils.getInstance().sendComplexForm(
                context,UrlUtils.getUrl("getCarWarningList"), params,
                0, RequestMethod.POST, new HttpListener<String>() {
                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        try{
                            JSONObject obj = JSON.parseObject(response.get());
                            // The body must be a JSON array. If it is missing, getJSONArray gives
                            // null and the toString call throws, which the catch turns into the
                            // failure message.
                            List<WarningListBean> list = JSON.parseArray(
                                    obj.getJSONArray("body").toString(),WarningListBean.class
                            );
                            listener.onSuccess(list);
                        }catch (Exception e){
                            listener.onFailed("解析异常");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {

                    }

                    @Override
                    public void onError(int what, String errorCode, String errorMsg) {
                        listener.onFailed(errorMsg);
                    }
                },true
        );
    }

    @Override
    public void onDealWarning(Context context, Map<String, String> params, final DealDataListener<String> listener) {
        NoHttpUtils.getInstance().sendComplexForm(
                context,UrlUtils.getUrl("removeMacWarning"), params,
                0, RequestMethod.POST, new HttpListener<String>() {
                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        // Success is reported without reading the response; the empty string only
                        // fills the String listener type.
                        listener.onSuccess("");
                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {

                    }

                    @Override
                    public void onError(int what, String errorCode, String errorMsg) {
                        listener.onFailed(errorMsg);
                    }
                },true
        );
    }
}
