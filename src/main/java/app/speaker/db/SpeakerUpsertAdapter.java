/*
 * Room insertion adapter serving two tables: index 0 inserts a SpeakerDB into speakers with INSERT
 * OR IGNORE, and any other index inserts a SpeakerDetailsDB into speaker_details with INSERT OR
 * REPLACE. createQuery returns the SQL and bind fills its placeholders from the entity, so each
 * bound position must stay aligned with the column order in the query string. The speaker's avatar
 * attachment is not stored in a separate table here; its fields are flattened into the attachment_
 * columns of the speakers row.
 */
package app.speaker.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.speaker.SpeakerDB;
import com.quaderel.data.database.model.speaker.SpeakerDetailsDB;

import converters.Converters;
import app.db.AttachmentDb;

public final class SpeakerUpsertAdapter extends EntityInsertionAdapter {
    /**
     * Fixed at construction. In both createQuery and bind, 0 means the speakers statement and
     * every other value means speaker_details.
     */
    public final int index;
    public final SpeakerDaoImpl dao;

    public SpeakerUpsertAdapter(final SpeakerDaoImpl speakerDaoImpl, final RoomDatabase roomDatabase, final int index) {
        super(roomDatabase);
        this.index = index;
        this.dao = speakerDaoImpl;
    }

    @Override
    public final String createQuery() {
        final int index = this.index;
        // On a key or unique conflict, OR IGNORE keeps the existing speakers row and drops the new
        // one, whereas OR REPLACE deletes the conflicting speaker_details row and writes the new
        // one.
        return (index == 0) ? "INSERT OR IGNORE INTO `speakers` (`speaker_id`,`speakerComponentId`,`uuid`,`order`,`firstName`,`lastName`,`vip`,`position`,`company`,`attachment_id`,`attachment_fileUrl`,`attachment_thumbnail200Url`,`attachment_thumbnail750Url`,`attachment_contentType`,`attachment_height`,`attachment_width`,`attachment_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)" : "INSERT OR REPLACE INTO `speaker_details` (`speakerId`,`description`,`country`,`showPublicData`,`phone`,`email`,`biography`,`phoneNumber`,`facebookProfile`,`linkedInProfile`,`twitterProfile`,`youtubeProfile`,`instagramProfile`,`tags`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object value) {
        final int index = this.index;
        // The cast must match the index: passing a SpeakerDetailsDB with index 0, or a SpeakerDB
        // with any other index, throws ClassCastException.
        if (index == 0) {
            final SpeakerDB speakerDB = (SpeakerDB) value;
            final String speakerId = speakerDB.id;
            // Every nullable String follows the same rule: null is bound as SQL NULL and anything
            // else with bindString.
            if (speakerId == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, speakerId);
            }
            // speakerComponentId and order are primitives and are bound without a null check.
            statement.bindLong(2, speakerDB.speakerComponentId);
            final String uuid = speakerDB.uuid;
            if (uuid == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, uuid);
            }
            statement.bindLong(4, speakerDB.order);
            final String firstName = speakerDB.firstName;
            if (firstName == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, firstName);
            }
            final String lastName = speakerDB.lastName;
            if (lastName == null) {
                statement.bindNull(6);
            } else {
                statement.bindString(6, lastName);
            }
            // SQLite has no boolean type, so vip is stored as 1 or 0.
            statement.bindLong(7, (long) (speakerDB.vip ? 1 : 0));
            final String position = speakerDB.position;
            if (position == null) {
                statement.bindNull(8);
            } else {
                statement.bindString(8, position);
            }
            final String company = speakerDB.company;
            if (company == null) {
                statement.bindNull(9);
            } else {
                statement.bindString(9, company);
            }
            // With an attachment, positions 10 to 17 take its id, URLs, content type, height,
            // width and size, with the size bound as a double.
            final AttachmentDb attachmentDb = speakerDB.avatarAttachment;
            if (attachmentDb != null) {
                statement.bindLong(10, attachmentDb.attachmentId);
                final String fileUrl = attachmentDb.fileUrl;
                if (fileUrl == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, fileUrl);
                }
                final String thumbnail = attachmentDb.thumbnail200Url;
                if (thumbnail == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, thumbnail);
                }
                final String thumbnail2 = attachmentDb.thumbnail750Url;
                if (thumbnail2 == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, thumbnail2);
                }
                final String contentType = attachmentDb.contentType;
                if (contentType == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, contentType);
                }
                statement.bindLong(15, attachmentDb.height);
                statement.bindLong(16, attachmentDb.width);
                statement.bindDouble(17, attachmentDb.size);
                // Returning here skips the NULL block below, which is only for speakers without an
                // attachment.
                return;
            }
            // Without an attachment, all eight attachment columns are NULL, including the numeric
            // height, width and size. An absent avatar is therefore stored differently from one
            // with zero dimensions.
            statement.bindNull(10);
            statement.bindNull(11);
            statement.bindNull(12);
            statement.bindNull(13);
            statement.bindNull(14);
            statement.bindNull(15);
            statement.bindNull(16);
            statement.bindNull(17);
        } else {
            // Details rows bind fourteen values, with the speaker id at position 1 to match the
            // speakerId column.
            final SpeakerDetailsDB speakerDetailsDB = (SpeakerDetailsDB) value;
            final String speakerId2 = speakerDetailsDB.speakerId;
            if (speakerId2 == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, speakerId2);
            }
            final String description = speakerDetailsDB.description;
            if (description == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, description);
            }
            final String country = speakerDetailsDB.country;
            if (country == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, country);
            }
            // showPublicData is stored as 1 or 0.
            statement.bindLong(4, (long) (speakerDetailsDB.showPublicData ? 1 : 0));
            final String phone = speakerDetailsDB.phone;
            if (phone == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, phone);
            }
            final String email = speakerDetailsDB.email;
            if (email == null) {
                statement.bindNull(6);
            } else {
                statement.bindString(6, email);
            }
            final String biography = speakerDetailsDB.biography;
            if (biography == null) {
                statement.bindNull(7);
            } else {
                statement.bindString(7, biography);
            }
            final String phoneNumber = speakerDetailsDB.phoneNumber;
            if (phoneNumber == null) {
                statement.bindNull(8);
            } else {
                statement.bindString(8, phoneNumber);
            }
            final String facebookProfile = speakerDetailsDB.facebookProfile;
            if (facebookProfile == null) {
                statement.bindNull(9);
            } else {
                statement.bindString(9, facebookProfile);
            }
            final String linkedInProfile = speakerDetailsDB.linkedInProfile;
            if (linkedInProfile == null) {
                statement.bindNull(10);
            } else {
                statement.bindString(10, linkedInProfile);
            }
            final String twitterProfile = speakerDetailsDB.twitterProfile;
            if (twitterProfile == null) {
                statement.bindNull(11);
            } else {
                statement.bindString(11, twitterProfile);
            }
            final String youtubeProfile = speakerDetailsDB.youtubeProfile;
            if (youtubeProfile == null) {
                statement.bindNull(12);
            } else {
                statement.bindString(12, youtubeProfile);
            }
            final String instagramProfile = speakerDetailsDB.instagramProfile;
            if (instagramProfile == null) {
                statement.bindNull(13);
            } else {
                statement.bindString(13, instagramProfile);
            }
            // Tags are converted to one string by Converters.fromTags. Unlike the text columns
            // above, there is no null branch, so this relies on fromTags returning a non-null
            // string.
            statement.bindString(14, Converters.fromTags(speakerDetailsDB.tags));
        }
    }
}
