package at;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for pub.devrel.easypermissions.AfterPermissionGranted under its shipped name: the
 * annotated no-argument method runs once all permissions of the request with this code are granted
 * (see kotlinx.coroutines.internal.l_2.i).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface a_2 {
    int value();
}
