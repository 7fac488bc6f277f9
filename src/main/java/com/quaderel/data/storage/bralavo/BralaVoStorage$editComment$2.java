/*
 * Ignores its input and always returns true. It is stateless and shared through field a.
 */
package com.quaderel.data.storage.bralavo;

import kotlin.jvm.functions.Function1;

/** The local-only comment was edited. */
public final class BralaVoStorage$editComment$2 implements Function1<Object, Boolean> {
    public static final BralaVoStorage$editComment$2 a = new BralaVoStorage$editComment$2();

    @Override
    public Boolean invoke(Object result) {
        return Boolean.TRUE;
    }
}
