/*
 * Fetches repair records by sending the given parameters as a POST to the getRepairs URL through
 * NoHttpUtils. The JSON reply's body array is turned into DevRepairBean objects and passed to
 * listener.onSuccess, while transport errors and any exception during parsing go to
 * listener.onFailed with a message.
 */
package prironor.com.lnsinotechschool.activity.devicerepair;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.nohttp.NoHttpUtils;
import prironor.com.lnsinotechschool.nohttp.listener.HttpListener;
import prironor.com.lnsinotechschool.utils.UrlUtils;

/**
 * 设备管理
 */

public class DevRepairModel implements IDevRepairModel {

    @Override
    public void getRepairDataInModel(Context context, HashMap<String, String> map,
                                     DealDataListener<List<DevRepairBean>> listener,boolean loading) {
        // The 0 is the request's what id, which is not used in the callbacks, and loading is
        // passed straight through to NoHttpUtils.
        NoHttpUtils.getInstance().sendComplexForm(context, UrlUtils.getUrl("getRepairs"), map, 0,
                RequestMethod.POST, new HttpListener<String>() {
                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        try {
                            // Any exception while parsing goes to the catch below, for example a
                            // reply that is not JSON or one without a body array; the listener
                            // then gets the fixed parse-error text.
                            JSONObject json = JSON.parseObject(response.get());
                            List<DevRepairBean> list = JSON.parseArray(json.getJSONArray("body").toString(), DevRepairBean.class);
                            listener.onSuccess(list);
                        } catch (Exception e) {
                            listener.onFailed("解析异常");
                        }
                    }

                    @Override
                    public void onError(int what, String code, String errorDesc) {
                        // The error description from the HTTP layer is passed on unchanged, while
                        // onFailed below reports a fixed text instead.
                        listener.onFailed(errorDesc);
                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {
                        listener.onFailed("请求失败");
                    }
                }, loading);
    }
}
