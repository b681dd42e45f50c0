/*
 * Sends a position change to the server as a POST form built from the caller's map, then turns the
 * response into a callback on the given listener. A successful reply is parsed as JSON and its msg
 * text is handed to onSuccess. A parse failure and a transport error both go to onError.
 */
package prironor.com.lnsinotechschool.activity.schoolroomposition;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.Map;

import prironor.com.lnsinotechschool.mvp.ILoadingListener;
import prironor.com.lnsinotechschool.nohttp.NoHttpUtils;
import prironor.com.lnsinotechschool.nohttp.listener.HttpListener;
import prironor.com.lnsinotechschool.utils.UrlUtils;

public class PositionModel implements IPositionModel {

    @Override
    public void onModifyPosition(Context context, Map<String, String> map, final ILoadingListener<String> listener) {
        // Request id 0 is the what value echoed back to each HttpListener method, and this
        // listener ignores it.
        NoHttpUtils.getInstance().sendComplexForm(context, UrlUtils.getUrl("updateTheoryRoom"), map, 0,
                RequestMethod.POST, new HttpListener<String>() {
                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        try {
                            // Any exception while parsing, such as a body that is not a JSON
                            // object, is caught below and reported with code "0".
                            JSONObject json = JSON.parseObject(response.get());
                            String msg = json.getString("msg");
                            listener.onSuccess(msg);
                        } catch (Exception e) {
                            listener.onError("0", "解析异常");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int what, String errorCode, String errorMsg) {
                        // Passes the transport layer's code and message through unchanged.
                        listener.onError(errorCode, errorMsg);
                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {

                    }
                }, true);
    }
}
