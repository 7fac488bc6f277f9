/*
 * Supplies the SQL for Room's shared delete statements on session_speaker_join, with kind choosing
 * whether rows are matched by sessionId or by componentId.
 */
package com.quaderel.data.database.dao.session;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SessionSpeakerJoinDeleteQuery extends SharedSQLiteStatement {
    // 0 deletes by session, any other value by component.
    public final int kind;

    public SessionSpeakerJoinDeleteQuery(final RoomDatabase db, int kind) {
        super(db);
        this.kind = kind;
    }

    @Override
    @NonNull
    public final String createQuery() {
        // Room compiles this text and caches the statement; either form takes one argument, the
        // session or component id.
        switch (kind) {
            case 0:
                return "DELETE FROM session_speaker_join WHERE sessionId =?";
            default:
                return "DELETE FROM session_speaker_join WHERE componentId = ?";
        }
    }
}
