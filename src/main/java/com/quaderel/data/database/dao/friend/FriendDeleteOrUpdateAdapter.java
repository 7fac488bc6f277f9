/*
 * Binds a friend's userId into either a delete or an update statement on the friends table, chosen
 * by the kind given at construction. FriendDaoImpl keeps only the kind-1 update instance.
 */
package com.quaderel.data.database.dao.friend;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteProgram;

import com.quaderel.data.database.model.friend.FriendDB;

public final class FriendDeleteOrUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public FriendDeleteOrUpdateAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    // Kind 0 binds the delete statement, any other kind binds the update statement.
    public final void bindEntity(SupportSQLiteStatement statement, FriendDB friendDB) {
        switch (this.kind) {
            case 0:
                // The delete has one placeholder, the userId in the WHERE clause; a null id binds
                // NULL and matches no row.
                String userId = friendDB.userId;
                if (userId == null) {
                    ((SupportSQLiteProgram) statement).bindNull(1);
                    return;
                } else {
                    ((SupportSQLiteProgram) statement).bindString(1, userId);
                    return;
                }
            default:
                // The update sets userId and matches on userId, both from the same field, so for
                // id u1 it runs SET userId = 'u1' WHERE userId = 'u1' and leaves the stored value
                // as it was.
                String setUserId = friendDB.userId;
                if (setUserId == null) {
                    ((SupportSQLiteProgram) statement).bindNull(1);
                } else {
                    ((SupportSQLiteProgram) statement).bindString(1, setUserId);
                }
                String whereUserId = friendDB.userId;
                if (whereUserId == null) {
                    ((SupportSQLiteProgram) statement).bindNull(2);
                    return;
                } else {
                    ((SupportSQLiteProgram) statement).bindString(2, whereUserId);
                    return;
                }

        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.kind) {
            case 0:
                bindEntity(statement, (FriendDB) entity);
                return;
            default:
                bindEntity(statement, (FriendDB) entity);
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `friends` WHERE `userId` = ?";
            default:
                return "UPDATE OR ABORT `friends` SET `userId` = ? WHERE `userId` = ?";
        }
    }

    /**
     * Zero selects the delete statement and any other value selects the update.
     */
    public final int kind;
}
