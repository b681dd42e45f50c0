/* Stand-in for NoHttp 1.0.x's rest.Response: the result handed to OnResponseListener. */
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.Headers;

public interface Response<T> {
    int responseCode();

    T get();

    Request<T> request();

    boolean isFromCache();

    Headers getHeaders();

    long getNetworkMillis();

    Exception getException();
}
