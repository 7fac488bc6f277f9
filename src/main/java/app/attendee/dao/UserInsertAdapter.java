/*
 * Binds UserDB and UserDetailsDB objects into Room's INSERT OR IGNORE statements for the users and
 * user_details tables. The kind chosen at construction selects both the SQL from createQuery and
 * the branch taken in bind. Kind 0 handles UserDB and every other value handles UserDetailsDB, so
 * passing the wrong object fails the cast in bind. Placeholder positions in bind follow the column
 * order in createQuery one to one. UserDao reads the row id that comes back and treats -1 as an
 * ignored insert, which it follows with an update.
 */
package app.attendee.dao;

import androidx.room.EntityInsertionAdapter;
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

public final class UserInsertAdapter extends EntityInsertionAdapter {
    /**
     * 0 means users; any other value means user_details, through the default branches.
     */
    public final int kind;

    /**
     * Gives bind access to the dao's Converters instance.
     */
    public final UserDao dao;

    public UserInsertAdapter(UserDao userDao, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.dao = userDao;
    }

    /**
     * Room calls this once per entity before executing the compiled insert. Each path binds a
     * value for every placeholder, so the statement covers all the columns of the row.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.kind) {
            case 0:
                UserDB userDB = (UserDB) obj;
                String id = userDB.id;
                SupportSQLiteStatement userStatement = statement;
                // A nullable text column gets SQL NULL when its field is null; the same pattern
                // repeats for each string below.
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
                // Only dereferences the converters field, so a missing dao fails here; fromTags
                // itself is static and returns the text stored in the tags column.
                this.dao.converters.getClass();
                userStatement.bindString(7, Converters.fromTags(userDB.tags));
                UserDao userDao = this.dao;
                userDao.converters.getClass();
                // pelraVanFilterTags is turned into a JSON string with a fresh Gson, and the check
                // below throws on a null list instead of storing it.
                List list = userDB.pelraVanFilterTags;
                Intrinsics.checkNotNullParameter(list, "list");
                // If the list holds the strings a and b, the column receives the text ["a","b"].
                String json = new Gson().toJson(list);
                Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(list)");
                userStatement.bindString(8, json);
                // The avatar is embedded in the users row, and its fields fill placeholders 9 to
                // 16, the attachment_* columns.
                AttachmentDb attachmentDb = userDB.avatarAttachment;
                if (attachmentDb != null) {
                    // attachmentId, height and width go through bindLong, and size goes through
                    // bindDouble.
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
                    // Returning here skips the bindNulls calls meant for a user without an avatar.
                    return;
                }
                // With no avatar, placeholders 9 to 16 are passed to NavigationHelpers.bindNulls
                // in two groups of four, covering all eight attachment columns.
                NavigationHelpers.bindNulls(userStatement, 9, 10, 11, 12);
                NavigationHelpers.bindNulls(userStatement, 13, 14, 15, 16);
                return;
            default:
                // Every kind other than 0 lands here and casts to UserDetailsDB; its fourteen
                // fields map to placeholders 1 to 14 in the column order of the user_details
                // insert.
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
                // SQLite has no boolean type, so showContactDetails is stored as 1 or 0.
                detailsStatement.bindLong(13, userDetailsDB.showContactDetails ? 1 : 0);
                String externalUuid = userDetailsDB.externalUuid;
                if (externalUuid == null) {
                    detailsStatement.bindNull(14);
                } else {
                    detailsStatement.bindString(14, externalUuid);
                }
                return;
        }
    }

    /**
     * Room compiles this SQL for the adapter. OR IGNORE turns a conflicting row into a no-op whose
     * returned row id is -1, the value UserDao tests for.
     */
    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // Sixteen columns, with the attachment_* columns holding the embedded avatar.
                return "INSERT OR IGNORE INTO `users` (`id`,`firstName`,`lastName`,`qrCode`,`position`,`company`,`tags`,`pelraVanFilterTags`,`attachment_id`,`attachment_fileUrl`,`attachment_thumbnail200Url`,`attachment_thumbnail750Url`,`attachment_contentType`,`attachment_height`,`attachment_width`,`attachment_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // userId ties the details row to users.id, the key that the join in UserDao
                // matches on.
                return "INSERT OR IGNORE INTO `user_details` (`userId`,`email`,`country`,`biography`,`phoneNumber`,`whatIOffer`,`whatINeed`,`facebookUrl`,`twitterUrl`,`linkedInUrl`,`youtubeProfile`,`instagramProfile`,`showContactDetails`,`externalUuid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }
}
