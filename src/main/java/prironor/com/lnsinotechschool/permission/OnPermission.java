package prironor.com.lnsinotechschool.permission;

import java.util.List;

/**
 * @Description: 权限接口
 */
public interface OnPermission {
    /**
     * 授权成功。
     *
     * @param permissions 成功授权的权限。
     * @param isAll       是否全部授权成功。
     */
    void hasPermission(List<String> permissions, boolean isAll);

    /**
     * 授权失败。
     *
     * @param permissions 失败的权限。
     * @param isNever     是否有勾选：禁止后不再询问 的权限。
     */
    void noPermission(List<String> permissions, boolean isNever);
}
