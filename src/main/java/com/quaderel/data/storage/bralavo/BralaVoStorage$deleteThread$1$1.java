/*
 * Ignores the deletion flag and, through the DAO, removes every comment of the body's thread first
 * and then the thread row itself.
 */
package com.quaderel.data.storage.bralavo;

import java.util.Collections;

import app.bralavo.domain.DeleteBralaVoThreadDomainBody;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Removes the thread the server deleted, with its comments, from the stored feed. */
public final class BralaVoStorage$deleteThread$1$1 implements Function1<Boolean, Unit> {
    public final BralaVoStorage storage;
    public final DeleteBralaVoThreadDomainBody body;

    public BralaVoStorage$deleteThread$1$1(BralaVoStorage storage, DeleteBralaVoThreadDomainBody body) {
        this.storage = storage;
        this.body = body;
    }

    @Override
    public Unit invoke(Boolean deleted) {
        // deleteThreadComments takes a list of thread ids, so the one id is wrapped in an
        // immutable single-element list.
        storage.bralaVoDao.deleteThreadComments(Collections.singletonList(body.threadId));
        storage.bralaVoDao.deleteThread(body.threadId);
        return Unit.INSTANCE;
    }
}
