/*
 * Sends the pay screen's two form requests by POST through NoHttpUtils and converts the responses
 * for DealDataListener callbacks. Order loading uses fastjson to parse the "body" array of the
 * JSON reply into PayOrderBean objects. The audit call reports success without reading the reply.
 * Error text from onError is forwarded to the listener.
 */
package prironor.com.lnsinotechschool.activity.payline;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.PayOrderBean;
import prironor.com.lnsinotechschool.nohttp.NoHttpUtils;
import prironor.com.lnsinotechschool.nohttp.listener.HttpListener;
import prironor.com.lnsinotechschool.utils.UrlUtils;

public class PayModel implements IPayModel{

    @Override
    public void onLoadPayOrder(Context context, Map<String, String> params, final DealDataListener<List<PayOrderBean>> listener) {
        NoHttpUtils.getInstance().sendComplexForm(context, UrlUtils.getUrl("getStudentAuditOrders"), params, 0, RequestMethod.POST, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                try{
                    JSONObject jsonObject = JSON.parseObject(response.get());
                    // Any exception while parsing, including a reply with no "body" array, is
                    // reported as a parse failure instead of escaping the HTTP callback.
                    JSONArray array = jsonObject.getJSONArray("body");
                    List<PayOrderBean> payOrderBeanList = JSON.parseArray(array.toString(),PayOrderBean.class);
                    listener.onSuccess(payOrderBeanList);
                }catch (Exception ex){
                    listener.onFailed("解析失败");
                    ex.printStackTrace();
                }
            }
            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onError(int what, String errorCode, String err) {
                // The error message string, not the error code, is what reaches the view.
                listener.onFailed(err);
            }
        },false);
    }

    @Override
    public void onCheckPayOrder(Context context, Map<String, String> params, final DealDataListener<String> listener) {
        NoHttpUtils.getInstance().sendComplexForm(context, UrlUtils.getUrl("auditOrderPay"), params, 0, RequestMethod.POST, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                // The reply body is ignored, and success carries an empty string.
                listener.onSuccess("");
            }

            @Override
            public void onFailed(int what, Response<String> response) {
            }

            @Override
            public void onError(int what, String errorCode, String err) {
                listener.onFailed(err);
            }
        },true);
    }
}
