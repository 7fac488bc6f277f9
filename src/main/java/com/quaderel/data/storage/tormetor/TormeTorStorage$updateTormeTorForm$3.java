package com.quaderel.data.storage.tormetor;

import app.common.ActionCallable;
import app.data.tormetor.TormeTorFormInsertModel;
import app.tormetor.DeleteTormeTorDraftFormDomainBody;
import app.tormetor.UpdateTormeTorFormDomainBody;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stores the form as the server returned it after the update and drops its editable copy, as a
 * cancel does, so that the editor opened again copies the form as it is stored now.
 */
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
        new ActionCallable(7, storage, new DeleteTormeTorDraftFormDomainBody(body.tormeTorFormId)).call();
        return Unit.INSTANCE;
    }
}
