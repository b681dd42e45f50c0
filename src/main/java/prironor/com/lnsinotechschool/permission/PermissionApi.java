/*
 * Static helpers that each build one MPermissions chain for an Activity: with, then permission
 * calls that add single permissions or Permission.Group arrays, then request with the OnPermission
 * listener that receives the result. The presets differ only in the permissions they add;
 * requestPermission and requestPermissionGroup take the caller's own.
 */
package prironor.com.lnsinotechschool.permission;

import android.Manifest;
import android.app.Activity;

public class PermissionApi {


    /**
     * 请求全部
     */
    public static void requestPermissionAll(Activity activity, OnPermission listener) {
        // Adds camera and phone-state singly, then the storage and location groups, all in one
        // request.
        MPermissions.with(activity)
                .permission(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE)
                .permission(Permission.Group.STORAGE,
                        Permission.Group.LOCATION)
                .request(listener);
    }

    /**
     * 位置
     */
    public static void requestPermissionLocation(Activity activity, OnPermission listener) {
        MPermissions.with(activity)
                .permission(Permission.Group.LOCATION)
                .request(listener);
    }

    /**
     * 文件存储权限
     */
    public static void requestPermissionStorage(Activity activity, OnPermission listener) {
        MPermissions.with(activity)
                .permission(Permission.Group.STORAGE)
                .request(listener);
    }

    /**
     * 拍照权限
     */
    public static void requestTakePhotoPermission(Activity activity, OnPermission listener) {
        // Asks for the camera together with the storage group, in one request.
        MPermissions.with(activity)
                .permission(Manifest.permission.CAMERA)
                .permission(Permission.Group.STORAGE)
                .request(listener);
    }

    /**
     * 请求权限
     */
    public static void requestPermission(Activity activity, OnPermission listener, String... permission) {
        MPermissions.with(activity)
                .permission(permission)
                .request(listener);
    }

    /**
     * 请求权限
     */
    public static void requestPermissionGroup(Activity activity, OnPermission listener, boolean constant, String[]... permissions) {
        // Both chains are the same, except that constantRequest() is called before request when
        // constant is true.
        if (constant) {
            MPermissions.with(activity)
                    .permission(permissions)
                    .constantRequest()
                    .request(listener);
        } else {
            MPermissions.with(activity)
                    .permission(permissions)
                    .request(listener);
        }

    }
}
