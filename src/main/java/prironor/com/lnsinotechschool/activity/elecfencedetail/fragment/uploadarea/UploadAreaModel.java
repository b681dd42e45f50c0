/*
 * Sends the area-upload parameters as a POST form to the URL that UrlUtils maps to "uploadAreas"
 * and turns the asynchronous reply into exactly one listener call. A successful reply's "msg"
 * value is passed on as success without any status check, while a parse problem, an HTTP failure
 * or a transport error each become onFailed with a message.
 */
package prironor.com.lnsinotechschool.activity.elecfencedetail.fragment.uploadarea;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.Map;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.nohttp.NoHttpUtils;
import prironor.com.lnsinotechschool.nohttp.listener.HttpListener;
import prironor.com.lnsinotechschool.utils.UrlUtils;

public class UploadAreaModel implements IUploadAreaModel {

    @Override
    public void onUploadAreas(Context context, Map<String, String> params, final DealDataListener<String> listener) {
        NoHttpUtils.getInstance().sendComplexForm(context, UrlUtils.getUrl("uploadAreas"), params, 0,
                RequestMethod.POST, new HttpListener<String>() {
                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        // Any exception here, including a null JSON object or one thrown by
                        // listener.onSuccess, ends in onFailed with the fixed parse-failure text;
                        // a missing "msg" key gives onSuccess(null).
                        try {
                            JSONObject object = JSON.parseObject(response.get());
                            String msg = object.getString("msg");
                            listener.onSuccess(msg);
                        } catch (Exception e) {
                            listener.onFailed("解析异常");
                        }
                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {
                        listener.onFailed("数据异常");
                    }

                    @Override
                    public void onError(int what, String errorCode, String description) {
                        listener.onFailed(description);
                    }
                });
    }
}
