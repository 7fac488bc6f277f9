/*
 * Creates paged data sources for one stored photo query; each create call hands the DAO's database
 * and the same prepared statement to a new PrivaRioPhotoWithUserDataSource.
 */
package com.quaderel.data.database.dao.privario;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

public final class PrivaRioPhotoDataSourceFactory extends DataSource.Factory {
    public final PrivaRioPhotoDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public PrivaRioPhotoDataSourceFactory(PrivaRioPhotoDaoImpl privaRioPhotoDaoImpl, RoomSQLiteQuery query) {
        this.dao = privaRioPhotoDaoImpl;
        this.statement = query;
    }

    @Override
    public final DataSource create() {
        // A fresh source is built on every call, but all of them share the one statement object
        // held by this factory.
        return new PrivaRioPhotoWithUserDataSource(this, this.dao.database, this.statement, true, "photo_booth_photos", "users");
    }
}
