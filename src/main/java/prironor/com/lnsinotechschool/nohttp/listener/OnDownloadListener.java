/*
 * Download callbacks written as no-op hooks that subclasses override as needed. Their access is
 * package-private, so only subclasses in this package can override them, and the class declares no
 * abstract methods.
 */
package prironor.com.lnsinotechschool.nohttp.listener;

import com.yolanda.nohttp.Headers;

public abstract class OnDownloadListener {

    /**
     * Start download.
     */
    void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount) {
    }

    /**
     * Download progress.
     */
    void onProgress(int what, int progress, long fileCount) {
    }

    /**
     * Download error.
     */
    void onDownloadError(int what, Exception exception) {
    }

    /**
     * Download finish.
     */
    void onFinish(int what, String filePath) {
    }

    /**
     * cancel download.
     */
    void onCancel(int what) {
    }
}
