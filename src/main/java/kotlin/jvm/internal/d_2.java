/*
 * A function type that reports its arity.
 */
package kotlin.jvm.internal;

import kotlin.Function;

public interface d_2 extends Function {
    public int getArity();
}
