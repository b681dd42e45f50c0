/*
 * Performs the network side of the reservation screen. Each call posts its parameter map as a form
 * through NoHttpUtils, to the "getStudentList" or the "saveReserve" URL. The JSON reply is parsed
 * with fastjson and sent to the listener. A parse problem, a failed request or a reported error
 * all end in listener.onError, so each call ends in exactly one success or one error callback.
 */
package prironor.com.lnsinotechschool.activity.subscribemanager.reservestu;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.activity.pickfaceimage.StudentBean;
import prironor.com.lnsinotechschool.mvp.ILoadingListener;
import prironor.com.lnsinotechschool.nohttp.NoHttpUtils;
import prironor.com.lnsinotechschool.nohttp.listener.HttpListener;
import prironor.com.lnsinotechschool.utils.UrlUtils;

/**
 * 预约
 */

public class ReserveStuModel implements IReserveStuModel {

    @Override
    public void onSearchStudent(Context mContext, Map<String, String> params, final ILoadingListener<List<StudentBean>> listener) {
        // The request uses what code 0 and POST, and the result is delivered to the anonymous
        // HttpListener below.
        NoHttpUtils.getInstance().sendComplexForm(mContext, UrlUtils.getUrl("getStudentList"), params, 0, RequestMethod.POST, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    // The students are read from the reply's "body" array. A missing body or
                    // malformed JSON throws, and the catch below turns that into error code "0"
                    // with a parse-error message.
                    JSONObject jsonObject = JSONObject.parseObject(response.get());
                    JSONArray jsonArray = jsonObject.getJSONArray("body");
                    List stuBean = JSON.parseArray(jsonArray.toString(), StudentBean.class);
                    listener.onSuccess(stuBean);
                } catch (Exception e) {
                    listener.onError("0", "解析异常");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // A failed request passes empty code and info, and the view then shows no toast.
                listener.onError("", "");
            }

            @Override
            public void onError(int what, String errorCode, String errorInfo) {
                listener.onError(errorCode, errorInfo);
            }
        }, true);
    }

    @Override
    public void onReservePlan(Context mContext, Map<String, String> params, final ILoadingListener<String> listener) {
        NoHttpUtils.getInstance().sendComplexForm(mContext, UrlUtils.getUrl("saveReserve"), params, 0, RequestMethod.POST, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    JSONObject jsonObject = JSONObject.parseObject(response.get());
                    // Only the "msg" field is passed on; if the key is absent, onSuccess still
                    // runs, with null.
                    String msg = jsonObject.getString("msg");
                    listener.onSuccess(msg);
                } catch (Exception e) {
                    listener.onError("0", "解析异常");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                listener.onError("", "");
            }

            @Override
            public void onError(int what, String errorCode, String errorInfo) {
                listener.onError(errorCode, errorInfo);
            }
        }, true);
    }
}
