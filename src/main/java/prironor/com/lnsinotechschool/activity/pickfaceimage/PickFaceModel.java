/*
 * Sends the face-photo requests as POST forms through NoHttpUtils, each to an address UrlUtils
 * looks up by key, and reports results through ILoadingListener. Only the student search reads the
 * response: it takes the body array of the JSON reply and maps it to StudentBean with fastjson.
 * Upload and delete report success with an empty string. Only onSucceed and onError call the
 * listener; the onFailed callbacks are empty.
 */
package prironor.com.lnsinotechschool.activity.pickfaceimage;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.mvp.ILoadingListener;
import prironor.com.lnsinotechschool.nohttp.NoHttpUtils;
import prironor.com.lnsinotechschool.nohttp.listener.HttpListener;
import prironor.com.lnsinotechschool.utils.UrlUtils;

public class PickFaceModel implements IPickFaceModel {
    @Override
    public void onLoadFaceImage(Context context, Map<String, String> map, final ILoadingListener<String> listener) {
        NoHttpUtils.getInstance().sendComplexForm(context, UrlUtils.getUrl("imgCropUpload"), map, 0, RequestMethod.POST, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                // The try also catches exceptions thrown by the listener itself, which are then
                // reported as a parse error with code 0.
                try {
                    listener.onSuccess("");
                } catch (Exception e) {
                    listener.onError("0", "解析异常");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
            }

            @Override
            public void onError(int what, String errCode, String errMsg) {
                listener.onError(errCode, errMsg);
            }
        }, true);
    }

    @Override
    public void onSearchStudent(Context context, Map<String, String> map, final ILoadingListener<List<StudentBean>> listener) {
        NoHttpUtils.getInstance().sendComplexForm(context, UrlUtils.getUrl("getStudentList"), map, 0, RequestMethod.POST, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    // A reply with no body key gives a null array from getJSONArray; the exception
                    // that follows ends in onError with code 0. An empty array gives an empty
                    // list.
                    JSONObject object = JSON.parseObject(response.get());
                    JSONArray bodyArray = object.getJSONArray("body");
                    List<StudentBean> beanList = JSON.parseArray(bodyArray.toString(), StudentBean.class);
                    listener.onSuccess(beanList);
                } catch (Exception e) {
                    listener.onError("0", "解析异常");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
            }

            @Override
            public void onError(int what, String errCode, String errMsg) {
                listener.onError(errCode, errMsg);
            }
        }, true);
    }

    @Override
    public void onDeleteImage(Context context, Map<String, String> map, final ILoadingListener<String> listener) {
        NoHttpUtils.getInstance().sendComplexForm(context, UrlUtils.getUrl("updateApplyStuFace"), map, 0, RequestMethod.POST, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                // Success is reported without reading the response body.
                listener.onSuccess("");
            }

            @Override
            public void onFailed(int what, Response<String> response) {
            }

            @Override
            public void onError(int what, String errCode, String errMsg) {
                listener.onError(errCode, errMsg);
            }
        }, true);
    }
}
