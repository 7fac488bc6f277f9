package kotlin.jvm.internal;

import reflection.JavaTypeBase;

import java.lang.reflect.Type;

/**
 * Exposes the Java reflection Type for this type.
 */
public interface f_2 extends JavaTypeBase {
    public Type getJavaType();
}
