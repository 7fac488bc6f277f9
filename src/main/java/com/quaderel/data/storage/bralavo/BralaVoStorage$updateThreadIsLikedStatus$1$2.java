package com.quaderel.data.storage.bralavo;

import kotlin.jvm.functions.Function1;

/** A like change that got through its storing step reports success. */
public final class BralaVoStorage$updateThreadIsLikedStatus$1$2 implements Function1<Object, Boolean> {
    public static final BralaVoStorage$updateThreadIsLikedStatus$1$2 a = new BralaVoStorage$updateThreadIsLikedStatus$1$2();

    @Override
    public Boolean invoke(Object result) {
        return Boolean.TRUE;
    }
}
