/*
 * Lazily creates one ProgressDialog for the given context and reuses it. show updates the message
 * and shows the dialog if it is hidden, and dismiss hides it. Calls from a background thread are
 * posted to the main looper, so two calls from the same background thread run in the order they
 * were made.
 */
package prironor.com.lnsinotechschool.widget;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Progress dialog with a message. Callable from any thread; it does nothing when the context is
 * not an Activity or the Activity is finishing.
 */
public class Loading {
    private final Context mContext;
    private ProgressDialog mDialog;
    /**
     * Handler on the main looper, created with the object and used to move work onto the main
     * thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public Loading(Context context) {
        mContext = context;
    }

    private boolean canShow() {
        // Checked inside the posted Runnable, so an Activity that finished between the call and
        // the run is caught.
        return mContext instanceof Activity && !((Activity) mContext).isFinishing();
    }

    private void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mHandler.post(r);
        }
    }

    public void show(final String msg) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (!canShow()) {
                    return;
                }
                if (mDialog == null) {
                    mDialog = new ProgressDialog(mContext);
                    // Only outside taps are blocked; back still cancels because setCancelable
                    // keeps its default.
                    mDialog.setCanceledOnTouchOutside(false);
                }
                // Calling show again while the dialog is showing only replaces the message.
                mDialog.setMessage(msg);
                if (!mDialog.isShowing()) {
                    mDialog.show();
                }
            }
        });
    }

    public void dismiss() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                // Does nothing if show never created the dialog or the dialog is already hidden.
                if (mDialog != null && mDialog.isShowing()) {
                    try {
                        mDialog.dismiss();
                    } catch (IllegalArgumentException e) {
                        // the window is already gone with its Activity
                    }
                }
            }
        });
    }
}
