/* Stand-in for NoHttp 1.0.x's rest.RestResponse: a plain Response holder. */
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.Headers;

public class RestResponse<T> implements Response<T> {
    private final Request<T> request;
    private final boolean fromCache;
    private final Headers headers;
    private final T result;
    private final long millis;
    private final Exception exception;

    public RestResponse(Request<T> request, boolean isFromCache, Headers headers, T result, long networkMillis, Exception exception) {
        this.request = request;
        this.fromCache = isFromCache;
        this.headers = headers;
        this.result = result;
        this.millis = networkMillis;
        this.exception = exception;
    }

    @Override
    public int responseCode() {
        return headers == null ? 0 : headers.getResponseCode();
    }

    @Override
    public T get() {
        return result;
    }

    @Override
    public Request<T> request() {
        return request;
    }

    @Override
    public boolean isFromCache() {
        return fromCache;
    }

    @Override
    public Headers getHeaders() {
        return headers;
    }

    @Override
    public long getNetworkMillis() {
        return millis;
    }

    @Override
    public Exception getException() {
        return exception;
    }
}
