/*
 * Maps paged cursor rows to InboxThreadWithUsersAndLastMessage objects, producing the same objects
 * as InboxThreadDataSource from the same 25 columns. The Room limit/offset base class calls
 * convertRows with the cursor for one page. It resolves all column indexes up front, then for each
 * row builds a nullable thread, a nullable user holding a nullable attachment, and the last
 * message text and timestamp. The paired factory gives access to the DAO's converter.
 */
package com.quaderel.data.database.dao.inbox;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import app.inbox.model.InboxThreadWithUsersAndLastMessage;
import app.db.AttachmentDb;
import com.quaderel.data.database.model.inbox.InboxThreadDB;
import com.quaderel.data.database.model.user.UserDB;
import converters.Converters;

import java.util.ArrayList;
import java.util.List;

class InboxThreadDataSourceAlt extends LimitOffsetDataSource<InboxThreadWithUsersAndLastMessage> {

    /**
     * Gives convertRows a route to the DAO, whose converter field is checked during tag
     * conversion.
     */
    final InboxThreadDataSourceFactoryAlt factory;

    /**
     * inTransaction and tables pass straight to the Room base class; the factory is stored only
     * for the converter check in convertRows.
     */
    public InboxThreadDataSourceAlt(InboxThreadDataSourceFactoryAlt inboxThreadDataSourceFactoryAlt, RoomDatabase database, RoomSQLiteQuery query, boolean inTransaction, String... tables) {
        super(database, query, inTransaction, tables);
        this.factory = inboxThreadDataSourceFactoryAlt;
    }

    @Override
    public List<InboxThreadWithUsersAndLastMessage> convertRows(Cursor cursor) {
        // A missing column among these 25 makes getColumnIndexOrThrow throw
        // IllegalArgumentException before a single row is read, so the query and these names must
        // change together.
        int threadIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thread_id");
        int threadNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thread_name");
        int threadCreatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thread_created_at");
        int threadUpdatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thread_updated_at");
        int threadReadAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thread_read_at");
        int threadLocalReadAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thread_local_read_at");
        int threadIsArchivedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thread_is_archived");
        int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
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
        int lastMessageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastMessage");
        int lastMessageTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastMessageTimestamp");
        // Pre-sized to the cursor's row count; an empty cursor gives an empty list because the
        // loop below never runs.
        ArrayList<InboxThreadWithUsersAndLastMessage> arrayList = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            // The last message text and timestamp are read as strings on every row, whether or not
            // a thread or user is present.
            String lastMessage = cursor.getString(lastMessageIndex);
            String lastMessageTimestamp = cursor.getString(lastMessageTimestampIndex);
            InboxThreadDB inboxThreadDB;
            // All-null thread columns give a null thread; a single non-null thread column, for
            // example thread_is_archived alone, is enough to build one.
            if (cursor.isNull(threadIdIndex) && cursor.isNull(threadNameIndex) && cursor.isNull(threadCreatedAtIndex) && cursor.isNull(threadUpdatedAtIndex) && cursor.isNull(threadReadAtIndex) && cursor.isNull(threadLocalReadAtIndex) && cursor.isNull(threadIsArchivedIndex)) {
                inboxThreadDB = null;
            } else {
                int threadId = cursor.getInt(threadIdIndex);
                String threadName = cursor.getString(threadNameIndex);
                long createdAt = cursor.getLong(threadCreatedAtIndex);
                long updatedAt = cursor.getLong(threadUpdatedAtIndex);
                // Nullable timestamps keep SQL NULL as a Java null rather than reading a number
                // from it.
                Long readAt = cursor.isNull(threadReadAtIndex) ? null : Long.valueOf(cursor.getLong(threadReadAtIndex));
                Long localReadAt = cursor.isNull(threadLocalReadAtIndex) ? null : Long.valueOf(cursor.getLong(threadLocalReadAtIndex));
                // Any nonzero integer counts as archived, so 0 is false and 1 is true.
                boolean isArchived = cursor.getInt(threadIsArchivedIndex) != 0;
                inboxThreadDB = new InboxThreadDB(threadId, threadName, createdAt, updatedAt, readAt, localReadAt, isArchived);
            }
            UserDB userDB;
            // All sixteen user and attachment columns must be null for the user to be null, so a
            // row with only attachment values still produces a user.
            if (cursor.isNull(userIdIndex) && cursor.isNull(firstNameIndex) && cursor.isNull(lastNameIndex) && cursor.isNull(qrCodeIndex) && cursor.isNull(positionIndex) && cursor.isNull(companyIndex) && cursor.isNull(tagsIndex) && cursor.isNull(filterTagsIndex) && cursor.isNull(attachmentIdIndex) && cursor.isNull(attachmentFileUrlIndex) && cursor.isNull(attachmentThumbnail200UrlIndex) && cursor.isNull(attachmentThumbnail750UrlIndex) && cursor.isNull(attachmentContentTypeIndex) && cursor.isNull(attachmentHeightIndex) && cursor.isNull(attachmentWidthIndex) && cursor.isNull(attachmentSizeIndex)) {
                userDB = null;
            } else {
                String userId = cursor.getString(userIdIndex);
                String firstName = cursor.getString(firstNameIndex);
                String lastName = cursor.getString(lastNameIndex);
                String qrCode = cursor.getString(qrCodeIndex);
                String position = cursor.getString(positionIndex);
                String company = cursor.getString(companyIndex);
                String tags = cursor.getString(tagsIndex);
                // getClass() on the DAO's converter field throws NullPointerException when that
                // field is null, so the row stops here before the static tag conversion runs.
                this.factory.dao.__dateConverter.getClass();
                List tagList = Converters.toTagList(tags);
                String filterTags = cursor.getString(filterTagsIndex);
                this.factory.dao.__dateConverter.getClass();
                // The pelraVanFilterTags column is converted by its own function, separately from
                // tags.
                List filterTagList = Converters.toFilterTagList(filterTags);
                AttachmentDb attachmentDb;
                // This or-of-not-null test matches the all-null test in InboxThreadDataSource: one
                // non-null attachment column, such as attachment_size alone, is enough to build
                // the attachment.
                if (!cursor.isNull(attachmentIdIndex) || !cursor.isNull(attachmentFileUrlIndex) || !cursor.isNull(attachmentThumbnail200UrlIndex) || !cursor.isNull(attachmentThumbnail750UrlIndex) || !cursor.isNull(attachmentContentTypeIndex) || !cursor.isNull(attachmentHeightIndex) || !cursor.isNull(attachmentWidthIndex) || !cursor.isNull(attachmentSizeIndex)) {
                    attachmentDb = new AttachmentDb(cursor.getInt(attachmentIdIndex), cursor.getString(attachmentFileUrlIndex), cursor.getString(attachmentThumbnail200UrlIndex), cursor.getString(attachmentThumbnail750UrlIndex), cursor.getString(attachmentContentTypeIndex), cursor.getInt(attachmentHeightIndex), cursor.getInt(attachmentWidthIndex), cursor.getDouble(attachmentSizeIndex));
                } else {
                    attachmentDb = null;
                }
                // The attachment goes into the user, so it never appears on a row whose user is
                // null.
                userDB = new UserDB(userId, firstName, lastName, qrCode, position, company, tagList, filterTagList, attachmentDb);
            }
            // Each row adds exactly one item, in cursor order, even when thread and user are both
            // null.
            arrayList.add(new InboxThreadWithUsersAndLastMessage(inboxThreadDB, userDB, lastMessage, lastMessageTimestamp));
        }
        return arrayList;
    }
}
