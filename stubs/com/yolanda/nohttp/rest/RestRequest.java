/* Stand-in for NoHttp 1.0.x's rest.RestRequest: the base class for requests with their own body parser. */
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.RequestMethod;

public abstract class RestRequest<T> extends Request<T> {
    public RestRequest(String url, RequestMethod method) {
        super(url, method);
    }
}
