/*
 * Posts the cancel parameters to the URL that UrlUtils maps to deleteRepair and reports the
 * outcome to the listener. The reply body is never read, and reaching onSucceed counts as a
 * successful cancel.
 */
package prironor.com.lnsinotechschool.activity.repairdetail;

import android.content.Context;

import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.Map;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.nohttp.NoHttpUtils;
import prironor.com.lnsinotechschool.nohttp.listener.HttpListener;
import prironor.com.lnsinotechschool.utils.UrlUtils;

public class RepairDetailModel implements IRepairDetailModel {
    @Override
    public void onRepairCancel(Context context, Map<String, String> params,
                               final DealDataListener<String> listener) {
        NoHttpUtils.getInstance()
                .sendComplexForm(context, UrlUtils.getUrl("deleteRepair"), params,
                        0, RequestMethod.POST, new HttpListener<String>() {
                            @Override
                            public void onSucceed(int what, Response<String> response) {
                                // An empty string is passed because the presenter ignores the
                                // success data and the view's success callback takes no message.
                                listener.onSuccess("");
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
