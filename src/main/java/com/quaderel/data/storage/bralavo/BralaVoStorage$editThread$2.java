package com.quaderel.data.storage.bralavo;

import kotlin.jvm.functions.Function1;

/** An edit that got through its storing step reports success. */
public final class BralaVoStorage$editThread$2 implements Function1<Object, Boolean> {
    public static final BralaVoStorage$editThread$2 a = new BralaVoStorage$editThread$2();

    @Override
    public Boolean invoke(Object result) {
        return Boolean.TRUE;
    }
}
