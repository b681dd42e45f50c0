/*
 * Finishes the given activity when back is pressed twice less than INTERVAL milliseconds apart.
 * Any other key is left to the caller.
 */
package prironor.com.lnsinotechschool.common;

import android.app.Activity;
import android.view.KeyEvent;

/**
 * 两秒内连按两次返回键结束主页面（退出应用）；第一次只记下时间。
 */
public class DoubleClickExitHelper {

    private static final long INTERVAL = 2000;

    private Activity activity;
    private long lastBackTime;

    public DoubleClickExitHelper(Activity activity) {
        this.activity = activity;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        long now = System.currentTimeMillis();
        // lastBackTime starts at 0, so the first press always falls outside the window. For
        // example, presses at 5000 and 6500 ms finish the activity, but presses at 5000 and 7000
        // ms do not.
        if (now - lastBackTime < INTERVAL) {
            activity.finish();
        } else {
            lastBackTime = now;
        }
        // Every back press reports true as handled, including the first one that only stores its
        // time.
        return true;
    }
}
