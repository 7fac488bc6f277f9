/*
 * Takes the deletion flag and ignores its value. It removes, through the DAO, the stored comment
 * whose id the request body carries, so the delete runs whether the flag is true or false. It
 * returns Unit, so callers chain on completion only.
 */
package com.quaderel.data.storage.bralavo;

import app.bralavo.domain.DeleteBralaVoCommentDomainBody;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Removes the comment the server deleted from the stored comments. */
public final class BralaVoStorage$deleteComment$1$3 implements Function1<Boolean, Unit> {
    public final BralaVoStorage storage;
    public final DeleteBralaVoCommentDomainBody body;

    public BralaVoStorage$deleteComment$1$3(BralaVoStorage storage, DeleteBralaVoCommentDomainBody body) {
        this.storage = storage;
        this.body = body;
    }

    @Override
    public Unit invoke(Boolean deleted) {
        storage.bralaVoDao.deleteCommentById(body.commentId);
        return Unit.INSTANCE;
    }
}
