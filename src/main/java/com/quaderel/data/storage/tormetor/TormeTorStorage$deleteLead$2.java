package com.quaderel.data.storage.tormetor;

import kotlin.jvm.functions.Function1;

/** A delete that got through its storing step reports success. */
public final class TormeTorStorage$deleteLead$2 implements Function1<Boolean, Boolean> {
    public static final TormeTorStorage$deleteLead$2 INSTANCE = new TormeTorStorage$deleteLead$2();

    @Override
    public Boolean invoke(Boolean result) {
        return Boolean.TRUE;
    }
}
