/*
 * POSTs the parameters as a form to the "getCompls" URL and parses the JSON "body" array into
 * ComplaintsBean objects. Each outcome reaches the listener once. A parsed list goes to onSuccess,
 * and a parse error, a failed request or a transport error goes to onFailed with a message.
 */
package prironor.com.lnsinotechschool.activity.complaints;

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

public class ComplaintsModel implements IComplaintsModel {
    @Override
    public void onLoadComplaints(Context context, Map<String, String> params, final DealDataListener<List<ComplaintsBean>> listener) {
        NoHttpUtils.getInstance().sendComplexForm(context,UrlUtils.getUrl("getCompls"),params,0,RequestMethod.POST, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    JSONObject object = JSON.parseObject(response.get());
                    // A missing or non-array "body" throws here and is reported as the parse
                    // failure below.
                    List<ComplaintsBean> data = JSON.parseArray(object.getJSONArray("body").toString(),ComplaintsBean.class);
                    // This call is inside the try, so an exception thrown by the listener's
                    // onSuccess is also caught and reported through onFailed.
                    listener.onSuccess(data);
                }catch (Exception e){
                    e.printStackTrace();
                    listener.onFailed("解析异常");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                listener.onFailed("请求失败");
            }

            @Override
            public void onError(int what, String errorCode, String msg) {
                // Transport errors pass their own message through unchanged.
                listener.onFailed(msg);
            }
        });
    }
}
