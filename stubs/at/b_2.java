package at;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Stand-in for EasyPermissions.PermissionCallbacks under its shipped name, whose callbacks lost the
 * request code: b is onPermissionsDenied, d onPermissionsGranted. EasyPermissions calls them
 * through the real interface.
 */
public interface b_2 extends EasyPermissions.PermissionCallbacks {

    void b(List<String> perms);

    void d(ArrayList<String> perms);

    @Override
    default void onPermissionsGranted(int requestCode, List<String> perms) {
        d(new ArrayList<String>(perms));
    }

    @Override
    default void onPermissionsDenied(int requestCode, List<String> perms) {
        b(perms);
    }
}
