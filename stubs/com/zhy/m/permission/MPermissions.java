/* Stand-in for hongyang's MPermissions (com.zhy.m.permission): forwards results to generated @PermissionGrant proxies. */
package com.zhy.m.permission;

import android.app.Activity;
import android.support.v4.app.Fragment;

public class MPermissions {
    /** The app declares no @PermissionGrant/@PermissionDenied methods, so there is nothing to dispatch. */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }

    /** As above, for support fragments. */
    public static void onRequestPermissionsResult(Fragment fragment, int requestCode, String[] permissions, int[] grantResults) {
    }
}
