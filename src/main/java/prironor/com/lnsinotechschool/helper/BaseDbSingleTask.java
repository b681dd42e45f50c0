/*
 * Base class for background tasks that catches any exception from onLoad and then calls either
 * onHandleError or onUI when the task finishes, skipping both if the task was cancelled.
 * executeParallelly submits to one static pool with a single worker thread. All tasks started that
 * way, across every subclass, therefore run one at a time in submission order.
 */
package prironor.com.lnsinotechschool.helper;

import android.os.AsyncTask;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class BaseDbSingleTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
    private static final int TAG_NUMBER_MAX_TASK_SET = 1;
    private static final ThreadFactory sThreadFactory = new ThreadFactory() {
        private final AtomicInteger mCount = new AtomicInteger(1);

        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "demo SQL Task Name #" + this.mCount.getAndIncrement());
            // Priority 4 is one step below Thread.NORM_PRIORITY, which is 5.
            thread.setPriority(4);
            return thread;
        }
    };
    private static final Executor executor;
    /**
     * Set only by doInBackground when onLoad fails; a non-null value sends onPostExecute to
     * onHandleError instead of onUI.
     */
    private String mErrorMsg;

    public BaseDbSingleTask() {
    }

    /**
     * Any exception becomes a stored message and a null result. An exception whose message is null
     * stores its string form instead, so onHandleError still runs.
     */
    protected final Result doInBackground(Params... params) {
        try {
            return this.onLoad(params);
        } catch (Exception e) {
            e.printStackTrace();
            this.mErrorMsg = e.getMessage() != null ? e.getMessage() : e.toString();
            return null;
        }
    }

    protected abstract Result onLoad(Params... params) throws Exception;

    protected abstract void onUI(Result result);

    /**
     * Does nothing by default, so a failure goes unreported unless a subclass overrides this
     * method.
     */
    protected void onHandleError(String errorMsg) {
    }

    protected final void onPostExecute(Result result) {
        if(!this.isCancelled()) {
            if(this.mErrorMsg != null) {
                this.onHandleError(this.mErrorMsg);
            } else {
                this.onUI(result);
            }
        }
    }

    public void executeParallelly(Params... params) {
        this.executeOnExecutor(executor, params);
    }

    static {
        executor = Executors.newFixedThreadPool(TAG_NUMBER_MAX_TASK_SET, sThreadFactory);
    }
}
