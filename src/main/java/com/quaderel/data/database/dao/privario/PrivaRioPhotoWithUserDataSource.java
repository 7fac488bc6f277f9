/*
 * Room paging source that turns each page of a photo-with-user query into PhotoWithUser objects.
 * PrivaRioPhotoDataSourceFactory builds it and supplies the database, the query and the tables to
 * watch. The base class runs the query page by page and hands each page's cursor to convertRows.
 * convertRows resolves column indexes by name, then rebuilds each row's photo with its nested
 * attachment and its user with a nested avatar. Each piece comes out null when its whole column
 * group is NULL.
 */
package com.quaderel.data.database.dao.privario;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import app.db.AttachmentDb;
import app.elroro.PhotoWithUser;

import com.quaderel.data.database.model.privario.PrivaRioPhotoDB;
import com.quaderel.data.database.model.user.UserDB;

import java.util.ArrayList;
import java.util.List;

class PrivaRioPhotoWithUserDataSource extends LimitOffsetDataSource<PhotoWithUser> {
    /**
     * The factory that built this source; convertRows reaches its DAO's converters through it to
     * decode tag lists.
     */
    final PrivaRioPhotoDataSourceFactory this$1;

    public PrivaRioPhotoWithUserDataSource(PrivaRioPhotoDataSourceFactory privaRioPhotoDataSourceFactory, RoomDatabase roomDatabase, RoomSQLiteQuery roomSQLiteQuery, boolean z, String... strArr) {
        // LimitOffsetDataSource runs the query one page at a time with LIMIT and OFFSET, and a
        // change to the named tables invalidates the source.
        super(roomDatabase, roomSQLiteQuery, z, strArr);
        this.this$1 = privaRioPhotoDataSourceFactory;
    }

    @Override
    public List<PhotoWithUser> convertRows(Cursor cursor) {
        // Indexes are looked up by name once per page, and a column missing from the result throws
        // here before any row is read.
        int privaRioPhotoIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photo_booth_photo_id");
        int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
        int componentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "componentId");
        int createdAtTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAtTimestamp");
        int likesCounterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "likesCounter");
        int isLikedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isLiked");
        int isReportedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isReported");
        int photoIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photo_booth_id");
        int photoFileUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photo_booth_fileUrl");
        int photoThumbnail200UrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photo_booth_thumbnail200Url");
        int photoThumbnail750UrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photo_booth_thumbnail750Url");
        int photoContentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photo_booth_contentType");
        int photoHeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photo_booth_height");
        int photoWidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photo_booth_width");
        int photoSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photo_booth_size");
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
        // Presized to the page's row count; each row yields exactly one PhotoWithUser, even when
        // both halves come out null.
        ArrayList<PhotoWithUser> arrayList = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            // Stays null unless the user branch finds an avatar column with a value.
            AttachmentDb avatarAttachment = null;
            PrivaRioPhotoDB privaRioPhotoDB;
            // the embedded photo is absent when all of its columns are null
            if (cursor.isNull(privaRioPhotoIdIndex) && cursor.isNull(userIdIndex) && cursor.isNull(componentIdIndex)
                    && cursor.isNull(createdAtTimestampIndex) && cursor.isNull(likesCounterIndex)
                    && cursor.isNull(isLikedIndex) && cursor.isNull(isReportedIndex)
                    && cursor.isNull(photoIdIndex) && cursor.isNull(photoFileUrlIndex)
                    && cursor.isNull(photoThumbnail200UrlIndex) && cursor.isNull(photoThumbnail750UrlIndex)
                    && cursor.isNull(photoContentTypeIndex) && cursor.isNull(photoHeightIndex)
                    && cursor.isNull(photoWidthIndex) && cursor.isNull(photoSizeIndex)) {
                privaRioPhotoDB = null;
            } else {
                // Reached when any of the 15 photo columns is non-null, counting the nested
                // photo_booth_ columns, so scalar fields are read here even if some of them are
                // NULL.
                int privaRioPhotoId = cursor.getInt(privaRioPhotoIdIndex);
                String userId = cursor.getString(userIdIndex);
                int componentId = cursor.getInt(componentIdIndex);
                long createdAtTimestamp = cursor.getLong(createdAtTimestampIndex);
                int likesCounter = cursor.getInt(likesCounterIndex);
                // Flags are stored as integers, and any non-zero value reads as true.
                boolean isLiked = cursor.getInt(isLikedIndex) != 0;
                boolean isReported = cursor.getInt(isReportedIndex) != 0;
                AttachmentDb attachmentDb;
                // The nested attachment is null only when all 8 photo_booth_ columns are; a single
                // non-null column is enough to build it from the whole group.
                if (cursor.isNull(photoIdIndex) && cursor.isNull(photoFileUrlIndex)
                        && cursor.isNull(photoThumbnail200UrlIndex) && cursor.isNull(photoThumbnail750UrlIndex)
                        && cursor.isNull(photoContentTypeIndex) && cursor.isNull(photoHeightIndex)
                        && cursor.isNull(photoWidthIndex) && cursor.isNull(photoSizeIndex)) {
                    attachmentDb = null;
                } else {
                    attachmentDb = new AttachmentDb(cursor.getInt(photoIdIndex), cursor.getString(photoFileUrlIndex), cursor.getString(photoThumbnail200UrlIndex), cursor.getString(photoThumbnail750UrlIndex), cursor.getString(photoContentTypeIndex), cursor.getInt(photoHeightIndex), cursor.getInt(photoWidthIndex), cursor.getDouble(photoSizeIndex));
                }
                privaRioPhotoDB = new PrivaRioPhotoDB(privaRioPhotoId, userId, componentId, createdAtTimestamp, likesCounter, attachmentDb, isLiked, isReported);
            }
            UserDB userDB;
            // the embedded user is absent when all of its columns are null
            if (cursor.isNull(idIndex) && cursor.isNull(firstNameIndex) && cursor.isNull(lastNameIndex)
                    && cursor.isNull(qrCodeIndex) && cursor.isNull(positionIndex) && cursor.isNull(companyIndex)
                    && cursor.isNull(tagsIndex) && cursor.isNull(filterTagsIndex)
                    && cursor.isNull(attachmentIdIndex) && cursor.isNull(attachmentFileUrlIndex)
                    && cursor.isNull(attachmentThumbnail200UrlIndex) && cursor.isNull(attachmentThumbnail750UrlIndex)
                    && cursor.isNull(attachmentContentTypeIndex) && cursor.isNull(attachmentHeightIndex)
                    && cursor.isNull(attachmentWidthIndex) && cursor.isNull(attachmentSizeIndex)) {
                userDB = null;
            } else {
                // Reached when any of the 16 user and avatar columns holds a value.
                String id = cursor.getString(idIndex);
                String firstName = cursor.getString(firstNameIndex);
                String lastName = cursor.getString(lastNameIndex);
                String qrCode = cursor.getString(qrCodeIndex);
                String position = cursor.getString(positionIndex);
                String company = cursor.getString(companyIndex);
                // Tag lists are stored as strings and decoded through the factory's DAO
                // converters.
                List tags = this.this$1.dao.converters.toTagList(cursor.getString(tagsIndex));
                List filterTags = this.this$1.dao.converters.toFilterTagList(cursor.getString(filterTagsIndex));
                // Same all-NULL rule as the photo attachment, written as any-non-null: one avatar
                // column with a value builds the attachment from all 8.
                if (!cursor.isNull(attachmentIdIndex) || !cursor.isNull(attachmentFileUrlIndex)
                        || !cursor.isNull(attachmentThumbnail200UrlIndex) || !cursor.isNull(attachmentThumbnail750UrlIndex)
                        || !cursor.isNull(attachmentContentTypeIndex) || !cursor.isNull(attachmentHeightIndex)
                        || !cursor.isNull(attachmentWidthIndex) || !cursor.isNull(attachmentSizeIndex)) {
                    avatarAttachment = new AttachmentDb(cursor.getInt(attachmentIdIndex), cursor.getString(attachmentFileUrlIndex), cursor.getString(attachmentThumbnail200UrlIndex), cursor.getString(attachmentThumbnail750UrlIndex), cursor.getString(attachmentContentTypeIndex), cursor.getInt(attachmentHeightIndex), cursor.getInt(attachmentWidthIndex), cursor.getDouble(attachmentSizeIndex));
                }
                userDB = new UserDB(id, firstName, lastName, qrCode, position, company, tags, filterTags, avatarAttachment);
            }
            // For a row whose 16 user columns are all NULL, this adds a PhotoWithUser with a photo
            // and a null user.
            arrayList.add(new PhotoWithUser(privaRioPhotoDB, userDB));
        }
        return arrayList;
    }
}
