/*
 * Paged data source that turns each page of rows from a joined message-and-user query into
 * InboxMessageWithUser pairs. Room's LimitOffsetDataSource runs the query with a limit and offset
 * and gives each page's cursor to convertRows. That method looks up the column indexes by name
 * once per page and then builds one pair per row. Either half of a pair is null when all of its
 * columns are null in that row, and a state code with no matching InboxMessageState stops the
 * conversion with an exception.
 */
package com.quaderel.data.database.dao.inbox;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import app.db.AttachmentDb;
import com.quaderel.data.database.model.inbox.InboxMessageDB;
import com.quaderel.data.database.model.user.UserDB;
import com.quaderel.domain.inbox.InboxMessageState;
import converters.Converters;
import app.inbox.model.InboxMessageWithUser;

import java.util.ArrayList;
import java.util.List;

class InboxMessageLimitOffsetDataSource extends LimitOffsetDataSource<InboxMessageWithUser> {
    /**
     * Used only to reach the DAO's converters during row conversion.
     */
    final InboxMessageDataSourceFactory factory;

    public InboxMessageLimitOffsetDataSource(InboxMessageDataSourceFactory factory, RoomDatabase database, RoomSQLiteQuery query, boolean inTransaction, String... tables) {
        // The table names passed on are the ones whose changes make Room invalidate this data
        // source.
        super(database, query, inTransaction, tables);
        this.factory = factory;
    }

    @Override
    public List<InboxMessageWithUser> convertRows(Cursor cursor) {
        // getColumnIndexOrThrow fails if the query leaves out a column, so the select list must
        // carry every message and user column named here.
        int messageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_id");
        int messageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message");
        int tempIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tempId");
        int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
        int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
        int threadIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "threadId");
        int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
        int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int firstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
        int lastNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
        int qrCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "qrCode");
        int positionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "position");
        int companyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "company");
        int tagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
        int filterTagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pelraVanFilterTags");
        int attachmentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_id");
        int attachmentFileUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_fileUrl");
        int attachmentThumbnail200UrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_thumbnail200Url");
        int attachmentThumbnail750UrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_thumbnail750Url");
        int attachmentContentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_contentType");
        int attachmentHeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_height");
        int attachmentWidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_width");
        int attachmentSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_size");
        // Sized to the page's row count, and exactly one pair is added for each row.
        ArrayList<InboxMessageWithUser> arrayList = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            boolean messageIdIsNull = cursor.isNull(messageIdIndex);
            InboxMessageDB inboxMessageDB = null;
            // A message is built when at least one of its eight columns is non-null; a row where
            // all eight are null, such as a user row with no message, gets a null message in the
            // pair.
            if (!messageIdIsNull || !cursor.isNull(messageIndex) || !cursor.isNull(tempIdIndex) || !cursor.isNull(createdAtIndex) || !cursor.isNull(updatedAtIndex) || !cursor.isNull(threadIdIndex) || !cursor.isNull(userIdIndex) || !cursor.isNull(stateIndex)) {
                int messageId = cursor.getInt(messageIdIndex);
                String message = cursor.getString(messageIndex);
                String tempId = cursor.getString(tempIdIndex);
                String createdAt = cursor.getString(createdAtIndex);
                String updatedAt = cursor.getString(updatedAtIndex);
                int threadId = cursor.getInt(threadIdIndex);
                String userId = cursor.getString(userIdIndex);
                int stateCode = cursor.getInt(stateIndex);
                // Only dereferences the factory's DAO converters, so a null factory, DAO or
                // converters throws here before the state lookup.
                this.factory.dao.converters.getClass();
                // Maps the stored state code back to its enum constant.
                InboxMessageState[] inboxMessageStates = InboxMessageState.values();
                int length = inboxMessageStates.length;
                int stateIndexInValues = 0;
                while (true) {
                    if (stateIndexInValues < length) {
                        InboxMessageState inboxMessageState = inboxMessageStates[stateIndexInValues];
                        // Linear search over the constants in declaration order; the first
                        // constant whose getCode equals the stored integer is used. For a stored
                        // code of 2, constants are checked one by one until one reports 2.
                        if (inboxMessageState.getCode() == stateCode) {
                            inboxMessageDB = new InboxMessageDB(messageId, message, tempId, createdAt, updatedAt, threadId, userId, inboxMessageState);
                            break;
                        } else {
                            stateIndexInValues++;
                        }
                    } else {
                        // An unmatched code aborts convertRows for the whole page, not only for
                        // this row.
                        throw new IllegalStateException("Unknown inbox message state");
                    }
                }
            }
            UserDB userDB = null;
            // The user half follows the same rule across sixteen columns, including the eight
            // attachment ones, and is null only when every one of them is null.
            if (!cursor.isNull(idIndex) || !cursor.isNull(firstNameIndex) || !cursor.isNull(lastNameIndex) || !cursor.isNull(qrCodeIndex) || !cursor.isNull(positionIndex) || !cursor.isNull(companyIndex) || !cursor.isNull(tagsIndex) || !cursor.isNull(filterTagsIndex) || !cursor.isNull(attachmentIdIndex) || !cursor.isNull(attachmentFileUrlIndex) || !cursor.isNull(attachmentThumbnail200UrlIndex) || !cursor.isNull(attachmentThumbnail750UrlIndex) || !cursor.isNull(attachmentContentTypeIndex) || !cursor.isNull(attachmentHeightIndex) || !cursor.isNull(attachmentWidthIndex) || !cursor.isNull(attachmentSizeIndex)) {
                String id = cursor.getString(idIndex);
                String firstName = cursor.getString(firstNameIndex);
                String lastName = cursor.getString(lastNameIndex);
                String qrCode = cursor.getString(qrCodeIndex);
                String position = cursor.getString(positionIndex);
                String company = cursor.getString(companyIndex);
                String tagsValue = cursor.getString(tagsIndex);
                this.factory.dao.converters.getClass();
                // Tags and pelraVanFilterTags are each stored as a single string and are turned
                // back into lists by the static Converters helpers.
                List tagList = Converters.toTagList(tagsValue);
                String filterTagsValue = cursor.getString(filterTagsIndex);
                this.factory.dao.converters.getClass();
                List pelraVanFilterTagList = Converters.toFilterTagList(filterTagsValue);
                // Within a user that was built, the attachment stays null only when all eight
                // attachment columns are null.
                if (cursor.isNull(attachmentIdIndex) && cursor.isNull(attachmentFileUrlIndex) && cursor.isNull(attachmentThumbnail200UrlIndex) && cursor.isNull(attachmentThumbnail750UrlIndex) && cursor.isNull(attachmentContentTypeIndex) && cursor.isNull(attachmentHeightIndex) && cursor.isNull(attachmentWidthIndex) && cursor.isNull(attachmentSizeIndex)) {
                    userDB = new UserDB(id, firstName, lastName, qrCode, position, company, tagList, pelraVanFilterTagList, null);
                } else {
                    userDB = new UserDB(id, firstName, lastName, qrCode, position, company, tagList, pelraVanFilterTagList, new AttachmentDb(cursor.getInt(attachmentIdIndex), cursor.getString(attachmentFileUrlIndex), cursor.getString(attachmentThumbnail200UrlIndex), cursor.getString(attachmentThumbnail750UrlIndex), cursor.getString(attachmentContentTypeIndex), cursor.getInt(attachmentHeightIndex), cursor.getInt(attachmentWidthIndex), cursor.getDouble(attachmentSizeIndex)));
                }
            }
            // Both halves can be null at once when every mapped column in the row is null.
            arrayList.add(new InboxMessageWithUser(inboxMessageDB, userDB));
        }
        return arrayList;
    }
}
