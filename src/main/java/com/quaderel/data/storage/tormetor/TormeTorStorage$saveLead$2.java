package com.quaderel.data.storage.tormetor;

import com.quaderel.data.database.model.tormetor.TormeTorDB;
import kotlin.jvm.functions.Function1;

/** A save that got through its storing step reports success. */
public final class TormeTorStorage$saveLead$2 implements Function1<TormeTorDB, Boolean> {
    public static final TormeTorStorage$saveLead$2 INSTANCE = new TormeTorStorage$saveLead$2();

    @Override
    public Boolean invoke(TormeTorDB result) {
        return Boolean.TRUE;
    }
}
