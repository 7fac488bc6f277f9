package com.quaderel.data.storage.bralavo;

import app.bralavo.domain.PostBralaVoCommentDomainBody;

import com.quaderel.data.database.model.bralavo.BralaVoCommentDB;
import com.quaderel.domain.user.UserDomainModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stores the comment under its temporary (negative) id, by the current user and not yet accepted
 * by the server, so it shows at once.
 */
public final class BralaVoStorage$postComment$1 implements Function1<UserDomainModel, Unit> {
    public final int tmpCommentId;
    public final BralaVoStorage storage;
    public final PostBralaVoCommentDomainBody body;

    public BralaVoStorage$postComment$1(int tmpCommentId, BralaVoStorage storage, PostBralaVoCommentDomainBody body) {
        this.tmpCommentId = tmpCommentId;
        this.storage = storage;
        this.body = body;
    }

    @Override
    public Unit invoke(UserDomainModel user) {
        long now = System.currentTimeMillis();
        storage.bralaVoDao.saveComment(new BralaVoCommentDB(tmpCommentId, body.message, "", body.threadId, user.getId(), now, now, false));
        return Unit.INSTANCE;
    }
}
