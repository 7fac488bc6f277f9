/*
 * Turns each page of a joined inbox query into InboxThreadWithUsersAndLastMessage objects. The
 * Room limit/offset base class runs the query for a page and hands the cursor to convertRows.
 * convertRows resolves every column index once, then builds for each row an optional thread, an
 * optional user with an optional attachment, and the last message text and timestamp. The factory
 * reference gives access to the DAO's converter field.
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

class InboxThreadDataSource extends LimitOffsetDataSource<InboxThreadWithUsersAndLastMessage> {

    /**
     * Route to the DAO whose converter field is checked before the tag columns are converted.
     */
    final InboxThreadDataSourceFactory factory;

    /**
     * inTransaction and tables go unchanged to the Room base class; the factory is kept only for
     * the converter check in convertRows.
     */
    public InboxThreadDataSource(InboxThreadDataSourceFactory inboxThreadDataSourceFactory, RoomDatabase database, RoomSQLiteQuery query, boolean inTransaction, String... tables) {
        super(database, query, inTransaction, tables);
        this.factory = inboxThreadDataSourceFactory;
    }

    @Override
    public List<InboxThreadWithUsersAndLastMessage> convertRows(Cursor cursor) {
        // Every index is looked up before the first row is read. getColumnIndexOrThrow throws
        // IllegalArgumentException if the result lacks any of these 25 columns, so renaming a
        // column in the query breaks the whole page.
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
        // Sized to the cursor's row count, so the list never grows while rows are added.
        ArrayList<InboxThreadWithUsersAndLastMessage> arrayList = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            // The last message fields are read for every row, even when thread and user are both
            // null.
            String lastMessage = cursor.getString(lastMessageIndex);
            String lastMessageTimestamp = cursor.getString(lastMessageTimestampIndex);
            InboxThreadDB inboxThreadDB;
            // The thread is null only when all seven thread columns are null; if, say, only
            // thread_read_at holds a value, a thread is still built from the other columns.
            if (cursor.isNull(threadIdIndex) && cursor.isNull(threadNameIndex) && cursor.isNull(threadCreatedAtIndex) && cursor.isNull(threadUpdatedAtIndex) && cursor.isNull(threadReadAtIndex) && cursor.isNull(threadLocalReadAtIndex) && cursor.isNull(threadIsArchivedIndex)) {
                inboxThreadDB = null;
            } else {
                int threadId = cursor.getInt(threadIdIndex);
                String threadName = cursor.getString(threadNameIndex);
                long createdAt = cursor.getLong(threadCreatedAtIndex);
                long updatedAt = cursor.getLong(threadUpdatedAtIndex);
                // Read and local read times stay null when their column is null, instead of
                // becoming a number.
                Long readAt = cursor.isNull(threadReadAtIndex) ? null : Long.valueOf(cursor.getLong(threadReadAtIndex));
                Long localReadAt = cursor.isNull(threadLocalReadAtIndex) ? null : Long.valueOf(cursor.getLong(threadLocalReadAtIndex));
                // The archived flag is stored as an integer: 0 gives false, and any other value,
                // such as 1 or 2, gives true.
                inboxThreadDB = new InboxThreadDB(threadId, threadName, createdAt, updatedAt, readAt, localReadAt, cursor.getInt(threadIsArchivedIndex) != 0);
            }
            UserDB userDB;
            // The user is null only when all sixteen columns are null, the eight user fields and
            // the eight attachment fields together; attachment values with no user fields still
            // yield a user.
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
                // The tags column holds text that Converters.toTagList turns into a list.
                List tagList = Converters.toTagList(tags);
                String filterTags = cursor.getString(filterTagsIndex);
                this.factory.dao.__dateConverter.getClass();
                List filterTagList = Converters.toFilterTagList(filterTags);
                // A user can carry a null attachment: the attachment is built only if at least one
                // of the eight attachment columns is non-null.
                AttachmentDb attachmentDb = (cursor.isNull(attachmentIdIndex) && cursor.isNull(attachmentFileUrlIndex) && cursor.isNull(attachmentThumbnail200UrlIndex) && cursor.isNull(attachmentThumbnail750UrlIndex) && cursor.isNull(attachmentContentTypeIndex) && cursor.isNull(attachmentHeightIndex) && cursor.isNull(attachmentWidthIndex) && cursor.isNull(attachmentSizeIndex)) ? null : new AttachmentDb(cursor.getInt(attachmentIdIndex), cursor.getString(attachmentFileUrlIndex), cursor.getString(attachmentThumbnail200UrlIndex), cursor.getString(attachmentThumbnail750UrlIndex), cursor.getString(attachmentContentTypeIndex), cursor.getInt(attachmentHeightIndex), cursor.getInt(attachmentWidthIndex), cursor.getDouble(attachmentSizeIndex));
                userDB = new UserDB(userId, firstName, lastName, qrCode, position, company, tagList, filterTagList, attachmentDb);
            }
            // Rows are appended in cursor order, so the list keeps the query's ordering.
            arrayList.add(new InboxThreadWithUsersAndLastMessage(inboxThreadDB, userDB, lastMessage, lastMessageTimestamp));
        }
        return arrayList;
    }
}
