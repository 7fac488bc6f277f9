package kotlin.jvm.internal;

import reflection.KClassBase;

/**
 * Gives access to the Java Class object behind the reference.
 */
public interface a_2 extends KClassBase {
    public Class getJClass();
}
