/*
 * Sends the complaint-handling form as a POST to the URL that UrlUtils resolves for "dealCompl"
 * and reports the outcome to a DealDataListener. The response body is never read: any success is
 * passed on as an empty string, and an error passes only its message.
 */
package prironor.com.lnsinotechschool.activity.dealcomplaints;

import android.content.Context;

import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.Map;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.nohttp.NoHttpUtils;
import prironor.com.lnsinotechschool.nohttp.listener.HttpListener;
import prironor.com.lnsinotechschool.utils.UrlUtils;

public class DealComplaintsModel implements IDealComplaintsModel {
    @Override
    public void onDealComplaints(Context context, Map<String, String> params, final DealDataListener<String> listener) {
        NoHttpUtils.getInstance().sendComplexForm(context,
                UrlUtils.getUrl("dealCompl"),
                params,
                0,
                RequestMethod.POST,
                new HttpListener<String>() {
                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        // The presenter ignores this value, so success carries an empty string
                        // rather than the server's reply.
                        listener.onSuccess("");
                    }

                    @Override
                    public void onError(int what, String code, String msg) {
                        // The code argument is dropped; only msg reaches the listener, so the view
                        // shows just the message text.
                        listener.onFailed(msg);
                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {

                    }
                });
    }
}
