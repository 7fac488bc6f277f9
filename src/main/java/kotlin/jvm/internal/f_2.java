/*
 * A Kotlin type that can also give its Java reflection type.
 */
package kotlin.jvm.internal;

import kotlin.reflect.KType;

import java.lang.reflect.Type;

public interface f_2 extends KType {
    public Type getJavaType();
}
