/*
 * Binds an EventDB to one of two statements on the events table that Room's
 * EntityDeletionOrUpdateAdapter runs. Mode 0 gives a delete by event_id, and any other mode gives
 * an UPDATE OR ABORT of all 53 columns with the key in the WHERE. createQuery supplies the SQL and
 * bind fills it by position, so a column added to or moved in the SET list shifts every later
 * position in bind, the WHERE key at 54 included. Scalar fields take positions 1 to 29, and then
 * the logo, banner and mobileSideMenu attachments take eight positions each.
 */
package app.data.component;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.event.EventDB;

import app.db.AttachmentDb;
import app.navigation.NavigationHelpers;

public final class EventDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 binds the delete statement, any other value the full-row update
    public final int mode;

    public EventDeleteUpdateAdapter(RoomDatabase roomDatabase, int i) {
        // The mode is fixed at construction, so one instance always yields the same statement;
        // EventDao builds one instance per mode.
        super(roomDatabase);
        this.mode = i;
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        EventDB eventDB = (EventDB) obj;
        // createQuery switches on the same field, so the SQL and the bindings agree on the mode.
        switch (this.mode) {
            case 0:
                // The DELETE needs only the key.
                statement.bindLong(1, eventDB.id);
                return;
            default:
                // The same id goes to position 1 and to the WHERE at 54, so the update never moves
                // a row to another key. For example, event 42 binds 42 at both positions.
                statement.bindLong(1, eventDB.id);
                String title = eventDB.title;
                // Null strings become SQL NULL through bindNull; the same pattern repeats for
                // every nullable text column below.
                if (title == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, title);
                }
                String description = eventDB.description;
                if (description == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, description);
                }
                String placeAddress = eventDB.placeAddress;
                if (placeAddress == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, placeAddress);
                }
                String accessModeType = eventDB.accessModeType;
                if (accessModeType == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, accessModeType);
                }
                // Flags are stored as 1 or 0, since SQLite has no boolean type.
                statement.bindLong(6, eventDB.accessCodeRequired ? 1L : 0L);
                // Start and end timestamps go in through bindLong as integers, at 7 and 8.
                statement.bindLong(7, eventDB.startDateTimestamp);
                statement.bindLong(8, eventDB.endDateTimestamp);
                String updatedAt = eventDB.updatedAt;
                if (updatedAt == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, updatedAt);
                }
                String formattedDate = eventDB.formattedDate;
                if (formattedDate == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, formattedDate);
                }
                // entranceWithTicket and hasUserTags follow at 11 and 12, also as 1 or 0.
                statement.bindLong(11, eventDB.entranceWithTicket ? 1L : 0L);
                statement.bindLong(12, eventDB.hasUserTags ? 1L : 0L);
                // Coordinates keep their fractional part because they are bound as REAL through
                // bindDouble.
                statement.bindDouble(13, eventDB.lat);
                statement.bindDouble(14, eventDB.lon);
                // qrCode, timezone and website take positions 15 to 17.
                String qrCode = eventDB.qrCode;
                if (qrCode == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, qrCode);
                }
                String timezone = eventDB.timezone;
                if (timezone == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, timezone);
                }
                String website = eventDB.website;
                if (website == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, website);
                }
                // highlighted follows the same 1 or 0 rule, at position 18 between website and the
                // social profiles.
                statement.bindLong(18, eventDB.highlighted ? 1L : 0L);
                // The five social profile strings fill positions 19 to 23.
                String facebookProfile = eventDB.facebookProfile;
                if (facebookProfile == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, facebookProfile);
                }
                String twitterProfile = eventDB.twitterProfile;
                if (twitterProfile == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, twitterProfile);
                }
                String linkedInProfile = eventDB.linkedInProfile;
                if (linkedInProfile == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, linkedInProfile);
                }
                String instagramProfile = eventDB.instagramProfile;
                if (instagramProfile == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, instagramProfile);
                }
                String youtubeProfile = eventDB.youtubeProfile;
                if (youtubeProfile == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, youtubeProfile);
                }
                // Positions 24 to 29 hold the six color strings, in the order of the SET list.
                String mainColor = eventDB.mainColor;
                if (mainColor == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, mainColor);
                }
                String mainTextColor = eventDB.mainTextColor;
                if (mainTextColor == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, mainTextColor);
                }
                String menuItemTextColor = eventDB.menuItemTextColor;
                if (menuItemTextColor == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, menuItemTextColor);
                }
                String selectedMenuItemTextColor = eventDB.selectedMenuItemTextColor;
                if (selectedMenuItemTextColor == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, selectedMenuItemTextColor);
                }
                String selectedMenuItemBackgroundColor = eventDB.selectedMenuItemBackgroundColor;
                if (selectedMenuItemBackgroundColor == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, selectedMenuItemBackgroundColor);
                }
                String sideMenuBackgroundColor = eventDB.sideMenuBackgroundColor;
                if (sideMenuBackgroundColor == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, sideMenuBackgroundColor);
                }
                // Each attachment fills eight positions in this order: id, fileUrl, the 200 and
                // 750 thumbnail urls, contentType, height, width and size. The logo takes
                // positions 30 to 37.
                AttachmentDb logo = eventDB.logo;
                if (logo != null) {
                    statement.bindLong(30, logo.attachmentId);
                    String fileUrl = logo.fileUrl;
                    if (fileUrl == null) {
                        statement.bindNull(31);
                    } else {
                        statement.bindString(31, fileUrl);
                    }
                    String thumbnail200Url = logo.thumbnail200Url;
                    if (thumbnail200Url == null) {
                        statement.bindNull(32);
                    } else {
                        statement.bindString(32, thumbnail200Url);
                    }
                    String thumbnail750Url = logo.thumbnail750Url;
                    if (thumbnail750Url == null) {
                        statement.bindNull(33);
                    } else {
                        statement.bindString(33, thumbnail750Url);
                    }
                    String contentType = logo.contentType;
                    if (contentType == null) {
                        statement.bindNull(34);
                    } else {
                        statement.bindString(34, contentType);
                    }
                    // height and width go in as integers, and size goes in as REAL through
                    // bindDouble.
                    statement.bindLong(35, logo.height);
                    statement.bindLong(36, logo.width);
                    statement.bindDouble(37, logo.size);
                } else {
                    // An absent logo hands all eight of its positions, 30 to 37, to
                    // NavigationHelpers.bindNulls in two groups of four, so none of the logo
                    // columns is left out of the binding.
                    NavigationHelpers.bindNulls(statement, 30, 31, 32, 33);
                    NavigationHelpers.bindNulls(statement, 34, 35, 36, 37);
                }
                // The banner uses the logo's layout shifted by eight, at positions 38 to 45.
                AttachmentDb banner = eventDB.banner;
                if (banner != null) {
                    statement.bindLong(38, banner.attachmentId);
                    String fileUrl = banner.fileUrl;
                    if (fileUrl == null) {
                        statement.bindNull(39);
                    } else {
                        statement.bindString(39, fileUrl);
                    }
                    String thumbnail200Url = banner.thumbnail200Url;
                    if (thumbnail200Url == null) {
                        statement.bindNull(40);
                    } else {
                        statement.bindString(40, thumbnail200Url);
                    }
                    String thumbnail750Url = banner.thumbnail750Url;
                    if (thumbnail750Url == null) {
                        statement.bindNull(41);
                    } else {
                        statement.bindString(41, thumbnail750Url);
                    }
                    String contentType = banner.contentType;
                    if (contentType == null) {
                        statement.bindNull(42);
                    } else {
                        statement.bindString(42, contentType);
                    }
                    statement.bindLong(43, banner.height);
                    statement.bindLong(44, banner.width);
                    statement.bindDouble(45, banner.size);
                } else {
                    // These are positions 38 to 45, again split into two groups of four.
                    NavigationHelpers.bindNulls(statement, 38, 39, 40, 41);
                    NavigationHelpers.bindNulls(statement, 42, 43, 44, 45);
                }
                // The mobileSideMenu attachment takes the last group, positions 46 to 53.
                AttachmentDb mobileSideMenu = eventDB.mobileSideMenu;
                if (mobileSideMenu != null) {
                    statement.bindLong(46, mobileSideMenu.attachmentId);
                    String fileUrl = mobileSideMenu.fileUrl;
                    if (fileUrl == null) {
                        statement.bindNull(47);
                    } else {
                        statement.bindString(47, fileUrl);
                    }
                    String thumbnail200Url = mobileSideMenu.thumbnail200Url;
                    if (thumbnail200Url == null) {
                        statement.bindNull(48);
                    } else {
                        statement.bindString(48, thumbnail200Url);
                    }
                    String thumbnail750Url = mobileSideMenu.thumbnail750Url;
                    if (thumbnail750Url == null) {
                        statement.bindNull(49);
                    } else {
                        statement.bindString(49, thumbnail750Url);
                    }
                    String contentType = mobileSideMenu.contentType;
                    if (contentType == null) {
                        statement.bindNull(50);
                    } else {
                        statement.bindString(50, contentType);
                    }
                    statement.bindLong(51, mobileSideMenu.height);
                    statement.bindLong(52, mobileSideMenu.width);
                    statement.bindDouble(53, mobileSideMenu.size);
                } else {
                    // These are positions 46 to 53 for an absent side menu image.
                    NavigationHelpers.bindNulls(statement, 46, 47, 48, 49);
                    NavigationHelpers.bindNulls(statement, 50, 51, 52, 53);
                }
                // Position 54 is the WHERE key. It must stay last and equal the total count of
                // placeholders in the UPDATE.
                statement.bindLong(54, eventDB.id);
                return;
        }
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final String createQuery() {
        switch (this.mode) {
            case 0:
                // Its single parameter is the event_id bound in the mode 0 case of bind.
                return "DELETE FROM `events` WHERE `event_id` = ?";
            default:
                // OR ABORT makes a constraint violation undo this one statement and throw. In
                // EventDao that rolls back the surrounding transaction, because
                // setTransactionSuccessful is never reached.
                return "UPDATE OR ABORT `events` SET `event_id` = ?,`title` = ?,`description` = ?,`placeAddress` = ?,`accessModeType` = ?,`accessCodeRequired` = ?,`startDateTimestamp` = ?,`endDateTimestamp` = ?,`updatedAt` = ?,`formattedDate` = ?,`entranceWithTicket` = ?,`hasUserTags` = ?,`lat` = ?,`lon` = ?,`qrCode` = ?,`timezone` = ?,`website` = ?,`highlighted` = ?,`facebookProfile` = ?,`twitterProfile` = ?,`linkedInProfile` = ?,`instagramProfile` = ?,`youtubeProfile` = ?,`mainColor` = ?,`mainTextColor` = ?,`menuItemTextColor` = ?,`selectedMenuItemTextColor` = ?,`selectedMenuItemBackgroundColor` = ?,`sideMenuBackgroundColor` = ?,`logo_id` = ?,`logo_fileUrl` = ?,`logo_thumbnail200Url` = ?,`logo_thumbnail750Url` = ?,`logo_contentType` = ?,`logo_height` = ?,`logo_width` = ?,`logo_size` = ?,`banner_id` = ?,`banner_fileUrl` = ?,`banner_thumbnail200Url` = ?,`banner_thumbnail750Url` = ?,`banner_contentType` = ?,`banner_height` = ?,`banner_width` = ?,`banner_size` = ?,`mobile_side_menu_id` = ?,`mobile_side_menu_fileUrl` = ?,`mobile_side_menu_thumbnail200Url` = ?,`mobile_side_menu_thumbnail750Url` = ?,`mobile_side_menu_contentType` = ?,`mobile_side_menu_height` = ?,`mobile_side_menu_width` = ?,`mobile_side_menu_size` = ? WHERE `event_id` = ?";
        }
    }
}
