package com.quaderel.data.database;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The app's Room database (schema version 94). Room.databaseBuilder finds the generated
 * RoomDB_Impl beside it; each DAO accessor below is implemented there.
 */
public abstract class RoomDB extends RoomDatabase {

    /** Opened to the schema delegate (DatabaseSchemaValidator.onOpen), which sits in another package. */
    @Override
    public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        super.internalInitInvalidationTracker(db);
    }
}
