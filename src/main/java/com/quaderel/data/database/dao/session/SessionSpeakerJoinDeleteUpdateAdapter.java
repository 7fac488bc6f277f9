/*
 * Binds SessionSpeakerJoinDB fields for Room's delete or update of session_speaker_join, with the
 * kind fixed at construction choosing which. Rows are matched on speakerId, sessionId and
 * speakerCategoryId together, so both statements need those three values, and bind must fill the
 * placeholders in the order createQuery lists them.
 */
package com.quaderel.data.database.dao.session;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.speaker.SessionSpeakerJoinDB;

public final class SessionSpeakerJoinDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter<SessionSpeakerJoinDB> {
    // 0 selects the delete statement, any other value the update statement.
    public final int kind;

    public SessionSpeakerJoinDeleteUpdateAdapter(RoomDatabase db, int kind) {
        super(db);
        this.kind = kind;
    }

    /**
     * Kind 0 binds the three key values for the DELETE; any other kind binds the five SET columns,
     * then the three key values again for the WHERE clause.
     */
    public final void bindSpeakerJoin(SupportSQLiteStatement stmt,
                                      SessionSpeakerJoinDB entity) {
        switch (this.kind) {
            case 0:
                // A null speakerId is bound as SQL NULL; since '= NULL' is never true in SQL, such
                // an entity matches no row in the WHERE clause.
                if (entity.speakerId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.speakerId);
                }
                stmt.bindLong(2, entity.sessionId);
                stmt.bindLong(3, entity.speakerCategoryId);
                return;
            default:
                if (entity.speakerId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.speakerId);
                }
                stmt.bindLong(2, entity.sessionId);
                stmt.bindLong(3, entity.speakerCategoryId);
                stmt.bindLong(4, entity.componentId);
                stmt.bindLong(5, entity.order);
                // Positions 6 to 8 repeat the key from the same entity, so the UPDATE finds the
                // row by its current key and writes the key back unchanged; componentId and order
                // are the columns that can differ.
                if (entity.speakerId == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, entity.speakerId);
                }
                stmt.bindLong(7, entity.sessionId);
                stmt.bindLong(8, entity.speakerCategoryId);
                return;
        }
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement stmt, @NonNull SessionSpeakerJoinDB entity) {
        // Both cases delegate; the column choice happens in bindSpeakerJoin's own switch on kind.
        switch (kind) {
            case 0:
                bindSpeakerJoin(stmt, entity);
                return;
            default:
                bindSpeakerJoin(stmt, entity);
                return;
        }
    }

    @NonNull
    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM `session_speaker_join` WHERE `speakerId` = ? AND `sessionId` = ? AND `speakerCategoryId` = ?";
            default:
                // order is an SQL keyword, so the backticks are needed around that column name.
                return "UPDATE OR ABORT `session_speaker_join` SET `speakerId` = ?,`sessionId` = ?,`speakerCategoryId` = ?,`componentId` = ?,`order` = ? WHERE `speakerId` = ? AND `sessionId` = ? AND `speakerCategoryId` = ?";
        }
    }
}
