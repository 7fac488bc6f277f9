/*
 * Applies a finished report to the local database by running a prepared DAO statement for the
 * reported photo.
 */
package com.quaderel.data.storage.privario;

import app.pelravan.dao.RoomQueryHelpers;
import androidx.room.RoomDatabase;

import com.quaderel.data.database.dao.privario.PrivaRioPhotoDaoImpl;

import kotlin.Unit;

import photoboothdomain.ReportPhotoDomainBody;

import kotlin.jvm.functions.Function1;

/** Marks the stored photo as reported. */
public final class PrivaRioStorage$reportPhoto$1 implements Function1<Boolean, Unit> {
    public final PrivaRioStorage storage;
    public final ReportPhotoDomainBody body;

    public PrivaRioStorage$reportPhoto$1(PrivaRioStorage storage, ReportPhotoDomainBody body) {
        this.storage = storage;
        this.body = body;
    }

    @Override
    public Unit invoke(Boolean reported) {
        // The cast to PrivaRioPhotoDaoImpl exposes its database and deleteAdapter, which runShared
        // executes with the body's photo id. It throws ClassCastException for any other DAO
        // implementation. The server's result value is not consulted.
        PrivaRioPhotoDaoImpl dao = (PrivaRioPhotoDaoImpl) storage.privaRioDao;
        RoomDatabase database = dao.database;
        RoomQueryHelpers.runShared(database, dao.deleteAdapter, body.photoId);
        return Unit.INSTANCE;
    }
}
