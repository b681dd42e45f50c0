/*
 * Builds form-style string requests for the HTTP library and hands them to the shared CallServer
 * queue through one singleton created at class load. initNoHttpAndQueue must run first, with the
 * Application, because it initialises the library and then touches CallServer so its queue exists
 * before any send. Each send variant creates a request for the given url and method, adds every
 * map entry as a parameter, and queues it under the caller's what code with the listener. The
 * shorter overload passes isLoading as false.
 */
package prironor.com.lnsinotechschool.nohttp;

import android.app.Application;
import android.content.Context;

import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;

import java.util.Map;

import prironor.com.lnsinotechschool.nohttp.listener.CallServer;
import prironor.com.lnsinotechschool.nohttp.listener.HttpListener;

/**
 * 表单请求入口：参数逐项加入 String 请求，交给 CallServer 的队列。
 */
public class NoHttpUtils {

    /**
     * Created when the class loads, so getInstance never returns null and needs no locking.
     */
    private static final NoHttpUtils instance = new NoHttpUtils();

    private NoHttpUtils() {
    }

    public static NoHttpUtils getInstance() {
        return instance;
    }

    /**
     * 必须先于任何请求调用；CallServer 的队列在此之后创建。
     */
    public void initNoHttpAndQueue(Application application) {
        NoHttp.initialize(application);
        CallServer.getRequestInstance();
    }

    public void sendComplexForm(Context context, String url, Map<String, String> params, int what,
                                RequestMethod method, HttpListener<String> listener) {
        sendComplexForm(context, url, params, what, method, listener, false);
    }

    public void sendComplexForm(Context context, String url, Map<String, String> params, int what,
                                RequestMethod method, HttpListener<String> listener, boolean isLoading) {
        Request<String> request = NoHttp.createStringRequest(url, method);
        // A null params map sends the request with no parameters instead of failing.
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // A null value is sent as an empty string, so the key is still present in the
                // form.
                request.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        CallServer.getRequestInstance().add(context, what, request, listener, true, isLoading);
    }

    /**
     * 值可为任意对象：fastjson 的 JSONArray/JSONObject 以其 JSON 文本发送，其余取 String.valueOf。
     */
    public void sendComplexForm1(Context context, String url, Map<String, Object> params, int what,
                                 RequestMethod method, HttpListener<String> listener, boolean isLoading) {
        Request<String> request = NoHttp.createStringRequest(url, method);
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                Object value = entry.getValue();
                // String.valueOf gives the value's toString text, so an Integer 3 is sent as "3".
                // A null is sent as an empty string, not the text "null".
                request.add(entry.getKey(), value == null ? "" : String.valueOf(value));
            }
        }
        CallServer.getRequestInstance().add(context, what, request, listener, true, isLoading);
    }
}
