/*
 * Sends the add-car and car-photo requests as POST forms through the NoHttpUtils singleton, and
 * reduces each reply to a single string for a DealDataListener. Both methods have the same shape
 * and differ only in the URL key and the request code. A successful reply is parsed as JSON, and
 * its "body" field goes to onSuccess. A parse exception or a reported error goes to onFailed
 * instead.
 */
package prironor.com.lnsinotechschool.activity.car.addnewcar;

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

/**
 * Description:添加车辆 model处理
 */

public class AddNewCarModel implements IAddNewCarModel{

    @Override
    public void onAddCarRequestInModel(Context context, Map<String, String> requestMap, final DealDataListener<String> listener) {
        // The endpoint is looked up by the key "addCar". The photo upload below looks up its own
        // key in the same way.
        String url= UrlUtils.getUrl("addCar");
        // Request code 0 identifies this call in the HttpListener callbacks, and the photo upload
        // uses 1001. The map is sent as it is, with no checks on keys or values here.
        NoHttpUtils.getInstance().sendComplexForm(context, url, requestMap, 0,
                RequestMethod.POST,new HttpListener<String>() {
                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        try{
                            // If the reply text is not valid JSON, parseObject throws and the
                            // catch reports a fixed message. If the "body" key is absent,
                            // getString yields null, and that null is passed on as the result.
                            JSONObject js= JSON.parseObject(response.get());
                            String result=js.getString("body");
                            // onSuccess is called inside the try block. An exception thrown by the
                            // listener itself is therefore also caught and reported as the same
                            // parse-failure message.
                            listener.onSuccess(result);
                        }catch (Exception e){
                            listener.onFailed("解析异常");
                        }
                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {

                    }

                    // A refusal from the server is reported through the same onFailed path as a parse
                    // failure, carrying the server's message.
                    @Override
                    public void onError(int what, String errorCode, String message) {
                        listener.onFailed(message);
                    }
                },true);
    }

    /**
     * 上传车辆照片
     */
    @Override
    public void onUploadCarImgRequestInModel(Context context, Map<String, String> requestMap, final DealDataListener<String> listener) {
        String url=UrlUtils.getUrl("uploadCarImg");
        // Only the URL key and request code 1001 differ from the add-car request. Parsing and
        // error routing are the same.
        NoHttpUtils.getInstance().sendComplexForm(context, url, requestMap, 1001,
                RequestMethod.POST,new HttpListener<String>() {
                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        try{
                            JSONObject js= JSON.parseObject(response.get());
                            // The caller receives only the "body" field as a string, and any other
                            // fields in the reply are dropped.
                            String result=js.getString("body");
                            listener.onSuccess(result);
                        }catch (Exception e){
                            listener.onFailed("解析异常");
                        }
                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {

                    }

                    @Override
                    public void onError(int what, String errorCode, String message) {
                        // The error message is passed on as received, with no mapping of
                        // errorCode.
                        listener.onFailed(message);
                    }
                },true);
    }
}
