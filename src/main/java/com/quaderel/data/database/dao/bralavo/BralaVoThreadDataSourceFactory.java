/*
 * Produces limit/offset paged sources that turn the rows of one held query into BralaVoThreadDB
 * objects. Each create() call returns a new LimitOffsetDataSource over the dao's database and that
 * query, registered on the three tables the thread query joins. convertRows looks up every column
 * index by name once per cursor, then builds one object per row and rebuilds the image through the
 * dao's converter. The held query must return the bralavo_threads columns under these names, as
 * the bralavo_threads.* in BralaVoDaoImpl's shared SELECT does.
 */
package com.quaderel.data.database.dao.bralavo;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import com.quaderel.data.database.model.bralavo.BralaVoThreadDB;

import java.util.ArrayList;
import java.util.List;

public final class BralaVoThreadDataSourceFactory extends DataSource.Factory<Integer, BralaVoThreadDB> {
    public final BralaVoDaoImpl dao;
    public final RoomSQLiteQuery query;

    public BralaVoThreadDataSourceFactory(BralaVoDaoImpl bralaVoDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = bralaVoDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override // androidx.paging.DataSource.Factory
    @NonNull
    public final DataSource<Integer, BralaVoThreadDB> create() {
        // true runs the count and the page load in one transaction, so the total and the rows come
        // from the same state. The listed tables are those whose writes invalidate the source.
        return new LimitOffsetDataSource<BralaVoThreadDB>(this.dao.database, this.query, true, "bralavo_threads", "bralavo_comments", "users") {
            @Override
            @NonNull
            public List<BralaVoThreadDB> convertRows(@NonNull Cursor cursor) {
                Long uploadId;
                // getColumnIndexOrThrow throws IllegalArgumentException when a name is missing
                // from the cursor. Renaming a column here or in the query therefore breaks paging
                // at once.
                int threadIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thread_id");
                int channelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
                int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thread_user_id");
                int lastCommentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastCommentId");
                int messageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thread_message");
                int isHighlightedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isHighlighted");
                int isStickyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSticky");
                int likesCounterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "likesCounter");
                int isLikedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isLiked");
                int commentsCounterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "commentsCounter");
                int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                int uuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thread_uuid");
                int imageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_id");
                int imageFileUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_fileUrl");
                int imageThumbnail200UrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_thumbnail200Url");
                int imageThumbnail750UrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_thumbnail750Url");
                int imageContentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_contentType");
                int imageHeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_height");
                int imageWidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_width");
                int imageSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_size");
                // Sized to the cursor's row count, so the list does not grow while rows are added.
                ArrayList arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    int threadId = cursor.getInt(threadIdIndex);
                    int channelId = cursor.getInt(channelIdIndex);
                    String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                    Integer lastCommentId = cursor.isNull(lastCommentIdIndex) ? null : Integer.valueOf(cursor.getInt(lastCommentIdIndex));
                    String message = cursor.isNull(messageIndex) ? null : cursor.getString(messageIndex);
                    // The adapters store 1 or 0, and any non-zero value reads as true.
                    boolean isHighlighted = cursor.getInt(isHighlightedIndex) != 0;
                    boolean isSticky = cursor.getInt(isStickyIndex) != 0;
                    int likesCounter = cursor.getInt(likesCounterIndex);
                    boolean isLiked = cursor.getInt(isLikedIndex) != 0;
                    int commentsCounter = cursor.getInt(commentsCounterIndex);
                    long createdAt = cursor.getLong(createdAtIndex);
                    long updatedAt = cursor.getLong(updatedAtIndex);
                    String uuid = cursor.isNull(uuidIndex) ? null : cursor.getString(uuidIndex);
                    // The image counts as present when any of its columns holds a value
                    if (!cursor.isNull(imageIdIndex) || !cursor.isNull(imageFileUrlIndex) || !cursor.isNull(imageThumbnail200UrlIndex) || !cursor.isNull(imageThumbnail750UrlIndex) || !cursor.isNull(imageContentTypeIndex) || !cursor.isNull(imageHeightIndex) || !cursor.isNull(imageWidthIndex) || !cursor.isNull(imageSizeIndex)) {
                        // When an image is stored, this reads image_id as the attachment id. A
                        // thread inserted without an image had all eight columns bound NULL, so it
                        // takes the else branch and uploadId stays null.
                        uploadId = Long.valueOf(cursor.getLong(imageIdIndex));
                    } else {
                        uploadId = null;
                    }
                    // The seven other image columns are read in either branch and passed to the
                    // converter with uploadId. The text ones keep null, while height, width and
                    // size are read with getInt and getDouble directly.
                    arrayList.add(new BralaVoThreadDB(threadId, channelId, userId, lastCommentId, message, isHighlighted, isSticky, likesCounter, isLiked, commentsCounter, createdAt, updatedAt, uuid, dao.threadListImageTypeConverter.fromLongToAttachment(uploadId, cursor.isNull(imageFileUrlIndex) ? null : cursor.getString(imageFileUrlIndex), cursor.isNull(imageThumbnail200UrlIndex) ? null : cursor.getString(imageThumbnail200UrlIndex), cursor.isNull(imageThumbnail750UrlIndex) ? null : cursor.getString(imageThumbnail750UrlIndex), cursor.isNull(imageContentTypeIndex) ? null : cursor.getString(imageContentTypeIndex), cursor.getInt(imageHeightIndex), cursor.getInt(imageWidthIndex), cursor.getDouble(imageSizeIndex))));
                }
                return arrayList;
            }
        };
    }
}
