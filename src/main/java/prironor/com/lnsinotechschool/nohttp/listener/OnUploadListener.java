package prironor.com.lnsinotechschool.nohttp.listener;

/**
 * <p>Upload listener.</p>
 */
public abstract class OnUploadListener {

    /**
     * Start upload.
     */
    public void onStart(int what) {

    }

    /**
     * Upload progress.
     */
    public void onProgress(int what, int progress) {

    }

    /**
     * Upload error.
     */
    public void onError(int what, Exception exception) {

    }

    /**
     * Upload finish.
     */
    public void onFinish(int what) {
    }

    /**
     * Cancel upload.
     */
    public void onCancel(int what) {

    }
}
