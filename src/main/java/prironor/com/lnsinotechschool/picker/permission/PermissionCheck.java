/*
 * Checks for read access to external storage and, when it is missing, starts the runtime
 * permission request with Define.PERMISSION_STORAGE as the request code. The stored Context is
 * cast to Activity for the request, so the constructor must receive an Activity. The user's answer
 * arrives later in that Activity's onRequestPermissionsResult. showPermissionDialog only shows a
 * short toast.
 */
package prironor.com.lnsinotechschool.picker.permission;

import android.Manifest.permission;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Toast;

import prironor.com.lnsinotechschool.picker.bean.Define;

/**
 * TargetApi only silences lint's API-level warnings for this class and adds no runtime version
 * check.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class PermissionCheck {

    Context context;

    public PermissionCheck(Context c) {
        context = c;
    }

    /**
     * 检查是否具有相册访问权限
     * @return true:具有相册访问权限；false:不具有相册访问权限
     */
    public boolean CheckStoragePermission() {

        int permissionCheck = ContextCompat.checkSelfPermission(context, permission.READ_EXTERNAL_STORAGE);

        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            // Either branch sends the same request, so the rationale check does not change what
            // happens here.
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission.READ_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions((Activity) context, new String[]{permission.READ_EXTERNAL_STORAGE}, Define.PERMISSION_STORAGE);
            } else {
                ActivityCompat.requestPermissions(((Activity) context), new String[]{permission.READ_EXTERNAL_STORAGE}, Define.PERMISSION_STORAGE);
            }

            // The request is asynchronous, so false only means access is not granted yet, and the
            // caller has to act again once the result callback reports a grant.
            return false;
        }
        return true;
    }

    /**
     * 当无相册访问权限时，显示Toast提示
     * @param view 未使用
     */
    public void showPermissionDialog(View view) {
        // The view argument is ignored and only the context is used to show the toast.
        Toast.makeText(context, "permission deny", Toast.LENGTH_SHORT).show();
    }

}
