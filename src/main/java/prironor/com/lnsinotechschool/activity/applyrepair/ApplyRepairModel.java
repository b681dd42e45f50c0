/*
 * Sends repair create and edit requests as POST forms through NoHttpUtils and reports the outcome
 * to a DealDataListener. Each method looks up its endpoint with UrlUtils.getUrl, "addRepair" or
 * "updateRepair", and sends the caller's map as the form fields.
 */
package prironor.com.lnsinotechschool.activity.applyrepair;

import android.content.Context;

import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.Map;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.nohttp.NoHttpUtils;
import prironor.com.lnsinotechschool.nohttp.listener.HttpListener;
import prironor.com.lnsinotechschool.utils.UrlUtils;

public class ApplyRepairModel implements IApplyRepairModel {

    @Override
    public void onApplyRepair(Context context, Map<String, String> params, DealDataListener<String> listener) {
        NoHttpUtils.getInstance().sendComplexForm(context, UrlUtils.getUrl("addRepair"), params, 0, RequestMethod.POST, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                // The response body is not read; success is reported with an empty string, which
                // the presenter ignores.
                listener.onSuccess("");
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onError(int what, String errorCode, String errorMsg) {
                // Only the error message is forwarded; the error code is dropped.
                listener.onFailed(errorMsg);
            }
        }, true);
    }

    @Override
    public void onModifyRepair(Context context, Map<String, String> modifyRepair, DealDataListener<String> listener) {
        NoHttpUtils.getInstance().sendComplexForm(context, UrlUtils.getUrl("updateRepair"), modifyRepair, 0, RequestMethod.POST, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                // As with create, the body is ignored and success carries an empty string.
                listener.onSuccess("");
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onError(int what, String errorCode, String errorMsg) {
                listener.onFailed(errorMsg);
            }
        }, true);
    }
}
