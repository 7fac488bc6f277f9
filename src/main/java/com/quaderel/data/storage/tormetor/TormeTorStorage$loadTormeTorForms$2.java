package com.quaderel.data.storage.tormetor;

import app.data.tormetor.TormeTorFormInsertModel;
import kotlin.jvm.functions.Function1;

/** A load that got through its storing step reports success. */
public final class TormeTorStorage$loadTormeTorForms$2 implements Function1<TormeTorFormInsertModel, Boolean> {
    public static final TormeTorStorage$loadTormeTorForms$2 INSTANCE = new TormeTorStorage$loadTormeTorForms$2();

    @Override
    public Boolean invoke(TormeTorFormInsertModel result) {
        return Boolean.TRUE;
    }
}
