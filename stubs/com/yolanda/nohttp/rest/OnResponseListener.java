/* Stand-in for NoHttp 1.0.x's rest.OnResponseListener: callbacks delivered on the main thread. */
package com.yolanda.nohttp.rest;

public interface OnResponseListener<T> {
    void onStart(int what);

    void onSucceed(int what, Response<T> response);

    void onFailed(int what, Response<T> response);

    void onFinish(int what);
}
