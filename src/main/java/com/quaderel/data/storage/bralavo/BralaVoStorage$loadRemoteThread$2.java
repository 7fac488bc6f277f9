package com.quaderel.data.storage.bralavo;

import kotlin.jvm.functions.Function1;

/** A load that got through its storing step reports success. */
public final class BralaVoStorage$loadRemoteThread$2 implements Function1<Object, Boolean> {
    public static final BralaVoStorage$loadRemoteThread$2 a = new BralaVoStorage$loadRemoteThread$2();

    @Override
    public Boolean invoke(Object result) {
        return Boolean.TRUE;
    }
}
