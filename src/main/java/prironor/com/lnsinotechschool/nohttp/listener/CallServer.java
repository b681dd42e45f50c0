/*
 * Funnels the app's HTTP calls through one shared NoHttp RequestQueue, which a lazily created
 * singleton holds, plus a separate static DownloadQueue. Callers get the instance from
 * getRequestInstance and add requests tagged with an int what. They can later cancel requests by
 * sign, cancel all of them, or stop the queue.
 */
package prironor.com.lnsinotechschool.nohttp.listener;

import android.content.Context;

import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.download.DownloadQueue;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;

public class CallServer {
    private static CallServer callServer;
    private RequestQueue requestQueue;
    private static DownloadQueue downloadQueue;

    /**
     * The holder class is initialised only when getRequestInstance first reads it, so the request
     * queue is built once, on that first call.
     */
    private static class CallServerHolder {
        private final static CallServer sCallServer = new CallServer();
    }

    public static CallServer getRequestInstance() {
        return CallServerHolder.sCallServer;
    }

    private CallServer() {
        requestQueue = NoHttp.newRequestQueue();
    }

    /**
     * 单例获取下载对象
     *
     * @return
     */
    public static DownloadQueue getDownloadInstance() {
        if (downloadQueue == null) {
            downloadQueue = NoHttp.newDownloadQueue(2);
        }
        return downloadQueue;
    }

    public <T> void add(Context context, int what, Request<T> request, HttpListener<T> callback,
                        boolean canCancel, boolean isLoading) {
        requestQueue.add(what, request, new HttpResponseCommListener<T>(context,
                request, callback, isLoading));
    }

    /**
     * Queues the request with no response listener, so nothing in this class receives its result.
     */
    public <T> void add(Context context, int what, Request<T> request) {
        requestQueue.add(what, request, null);
    }

    public void cancelBySign(Object sign) {
        requestQueue.cancelBySign(sign);
    }

    public void cancelAll() {
        requestQueue.cancelAll();
    }

    public void stopAll() {
        requestQueue.stop();
    }

}
