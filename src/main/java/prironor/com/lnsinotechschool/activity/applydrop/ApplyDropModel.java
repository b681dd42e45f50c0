/*
 * Posts the list params as a form to the "quitStudents" URL and turns the reply into DropBean
 * objects. A successful response is parsed as JSON, and its "body" array becomes the list given to
 * onSuccess. The listener's onFailed gets a generic string when parsing fails, an empty message
 * when the HTTP request fails, and errorInfo when NoHttpUtils reports an error.
 */
package prironor.com.lnsinotechschool.activity.applydrop;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.DropBean;
import prironor.com.lnsinotechschool.nohttp.NoHttpUtils;
import prironor.com.lnsinotechschool.nohttp.listener.HttpListener;
import prironor.com.lnsinotechschool.utils.UrlUtils;
import prironor.com.school.R;

public class ApplyDropModel implements ApplyDropContract.Model {

    @Override
    public void getDropListInModel(final Context mContext, HashMap<String, String> params, final DealDataListener mListener) {
        // Sent as a POST with request id 0.
        NoHttpUtils.getInstance().sendComplexForm(mContext, UrlUtils.getUrl("quitStudents"),
                params, 0, RequestMethod.POST, new HttpListener<String>() {
                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        try {
                            JSONObject object = JSON.parseObject(response.get());
                            // If "body" is missing, fastjson's getJSONArray returns null and
                            // toString throws. That case lands in the catch block and reports the
                            // generic failure string.
                            List<DropBean> mDetail = JSON.parseArray(object.getJSONArray("body").toString(), DropBean.class);
                            mListener.onSuccess(mDetail);
                        } catch (Exception e) {
                            mListener.onFailed(mContext.getResources().getString(R.string.upload_common_failed));
                        }
                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {
                        // The failure message is empty here, while onError passes errorInfo
                        // through.
                        mListener.onFailed("");
                    }

                    @Override
                    public void onError(int what, String errorCode, String errorInfo) {
                        mListener.onFailed(errorInfo);
                    }
                });
    }
}
