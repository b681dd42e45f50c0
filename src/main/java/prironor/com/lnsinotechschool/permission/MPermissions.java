/*
 * Checks and requests Android runtime permissions through a fluent builder made for one activity.
 * The permission calls collect a de-duplicated list. request first verifies that each permission
 * is declared in the manifest and splits the list by its current grant state. It then either
 * reports everything granted, or asks the system for the denied ones and calls the listener at
 * once with the state before the dialog. The process-wide requested set remembers what was asked
 * before, which is how a permanent refusal is told apart from a first request. The system's answer
 * arrives in the activity's onRequestPermissionsResult under REQUEST_CODE.
 */
package prironor.com.lnsinotechschool.permission;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 权限申请：with(activity).permission(...).request(listener)。
 * 全部已授予时回调 hasPermission(全部, true)；否则向系统申请未授予的权限，并按当前状态回调：
 * 已授予的部分 hasPermission(已授予, false)，未授予的 noPermission(未授予, isNever)。
 * isNever 表示这些权限在本进程中已申请过且系统不再弹出说明（被永久拒绝）。
 */
public class MPermissions {

    private static final int REQUEST_CODE = 0x4d50;
    /**
     * Shared by all instances and threads for the life of the process. Entries are only ever
     * added, so a permission counts as asked until the process restarts.
     */
    private static final Set<String> requested = Collections.synchronizedSet(new HashSet<String>());

    private Activity activity;
    private List<String> permissions = new ArrayList<>();
    /**
     * Set by constantRequest; it makes request ask the system even when every denied permission
     * looks permanently refused.
     */
    private boolean constant;

    private MPermissions(Activity activity) {
        this.activity = activity;
    }

    public static MPermissions with(Activity activity) {
        return new MPermissions(activity);
    }

    public MPermissions permission(String... permissions) {
        addAll(Arrays.asList(permissions));
        return this;
    }

    public MPermissions permission(String[]... groups) {
        for (String[] group : groups) {
            addAll(Arrays.asList(group));
        }
        return this;
    }

    /**
     * 被永久拒绝的权限也继续向系统申请。
     */
    public MPermissions constantRequest() {
        constant = true;
        return this;
    }

    public void request(OnPermission listener) {
        // Throws ManifestRegisterException before any grant check if a permission is not declared,
        // so the mistake shows on the first call.
        checkManifest();
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            listener.hasPermission(granted, true);
            return;
        }
        // never stays true only if every denied permission was asked before in this process and
        // the system no longer wants a rationale. An example is a permission asked once and
        // refused with "don't ask again". A single first-time permission makes never false.
        boolean never = true;
        for (String permission : denied) {
            if (!requested.contains(permission)
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                never = false;
            }
        }
        // When every denied permission is permanently refused, the dialog is skipped unless
        // constantRequest was set.
        if (!never || constant) {
            requested.addAll(denied);
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), REQUEST_CODE);
        }
        // The listener runs right after requestPermissions returns, so both lists reflect the
        // state before the user answers.
        if (!granted.isEmpty()) {
            listener.hasPermission(granted, false);
        }
        listener.noPermission(denied, never);
    }

    private void addAll(List<String> list) {
        for (String permission : list) {
            if (!permissions.contains(permission)) {
                permissions.add(permission);
            }
        }
    }

    private void checkManifest() {
        String[] declared = null;
        try {
            PackageInfo info = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            declared = info.requestedPermissions;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // An app that declares no permissions at all fails here with a null permission name.
        if (declared == null || declared.length == 0) {
            throw new ManifestRegisterException(null);
        }
        List<String> declaredList = Arrays.asList(declared);
        for (String permission : permissions) {
            if (!declaredList.contains(permission)) {
                throw new ManifestRegisterException(permission);
            }
        }
    }
}
