/*
 * Callback run with the server's like response; it reaches into the storage's DAO for the DAO's
 * database and its prepared like statement, and reads the request body only for values to bind.
 */
package com.quaderel.data.storage.bralavo;

import app.pelravan.dao.RoomQueryHelpers;

import app.bralavo.domain.UpdateBralaVoThreadLikeStatusDomainBody;

import com.quaderel.data.database.dao.bralavo.BralaVoDaoImpl;
import com.quaderel.data.rest.model.bralavo.BralaVoThreadLikeResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Stores the requested like state with the like count the server answered. */
public final class BralaVoStorage$updateThreadIsLikedStatus$1$1 implements Function1<BralaVoThreadLikeResponse, Unit> {
    public final BralaVoStorage storage;
    public final UpdateBralaVoThreadLikeStatusDomainBody body;

    public BralaVoStorage$updateThreadIsLikedStatus$1$1(BralaVoStorage storage, UpdateBralaVoThreadLikeStatusDomainBody body) {
        this.storage = storage;
        this.body = body;
    }

    @Override
    public Unit invoke(BralaVoThreadLikeResponse response) {
        BralaVoDaoImpl dao = (BralaVoDaoImpl) storage.bralaVoDao;
        // The flag is bound as 1 or 0, then the response's like count, then the thread id: liking
        // thread 7 that the server counts at 12 likes binds 1, 12, 7.
        RoomQueryHelpers.runShared(dao.database, dao.threadLikeStatement, body.isLiked ? 1L : 0L, response.getLikesCount(), body.threadId);
        return Unit.INSTANCE;
    }
}
