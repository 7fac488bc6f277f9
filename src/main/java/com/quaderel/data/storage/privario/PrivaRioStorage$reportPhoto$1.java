package com.quaderel.data.storage.privario;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.dao.privario.PrivaRioPhotoDaoImpl;
import com.quaderel.data.database.dao.privario.PrivaRioPhotoUpdateStatement;

import kotlin.Unit;

import photoboothdomain.ReportPhotoDomainBody;

import vr.l_2;

/** Marks the stored photo as reported. */
public final class PrivaRioStorage$reportPhoto$1 implements l_2<Boolean, Unit> {
    public final PrivaRioStorage storage;
    public final ReportPhotoDomainBody body;

    public PrivaRioStorage$reportPhoto$1(PrivaRioStorage storage, ReportPhotoDomainBody body) {
        this.storage = storage;
        this.body = body;
    }

    @Override
    public Unit invoke(Boolean reported) {
        PrivaRioPhotoDaoImpl dao = (PrivaRioPhotoDaoImpl) storage.privaRioDao;
        RoomDatabase database = dao.database;
        database.assertNotSuspendingTransaction();
        PrivaRioPhotoUpdateStatement markReported = dao.deleteAdapter;
        SupportSQLiteStatement statement = markReported.acquire();
        statement.bindLong(1, body.photoId);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            markReported.release(statement);
        }
        return Unit.INSTANCE;
    }
}
