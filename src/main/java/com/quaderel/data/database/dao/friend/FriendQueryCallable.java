/*
 * Runs one prepared Room query when called, in one of two modes set by kind. Kind 0 reads friend
 * invitations and pairs each with the users that dao.loadUsersById puts into a map keyed by
 * userId. Any other kind reads a single nullable integer. The query is released when the callable
 * is finalized rather than after each call, so the same callable can be called more than once.
 */
package com.quaderel.data.database.dao.friend;

import kotlin.jvm.internal.Intrinsics;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.quaderel.data.database.model.friend.FriendInvitationDB;

import friendinvitation.FriendInvitationWithUser;

import app.friends.EmptyStateItem;
import app.friends.NoFilterItem;

import items.ParameterlessItem;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class FriendQueryCallable implements Callable {
    public final RoomSQLiteQuery query;
    public final FriendInvitationDao dao;

    public FriendQueryCallable(FriendInvitationDao friendInvitationDao, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.dao = friendInvitationDao;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                Cursor cursor = DBUtil.query(dao.database, query, true, null);
                try {
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    androidx.collection.ArrayMap usersByUserId = new androidx.collection.ArrayMap();
                    // The first pass collects each distinct userId as a key with an empty list, so
                    // rows u1, u1, u2 give two keys.
                    while (cursor.moveToNext()) {
                        String userId = cursor.getString(userIdIndex);
                        if ((ArrayList) usersByUserId.get(userId) == null) {
                            usersByUserId.put(userId, new ArrayList());
                        }
                    }

                    // Rewinds to before the first row so the second pass sees every row again,
                    // after the map has been filled with users.
                    cursor.moveToPosition(-1);
                    dao.loadUsersById(usersByUserId);
                    ArrayList invitations = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        FriendInvitationDB friendInvitationDB;
                        // An invitation is null only when both userId and type are null; a
                        // non-null userId with a null type fails the check below.
                        if (cursor.isNull(userIdIndex) && cursor.isNull(typeIndex)) {
                            friendInvitationDB = null;
                        } else {
                            String userId = cursor.getString(userIdIndex);
                            String typeValue = cursor.getString(typeIndex);
                            dao.converters.getClass();
                            Intrinsics.checkNotNullParameter(typeValue, "invitationType");
                            ParameterlessItem type;
                            if (Intrinsics.areEqual(typeValue, "pending")) {
                                type = NoFilterItem.INSTANCE;
                            } else {
                                // Any stored text other than pending or requested throws
                                // IllegalStateException.
                                if (!Intrinsics.areEqual(typeValue, "requested")) {
                                    throw new IllegalStateException("Unknown FriendInvitation type.");
                                }
                                type = EmptyStateItem.INSTANCE;
                            }
                            friendInvitationDB = new FriendInvitationDB(userId, type);
                        }
                        // Rows with the same userId get the same list object from the map; a
                        // missing key falls back to a new empty list.
                        ArrayList users = (ArrayList) usersByUserId.get(cursor.getString(userIdIndex));
                        if (users == null) {
                            users = new ArrayList();
                        }
                        invitations.add(new FriendInvitationWithUser(friendInvitationDB, users));
                    }
                    return invitations;
                } finally {
                    cursor.close();
                }
            default:
                // Reads only the first column of the first row, so an empty result or a NULL value
                // returns null instead of zero.
                Cursor countCursor = DBUtil.query(dao.database, query, false, null);
                try {
                    Integer num = null;
                    if (countCursor.moveToFirst()) {
                        if (!countCursor.isNull(0)) {
                            num = Integer.valueOf(countCursor.getInt(0));
                        }
                    }
                    return num;
                } finally {
                    countCursor.close();
                }
        }
    }

    @Override
    public final void finalize() {
        switch (this.kind) {
            case 0:
                query.release();
                return;
            default:
                query.release();
                return;
        }
    }

    public final int kind;
}
