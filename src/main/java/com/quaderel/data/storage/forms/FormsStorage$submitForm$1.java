package com.quaderel.data.storage.forms;

import com.quaderel.data.database.model.forms.FormDB;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Stores the form as the server returned it after the submit. */
public final class FormsStorage$submitForm$1 implements Function1<FormDB, Unit> {
    public final FormsStorage storage;

    public FormsStorage$submitForm$1(FormsStorage storage) {
        this.storage = storage;
    }

    @Override
    public Unit invoke(FormDB form) {
        storage.formDao.insertIfMissing(form);
        return Unit.INSTANCE;
    }
}
