/*
 * Stand-in for HiPermission's PermissionItem (me.weyye.hipermission), which no registry serves:
 * a permission with the name and icon shown for it in the request dialog.
 */
package me.weyye.hipermission;

public class PermissionItem {
    public final String permission;
    public final String name;
    public final int icon;

    public PermissionItem(String permission, String name, int icon) {
        this.permission = permission;
        this.name = name;
        this.icon = icon;
    }
}
