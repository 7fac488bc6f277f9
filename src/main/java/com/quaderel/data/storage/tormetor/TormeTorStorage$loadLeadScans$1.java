/*
 * Storing step of a lead-scan load. The loaded scans, the storage and the request body go to a
 * TormeTorTask, which the database runs inside one transaction, so its writes commit together or
 * not at all.
 */
package com.quaderel.data.storage.tormetor;

import java.util.List;

import app.tormetor.LoadLeadScansDomainBody;
import app.tormetor.sync.TormeTorTask;

import com.quaderel.data.database.model.tormetor.TormeTorDB;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Replaces the component's stored lead scans with the loaded ones, in one transaction. */
public final class TormeTorStorage$loadLeadScans$1 implements Function1<List<TormeTorDB>, Unit> {
    public final TormeTorStorage storage;
    public final LoadLeadScansDomainBody body;

    public TormeTorStorage$loadLeadScans$1(TormeTorStorage storage, LoadLeadScansDomainBody body) {
        this.storage = storage;
        this.body = body;
    }

    @Override
    public Unit invoke(List<TormeTorDB> scans) {
        // The last argument is 0 here, while the default-form update passes 1 to the same task
        // class.
        storage.database.runInTransaction(new TormeTorTask(storage, body, scans, 0));
        return Unit.INSTANCE;
    }
}
