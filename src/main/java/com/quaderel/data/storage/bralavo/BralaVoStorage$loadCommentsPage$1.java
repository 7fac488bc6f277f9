package com.quaderel.data.storage.bralavo;

import java.util.List;

import app.bralavo.domain.LoadBralaVoCommentsDomainBody;
import app.bralavo.work.BralaVoSyncTask;
import app.telvidor.BralaVoCommentWithUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stores the page of comments, in one transaction; stored comments of the same page window that
 * the page no longer holds are removed. The first page (no timestamp) starts from the newest.
 */
public final class BralaVoStorage$loadCommentsPage$1 implements Function1<List<BralaVoCommentWithUser>, Unit> {
    public final BralaVoStorage storage;
    public final LoadBralaVoCommentsDomainBody body;

    public BralaVoStorage$loadCommentsPage$1(BralaVoStorage storage, LoadBralaVoCommentsDomainBody body) {
        this.storage = storage;
        this.body = body;
    }

    @Override
    public Unit invoke(List<BralaVoCommentWithUser> comments) {
        long timestamp = body.timestamp == null ? Long.MAX_VALUE : body.timestamp;
        storage.roomDb.runInTransaction(new BralaVoSyncTask(storage, comments, false, body.threadId, timestamp));
        return Unit.INSTANCE;
    }
}
