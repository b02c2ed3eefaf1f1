/*
 * Stand-in for HiPermission's PermissionCallback (me.weyye.hipermission), which no registry
 * serves: the outcome of a HiPermission check.
 */
package me.weyye.hipermission;

public interface PermissionCallback {
    /** The request dialog was closed without asking. */
    void onClose();

    /** All permissions were granted, or the answers to a request were all reported. */
    void onFinish();

    void onDeny(String permission, int position);

    void onGuarantee(String permission, int position);
}
