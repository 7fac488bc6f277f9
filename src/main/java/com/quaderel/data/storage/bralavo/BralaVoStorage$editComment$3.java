/*
 * Saves a comment the server returned in two steps: the author goes to the scheduler's saveUser,
 * then the comment row goes to the DAO's saveComment.
 */
package com.quaderel.data.storage.bralavo;

import app.telvidor.BralaVoCommentWithUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Stores the comment as the server returned it after the edit. */
public final class BralaVoStorage$editComment$3 implements Function1<BralaVoCommentWithUser, Unit> {
    public final BralaVoStorage storage;

    public BralaVoStorage$editComment$3(BralaVoStorage storage) {
        this.storage = storage;
    }

    @Override
    public Unit invoke(BralaVoCommentWithUser comment) {
        // The author is saved before the comment, so the user row is written first within this
        // call.
        storage.scheduler.saveUser(comment.user);
        storage.bralaVoDao.saveComment(comment.comment);
        return Unit.INSTANCE;
    }
}
