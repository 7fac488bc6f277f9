package com.quaderel.data.storage.bralavo;

import kotlin.jvm.functions.Function1;

/** A delete that got through its storing step reports success. */
public final class BralaVoStorage$deleteComment$1$4 implements Function1<Object, Boolean> {
    public static final BralaVoStorage$deleteComment$1$4 a = new BralaVoStorage$deleteComment$1$4();

    @Override
    public Boolean invoke(Object result) {
        return Boolean.TRUE;
    }
}
