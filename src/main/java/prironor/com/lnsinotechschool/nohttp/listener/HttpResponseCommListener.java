/*
 * Adapts NoHttp response events for one request to an HttpListener, showing a loading dialog
 * between onStart and the result when asked. A 200 or 304 body is read as a JSON string, and its
 * code field decides between callback.onSucceed and callback.onError. Other status codes and
 * transport failures become a toast followed by callback.onFailed.
 */
package prironor.com.lnsinotechschool.nohttp.listener;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.yolanda.nohttp.error.NetworkError;
import com.yolanda.nohttp.error.NotFoundCacheError;
import com.yolanda.nohttp.error.ParseError;
import com.yolanda.nohttp.error.TimeoutError;
import com.yolanda.nohttp.error.URLError;
import com.yolanda.nohttp.error.UnKnownHostError;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.yolanda.nohttp.rest.RestResponse;

import java.net.ConnectException;
import java.net.ProtocolException;

import prironor.com.lnsinotechschool.widget.Loading;
import prironor.com.lnsinotechschool.widget.ToastUtils;
import prironor.com.school.R;

public class HttpResponseCommListener<T> implements OnResponseListener<T> {
    private Request<?> mRequest;
    private HttpListener<T> callback;
    /**
     * Set only in onStart when isLoading is true; onSucceed and onFailed dismiss it when it is
     * non-null.
     */
    private Loading mLoading;
    private Context context;
    private boolean isLoading = false;

    public HttpResponseCommListener(Context context, Request<?> request, HttpListener<T> callback, boolean isLoading) {
        mRequest = request;
        this.callback = callback;
        this.context = context;
        this.isLoading = isLoading;
    }

    @Override
    public void onStart(int what) {
        if (isLoading) {
            mLoading = new Loading(context);
            mLoading.show("请稍后...");
        }
    }

    @Override
    public void onSucceed(int what, Response<T> response) {
        String message = "";
        if (mLoading != null) {
            mLoading.dismiss();
        }
        // With a null callback nothing past the dismissal runs, including the failure path for
        // status codes other than 200 and 304.
        if (callback != null) {
            int code = response.responseCode();
            if (code == 200 || code == 304) {
                String resultCode = "";
                // response.get() is cast to String, so this works only when T is String. Any other
                // result type throws, is caught below and leads to the parse toast.
                try {
                    // If parsing fails, resultCode stays "", so the response goes to onError
                    // instead of onSucceed.
                    resultCode = JSON.parseObject((String) response.get()).getString("code");
                    message = JSON.parseObject((String) response.get()).getString("msg");
                } catch (Exception e) {
                    ToastUtils.makeText(context, "解析数据异常", true).show();
                    e.printStackTrace();
                }

                // Example: a body of {"code":"0","msg":"ok"} reaches onSucceed. A body of
                // {"code":"1001","msg":""} calls onError(what, "1001", "未知错误").
                if ("0".equals(resultCode)) {
                    callback.onSucceed(what, response);
                } else {
                    //异常处理
                    if (TextUtils.isEmpty(message)) {
                        message = "未知错误";
                    }

                    callback.onError(what, resultCode, message);

                }
            } else {
                // Rebuilds the response, for example after a 500, with no result and a ParseError.
                // onFailed below then shows the parse-data toast and forwards it.
                Response<T> failedResponse = new RestResponse<T>(response.request(), response.isFromCache(), response.getHeaders(), null, response.getNetworkMillis(), new ParseError("数据错误"));
                onFailed(what, failedResponse);
            }

        }
    }

    @Override
    public void onFailed(int what, Response<T> response) {
        if (mLoading != null) {
            mLoading.dismiss();
        }
        // The instanceof checks run in order and the first match picks the toast; a null or
        // unmatched exception gets the unknown-error text.
        Exception e = response.getException();
        if (e instanceof NetworkError) {// 网络不好
            ToastUtils.makeText(context, context.getResources().getString(R.string.error_please_check_network), true).show();
        } else if (e instanceof TimeoutError) {// 请求超时
            ToastUtils.makeText(context, context.getResources().getString(R.string.error_timeout), true).show();
        } else if (e instanceof UnKnownHostError) {// 找不到服务器
            ToastUtils.makeText(context, context.getResources().getString(R.string.error_not_found_server), true).show();
        } else if (e instanceof URLError) {// URL是错的
            ToastUtils.makeText(context, context.getResources().getString(R.string.error_url_error), true).show();
        } else if (e instanceof NotFoundCacheError) {// 没有缓存
            ToastUtils.makeText(context, context.getResources().getString(R.string.error_not_found_cache), true).show();
        } else if (e instanceof ProtocolException) {
            ToastUtils.makeText(context, context.getResources().getString(R.string.error_system_unsupport_method), true).show();
        } else if (e instanceof ParseError) {
            ToastUtils.makeText(context, context.getResources().getString(R.string.error_parse_data_error), true).show();
        } else if (e instanceof ConnectException) {
            ToastUtils.makeText(context, context.getResources().getString(R.string.error_connect), true).show();
        } else {
            ToastUtils.makeText(context, context.getResources().getString(R.string.error_unknow), true).show();
        }

        // The toast above is shown even when there is no callback.
        if (callback != null) {
            callback.onFailed(what, response);
        }
    }

    @Override
    public void onFinish(int what) {

    }
}
