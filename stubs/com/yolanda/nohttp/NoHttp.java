/* Stand-in for NoHttp 1.0.x's NoHttp entry class: queues and requests backed by HttpURLConnection. */
package com.yolanda.nohttp;

import android.app.Application;

import com.yolanda.nohttp.download.DownloadQueue;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.StringRequest;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;

public class NoHttp {
    /** Like the library, keeps the session cookies (in memory here). */
    public static void initialize(Application application) {
        if (CookieHandler.getDefault() == null) {
            CookieHandler.setDefault(new CookieManager(null, CookiePolicy.ACCEPT_ALL));
        }
    }

    public static RequestQueue newRequestQueue() {
        return new RequestQueue(3);
    }

    public static DownloadQueue newDownloadQueue(int threadPoolSize) {
        return new DownloadQueue(threadPoolSize);
    }

    public static Request<String> createStringRequest(String url, RequestMethod method) {
        return new StringRequest(url, method);
    }
}
