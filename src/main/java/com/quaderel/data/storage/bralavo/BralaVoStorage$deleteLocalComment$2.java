/*
 * Ignores its input and always returns Boolean.TRUE. It holds no state, so the single instance in
 * field a serves every call.
 */
package com.quaderel.data.storage.bralavo;

import kotlin.jvm.functions.Function1;

/** The comment was removed locally. */
public final class BralaVoStorage$deleteLocalComment$2 implements Function1<Object, Boolean> {
    public static final BralaVoStorage$deleteLocalComment$2 a = new BralaVoStorage$deleteLocalComment$2();

    @Override
    public Boolean invoke(Object result) {
        return Boolean.TRUE;
    }
}
