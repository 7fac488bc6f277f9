/*
 * Callback run with a loaded page of check-in users. It captures the storage and the request body
 * and hands both, with the page, to a task run inside one database transaction.
 */
package com.quaderel.data.storage.checkin;

import app.checkin.PagedCheckInUsers;
import app.checkin2.LoadCheckInUsersDomainBody;
import app.data.checkin.CheckinClearTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Stores the loaded page in one transaction; the first page replaces the stored users. */
public final class CheckInStorage$loadCheckInUsersPage$1 implements Function1<PagedCheckInUsers, Unit> {
    public final CheckInStorage storage;
    public final LoadCheckInUsersDomainBody domainBody;

    public CheckInStorage$loadCheckInUsersPage$1(CheckInStorage storage, LoadCheckInUsersDomainBody domainBody) {
        this.storage = storage;
        this.domainBody = domainBody;
    }

    @Override
    public Unit invoke(PagedCheckInUsers page) {
        // If the task throws, the transaction rolls back every write it made, so the rows stored
        // before the load stay as they were.
        storage.database.runInTransaction(new CheckinClearTask(domainBody, storage, page));
        return Unit.INSTANCE;
    }
}
