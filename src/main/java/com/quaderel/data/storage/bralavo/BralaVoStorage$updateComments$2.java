package com.quaderel.data.storage.bralavo;

import kotlin.jvm.functions.Function1;

/** An update that got through its storing step reports success. */
public final class BralaVoStorage$updateComments$2 implements Function1<Object, Boolean> {
    public static final BralaVoStorage$updateComments$2 a = new BralaVoStorage$updateComments$2();

    @Override
    public Boolean invoke(Object result) {
        return Boolean.TRUE;
    }
}
