package c5;

import android.app.Activity;

import pub.devrel.easypermissions.PermissionRequest;

/**
 * Stand-in for EasyPermissions' PermissionRequest.Builder for an activity under its shipped name:
 * the field c is the rationale, b() builds. The shipped builder had its request code folded in;
 * REQUEST_CODE stands for it (the one caller routes its result by callbacks, not by code).
 */
public final class a_2 {

    public static final int REQUEST_CODE = 1;

    public final Activity activity;
    public final String[] perms;
    public String c;

    public a_2(Activity activity, String... perms) {
        this.activity = activity;
        this.perms = perms;
    }

    public PermissionRequest b() {
        PermissionRequest.Builder builder = new PermissionRequest.Builder(activity, REQUEST_CODE, perms);
        if (c != null) {
            builder.setRationale(c);
        }
        return builder.build();
    }
}
