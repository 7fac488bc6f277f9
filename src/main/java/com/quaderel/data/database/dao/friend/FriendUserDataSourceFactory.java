/*
 * Creates paged data sources that turn rows of a users and friends query into UserDB objects, each
 * with its tags, filter tags and an optional attachment. Each create call returns a new
 * LimitOffsetDataSource over the same stored query, and Paging asks for a new one when the
 * previous source is invalidated.
 */
package com.quaderel.data.database.dao.friend;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import app.db.AttachmentDb;

import com.quaderel.data.database.model.user.UserDB;

import converters.Converters;

import java.util.ArrayList;
import java.util.List;

public final class FriendUserDataSourceFactory extends DataSource.Factory {
    public final RoomSQLiteQuery query;
    public final FriendDaoImpl dao;

    @Override
    public final DataSource create() {
        // Listing users and friends makes Room invalidate the source when either table changes,
        // and false loads pages outside a transaction.
        return new LimitOffsetDataSource<UserDB>(this.dao.database, this.query, false, new String[]{"users", "friends"}) {
            @Override
            public List<UserDB> convertRows(Cursor cursor) {
                // Column indices are looked up by name once per page and throw if the query result
                // lacks any of these sixteen columns.
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int firstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
                int lastNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
                int qrCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "qrCode");
                int position = CursorUtil.getColumnIndexOrThrow(cursor, "position");
                int company = CursorUtil.getColumnIndexOrThrow(cursor, "company");
                int tags = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
                int businessTag = CursorUtil.getColumnIndexOrThrow(cursor, "pelraVanFilterTags");
                int id = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_id");
                int fileUrl = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_fileUrl");
                int thumbnail200Url = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_thumbnail200Url");
                int thumbnail750Url = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_thumbnail750Url");
                int contentType = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_contentType");
                int height = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_height");
                int width = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_width");
                int size = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_size");
                // The list is sized to the cursor's row count, which is one page because
                // convertRows gets one page at a time.
                ArrayList<UserDB> users = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    String userId = cursor.getString(idIndex);
                    String firstName = cursor.getString(firstNameIndex);
                    String lastName = cursor.getString(lastNameIndex);
                    String qrCode = cursor.getString(qrCodeIndex);
                    String userPosition = cursor.getString(position);
                    String userCompany = cursor.getString(company);
                    String tagsValue = cursor.getString(tags);
                    // The results of these converters calls are discarded; the tag lists come from
                    // the static Converters methods applied to the stored text.
                    dao.converters.getClass();
                    List tagList = Converters.toTagList(tagsValue);
                    // Reads the pelraVanFilterTags column into the filter tag list passed to
                    // UserDB.
                    String businessTagsValue = cursor.getString(businessTag);
                    dao.converters.getClass();
                    List businessTagList = Converters.toFilterTagList(businessTagsValue);
                    AttachmentDb attachment;
                    // A row has no attachment when every attachment column is null.
                    if (cursor.isNull(id) && cursor.isNull(fileUrl) && cursor.isNull(thumbnail200Url) && cursor.isNull(thumbnail750Url) && cursor.isNull(contentType) && cursor.isNull(height) && cursor.isNull(width) && cursor.isNull(size)) {
                        attachment = null;
                    } else {
                        // When any attachment column is non-null, the attachment is built from all
                        // eight columns, with the id and dimensions read as ints and the size as a
                        // double.
                        int attachmentId = cursor.getInt(id);
                        String attachmentFileUrl = cursor.getString(fileUrl);
                        String attachmentThumbnail200Url = cursor.getString(thumbnail200Url);
                        String attachmentThumbnail750Url = cursor.getString(thumbnail750Url);
                        String attachmentContentType = cursor.getString(contentType);
                        int attachmentHeight = cursor.getInt(height);
                        int attachmentWidth = cursor.getInt(width);
                        double attachmentSize = cursor.getDouble(size);
                        attachment = new AttachmentDb(attachmentId, attachmentFileUrl, attachmentThumbnail200Url, attachmentThumbnail750Url, attachmentContentType, attachmentHeight, attachmentWidth, attachmentSize);
                    }

                    // Each row yields one UserDB in cursor order, so the page keeps the query's
                    // ordering and row count.
                    users.add(new UserDB(userId, firstName, lastName, qrCode, userPosition, userCompany, tagList, businessTagList, attachment));
                }
                return users;
            }
        };
    }


    /**
     * The query is kept and shared by every data source this factory creates.
     */
    public FriendUserDataSourceFactory(FriendDaoImpl friendDaoImpl, RoomSQLiteQuery query) {
        this.dao = friendDaoImpl;
        this.query = query;
    }
}
