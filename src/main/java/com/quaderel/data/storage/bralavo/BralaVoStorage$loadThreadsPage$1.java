package com.quaderel.data.storage.bralavo;

import app.bralavo.domain.LoadBralaVoThreadsDomainBody;
import app.bralavo.work.BralaVoSyncTask;
import app.telvidor.BralaVoInsertModelWithMeta;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stores the page of threads with their last comments, in one transaction; stored threads of the
 * same page window that the page no longer holds are removed. The first page (no timestamp)
 * starts from the newest.
 */
public final class BralaVoStorage$loadThreadsPage$1 implements Function1<BralaVoInsertModelWithMeta, Unit> {
    public final BralaVoStorage storage;
    public final LoadBralaVoThreadsDomainBody body;

    public BralaVoStorage$loadThreadsPage$1(BralaVoStorage storage, LoadBralaVoThreadsDomainBody body) {
        this.storage = storage;
        this.body = body;
    }

    @Override
    public Unit invoke(BralaVoInsertModelWithMeta page) {
        long timestamp = body.timestamp == null ? Long.MAX_VALUE : body.timestamp;
        storage.roomDb.runInTransaction(new BralaVoSyncTask(page.insertModel, storage, false, body.channelId, timestamp));
        return Unit.INSTANCE;
    }
}
