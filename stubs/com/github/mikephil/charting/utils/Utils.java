/* Stand-in for MPAndroidChart 3.0's Utils: only the SDK level the app reads. */
package com.github.mikephil.charting.utils;

import android.os.Build;

public final class Utils {
    private Utils() {
    }

    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }
}
