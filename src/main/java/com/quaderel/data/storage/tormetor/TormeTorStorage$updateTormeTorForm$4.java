package com.quaderel.data.storage.tormetor;

import app.data.tormetor.TormeTorFormInsertModel;
import kotlin.jvm.functions.Function1;

/** An update that got through its storing step reports success. */
public final class TormeTorStorage$updateTormeTorForm$4 implements Function1<TormeTorFormInsertModel, Boolean> {
    public static final TormeTorStorage$updateTormeTorForm$4 INSTANCE = new TormeTorStorage$updateTormeTorForm$4();

    @Override
    public Boolean invoke(TormeTorFormInsertModel result) {
        return Boolean.TRUE;
    }
}
