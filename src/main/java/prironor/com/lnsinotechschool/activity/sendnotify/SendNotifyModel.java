/*
 * Posts the message parameters to the sendMsg URL and reports the outcome through the listener.
 */
package prironor.com.lnsinotechschool.activity.sendnotify;

import android.content.Context;

import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.Map;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.nohttp.NoHttpUtils;
import prironor.com.lnsinotechschool.nohttp.listener.HttpListener;
import prironor.com.lnsinotechschool.utils.UrlUtils;

public class SendNotifyModel implements ISendNotifyModel {

    @Override
    public void sendMsg(Context context, Map<String, String> params, final DealDataListener<String> listener) {
        NoHttpUtils.getInstance().sendComplexForm(context, UrlUtils.getUrl("sendMsg")
                , params, 0, RequestMethod.POST, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                // Any successful response counts as sent: the body is not read, and the listener
                // gets an empty string.
                listener.onSuccess("");
            }

            @Override
            public void onError(int what, String errorCode, String message) {
                // Errors pass the library's message text on unchanged, and the screen shows it as
                // a toast.
                listener.onFailed(message);
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        }, true);
    }
}
