package com.quaderel.data.storage.bralavo;

import kotlin.jvm.functions.Function1;

/** A post that got through its storing step reports success. */
public final class BralaVoStorage$postThread$2 implements Function1<Object, Boolean> {
    public static final BralaVoStorage$postThread$2 a = new BralaVoStorage$postThread$2();

    @Override
    public Boolean invoke(Object result) {
        return Boolean.TRUE;
    }
}
