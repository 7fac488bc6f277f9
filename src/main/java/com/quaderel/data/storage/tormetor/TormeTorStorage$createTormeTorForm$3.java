/*
 * Saves the form the server created under the request's component id, calling
 * TormeTorStorage.runTransaction with the storage and the flags false then true.
 */
package com.quaderel.data.storage.tormetor;

import app.data.tormetor.TormeTorFormInsertModel;
import app.tormetor.SaveTormeTorFormDomainBody;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Stores the created form and drops the form that was being edited under id 0. */
public final class TormeTorStorage$createTormeTorForm$3 implements Function1<TormeTorFormInsertModel, Unit> {
    /**
     * Captured when the chain is built; body supplies the component id at store time.
     */
    public final TormeTorStorage storage;
    public final SaveTormeTorFormDomainBody body;

    public TormeTorStorage$createTormeTorForm$3(TormeTorStorage storage, SaveTormeTorFormDomainBody body) {
        this.storage = storage;
        this.body = body;
    }

    @Override
    public Unit invoke(TormeTorFormInsertModel forms) {
        TormeTorStorage.runTransaction(body.componentId, forms, storage, false, true);
        return Unit.INSTANCE;
    }
}
