/*
 * Holds arrays of related dangerous permission names, so that MPermissions.permission(String[]...)
 * can request a whole group in one call.
 */
package prironor.com.lnsinotechschool.permission;

/**
 * 危险权限分组。
 */
public final class Permission {

    public static final class Group {
        public static final String[] STORAGE = {
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"};

        public static final String[] LOCATION = {
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION"};
    }
}
