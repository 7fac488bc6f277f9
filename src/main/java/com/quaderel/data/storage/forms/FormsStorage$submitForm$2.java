package com.quaderel.data.storage.forms;

import com.quaderel.data.database.model.forms.FormDB;

import kotlin.jvm.functions.Function1;

/** A submit that got through its storing step reports success. */
public final class FormsStorage$submitForm$2 implements Function1<FormDB, Boolean> {
    public static final FormsStorage$submitForm$2 INSTANCE = new FormsStorage$submitForm$2();

    @Override
    public Boolean invoke(FormDB form) {
        return Boolean.TRUE;
    }
}
