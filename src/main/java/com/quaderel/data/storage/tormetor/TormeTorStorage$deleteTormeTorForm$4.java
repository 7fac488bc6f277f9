package com.quaderel.data.storage.tormetor;

import kotlin.jvm.functions.Function1;

/** A delete that got through its storing step reports success. */
public final class TormeTorStorage$deleteTormeTorForm$4 implements Function1<Boolean, Boolean> {
    public static final TormeTorStorage$deleteTormeTorForm$4 INSTANCE = new TormeTorStorage$deleteTormeTorForm$4();

    @Override
    public Boolean invoke(Boolean result) {
        return Boolean.TRUE;
    }
}
