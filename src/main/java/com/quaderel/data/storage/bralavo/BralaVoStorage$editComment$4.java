package com.quaderel.data.storage.bralavo;

import kotlin.jvm.functions.Function1;

/** An edit that got through its storing step reports success. */
public final class BralaVoStorage$editComment$4 implements Function1<Object, Boolean> {
    public static final BralaVoStorage$editComment$4 a = new BralaVoStorage$editComment$4();

    @Override
    public Boolean invoke(Object result) {
        return Boolean.TRUE;
    }
}
