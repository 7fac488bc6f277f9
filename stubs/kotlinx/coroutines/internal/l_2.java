package kotlinx.coroutines.internal;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * Stand-in for pub.devrel.easypermissions.EasyPermissions' statics under the shipped name
 * kotlinx.coroutines.internal.l_2: f = hasPermissions, l = requestPermissions from a fragment,
 * m = requestPermissions(request), i = onRequestPermissionsResult. Hands on to EasyPermissions; i
 * also runs the receivers' methods annotated with the shipped at.a_2 when, as in EasyPermissions,
 * something was granted and nothing denied (a cancelled request's empty arrays grant nothing).
 */
public final class l_2 {

    private l_2() {
    }

    public static boolean f(Context context, String... perms) {
        return EasyPermissions.hasPermissions(context, perms);
    }

    public static void l(Fragment host, String rationale, int requestCode, String... perms) {
        EasyPermissions.requestPermissions(host, rationale, requestCode, perms);
    }

    public static void m(PermissionRequest request) {
        EasyPermissions.requestPermissions(request);
    }

    public static void i(int requestCode, String[] permissions, int[] grantResults, Object... receivers) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, receivers);
        if (grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            if (result != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        for (Object receiver : receivers) {
            runAnnotatedMethods(receiver, requestCode);
        }
    }

    private static void runAnnotatedMethods(Object receiver, int requestCode) {
        for (Class<?> type = receiver.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                at.a_2 annotation = method.getAnnotation(at.a_2.class);
                if (annotation == null || annotation.value() != requestCode) {
                    continue;
                }
                if (method.getParameterTypes().length > 0) {
                    throw new RuntimeException("Cannot execute method " + method.getName() + " because it is non-void method and/or has input parameters.");
                }
                try {
                    method.setAccessible(true);
                    method.invoke(receiver);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
