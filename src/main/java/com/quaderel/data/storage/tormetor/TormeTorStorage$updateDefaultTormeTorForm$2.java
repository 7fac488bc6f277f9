package com.quaderel.data.storage.tormetor;

import app.data.tormetor.TormeTorFormInsertModel;
import kotlin.jvm.functions.Function1;

/** A change of the default form that got through its storing step reports success. */
public final class TormeTorStorage$updateDefaultTormeTorForm$2 implements Function1<TormeTorFormInsertModel, Boolean> {
    public static final TormeTorStorage$updateDefaultTormeTorForm$2 INSTANCE = new TormeTorStorage$updateDefaultTormeTorForm$2();

    @Override
    public Boolean invoke(TormeTorFormInsertModel result) {
        return Boolean.TRUE;
    }
}
