/*
 * Unchecked exception whose message reports either one permission missing from the manifest or,
 * for a null argument, that none are registered.
 */
package prironor.com.lnsinotechschool.permission;

/**
 * @Description: 权限清单注册异常
 */
class ManifestRegisterException extends RuntimeException {

    ManifestRegisterException(String permission) {
        super(permission == null ? "No permissions are registered in the manifest file" :
                permission + ": Permissions are not registered in the manifest file");
    }
}
