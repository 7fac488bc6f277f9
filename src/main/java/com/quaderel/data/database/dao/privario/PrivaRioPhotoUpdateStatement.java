/*
 * Supplies the SQL for two single-row photo updates, picked by the type fixed at construction;
 * SharedSQLiteStatement uses createQuery to build the statement it reuses.
 */
package com.quaderel.data.database.dao.privario;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PrivaRioPhotoUpdateStatement extends SharedSQLiteStatement {
    // 0 updates the like state, any other value marks the photo as reported
    public final int type;

    public PrivaRioPhotoUpdateStatement(RoomDatabase database, int type) {
        super(database);
        this.type = type;
    }

    @Override
    public final String createQuery() {
        switch (this.type) {
            case 0:
                // Placeholders bind in order: the liked flag, the new counter, then the photo id.
                return "UPDATE photo_booth_photos SET isLiked = ?, likesCounter = ? WHERE photo_booth_photo_id = ?";
            default:
                // Only the id is bound, and the flag is always set to 1.
                return "UPDATE photo_booth_photos SET isReported = 1 WHERE photo_booth_photo_id = ?";
        }
    }
}
