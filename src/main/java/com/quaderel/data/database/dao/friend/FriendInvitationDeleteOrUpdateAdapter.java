/*
 * Binds a friend invitation into a delete or an update statement on the friend_invitations table,
 * chosen by the kind given at construction. The update also writes the invitation type as text,
 * and FriendQueryCallable reads that text back, so the two mappings must stay in step.
 */
package com.quaderel.data.database.dao.friend;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteProgram;

import com.quaderel.data.database.model.friend.FriendInvitationDB;

import app.friends.EmptyStateItem;
import app.friends.NoFilterItem;

import items.ParameterlessItem;

import kotlin.NoWhenBranchMatchedException;

public final class FriendInvitationDeleteOrUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public FriendInvitationDeleteOrUpdateAdapter(FriendInvitationDao friendInvitationDao, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.dao = friendInvitationDao;
    }

    // Kind 0 binds the delete statement, any other kind binds the update statement.
    public final void bindEntity(SupportSQLiteStatement statement, FriendInvitationDB friendInvitationDB) {
        String typeValue;
        switch (this.kind) {
            case 0:
                // The delete binds only the userId, as the single WHERE placeholder.
                String userId = friendInvitationDB.userId;
                if (userId == null) {
                    ((SupportSQLiteProgram) statement).bindNull(1);
                    return;
                } else {
                    ((SupportSQLiteProgram) statement).bindString(1, userId);
                    return;
                }
            default:
                String setUserId = friendInvitationDB.userId;
                if (setUserId == null) {
                    ((SupportSQLiteProgram) statement).bindNull(1);
                } else {
                    ((SupportSQLiteProgram) statement).bindString(1, setUserId);
                }
                // The result is discarded; the call only dereferences the dao's converters before
                // the type is mapped.
                this.dao.converters.getClass();
                ParameterlessItem type = friendInvitationDB.type;
                // A null type throws here, so no update runs for it.
                Intrinsics.checkNotNullParameter(type, "invitationType");
                // NoFilterItem is stored as pending and EmptyStateItem as requested; any other
                // ParameterlessItem subtype throws NoWhenBranchMatchedException.
                if (type instanceof NoFilterItem) {
                    typeValue = "pending";
                } else if (type instanceof EmptyStateItem) {
                    typeValue = "requested";
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                ((SupportSQLiteProgram) statement).bindString(2, typeValue);
                // The userId is bound twice, as the new value at placeholder 1 and as the match
                // key at placeholder 3, so the update changes only the type of the row it finds.
                String whereUserId = friendInvitationDB.userId;
                if (whereUserId == null) {
                    ((SupportSQLiteProgram) statement).bindNull(3);
                    return;
                } else {
                    ((SupportSQLiteProgram) statement).bindString(3, whereUserId);
                    return;
                }
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.kind) {
            case 0:
                bindEntity(statement, (FriendInvitationDB) entity);
                return;
            default:
                bindEntity(statement, (FriendInvitationDB) entity);
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `friend_invitations` WHERE `userId` = ?";
            default:
                return "UPDATE OR ABORT `friend_invitations` SET `userId` = ?,`type` = ? WHERE `userId` = ?";
        }
    }

    public final int kind;
    /**
     * Gives access to the converters held by the invitation DAO.
     */
    public final FriendInvitationDao dao;
}
