/*
 * Posts a list query to the endpoint named by url, resolved through UrlUtils, and turns the JSON
 * reply into DetectCarBean objects for the listener. The reply must be an object whose "body"
 * field is an array, and fastjson maps each element onto DetectCarBean. Transport errors pass
 * their message on, while any parsing problem is reported as a fixed error string.
 */
package prironor.com.lnsinotechschool.activity.detectioncar;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.DetectCarBean;
import prironor.com.lnsinotechschool.nohttp.NoHttpUtils;
import prironor.com.lnsinotechschool.nohttp.listener.HttpListener;
import prironor.com.lnsinotechschool.utils.UrlUtils;

public class DetectCarModel implements IDetectCarModel {
    @Override
    public void onLoadDetectCar(Context context, String url, HashMap<String, String> params, final DealDataListener<List<DetectCarBean>> listener) {
        NoHttpUtils.getInstance().sendComplexForm(context,
                UrlUtils.getUrl(url),
                params,
                0,
                RequestMethod.POST,
                new HttpListener<String>() {
                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        try {
                            // Any exception in parsing or mapping, including a reply without
                            // "body", lands in the catch below, so the listener gets onFailed
                            // instead of the app crashing.
                            JSONObject obj = JSON.parseObject(response.get());
                            // The array is turned back into text and parsed with the bean class so
                            // that fastjson maps each element's fields onto DetectCarBean.
                            List<DetectCarBean> beans = JSON.parseArray(obj.getJSONArray("body").toString(), DetectCarBean.class);
                            // onSuccess runs inside the try, so an exception thrown by the
                            // listener's own code would also be reported as a parse failure.
                            listener.onSuccess(beans);
                        } catch (Exception e) {
                            listener.onFailed("解析异常");
                        }
                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {

                    }

                    @Override
                    public void onError(int what, String code, String msg) {
                        listener.onFailed(msg);
                    }
                },true);
    }
}
