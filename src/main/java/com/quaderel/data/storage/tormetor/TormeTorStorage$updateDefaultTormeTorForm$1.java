/*
 * Storing step of a default-form change. The returned forms, the storage and the request body go
 * to a TormeTorTask, which the database runs inside one transaction, so its writes commit together
 * or not at all.
 */
package com.quaderel.data.storage.tormetor;

import app.data.tormetor.TormeTorFormInsertModel;
import app.tormetor.UpdateDefaultTormeTorFormDomainBody;
import app.tormetor.sync.TormeTorTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Clears the component's default flags and stores the new default form, in one transaction. */
public final class TormeTorStorage$updateDefaultTormeTorForm$1 implements Function1<TormeTorFormInsertModel, Unit> {
    public final TormeTorStorage storage;
    public final UpdateDefaultTormeTorFormDomainBody body;

    public TormeTorStorage$updateDefaultTormeTorForm$1(TormeTorStorage storage, UpdateDefaultTormeTorFormDomainBody body) {
        this.storage = storage;
        this.body = body;
    }

    @Override
    public Unit invoke(TormeTorFormInsertModel forms) {
        // The last argument is 1 here, while the lead-scan load passes 0 to the same task class.
        storage.database.runInTransaction(new TormeTorTask(storage, body, forms, 1));
        return Unit.INSTANCE;
    }
}
