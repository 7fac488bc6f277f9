/*
 * Runs a prepared photo query and turns each cursor row into objects, with the type chosen at
 * construction selecting one of two row shapes. Type 0 expects photo columns joined with user
 * columns, reads them inside a transaction and yields PhotoWithUser pairs. Any other type expects
 * the photo columns alone and yields PrivaRioPhotoDB objects. call is the entry point and
 * delegates to queryPhotos, and the statement is held until finalize releases it. The column names
 * read here must match the ones PrivaRioPhotoDeleteOrUpdateAdapter writes, so a schema change
 * needs both updated.
 */
package com.quaderel.data.database.dao.privario;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.quaderel.data.database.model.privario.PrivaRioPhotoDB;
import com.quaderel.data.database.model.user.UserDB;

import converters.Converters;
import app.db.AttachmentDb;
import app.elroro.PhotoWithUser;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class PrivaRioPhotoQueryCallable implements Callable {
    // 0 loads photos together with their users inside a transaction, any other value loads photos only
    public final int type;
    /**
     * Supplies the RoomDatabase that both branches query.
     */
    public final PrivaRioPhotoDaoImpl dao;
    /**
     * Executed on every call and released only in finalize, so it stays with this object for its
     * whole life and call can run more than once.
     */
    public final RoomSQLiteQuery statement;

    public PrivaRioPhotoQueryCallable(PrivaRioPhotoDaoImpl privaRioPhotoDaoImpl, RoomSQLiteQuery query, int type) {
        this.type = type;
        this.dao = privaRioPhotoDaoImpl;
        this.statement = query;
    }

    /**
     * Returns a raw ArrayList whose element class depends on type, so the caller must know which
     * type it built to cast the elements correctly.
     */
    public final ArrayList queryPhotos() {
        switch (this.type) {
            case 0: {
                RoomDatabase database = this.dao.database;
                // Success is marked only after the whole loop finishes. Any exception skips that
                // mark, so the transaction ends unsuccessfully.
                database.beginTransaction();
                try {
                    // The false and null arguments ask for no cursor copy and no cancellation
                    // signal.
                    Cursor cursor = DBUtil.query(database, this.statement, false, null);
                    try {
                        // Indexes are looked up once by name before the loop.
                        // getColumnIndexOrThrow throws if a column is absent, so the statement
                        // must select every one of these thirty-one names.
                        int photoIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photo_booth_photo_id");
                        int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                        int componentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "componentId");
                        int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAtTimestamp");
                        int likesCounterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "likesCounter");
                        int isLikedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isLiked");
                        int isReportedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isReported");
                        int photoAttachmentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photo_booth_id");
                        int photoFileUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photo_booth_fileUrl");
                        int photoThumbnail200Index = CursorUtil.getColumnIndexOrThrow(cursor, "photo_booth_thumbnail200Url");
                        int photoThumbnail750Index = CursorUtil.getColumnIndexOrThrow(cursor, "photo_booth_thumbnail750Url");
                        int photoContentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photo_booth_contentType");
                        int photoHeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photo_booth_height");
                        int photoWidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photo_booth_width");
                        int photoSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photo_booth_size");
                        // From here the columns belong to the joined user and its attachment,
                        // which uses attachment_ prefixes where the photo's attachment uses
                        // photo_booth_ ones.
                        int usersIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int firstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
                        int lastNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
                        int qrCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "qrCode");
                        int positionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "position");
                        int companyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "company");
                        int tagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
                        int filterTagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pelraVanFilterTags");
                        int attachmentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_id");
                        int attachmentFileUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_fileUrl");
                        int attachmentThumbnail200Index = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_thumbnail200Url");
                        int attachmentThumbnail750Index = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_thumbnail750Url");
                        int attachmentContentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_contentType");
                        int attachmentHeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_height");
                        int attachmentWidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_width");
                        int attachmentSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_size");
                        // Sized from the row count so the list never has to grow while it fills.
                        ArrayList arrayList = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            PrivaRioPhotoDB photo;
                            // A photo counts as absent only when all fifteen photo columns are
                            // NULL; one non-null column is enough to build it.
                            if (cursor.isNull(photoIdIndex) && cursor.isNull(userIdIndex) && cursor.isNull(componentIdIndex) && cursor.isNull(createdAtIndex) && cursor.isNull(likesCounterIndex) && cursor.isNull(isLikedIndex) && cursor.isNull(isReportedIndex) && cursor.isNull(photoAttachmentIdIndex) && cursor.isNull(photoFileUrlIndex) && cursor.isNull(photoThumbnail200Index) && cursor.isNull(photoThumbnail750Index) && cursor.isNull(photoContentTypeIndex) && cursor.isNull(photoHeightIndex) && cursor.isNull(photoWidthIndex) && cursor.isNull(photoSizeIndex)) {
                                photo = null;
                            } else {
                                // Boolean columns come back as integers, and any non-zero value
                                // reads as true.
                                int photoId = cursor.getInt(photoIdIndex);
                                String userId = cursor.getString(userIdIndex);
                                int componentId = cursor.getInt(componentIdIndex);
                                long createdAt = cursor.getLong(createdAtIndex);
                                int likesCounter = cursor.getInt(likesCounterIndex);
                                boolean isLiked = cursor.getInt(isLikedIndex) != 0;
                                boolean isReported = cursor.getInt(isReportedIndex) != 0;
                                AttachmentDb photoAttachment;
                                // The embedded attachment follows the same rule over its own eight
                                // columns. When the adapter stores a photo without an attachment
                                // it writes all eight as NULL, so saving and loading keeps the
                                // attachment null.
                                if (cursor.isNull(photoAttachmentIdIndex) && cursor.isNull(photoFileUrlIndex) && cursor.isNull(photoThumbnail200Index) && cursor.isNull(photoThumbnail750Index) && cursor.isNull(photoContentTypeIndex) && cursor.isNull(photoHeightIndex) && cursor.isNull(photoWidthIndex) && cursor.isNull(photoSizeIndex)) {
                                    photoAttachment = null;
                                } else {
                                    // Argument order is id, file URL, the 200 and 750 thumbnails,
                                    // content type, height, width, and then size read as a double.
                                    photoAttachment = new AttachmentDb(cursor.getInt(photoAttachmentIdIndex), cursor.getString(photoFileUrlIndex), cursor.getString(photoThumbnail200Index), cursor.getString(photoThumbnail750Index), cursor.getString(photoContentTypeIndex), cursor.getInt(photoHeightIndex), cursor.getInt(photoWidthIndex), cursor.getDouble(photoSizeIndex));
                                }
                                // The constructor takes the attachment before the two flags, which
                                // is not the column order.
                                photo = new PrivaRioPhotoDB(photoId, userId, componentId, createdAt, likesCounter, photoAttachment, isLiked, isReported);
                            }
                            UserDB user;
                            // The user side uses the same all-NULL test over its sixteen columns.
                            // A photo whose user is missing still yields a pair with a null user,
                            // and a row with both sides NULL yields a pair of two nulls rather
                            // than being skipped.
                            if (cursor.isNull(usersIdIndex) && cursor.isNull(firstNameIndex) && cursor.isNull(lastNameIndex) && cursor.isNull(qrCodeIndex) && cursor.isNull(positionIndex) && cursor.isNull(companyIndex) && cursor.isNull(tagsIndex) && cursor.isNull(filterTagsIndex) && cursor.isNull(attachmentIdIndex) && cursor.isNull(attachmentFileUrlIndex) && cursor.isNull(attachmentThumbnail200Index) && cursor.isNull(attachmentThumbnail750Index) && cursor.isNull(attachmentContentTypeIndex) && cursor.isNull(attachmentHeightIndex) && cursor.isNull(attachmentWidthIndex) && cursor.isNull(attachmentSizeIndex)) {
                                user = null;
                            } else {
                                String id = cursor.getString(usersIdIndex);
                                String firstName = cursor.getString(firstNameIndex);
                                String lastName = cursor.getString(lastNameIndex);
                                String qrCode = cursor.getString(qrCodeIndex);
                                String position = cursor.getString(positionIndex);
                                String company = cursor.getString(companyIndex);
                                String tags = cursor.getString(tagsIndex);
                                // Tag columns hold text that Converters turns into lists; both
                                // conversions run for every non-null user.
                                List tagList = Converters.toTagList(tags);
                                List filterTagList = Converters.toFilterTagList(cursor.getString(filterTagsIndex));
                                AttachmentDb userAttachment;
                                if (cursor.isNull(attachmentIdIndex) && cursor.isNull(attachmentFileUrlIndex) && cursor.isNull(attachmentThumbnail200Index) && cursor.isNull(attachmentThumbnail750Index) && cursor.isNull(attachmentContentTypeIndex) && cursor.isNull(attachmentHeightIndex) && cursor.isNull(attachmentWidthIndex) && cursor.isNull(attachmentSizeIndex)) {
                                    userAttachment = null;
                                } else {
                                    userAttachment = new AttachmentDb(cursor.getInt(attachmentIdIndex), cursor.getString(attachmentFileUrlIndex), cursor.getString(attachmentThumbnail200Index), cursor.getString(attachmentThumbnail750Index), cursor.getString(attachmentContentTypeIndex), cursor.getInt(attachmentHeightIndex), cursor.getInt(attachmentWidthIndex), cursor.getDouble(attachmentSizeIndex));
                                }
                                user = new UserDB(id, firstName, lastName, qrCode, position, company, tagList, filterTagList, userAttachment);
                            }
                            // One pair is added per cursor row, so the list length always equals
                            // the row count.
                            arrayList.add(new PhotoWithUser(photo, user));
                        }
                        // Reached only after every row has converted. The return value is settled
                        // before the finally blocks close the cursor and then end the transaction,
                        // in that order.
                        database.setTransactionSuccessful();
                        return arrayList;
                    } finally {
                        cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }
            default: {
                // This is the same read without a transaction and without user columns, so only
                // the fifteen photo columns must be selected.
                Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
                try {
                    int photoIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photo_booth_photo_id");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int componentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "componentId");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAtTimestamp");
                    int likesCounterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "likesCounter");
                    int isLikedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isLiked");
                    int isReportedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isReported");
                    int photoAttachmentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photo_booth_id");
                    int photoFileUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photo_booth_fileUrl");
                    int photoThumbnail200Index = CursorUtil.getColumnIndexOrThrow(cursor, "photo_booth_thumbnail200Url");
                    int photoThumbnail750Index = CursorUtil.getColumnIndexOrThrow(cursor, "photo_booth_thumbnail750Url");
                    int photoContentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photo_booth_contentType");
                    int photoHeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photo_booth_height");
                    int photoWidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photo_booth_width");
                    int photoSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photo_booth_size");
                    ArrayList arrayList2 = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Unlike the joined branch, there is no all-NULL check for the photo
                        // itself, so every row becomes a PrivaRioPhotoDB.
                        int photoId = cursor.getInt(photoIdIndex);
                        String userId = cursor.getString(userIdIndex);
                        int componentId = cursor.getInt(componentIdIndex);
                        long createdAt = cursor.getLong(createdAtIndex);
                        int likesCounter = cursor.getInt(likesCounterIndex);
                        boolean isLiked = cursor.getInt(isLikedIndex) != 0;
                        boolean isReported = cursor.getInt(isReportedIndex) != 0;
                        AttachmentDb photoAttachment;
                        if (cursor.isNull(photoAttachmentIdIndex) && cursor.isNull(photoFileUrlIndex) && cursor.isNull(photoThumbnail200Index) && cursor.isNull(photoThumbnail750Index) && cursor.isNull(photoContentTypeIndex) && cursor.isNull(photoHeightIndex) && cursor.isNull(photoWidthIndex) && cursor.isNull(photoSizeIndex)) {
                            photoAttachment = null;
                        } else {
                            photoAttachment = new AttachmentDb(cursor.getInt(photoAttachmentIdIndex), cursor.getString(photoFileUrlIndex), cursor.getString(photoThumbnail200Index), cursor.getString(photoThumbnail750Index), cursor.getString(photoContentTypeIndex), cursor.getInt(photoHeightIndex), cursor.getInt(photoWidthIndex), cursor.getDouble(photoSizeIndex));
                        }
                        arrayList2.add(new PrivaRioPhotoDB(photoId, userId, componentId, createdAt, likesCounter, photoAttachment, isLiked, isReported));
                    }
                    // The finally block closes the cursor even when a conversion throws.
                    return arrayList2;
                } finally {
                    cursor.close();
                }
            }
        }
    }

    @Override
    public final Object call() {
        // Both cases do the same thing because queryPhotos makes the type choice itself. Type 0
        // yields a list of PhotoWithUser and any other type a list of PrivaRioPhotoDB.
        switch (this.type) {
            case 0:
                return queryPhotos();
            default:
                return queryPhotos();
        }
    }

    @Override
    public final void finalize() {
        // Release happens at garbage collection, not after call, so the same statement serves
        // every call made before then.
        switch (this.type) {
            case 0:
                this.statement.release();
                return;
            default:
                this.statement.release();
                return;
        }
    }
}
