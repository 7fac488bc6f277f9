package com.quaderel.data.database.dao.bralavo;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import com.quaderel.data.database.model.bralavo.BralaVoCommentDB;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages comments for the query it holds. Each source reloads after writes to bralavo_comments or
 * users.
 */
public final class BralaVoCommentDataSourceFactory extends DataSource.Factory<Integer, BralaVoCommentDB> {
    public final BralaVoDaoImpl dao;
    public final RoomSQLiteQuery query;

    public BralaVoCommentDataSourceFactory(BralaVoDaoImpl bralaVoDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = bralaVoDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override // androidx.paging.DataSource.Factory
    @NonNull
    public final DataSource<Integer, BralaVoCommentDB> create() {
        return new LimitOffsetDataSource<BralaVoCommentDB>(this.dao.database, this.query, true, "bralavo_comments", "users") {
            @Override
            @NonNull
            public List<BralaVoCommentDB> convertRows(@NonNull Cursor cursor) {
                // The timestamp column names differ in casing, createdAtTimeStamp and
                // updatedAtTimestamp. They must stay spelled as in the insert and update
                // statements.
                int commentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "comment_id");
                int messageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "comment_message");
                int uuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "comment_uuid");
                int threadIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "threadId");
                int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "comment_user_id");
                int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAtTimeStamp");
                int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAtTimestamp");
                int isFetchedFromRemoteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFetchedFromRemote");
                ArrayList arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    int commentId = cursor.getInt(commentIdIndex);
                    // Stays null when comment_user_id is null in the row.
                    String userId = null;
                    String message = cursor.isNull(messageIndex) ? null : cursor.getString(messageIndex);
                    String uuid = cursor.isNull(uuidIndex) ? null : cursor.getString(uuidIndex);
                    int threadId = cursor.getInt(threadIdIndex);
                    if (!cursor.isNull(userIdIndex)) {
                        userId = cursor.getString(userIdIndex);
                    }
                    // isFetchedFromRemote is stored as 0 or 1, and any nonzero value reads true.
                    arrayList.add(new BralaVoCommentDB(commentId, message, uuid, threadId, userId, cursor.getLong(createdAtIndex), cursor.getLong(updatedAtIndex), cursor.getInt(isFetchedFromRemoteIndex) != 0));
                }
                return arrayList;
            }
        };
    }
}
