/* Stand-in for the Baidu map SDK's SDKInitializer (a renderer): keeps the application context, which
   BitmapDescriptorFactory uses to load icons. No key check, no native library. */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context sContext;

    public static void initialize(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return sContext;
    }
}
