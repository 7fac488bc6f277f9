/*
 * Marks a declaration container that exposes its backing Java class.
 */
package kotlin.jvm.internal;

import kotlin.reflect.KDeclarationContainer;

public interface a_2 extends KDeclarationContainer {
    public Class getJClass();
}
