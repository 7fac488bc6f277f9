/*
 * Always answers true, whatever object it receives. Having no fields, it is reused through the
 * shared instance a.
 */
package com.quaderel.data.storage.bralavo;

import kotlin.jvm.functions.Function1;

/** The thread was removed locally. */
public final class BralaVoStorage$deleteLocalThread$2 implements Function1<Object, Boolean> {
    public static final BralaVoStorage$deleteLocalThread$2 a = new BralaVoStorage$deleteLocalThread$2();

    @Override
    public Boolean invoke(Object result) {
        return Boolean.TRUE;
    }
}
