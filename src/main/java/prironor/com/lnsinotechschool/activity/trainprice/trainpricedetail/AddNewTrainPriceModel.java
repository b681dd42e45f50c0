/*
 * Sends the train price edit, add and delete requests as POST forms to the server endpoints that
 * UrlUtils resolves for the keys "editPrice", "addPrice" and "delPrice". Each method passes the
 * caller's params map to NoHttpUtils and turns each of the three HTTP outcomes into one
 * DealDataListener call. A readable reply gives its "msg" text, an unreadable reply gives a
 * localized generic failure text, a failed request gives an empty string, and an error gives the
 * library's message. The three methods share no state and can be called in any order.
 */
package prironor.com.lnsinotechschool.activity.trainprice.trainpricedetail;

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
import prironor.com.school.R;

/**
 * 培训价格，修改，添加，删除的Model类
 */

public class AddNewTrainPriceModel implements AddNewTrainPriceContract.Model {
    @Override
    public void modifyInModel(final Context context, final HashMap<String, String> params, final DealDataListener listener) {
        // Request id 0 and POST are fixed here; the anonymous HttpListener maps the outcome back
        // onto the caller's DealDataListener.
        NoHttpUtils.getInstance().sendComplexForm(context, UrlUtils.getUrl("editPrice"), params, 0, RequestMethod.POST, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    // The reply is parsed as a JSON object and its "msg" field goes to onSuccess.
                    // A body that is not JSON, or one without "msg" (the toString call then
                    // throws), lands in the catch and reports the upload_common_failed string
                    // instead.
                    JSONObject object = JSON.parseObject(response.get());
                    listener.onSuccess(object.getString("msg").toString());
                } catch (Exception e) {
                    listener.onFailed(context.getResources().getString(R.string.upload_common_failed));
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // A failed request reports an empty text, so the presenter's showErrorTip receives
                // an empty string in this case.
                listener.onFailed("");
            }

            @Override
            public void onError(int what, String errorCode, String message) {
                // The server's message is passed on as the failure message.
                listener.onFailed(message);
            }
        });
    }

    @Override
    public void addInModel(final Context context, final HashMap<String, String> params, final DealDataListener listener) {
        // Same flow as modifyInModel, but posted to the "addPrice" endpoint.
        NoHttpUtils.getInstance().sendComplexForm(context, UrlUtils.getUrl("addPrice"), params, 0, RequestMethod.POST, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    JSONObject object = JSON.parseObject(response.get());
                    listener.onSuccess(object.getString("msg").toString());
                } catch (Exception e) {
                    listener.onFailed(context.getResources().getString(R.string.upload_common_failed));
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                listener.onFailed("");
            }

            @Override
            public void onError(int what, String errorCode, String message) {
                listener.onFailed(message);
            }
        });
    }

    @Override
    public void removeInModel(final Context context, final HashMap<String, String> params, final DealDataListener listener) {
        // Same flow again, against the "delPrice" endpoint.
        NoHttpUtils.getInstance().sendComplexForm(context, UrlUtils.getUrl("delPrice"), params, 0, RequestMethod.POST, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    JSONObject object = JSON.parseObject(response.get());
                    listener.onSuccess(object.getString("msg").toString());
                } catch (Exception e) {
                    listener.onFailed(context.getResources().getString(R.string.upload_common_failed));
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                listener.onFailed("");
            }

            @Override
            public void onError(int what, String errorCode, String message) {
                listener.onFailed(message);
            }
        });
    }
}
