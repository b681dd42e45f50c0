/*
 * Posts the registration form to the URL that UrlUtils maps to addSchoolPoint, then turns the
 * reply into one message for the listener. A successful reply is read as a JSON object, and its
 * msg field becomes the success result. Errors from the request layer reach the listener as
 * failure text.
 */
package prironor.com.lnsinotechschool.activity.registationsite.addnewregistation;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.nohttp.NoHttpUtils;
import prironor.com.lnsinotechschool.nohttp.listener.HttpListener;
import prironor.com.lnsinotechschool.utils.UrlUtils;

public class AddNewRegistationModel implements IAddNewRegistationModel {
    @Override
    public void onAddRegistationInModel(Context context, HashMap<String, String> params, final DealDataListener<String> listener) {
        NoHttpUtils.getInstance()
                .sendComplexForm(context, UrlUtils.getUrl("addSchoolPoint"), params,
                        0, RequestMethod.POST, new HttpListener<String>() {
                            @Override
                            public void onSucceed(int what, Response<String> response) {
                                try{
                                    // Reads the body as a JSON object and takes its msg field, so
                                    // a body of {"msg":"ok"} passes ok to onSuccess. If the field
                                    // is absent, getString yields null. The activity then skips
                                    // its toast but still closes.
                                    String msg = JSON.parseObject(response.get()).getString("msg");
                                    listener.onSuccess(msg);
                                }catch (Exception e){
                                    // A body that is not a JSON object ends up here, and so does
                                    // any other exception in the try block, including one thrown
                                    // by the success callback. Each becomes a failure with a fixed
                                    // message.
                                    listener.onFailed("解析异常");
                                }
                            }

                            @Override
                            public void onFailed(int what, Response<String> response) {

                            }

                            @Override
                            public void onError(int what, String errorCode, String error) {
                                // Only the error text reaches the listener. The errorCode argument
                                // is dropped.
                                listener.onFailed(error);
                            }
                        },true);
    }
}
