/* Stand-in for NoHttp 1.0.x's DownloadQueue: the app only creates it and never adds a download. */
package com.yolanda.nohttp.download;

public class DownloadQueue {
    private final int threadPoolSize;

    public DownloadQueue(int threadPoolSize) {
        this.threadPoolSize = threadPoolSize;
    }
}
