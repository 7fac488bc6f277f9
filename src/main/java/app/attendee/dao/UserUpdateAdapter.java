/*
 * Binds UserDB and UserDetailsDB objects into Room's UPDATE OR ABORT statements for users and
 * user_details. UserDao runs these for rows whose INSERT OR IGNORE returned -1. Kind 0 handles
 * users and any other kind handles user_details, in both createQuery and bind. Each statement sets
 * every column, the key included, and then matches the row by that same key in one extra trailing
 * placeholder, so the key never changes. A constraint failure aborts the statement and throws, and
 * UserDao's finally blocks then end the transaction without success.
 */
package app.attendee.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.AttachmentDb;
import converters.Converters;
import app.navigation.NavigationHelpers;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.quaderel.data.database.model.user.UserDB;
import com.quaderel.data.database.model.user.UserDetailsDB;

import java.util.List;

public final class UserUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * 0 selects users; any other value selects user_details.
     */
    public final int kind;

    public final UserDao dao;

    public UserUpdateAdapter(UserDao userDao, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.dao = userDao;
    }

    /**
     * Runs once per entity before Room executes the update. Placeholders 1 to 16 repeat the insert
     * adapter's layout exactly, and placeholder 17 is the WHERE id.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.kind) {
            case 0:
                UserDB userDB = (UserDB) obj;
                String id = userDB.id;
                SupportSQLiteStatement userStatement = statement;
                if (id == null) {
                    userStatement.bindNull(1);
                } else {
                    userStatement.bindString(1, id);
                }
                String firstName = userDB.firstName;
                if (firstName == null) {
                    userStatement.bindNull(2);
                } else {
                    userStatement.bindString(2, firstName);
                }
                String lastName = userDB.lastName;
                if (lastName == null) {
                    userStatement.bindNull(3);
                } else {
                    userStatement.bindString(3, lastName);
                }
                String qrCode = userDB.qrCode;
                if (qrCode == null) {
                    userStatement.bindNull(4);
                } else {
                    userStatement.bindString(4, qrCode);
                }
                String position = userDB.position;
                if (position == null) {
                    userStatement.bindNull(5);
                } else {
                    userStatement.bindString(5, position);
                }
                String company = userDB.company;
                if (company == null) {
                    userStatement.bindNull(6);
                } else {
                    userStatement.bindString(6, company);
                }
                // Reads converters only so that a missing dao fails early; fromTags is static.
                UserDao userDao = this.dao;
                userDao.converters.getClass();
                userStatement.bindString(7, Converters.fromTags(userDB.tags));
                UserDao userDao2 = this.dao;
                userDao2.converters.getClass();
                // Serialized with a fresh Gson exactly as in the insert adapter, so both paths
                // store the same text; a null list throws before the update runs.
                List list = userDB.pelraVanFilterTags;
                Intrinsics.checkNotNullParameter(list, "list");
                String json = new Gson().toJson(list);
                Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(list)");
                userStatement.bindString(8, json);
                // A present avatar overwrites all eight attachment columns. A null one sends slots
                // 9 to 16 to bindNulls instead, and there is no early return because placeholder
                // 17 still has to be bound.
                AttachmentDb attachmentDb = userDB.avatarAttachment;
                if (attachmentDb != null) {
                    userStatement.bindLong(9, attachmentDb.attachmentId);
                    String fileUrl = attachmentDb.fileUrl;
                    if (fileUrl == null) {
                        userStatement.bindNull(10);
                    } else {
                        userStatement.bindString(10, fileUrl);
                    }
                    String thumbnail200Url = attachmentDb.thumbnail200Url;
                    if (thumbnail200Url == null) {
                        userStatement.bindNull(11);
                    } else {
                        userStatement.bindString(11, thumbnail200Url);
                    }
                    String thumbnail750Url = attachmentDb.thumbnail750Url;
                    if (thumbnail750Url == null) {
                        userStatement.bindNull(12);
                    } else {
                        userStatement.bindString(12, thumbnail750Url);
                    }
                    String contentType = attachmentDb.contentType;
                    if (contentType == null) {
                        userStatement.bindNull(13);
                    } else {
                        userStatement.bindString(13, contentType);
                    }
                    userStatement.bindLong(14, attachmentDb.height);
                    userStatement.bindLong(15, attachmentDb.width);
                    userStatement.bindDouble(16, attachmentDb.size);
                } else {
                    NavigationHelpers.bindNulls(userStatement, 9, 10, 11, 12);
                    NavigationHelpers.bindNulls(userStatement, 13, 14, 15, 16);
                }
                // The WHERE id reads userDB.id again; with a null id, NULL = id never holds, so no
                // row is updated.
                String whereId = userDB.id;
                if (whereId == null) {
                    userStatement.bindNull(17);
                    return;
                } else {
                    userStatement.bindString(17, whereId);
                    return;
                }
            default:
                // Every kind other than 0 casts to UserDetailsDB, and slots 1 to 14 match the
                // insert adapter's details layout.
                UserDetailsDB userDetailsDB = (UserDetailsDB) obj;
                String userId = userDetailsDB.userId;
                SupportSQLiteStatement detailsStatement = statement;
                if (userId == null) {
                    detailsStatement.bindNull(1);
                } else {
                    detailsStatement.bindString(1, userId);
                }
                String email = userDetailsDB.email;
                if (email == null) {
                    detailsStatement.bindNull(2);
                } else {
                    detailsStatement.bindString(2, email);
                }
                String country = userDetailsDB.country;
                if (country == null) {
                    detailsStatement.bindNull(3);
                } else {
                    detailsStatement.bindString(3, country);
                }
                String biography = userDetailsDB.biography;
                if (biography == null) {
                    detailsStatement.bindNull(4);
                } else {
                    detailsStatement.bindString(4, biography);
                }
                String phoneNumber = userDetailsDB.phoneNumber;
                if (phoneNumber == null) {
                    detailsStatement.bindNull(5);
                } else {
                    detailsStatement.bindString(5, phoneNumber);
                }
                String whatIOffer = userDetailsDB.whatIOffer;
                if (whatIOffer == null) {
                    detailsStatement.bindNull(6);
                } else {
                    detailsStatement.bindString(6, whatIOffer);
                }
                String whatINeed = userDetailsDB.whatINeed;
                if (whatINeed == null) {
                    detailsStatement.bindNull(7);
                } else {
                    detailsStatement.bindString(7, whatINeed);
                }
                String facebookUrl = userDetailsDB.facebookUrl;
                if (facebookUrl == null) {
                    detailsStatement.bindNull(8);
                } else {
                    detailsStatement.bindString(8, facebookUrl);
                }
                String twitterUrl = userDetailsDB.twitterUrl;
                if (twitterUrl == null) {
                    detailsStatement.bindNull(9);
                } else {
                    detailsStatement.bindString(9, twitterUrl);
                }
                String linkedInUrl = userDetailsDB.linkedInUrl;
                if (linkedInUrl == null) {
                    detailsStatement.bindNull(10);
                } else {
                    detailsStatement.bindString(10, linkedInUrl);
                }
                String youtubeProfile = userDetailsDB.youtubeProfile;
                if (youtubeProfile == null) {
                    detailsStatement.bindNull(11);
                } else {
                    detailsStatement.bindString(11, youtubeProfile);
                }
                String instagramProfile = userDetailsDB.instagramProfile;
                if (instagramProfile == null) {
                    detailsStatement.bindNull(12);
                } else {
                    detailsStatement.bindString(12, instagramProfile);
                }
                // Stored as 1 or 0 because SQLite lacks a boolean type.
                detailsStatement.bindLong(13, userDetailsDB.showContactDetails ? 1 : 0);
                String externalUuid = userDetailsDB.externalUuid;
                if (externalUuid == null) {
                    detailsStatement.bindNull(14);
                } else {
                    detailsStatement.bindString(14, externalUuid);
                }
                // Placeholder 15 is the WHERE userId, so the details row is found by the user it
                // belongs to and keeps that key.
                String whereUserId = userDetailsDB.userId;
                if (whereUserId == null) {
                    detailsStatement.bindNull(15);
                    return;
                } else {
                    detailsStatement.bindString(15, whereUserId);
                    return;
                }
        }
    }

    /**
     * OR ABORT undoes only the failing statement's changes and throws; earlier work is rolled back
     * because the caller's transaction then ends unsuccessfully.
     */
    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // Seventeen placeholders: sixteen SET values and the WHERE id.
                return "UPDATE OR ABORT `users` SET `id` = ?,`firstName` = ?,`lastName` = ?,`qrCode` = ?,`position` = ?,`company` = ?,`tags` = ?,`pelraVanFilterTags` = ?,`attachment_id` = ?,`attachment_fileUrl` = ?,`attachment_thumbnail200Url` = ?,`attachment_thumbnail750Url` = ?,`attachment_contentType` = ?,`attachment_height` = ?,`attachment_width` = ?,`attachment_size` = ? WHERE `id` = ?";
            default:
                // Fifteen placeholders: fourteen SET values and the WHERE userId.
                return "UPDATE OR ABORT `user_details` SET `userId` = ?,`email` = ?,`country` = ?,`biography` = ?,`phoneNumber` = ?,`whatIOffer` = ?,`whatINeed` = ?,`facebookUrl` = ?,`twitterUrl` = ?,`linkedInUrl` = ?,`youtubeProfile` = ?,`instagramProfile` = ?,`showContactDetails` = ?,`externalUuid` = ? WHERE `userId` = ?";
        }
    }
}
