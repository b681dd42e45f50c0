/* Stand-in for NoHttp 1.0.x's rest.Request: url, method, form params, Accept header, cancel state and body parsing. */
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.Headers;
import com.yolanda.nohttp.RequestMethod;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Request<T> {
    final String url;
    final RequestMethod method;
    final Map<String, String> params = new LinkedHashMap<>();
    String accept;
    Object cancelSign;
    volatile boolean canceled;

    public Request(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    public void add(String key, String value) {
        params.put(key, value);
    }

    public void setAccept(String accept) {
        this.accept = accept;
    }

    /** Pairs with RequestQueue.cancelBySign(Object). */
    public void setCancelSign(Object sign) {
        this.cancelSign = sign;
    }

    /** Called on the worker thread just before the connection is made. */
    public void onPreExecute() {
    }

    public abstract T parseResponse(Headers responseHeaders, byte[] responseBody) throws Throwable;
}
