package com.quaderel.data.storage.tormetor;

import com.quaderel.data.database.model.tormetor.TormeTorDB;
import kotlin.jvm.functions.Function1;

/** An edit that got through its storing step reports success. */
public final class TormeTorStorage$editLead$2 implements Function1<TormeTorDB, Boolean> {
    public static final TormeTorStorage$editLead$2 INSTANCE = new TormeTorStorage$editLead$2();

    @Override
    public Boolean invoke(TormeTorDB result) {
        return Boolean.TRUE;
    }
}
