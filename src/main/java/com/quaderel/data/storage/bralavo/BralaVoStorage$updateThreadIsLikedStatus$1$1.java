package com.quaderel.data.storage.bralavo;

import androidx.sqlite.db.SupportSQLiteStatement;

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
        dao.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = dao.threadLikeStatement.acquire();
        statement.bindLong(1, body.isLiked ? 1L : 0L);
        statement.bindLong(2, response.getLikesCount());
        statement.bindLong(3, body.threadId);
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
            dao.threadLikeStatement.release(statement);
        }
        return Unit.INSTANCE;
    }
}
