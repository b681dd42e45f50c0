/*
 * Fetches the security staff list by posting the given form parameters to the securityguards URL
 * and turns the reply into SecurityBean objects. Results reach the caller through the listener:
 * onSuccess with the parsed list, or onFailed with a message.
 */
package prironor.com.lnsinotechschool.activity.securitymanager;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.SecurityBean;
import prironor.com.lnsinotechschool.nohttp.NoHttpUtils;
import prironor.com.lnsinotechschool.nohttp.listener.HttpListener;
import prironor.com.lnsinotechschool.utils.UrlUtils;
import prironor.com.school.R;

public class SecurityModel implements SecurityContract.Model {
    @Override
    public void getSecurityListInModel(final Context mContext,
                                       HashMap<String, String> params, final DealDataListener listener) {
        NoHttpUtils.getInstance().sendComplexForm(mContext, UrlUtils.getUrl("securityguards"), params,
                0, RequestMethod.POST, new HttpListener<String>() {
                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        try {
                            String result = response.get();
                            // The reply must be a JSON object whose body field is an array; a
                            // malformed reply or a missing body throws inside the try, and the
                            // catch reports the generic failure string from resources instead.
                            JSONObject jsonObject = JSON.parseObject(result);
                            String bodyArray = jsonObject.getJSONArray("body").toString();
                            List<SecurityBean> dataList = JSON.parseArray(bodyArray, SecurityBean.class);
                            listener.onSuccess(dataList);
                        } catch (Exception e) {
                            listener.onFailed(mContext.getResources().getString(R.string.upload_common_failed));
                        }
                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {
                        // Request failure passes an empty message, so the view's showErrorTip
                        // shows no toast and only the progress dialog is dismissed.
                        listener.onFailed("");
                    }

                    @Override
                    public void onError(int what, String errorCode, String message) {
                        // Transport errors forward the library's message text unchanged.
                        listener.onFailed(message);
                    }
                });
    }
}
