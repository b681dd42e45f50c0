package prironor.com.lnsinotechschool.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * A toast that may be built and shown from any thread; it is always shown on the main thread
 * with the application context.
 */
public class ToastUtils {
    private final Context mContext;
    private final String mText;
    private final int mDuration;

    private ToastUtils(Context context, String text, boolean isShort) {
        mContext = context.getApplicationContext();
        mText = text;
        mDuration = isShort ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG;
    }

    public static ToastUtils makeText(Context context, String text, boolean isShort) {
        return new ToastUtils(context, text, isShort);
    }

    public void show() {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mContext, mText, mDuration).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
