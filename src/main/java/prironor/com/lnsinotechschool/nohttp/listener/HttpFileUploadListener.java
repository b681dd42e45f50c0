/*
 * Upload listener that adds abstract success and failure callbacks, each given the what code and
 * the Response.
 */
package prironor.com.lnsinotechschool.nohttp.listener;

import com.yolanda.nohttp.rest.Response;

public abstract class HttpFileUploadListener<T> extends OnUploadListener{

    public abstract void onSucceed(int what, Response<T> response);

    public abstract void onFailed(int what, Response<T> response);
}
