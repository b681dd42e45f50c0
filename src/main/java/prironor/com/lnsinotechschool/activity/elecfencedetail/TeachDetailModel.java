/*
 * Implements the image requests for a teaching area. Loading posts the form map to the getAreaImgs
 * URL and passes the body field of the reply on as a string, without parsing it further.
 */
package prironor.com.lnsinotechschool.activity.elecfencedetail;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.nohttp.NoHttpUtils;
import prironor.com.lnsinotechschool.nohttp.listener.HttpListener;
import prironor.com.lnsinotechschool.utils.UrlUtils;

public class TeachDetailModel implements TeachDetailContract.Model {
    @Override
    public void getAreaImgsInModel(Context context, HashMap<String, String> map, final DealDataListener listener) {
        // The request id 0 is passed as what, and the callbacks ignore it.
        NoHttpUtils.getInstance().sendComplexForm(context, UrlUtils.getUrl("getAreaImgs"), map, 0, RequestMethod.POST, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    JSONObject jsonObject = JSON.parseObject(response.get());
                    // getString returns a nested array or object as JSON text, so the view
                    // receives it unparsed. If there is no body field, the result is null.
                    String data = jsonObject.getString("body");
                    listener.onSuccess(data);
                } catch (Exception e) {
                    // Any exception while parsing, such as a reply that is not a JSON object, is
                    // reported with a fixed message.
                    listener.onFailed("解析异常");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onError(int what, String errorCode, String msg) {
                listener.onFailed(msg);
            }
        });
    }

    @Override
    public void uploadAreaImgsInModel(Context context, HashMap<String, String> map, DealDataListener listener) {

    }
}
