/*
 * Stateless function that ignores its input and always returns true. The shared instance in field
 * a is meant to be reused rather than created anew.
 */
package com.quaderel.data.storage.bralavo;

import kotlin.jvm.functions.Function1;

/** The local-only comment was removed. */
public final class BralaVoStorage$deleteComment$1$2 implements Function1<Object, Boolean> {
    public static final BralaVoStorage$deleteComment$1$2 a = new BralaVoStorage$deleteComment$1$2();

    @Override
    public Boolean invoke(Object result) {
        return Boolean.TRUE;
    }
}
