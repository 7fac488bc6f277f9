/*
 * Holds one of six SQL statements, picked by the kind given to the constructor. Room's
 * SharedSQLiteStatement compiles createQuery lazily and lends the compiled statement through
 * acquire; callers must hand it back through release. Callers bind values by position, in the
 * order the ? marks appear.
 */
package com.quaderel.data.database.dao.bralavo;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BralaVoStatement extends SharedSQLiteStatement {
    // Selects which of the statements below this instance runs
    public final int kind;

    public BralaVoStatement(@NonNull RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }

    @Override
    @NonNull
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM bralavo_comments WHERE bralavo_comments.comment_id=?";
            case 1:
                return "UPDATE bralavo_comments SET comment_message = ? WHERE comment_id = ? AND threadId = ?";
            case 2:
                return "DELETE FROM bralavo_comments WHERE comment_id = ?";
            case 3:
                return "UPDATE bralavo_threads SET isLiked = ?, likesCounter = ? WHERE thread_id = ?";
            case 4:
                return "DELETE FROM bralavo_threads WHERE updatedAt BETWEEN? AND ?";
            default:
                return "DELETE FROM bralavo_threads WHERE thread_id =?";
        }
    }
}
