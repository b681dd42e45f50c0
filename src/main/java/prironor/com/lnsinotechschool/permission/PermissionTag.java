/*
 * Distinct int tags 1 to 6 for permission kinds. The fields are non-static and non-final, so
 * reading them needs an instance, and they can be reassigned.
 */
package prironor.com.lnsinotechschool.permission;

public class PermissionTag {
    /**
     * 读取SD卡权限
     */
    public int SDCardPermission = 1;
    /**
     * 读取联系人权限
     */
    public int ContactPermission = 2;
    /**
     * 打电话权限
     */
    public int PhonePermission = 3;
    /**
     * 录音权限
     */
    public int VoicePermission = 4;
    /**
     * 相机权限
     */
    public int PhotoPermission = 5;
    /**
     * GPS权限
     */
    public int GPSPermission = 6;
}
