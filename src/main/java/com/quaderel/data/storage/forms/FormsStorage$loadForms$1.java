/*
 * Callback run with a component's loaded forms. The storage, the request body and the forms all go
 * to a cleanup task, which runs inside one database transaction.
 */
package com.quaderel.data.storage.forms;

import java.util.List;

import app.domain.body.LoadFormsDomainBody;
import app.forms.cleanup.FormsCleanupTask;

import com.quaderel.data.database.model.forms.FormDB;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Replaces the component's stored forms with the loaded ones, in one transaction. */
public final class FormsStorage$loadForms$1 implements Function1<List<FormDB>, Unit> {
    public final FormsStorage storage;
    public final LoadFormsDomainBody body;

    public FormsStorage$loadForms$1(FormsStorage storage, LoadFormsDomainBody body) {
        this.storage = storage;
        this.body = body;
    }

    @Override
    public Unit invoke(List<FormDB> forms) {
        // A throw from the task rolls back its writes, so a failed store leaves the earlier forms.
        // An empty list still runs the task.
        storage.database.runInTransaction(new FormsCleanupTask(storage, body, forms));
        return Unit.INSTANCE;
    }
}
