/* Stand-in for the Getui push SDK's GTServiceManager: only its static context, set by PushManager.initialize. */
package com.igexin.sdk;

import android.content.Context;

public class GTServiceManager {
    public static Context context;
}
