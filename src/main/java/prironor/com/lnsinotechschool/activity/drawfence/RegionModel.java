/*
 * Sends region requests as POST forms through NoHttpUtils. onAddRegion posts to the addRegion URL
 * and reports the reply's msg field; onCalculateRegion posts to getPolygonArea and reports its
 * body field. Both parse the reply with fastjson, turn a parse exception, such as a non-JSON
 * reply, into a fixed failure text, and forward transport errors as the library's message.
 */
package prironor.com.lnsinotechschool.activity.drawfence;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.Map;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.nohttp.NoHttpUtils;
import prironor.com.lnsinotechschool.nohttp.listener.HttpListener;
import prironor.com.lnsinotechschool.utils.UrlUtils;

public class RegionModel implements IRegionModel {
    @Override
    public void onAddRegion(Context context, Map<String, Object> messageData, final DealDataListener<String> listener) {
        // The request code 0 is echoed back as what in each callback and is not read.
        NoHttpUtils.getInstance().sendComplexForm1(context, UrlUtils.getUrl("addRegion"), messageData, 0, RequestMethod.POST, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    // fastjson's getString returns null when msg is absent, so a success call can
                    // carry null.
                    String msg = JSON.parseObject(response.get()).getString("msg");
                    listener.onSuccess(msg);
                } catch (Exception e) {
                    try {
                        listener.onFailed("解析异常");
                    } catch (Exception e2) {
                        listener.onFailed("解析异常");
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            // The server's message is passed through unchanged.
            @Override
            public void onError(int what, String errorCode, String message) {
                listener.onFailed(message);
            }
        }, true);
    }

    @Override
    public void onCalculateRegion(Context context, Map<String, Object> messageData, final DealDataListener<String> listener) {
        NoHttpUtils.getInstance().sendComplexForm1(context, UrlUtils.getUrl("getPolygonArea"), messageData, 0, RequestMethod.POST, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    // As above, a reply without a body field yields a null success value, not a
                    // failure.
                    String msg = JSON.parseObject(response.get()).getString("body");
                    listener.onSuccess(msg);
                } catch (Exception e) {
                    listener.onFailed("解析异常");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // A failed request reports an empty message, so the view gets no text to show.
                listener.onFailed("");
            }

            // The server's message is passed through unchanged.
            @Override
            public void onError(int what, String errorCode, String message) {
                listener.onFailed(message);

            }
        },true);
    }
}
