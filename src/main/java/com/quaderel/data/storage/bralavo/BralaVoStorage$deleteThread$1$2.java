package com.quaderel.data.storage.bralavo;

import kotlin.jvm.functions.Function1;

/** A delete that got through its storing step reports success. */
public final class BralaVoStorage$deleteThread$1$2 implements Function1<Object, Boolean> {
    public static final BralaVoStorage$deleteThread$1$2 a = new BralaVoStorage$deleteThread$1$2();

    @Override
    public Boolean invoke(Object result) {
        return Boolean.TRUE;
    }
}
