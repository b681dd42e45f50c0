package prironor.com.lnsinotechschool.nohttp.listener;

import com.yolanda.nohttp.rest.Response;

public interface HttpListener<T> {
    /**
     * 请求成功
     *
     * @param what
     * @param response
     */
    public abstract void onSucceed(int what, Response<T> response);

    /**
     * 请求失败
     *
     * @param what
     * @param response
     */
    public abstract void onFailed(int what, Response<T> response);

    /**
     * Called when an HTTP 200 or 304 body carries a "code" other than "0".
     */
    public void onError(final int what, final String errorCode, final String message);

}
