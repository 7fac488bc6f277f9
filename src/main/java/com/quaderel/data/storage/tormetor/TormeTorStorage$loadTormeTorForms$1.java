package com.quaderel.data.storage.tormetor;

import app.data.tormetor.TormeTorFormInsertModel;
import app.tormetor.LoadTormeTorFormsDomainBody;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stores the loaded forms and their fields; stored published forms missing from the answer are
 * removed, while the form being edited is kept.
 */
public final class TormeTorStorage$loadTormeTorForms$1 implements Function1<TormeTorFormInsertModel, Unit> {
    public final LoadTormeTorFormsDomainBody body;
    public final TormeTorStorage storage;

    public TormeTorStorage$loadTormeTorForms$1(LoadTormeTorFormsDomainBody body, TormeTorStorage storage) {
        this.body = body;
        this.storage = storage;
    }

    @Override
    public Unit invoke(TormeTorFormInsertModel forms) {
        TormeTorStorage.runTransaction(body.componentId, forms, storage, true, false);
        return Unit.INSTANCE;
    }
}
