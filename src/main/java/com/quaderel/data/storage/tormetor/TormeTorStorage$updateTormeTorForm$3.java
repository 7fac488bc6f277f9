package com.quaderel.data.storage.tormetor;

import app.data.tormetor.TormeTorFormInsertModel;
import app.tormetor.UpdateTormeTorFormDomainBody;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Stores the form as the server returned it after the update. */
public final class TormeTorStorage$updateTormeTorForm$3 implements Function1<TormeTorFormInsertModel, Unit> {
    public final TormeTorStorage storage;
    public final UpdateTormeTorFormDomainBody body;

    public TormeTorStorage$updateTormeTorForm$3(TormeTorStorage storage, UpdateTormeTorFormDomainBody body) {
        this.storage = storage;
        this.body = body;
    }

    @Override
    public Unit invoke(TormeTorFormInsertModel forms) {
        TormeTorStorage.runTransaction(body.componentId, forms, storage, false, false);
        return Unit.INSTANCE;
    }
}
