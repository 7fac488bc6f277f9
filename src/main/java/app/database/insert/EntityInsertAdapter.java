/*
 * Writes entity objects into SQLite tables through Room's insertion adapter, with one adapter
 * class serving thirty entity kinds: the codes 0 to 28 each have their own branch, and every other
 * code takes the default. The final type code picks three things: the INSERT statement that
 * createQuery returns, the entity class that bind casts its argument to, and the order of the
 * columns bound. Room compiles the text from createQuery, then calls bind for each row, so the two
 * switches must agree position for position. Embedded objects such as attachments, days, places
 * and icons are flattened into runs of neighbouring columns. For some codes bind also reads the
 * owner field, casting it to a specific DAO class to reach its converter field.
 */
package app.database.insert;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.banner.db.BannerDao;
import app.booking.dao.BookingReservationDao;
import app.data.booking.BookingDayDb;
import app.data.booking.BookingFilterDb;
import app.data.booking.BookingPlaceDb;
import app.pelravan.dao.PelraVanMeetingDao;
import app.pelravan.dao.MeetingSessionDaoImpl;
import app.database.checkin.CheckInUserDao;
import app.db.AttachmentDb;
import app.db.TagDb;
import converters.Converters;
import app.event.model.ComponentIconDb;
import app.data.bravano.ExhibitorContactUserDao;
import app.data.bravano.ExhibitorDao;
import app.friends.EmptyStateItem;
import app.friends.NoFilterItem;
import app.navigation.NavigationHelpers;

import com.quaderel.data.database.dao.friend.FriendInvitationDao;
import com.quaderel.data.database.dao.inbox.InboxMessageDaoImpl;
import com.quaderel.data.database.model.jalvetec.AudioVisualDB;
import com.quaderel.data.database.model.jalvetec.JalveTecCategoryDB;
import com.quaderel.data.database.model.banner.BannerDB;
import com.quaderel.data.database.model.booking.BookingReservationDB;
import com.quaderel.data.database.model.pelravan.PelraVanFilterGroupComponentJoinDB;
import com.quaderel.data.database.model.pelravan.PelraVanFilterGroupDB;
import com.quaderel.data.database.model.pelravan.PelraVanFilterTagDB;
import com.quaderel.data.database.model.pelravan.PelraVanMeetingDB;
import com.quaderel.data.database.model.pelravan.PelraVanMeetingSessionDB;
import com.quaderel.data.database.model.checkin.CheckInUserDB;
import com.quaderel.data.database.model.checkin.EventBadgeConfigDB;
import com.quaderel.data.database.model.event.ComponentDB;
import com.quaderel.data.database.model.event.EventDB;
import com.quaderel.data.database.model.event.EventDayDB;
import com.quaderel.data.database.model.event.UnavailabilityDB;
import com.quaderel.data.database.model.belrarix.BelraRixCategoryDB;
import com.quaderel.data.database.model.belrarix.BelraRixCategoryExhibitorJoinDB;
import com.quaderel.data.database.model.belrarix.BelraRixDB;
import com.quaderel.data.database.model.bravano.ExhibitorAttachmentDB;
import com.quaderel.data.database.model.bravano.ExhibitorContactPersonDB;
import com.quaderel.data.database.model.bravano.ExhibitorContactUserDB;
import com.quaderel.data.database.model.bravano.ExhibitorDB;
import com.quaderel.data.database.model.forms.FormDB;
import com.quaderel.data.database.model.friend.FriendDB;
import com.quaderel.data.database.model.friend.FriendInvitationDB;
import com.quaderel.data.database.model.inbox.InboxMessageDB;
import com.quaderel.data.database.model.inbox.InboxThreadDB;
import com.quaderel.data.database.model.inbox.InboxThreadUserJoinDB;
import com.quaderel.data.database.model.interactivemap.InteractiveMapDB;
import com.quaderel.data.database.model.ticket.EventAddonDB;
import com.quaderel.domain.inbox.InboxMessageState;

import kotlin.NoWhenBranchMatchedException;

/**
 * Room insertion adapter shared by several DAOs; {@link #type} selects the entity
 * that is bound and the insert statement that is used.
 */
public final class EntityInsertAdapter extends EntityInsertionAdapter<Object> {

    /**
     * Set once by the constructor and never changed, so bind and createQuery always switch on the
     * same value. Codes 0 to 28 have their own branches in both switches. Any other value,
     * negative ones included, falls into the interactive-map default in both, so the statement
     * text and the binding still match.
     */
    public final int type;
    // The DAO that owns this adapter; used to reach its type converters.
    public final Object owner;

    /**
     * The DAO is stored as given, with no check of its class. The cast happens later inside bind,
     * and only for the codes that reach a converter: 2, 3, 7, 8, 9, 21, 22, 25 and 26. A
     * mismatched owner therefore fails with ClassCastException only when the first row of such a
     * code is bound. Other codes never read owner.
     */
    public EntityInsertAdapter(Object dao, RoomDatabase database, int daoType) {
        // The base class gets the compiled insert statement from this database, using the text
        // returned by createQuery.
        super(database);
        type = daoType;
        owner = dao;
    }

    /**
     * Room's insert path calls this with the statement compiled from createQuery and one entity,
     * and runs the insert only after it returns. Positions are 1-based and follow the column list
     * of the query for the same type. An entity of the wrong class fails with ClassCastException
     * at its first cast, before any position is bound. An exception thrown here leaves bind before
     * the insert runs.
     */
    @Override
    public final void bind(SupportSQLiteStatement db, Object t) {
        // Same reference as t. The inline cases cast entity, and the delegating cases further down
        // cast t. Both are the same object, so the choice has no effect.
        Object entity = t;
        // Each branch binds every placeholder of its query on every path, null or not. SQLite
        // keeps bindings on a reused statement until they are overwritten, so a skipped position
        // could carry a value over from the previous row. Nullable strings and boxed numbers
        // become NULL when null. Booleans are stored as 1 for true and 0 for false.
        switch (type) {
            case 0:
                // Case 0: the three numeric keys go to positions 1 to 3, matching audio_visual_id,
                // jalveTecCategoryId and order in the first query.
                db.bindLong(1, ((AudioVisualDB) entity).id);
                db.bindLong(2, ((AudioVisualDB) entity).jalveTecCategoryId);
                db.bindLong(3, ((AudioVisualDB) entity).order);
                // title, type and linkUrl at positions 4 to 6 are each bound as NULL when missing,
                // so one absent field does not shift any later position.
                String str = ((AudioVisualDB) entity).title;
                if (str == null) {
                    db.bindNull(4);
                } else {
                    db.bindString(4, str);
                }
                String str2 = ((AudioVisualDB) entity).type;
                if (str2 == null) {
                    db.bindNull(5);
                } else {
                    db.bindString(5, str2);
                }
                String str3 = ((AudioVisualDB) entity).linkUrl;
                if (str3 == null) {
                    db.bindNull(6);
                } else {
                    db.bindString(6, str3);
                }
                // The attachment fills eight columns from position 7: id, fileUrl,
                // thumbnail200Url, thumbnail750Url, contentType, height, width and size. Because
                // of the return inside this branch, the null-filling calls after it run only when
                // the attachment is absent.
                AttachmentDb attachment = ((AudioVisualDB) entity).attachment;
                if (attachment != null) {
                    // attachmentId, height and width are widened to long for bindLong. Only the
                    // string members of the attachment have null branches.
                    db.bindLong(7, (long) attachment.attachmentId);
                    String str4 = attachment.fileUrl;
                    if (str4 == null) {
                        db.bindNull(8);
                    } else {
                        db.bindString(8, str4);
                    }
                    String str5 = attachment.thumbnail200Url;
                    if (str5 == null) {
                        db.bindNull(9);
                    } else {
                        db.bindString(9, str5);
                    }
                    String str6 = attachment.thumbnail750Url;
                    if (str6 == null) {
                        db.bindNull(10);
                    } else {
                        db.bindString(10, str6);
                    }
                    String str7 = attachment.contentType;
                    if (str7 == null) {
                        db.bindNull(11);
                    } else {
                        db.bindString(11, str7);
                    }
                    db.bindLong(12, (long) attachment.height);
                    db.bindLong(13, (long) attachment.width);
                    // size is bound as a floating-point value, the last of the eight attachment
                    // columns. With a base of 7, that puts it at 7 + 7 = 14.
                    db.bindDouble(14, attachment.size);
                    return;
                }
                // With no attachment, the same span from 7 to 14 is handed to
                // NavigationHelpers.bindNulls in two calls of four indices each. Together they
                // cover exactly the positions the non-null branch fills.
                NavigationHelpers.bindNulls(db, 7, 8, 9, 10);
                NavigationHelpers.bindNulls(db, 11, 12, 13, 14);
                return;
            case 1:
                // Case 1: a four-column row whose only nullable field is name at position 3. The
                // id, componentId and order are primitive longs.
                db.bindLong(1, ((JalveTecCategoryDB) entity).id);
                db.bindLong(2, ((JalveTecCategoryDB) entity).componentId);
                String str8 = ((JalveTecCategoryDB) entity).name;
                if (str8 == null) {
                    db.bindNull(3);
                } else {
                    db.bindString(3, str8);
                }
                db.bindLong(4, ((JalveTecCategoryDB) entity).order);
                return;
            case 2:
                // Case 2: a banner row of 16 columns. Positions 1 to 8 hold scalar fields and the
                // placement, and positions 9 to 16 hold the image attachment.
                db.bindLong(1, ((BannerDB) entity).id);
                db.bindLong(2, ((BannerDB) entity).componentId);
                db.bindLong(3, ((BannerDB) entity).eventId);
                // targetComponentId is a boxed Integer. Null stores NULL. Any other value is
                // unboxed with intValue and widened, so 42 is bound as 42L.
                if (((BannerDB) entity).targetComponentId == null) {
                    db.bindNull(4);
                } else {
                    db.bindLong(4, (long) ((BannerDB) entity).targetComponentId.intValue());
                }
                db.bindLong(5, ((BannerDB) entity).order);
                String str9 = ((BannerDB) entity).title;
                if (str9 == null) {
                    db.bindNull(6);
                } else {
                    db.bindString(6, str9);
                }
                // The owner must be a BannerDao. Reading its converters field with getClass throws
                // NullPointerException when that field is null, before position 7 is bound. The
                // conversion itself goes through the static Converters.fromPlacement.
                Object obj = owner;
                ((BannerDao) obj).converters.getClass();
                // Position 7 has no null branch, so the string from fromPlacement is passed
                // straight to bindString.
                db.bindString(7, Converters.fromPlacement(((BannerDB) entity).placement));
                String str10 = ((BannerDB) entity).redirectUrl;
                if (str10 == null) {
                    db.bindNull(8);
                } else {
                    db.bindString(8, str10);
                }
                // The image takes positions 9 to 16, in the same eight-column order as every
                // attachment block: id, fileUrl, two thumbnail URLs, contentType, height, width
                // and size.
                AttachmentDb attachment2 = ((BannerDB) entity).image;
                if (attachment2 != null) {
                    db.bindLong(9, (long) attachment2.attachmentId);
                    String str11 = attachment2.fileUrl;
                    if (str11 == null) {
                        db.bindNull(10);
                    } else {
                        db.bindString(10, str11);
                    }
                    String str12 = attachment2.thumbnail200Url;
                    if (str12 == null) {
                        db.bindNull(11);
                    } else {
                        db.bindString(11, str12);
                    }
                    String str13 = attachment2.thumbnail750Url;
                    if (str13 == null) {
                        db.bindNull(12);
                    } else {
                        db.bindString(12, str13);
                    }
                    String str14 = attachment2.contentType;
                    if (str14 == null) {
                        db.bindNull(13);
                    } else {
                        db.bindString(13, str14);
                    }
                    db.bindLong(14, (long) attachment2.height);
                    db.bindLong(15, (long) attachment2.width);
                    db.bindDouble(16, attachment2.size);
                    return;
                }
                // A banner without an image sends positions 9 to 16 to bindNulls in two groups of
                // four, matching the span the image branch fills.
                NavigationHelpers.bindNulls(db, 9, 10, 11, 12);
                NavigationHelpers.bindNulls(db, 13, 14, 15, 16);
                return;
            case 3:
                // Case 3: a booking reservation of 13 columns. Three embedded objects follow the
                // scalar fields: day at 7 and 8, filter at 9 and 10, and place at 11 to 13.
                db.bindLong(1, ((BookingReservationDB) entity).id);
                db.bindLong(2, ((BookingReservationDB) entity).componentId);
                // bookingSessionId is an int widened to long. timeStart and timeEnd at positions 5
                // and 6 are bound directly as longs.
                db.bindLong(3, (long) ((BookingReservationDB) entity).bookingSessionId);
                BookingReservationDao bookingReservationDao = (BookingReservationDao) owner;
                bookingReservationDao.statusConverter.getClass();
                // The owner must be a BookingReservationDao, and its statusConverter field must be
                // non-null or the getClass call throws. The status text comes from the static
                // Converters.fromBookingReservationStatus and is bound with no null branch.
                db.bindString(4, Converters.fromBookingReservationStatus(((BookingReservationDB) entity).status));
                db.bindLong(5, ((BookingReservationDB) entity).timeStart);
                db.bindLong(6, ((BookingReservationDB) entity).timeEnd);
                // The day embeds two columns. A present day binds dayId and then its date, which
                // may still be null on its own. A missing day sets both 7 and 8 to NULL.
                BookingDayDb bookingDayDb = ((BookingReservationDB) entity).day;
                if (bookingDayDb != null) {
                    db.bindLong(7, (long) bookingDayDb.dayId);
                    String str15 = bookingDayDb.date;
                    if (str15 == null) {
                        db.bindNull(8);
                    } else {
                        db.bindString(8, str15);
                    }
                } else {
                    db.bindNull(7);
                    db.bindNull(8);
                }
                // The filter uses positions 9 and 10 on the same pattern: filterId is always bound
                // when the filter exists, and name only when it is non-null.
                BookingFilterDb bookingFilterDb = ((BookingReservationDB) entity).filter;
                if (bookingFilterDb != null) {
                    db.bindLong(9, (long) bookingFilterDb.filterId);
                    String str16 = bookingFilterDb.name;
                    if (str16 == null) {
                        db.bindNull(10);
                    } else {
                        db.bindString(10, str16);
                    }
                } else {
                    db.bindNull(9);
                    db.bindNull(10);
                }
                // The place is the widest embedded group here, with three columns: placeId,
                // buildingName and roomName. A missing place sets all of 11, 12 and 13 to NULL.
                BookingPlaceDb bookingPlaceDb = ((BookingReservationDB) entity).place;
                if (bookingPlaceDb != null) {
                    db.bindLong(11, (long) bookingPlaceDb.placeId);
                    String str17 = bookingPlaceDb.buildingName;
                    if (str17 == null) {
                        db.bindNull(12);
                    } else {
                        db.bindString(12, str17);
                    }
                    String str18 = bookingPlaceDb.roomName;
                    if (str18 == null) {
                        db.bindNull(13);
                    } else {
                        db.bindString(13, str18);
                    }
                } else {
                    db.bindNull(11);
                    db.bindNull(12);
                    db.bindNull(13);
                }
                return;
            case 4:
                // Case 4 binds a two-column join row: the filter-group id, widened from int, and
                // the componentId. Neither column can be null.
                db.bindLong(1, (long) ((PelraVanFilterGroupComponentJoinDB) entity).pelraVanFilterGroupId);
                db.bindLong(2, ((PelraVanFilterGroupComponentJoinDB) entity).componentId);
                return;
            case 5:
                // Case 5: a filter group of eight columns. id and eventId are ints widened to
                // long. name and question are the only nullable columns.
                db.bindLong(1, (long) ((PelraVanFilterGroupDB) entity).id);
                db.bindLong(2, (long) ((PelraVanFilterGroupDB) entity).eventId);
                String str19 = ((PelraVanFilterGroupDB) entity).name;
                if (str19 == null) {
                    db.bindNull(3);
                } else {
                    db.bindString(3, str19);
                }
                db.bindLong(4, ((PelraVanFilterGroupDB) entity).order);
                // multiChoice and required become 1 or 0. For example, true and false store 1 at
                // position 5 and 0 at position 6.
                db.bindLong(5, ((PelraVanFilterGroupDB) entity).multiChoice ? 1 : 0);
                db.bindLong(6, ((PelraVanFilterGroupDB) entity).required ? 1 : 0);
                String str20 = ((PelraVanFilterGroupDB) entity).question;
                if (str20 == null) {
                    db.bindNull(7);
                } else {
                    db.bindString(7, str20);
                }
                // questionVisible closes the row at position 8 as 1 or 0.
                db.bindLong(8, ((PelraVanFilterGroupDB) entity).questionVisible ? 1 : 0);
                return;
            case 6:
                // Case 6: a filter tag of eight columns. The eventId sits last, at position 8,
                // after the selected flag. This follows the column list of the query, not the
                // order the fields are declared in.
                db.bindLong(1, ((PelraVanFilterTagDB) entity).id);
                db.bindLong(2, (long) ((PelraVanFilterTagDB) entity).pelraVanFilterGroupId);
                String str21 = ((PelraVanFilterTagDB) entity).value;
                if (str21 == null) {
                    db.bindNull(3);
                } else {
                    db.bindString(3, str21);
                }
                db.bindLong(4, ((PelraVanFilterTagDB) entity).order);
                // groupOrder is an int widened to long, while order at position 4 is already a
                // long.
                db.bindLong(5, (long) ((PelraVanFilterTagDB) entity).groupOrder);
                String str22 = ((PelraVanFilterTagDB) entity).hex;
                if (str22 == null) {
                    db.bindNull(6);
                } else {
                    db.bindString(6, str22);
                }
                // selected is stored as 1 or 0 at position 7.
                db.bindLong(7, ((PelraVanFilterTagDB) entity).selected ? 1 : 0);
                db.bindLong(8, (long) ((PelraVanFilterTagDB) entity).eventId);
                return;
            case 7:
                // Case 7: a meeting row of 15 columns. Positions 1 to 11 hold scalar fields and
                // two converted enums, and positions 12 to 15 hold the embedded place tag.
                db.bindLong(1, ((PelraVanMeetingDB) entity).id);
                db.bindLong(2, ((PelraVanMeetingDB) entity).componentId);
                // meetingSessionId is a boxed Integer. Null stores NULL. Any other value is
                // unboxed and widened.
                if (((PelraVanMeetingDB) entity).meetingSessionId == null) {
                    db.bindNull(3);
                } else {
                    db.bindLong(3, (long) ((PelraVanMeetingDB) entity).meetingSessionId.intValue());
                }
                String str23 = ((PelraVanMeetingDB) entity).fromUserId;
                if (str23 == null) {
                    db.bindNull(4);
                } else {
                    db.bindString(4, str23);
                }
                String str24 = ((PelraVanMeetingDB) entity).toUserId;
                if (str24 == null) {
                    db.bindNull(5);
                } else {
                    db.bindString(5, str24);
                }
                // The owner must be a PelraVanMeetingDao. Its typeConverters field is dereferenced
                // here and again before position 11, so a null field fails before the status is
                // bound.
                Object obj2 = owner;
                ((PelraVanMeetingDao) obj2).typeConverters.getClass();
                db.bindString(6, Converters.fromPelraVanStatus(((PelraVanMeetingDB) entity).status));
                // startTimestamp and endTimestamp are boxed Longs. Each is bound as NULL or
                // unboxed, and the two are checked separately.
                if (((PelraVanMeetingDB) entity).startTimestamp == null) {
                    db.bindNull(7);
                } else {
                    db.bindLong(7, ((PelraVanMeetingDB) entity).startTimestamp.longValue());
                }
                if (((PelraVanMeetingDB) entity).endTimestamp == null) {
                    db.bindNull(8);
                } else {
                    db.bindLong(8, ((PelraVanMeetingDB) entity).endTimestamp.longValue());
                }
                String str25 = ((PelraVanMeetingDB) entity).message;
                if (str25 == null) {
                    db.bindNull(9);
                } else {
                    db.bindString(9, str25);
                }
                String str26 = ((PelraVanMeetingDB) entity).customPlaceName;
                if (str26 == null) {
                    db.bindNull(10);
                } else {
                    db.bindString(10, str26);
                }
                ((PelraVanMeetingDao) obj2).typeConverters.getClass();
                // The second enum column, at position 11, is converted with the static
                // Converters.fromPelraVanType and bound with no null branch.
                db.bindString(11, Converters.fromPelraVanType(((PelraVanMeetingDB) entity).pelraVanType));
                // The place tag fills positions 12 to 15: tagId, title, priority and colorHex.
                // Every path in this block ends with its own return, so nothing after it runs for
                // case 7.
                TagDb tagDb = ((PelraVanMeetingDB) entity).place;
                if (tagDb != null) {
                    db.bindLong(12, (long) tagDb.tagId);
                    String str27 = tagDb.title;
                    if (str27 == null) {
                        db.bindNull(13);
                    } else {
                        db.bindString(13, str27);
                    }
                    // priority is an int widened to long. Only title and colorHex can be NULL when
                    // a tag is present.
                    db.bindLong(14, (long) tagDb.priority);
                    String str28 = tagDb.colorHex;
                    if (str28 == null) {
                        db.bindNull(15);
                        return;
                    } else {
                        db.bindString(15, str28);
                        return;
                    }
                } else {
                    // With no place, the four positions 12 to 15 go to NavigationHelpers.bindNulls
                    // in a single call.
                    NavigationHelpers.bindNulls(db, 12, 13, 14, 15);
                    return;
                }
            case 8:
                // Case 8: a meeting session of 11 columns. The id is an int widened to long.
                // startTime, endTime and timePeriod are bound as longs at positions 3 to 5.
                db.bindLong(1, (long) ((PelraVanMeetingSessionDB) entity).id);
                db.bindLong(2, ((PelraVanMeetingSessionDB) entity).componentId);
                db.bindLong(3, ((PelraVanMeetingSessionDB) entity).startTime);
                db.bindLong(4, ((PelraVanMeetingSessionDB) entity).endTime);
                db.bindLong(5, ((PelraVanMeetingSessionDB) entity).timePeriod);
                String str29 = ((PelraVanMeetingSessionDB) entity).title;
                if (str29 == null) {
                    db.bindNull(6);
                } else {
                    db.bindString(6, str29);
                }
                db.bindLong(7, ((PelraVanMeetingSessionDB) entity).order);
                ((MeetingSessionDaoImpl) owner).converter.getClass();
                // The owner must be a MeetingSessionDaoImpl with a non-null converter field. The
                // places list is turned into one string by the static Converters.fromTags and
                // stored at position 8 with no null branch.
                db.bindString(8, Converters.fromTags(((PelraVanMeetingSessionDB) entity).places));
                // The embedded day uses three columns: id at 9, eventId at 10 and date at 11. A
                // missing day sets all three to NULL, and a present day can still have a NULL
                // date.
                EventDayDB eventDayDB = ((PelraVanMeetingSessionDB) entity).day;
                if (eventDayDB != null) {
                    db.bindLong(9, (long) eventDayDB.id);
                    db.bindLong(10, (long) eventDayDB.eventId);
                    String str30 = eventDayDB.date;
                    if (str30 == null) {
                        db.bindNull(11);
                    } else {
                        db.bindString(11, str30);
                    }
                } else {
                    db.bindNull(9);
                    db.bindNull(10);
                    db.bindNull(11);
                }
                return;
            case 9:
                // Case 9: a check-in user row of 17 columns keyed by a string id. Unlike most
                // cases, the key itself is bound as NULL when absent.
                String str31 = ((CheckInUserDB) entity).id;
                if (str31 == null) {
                    db.bindNull(1);
                } else {
                    db.bindString(1, str31);
                }
                String str32 = ((CheckInUserDB) entity).firstName;
                if (str32 == null) {
                    db.bindNull(2);
                } else {
                    db.bindString(2, str32);
                }
                String str33 = ((CheckInUserDB) entity).lastName;
                if (str33 == null) {
                    db.bindNull(3);
                } else {
                    db.bindString(3, str33);
                }
                String str34 = ((CheckInUserDB) entity).qrCode;
                if (str34 == null) {
                    db.bindNull(4);
                } else {
                    db.bindString(4, str34);
                }
                String str35 = ((CheckInUserDB) entity).position;
                if (str35 == null) {
                    db.bindNull(5);
                } else {
                    db.bindString(5, str35);
                }
                String str36 = ((CheckInUserDB) entity).company;
                if (str36 == null) {
                    db.bindNull(6);
                } else {
                    db.bindString(6, str36);
                }
                // checkedIn is stored as 1 or 0 at position 7.
                db.bindLong(7, ((CheckInUserDB) entity).checkedIn ? 1 : 0);
                ((CheckInUserDao) owner).converter.getClass();
                // The owner must be a CheckInUserDao with a non-null converter field. The
                // groupTags list is turned into one string by the static Converters.fromTags, with
                // no null branch.
                db.bindString(8, Converters.fromTags(((CheckInUserDB) entity).groupTags));
                String str37 = ((CheckInUserDB) entity).ticketName;
                if (str37 == null) {
                    db.bindNull(9);
                } else {
                    db.bindString(9, str37);
                }
                // The avatar attachment takes positions 10 to 17, which is base 10 plus offsets 0
                // to 7 in the usual attachment order. The return inside skips the null fill.
                AttachmentDb attachment3 = ((CheckInUserDB) entity).avatarAttachment;
                if (attachment3 != null) {
                    db.bindLong(10, (long) attachment3.attachmentId);
                    String str38 = attachment3.fileUrl;
                    if (str38 == null) {
                        db.bindNull(11);
                    } else {
                        db.bindString(11, str38);
                    }
                    String str39 = attachment3.thumbnail200Url;
                    if (str39 == null) {
                        db.bindNull(12);
                    } else {
                        db.bindString(12, str39);
                    }
                    String str40 = attachment3.thumbnail750Url;
                    if (str40 == null) {
                        db.bindNull(13);
                    } else {
                        db.bindString(13, str40);
                    }
                    String str41 = attachment3.contentType;
                    if (str41 == null) {
                        db.bindNull(14);
                    } else {
                        db.bindString(14, str41);
                    }
                    db.bindLong(15, (long) attachment3.height);
                    db.bindLong(16, (long) attachment3.width);
                    db.bindDouble(17, attachment3.size);
                    return;
                }
                // A user without an avatar sends positions 10 to 17 to bindNulls in two groups of
                // four.
                NavigationHelpers.bindNulls(db, 10, 11, 12, 13);
                NavigationHelpers.bindNulls(db, 14, 15, 16, 17);
                return;
            case 10:
                // Case 10: a badge configuration row of 25 columns. id and eventId are ints
                // widened to long.
                db.bindLong(1, (long) ((EventBadgeConfigDB) entity).id);
                db.bindLong(2, (long) ((EventBadgeConfigDB) entity).eventId);
                String str42 = ((EventBadgeConfigDB) entity).printerDeviceName;
                if (str42 == null) {
                    db.bindNull(3);
                } else {
                    db.bindString(3, str42);
                }
                String str43 = ((EventBadgeConfigDB) entity).printerLabelSize;
                if (str43 == null) {
                    db.bindNull(4);
                } else {
                    db.bindString(4, str43);
                }
                // automaticPrinting is stored as 1 or 0 at position 5, between the two printer
                // strings and the top text.
                db.bindLong(5, ((EventBadgeConfigDB) entity).automaticPrinting ? 1 : 0);
                String str44 = ((EventBadgeConfigDB) entity).topText;
                if (str44 == null) {
                    db.bindNull(6);
                } else {
                    db.bindString(6, str44);
                }
                // Each font size is a plain int, widened and bound with no null branch. Each is
                // followed by a nullable style string, giving size and style pairs at 7 and 8, 10
                // and 11, 12 and 13, 14 and 15, and 16 and 17.
                db.bindLong(7, (long) ((EventBadgeConfigDB) entity).topTextFontSize);
                String str45 = ((EventBadgeConfigDB) entity).topTextFontStyle;
                if (str45 == null) {
                    db.bindNull(8);
                } else {
                    db.bindString(8, str45);
                }
                String str46 = ((EventBadgeConfigDB) entity).bottomText;
                if (str46 == null) {
                    db.bindNull(9);
                } else {
                    db.bindString(9, str46);
                }
                db.bindLong(10, (long) ((EventBadgeConfigDB) entity).bottomTextSize);
                String str47 = ((EventBadgeConfigDB) entity).bottomTextStyle;
                if (str47 == null) {
                    db.bindNull(11);
                } else {
                    db.bindString(11, str47);
                }
                db.bindLong(12, (long) ((EventBadgeConfigDB) entity).userNameFontSize);
                String str48 = ((EventBadgeConfigDB) entity).userNameFontStyle;
                if (str48 == null) {
                    db.bindNull(13);
                } else {
                    db.bindString(13, str48);
                }
                db.bindLong(14, (long) ((EventBadgeConfigDB) entity).userPositionFontSize);
                String str49 = ((EventBadgeConfigDB) entity).userPositionFontStyle;
                if (str49 == null) {
                    db.bindNull(15);
                } else {
                    db.bindString(15, str49);
                }
                db.bindLong(16, (long) ((EventBadgeConfigDB) entity).userCompanyFontSize);
                String str50 = ((EventBadgeConfigDB) entity).userCompanyFontStyle;
                if (str50 == null) {
                    db.bindNull(17);
                } else {
                    db.bindString(17, str50);
                }
                // qrCodeSize is the last numeric size, at position 18. updatedAt at 19 is stored
                // as a string, not a number.
                db.bindLong(18, (long) ((EventBadgeConfigDB) entity).qrCodeSize);
                String str51 = ((EventBadgeConfigDB) entity).updatedAt;
                if (str51 == null) {
                    db.bindNull(19);
                } else {
                    db.bindString(19, str51);
                }
                // Six visibility flags fill positions 20 to 25 in this order, each stored as 1 or
                // 0. Reordering these lines without reordering the column list would put each flag
                // in the wrong column.
                db.bindLong(20, ((EventBadgeConfigDB) entity).isEnabled ? 1 : 0);
                db.bindLong(21, ((EventBadgeConfigDB) entity).userPositionVisible ? 1 : 0);
                db.bindLong(22, ((EventBadgeConfigDB) entity).userCompanyVisible ? 1 : 0);
                db.bindLong(23, ((EventBadgeConfigDB) entity).userFirstNameVisible ? 1 : 0);
                db.bindLong(24, ((EventBadgeConfigDB) entity).userLastNameVisible ? 1 : 0);
                db.bindLong(25, ((EventBadgeConfigDB) entity).qrCodeVisible ? 1 : 0);
                return;
            case 11:
                // Case 11: a component row of 11 columns. The id is a long, and eventId and order
                // are widened ints.
                db.bindLong(1, ((ComponentDB) entity).id);
                db.bindLong(2, (long) ((ComponentDB) entity).eventId);
                String str52 = ((ComponentDB) entity).label;
                if (str52 == null) {
                    db.bindNull(3);
                } else {
                    db.bindString(3, str52);
                }
                String str53 = ((ComponentDB) entity).componentName;
                if (str53 == null) {
                    db.bindNull(4);
                } else {
                    db.bindString(4, str53);
                }
                db.bindLong(5, (long) ((ComponentDB) entity).order);
                // isDefault and isVisibleInApp become 1 or 0 at positions 6 and 7.
                db.bindLong(6, ((ComponentDB) entity).isDefault ? 1 : 0);
                db.bindLong(7, ((ComponentDB) entity).isVisibleInApp ? 1 : 0);
                String str54 = ((ComponentDB) entity).uuid;
                if (str54 == null) {
                    db.bindNull(8);
                } else {
                    db.bindString(8, str54);
                }
                // additionalInfoJson is stored as the raw string it holds, or NULL. No conversion
                // happens here.
                String str55 = ((ComponentDB) entity).additionalInfoJson;
                if (str55 == null) {
                    db.bindNull(9);
                } else {
                    db.bindString(9, str55);
                }
                // The icon embeds two columns: uuid, an int bound with bindLong at position 10,
                // and url at 11. Each path in this block returns, ending case 11.
                ComponentIconDb componentIconDb = ((ComponentDB) entity).icon;
                if (componentIconDb != null) {
                    db.bindLong(10, (long) componentIconDb.uuid);
                    String str56 = componentIconDb.url;
                    if (str56 == null) {
                        db.bindNull(11);
                        return;
                    } else {
                        db.bindString(11, str56);
                        return;
                    }
                } else {
                    // A missing icon sets both icon columns to NULL.
                    db.bindNull(10);
                    db.bindNull(11);
                    return;
                }
            case 12:
                // Case 12: the widest row, with 53 columns. Positions 1 to 29 hold scalar and
                // string fields, followed by three eight-column attachment blocks.
                db.bindLong(1, (long) ((EventDB) entity).id);
                String str57 = ((EventDB) entity).title;
                if (str57 == null) {
                    db.bindNull(2);
                } else {
                    db.bindString(2, str57);
                }
                String str58 = ((EventDB) entity).description;
                if (str58 == null) {
                    db.bindNull(3);
                } else {
                    db.bindString(3, str58);
                }
                String str59 = ((EventDB) entity).placeAddress;
                if (str59 == null) {
                    db.bindNull(4);
                } else {
                    db.bindString(4, str59);
                }
                String str60 = ((EventDB) entity).accessModeType;
                if (str60 == null) {
                    db.bindNull(5);
                } else {
                    db.bindString(5, str60);
                }
                // accessCodeRequired is stored as 1 or 0. The two timestamps that follow are
                // primitive longs, so they are never NULL.
                db.bindLong(6, ((EventDB) entity).accessCodeRequired ? 1 : 0);
                db.bindLong(7, ((EventDB) entity).startDateTimestamp);
                db.bindLong(8, ((EventDB) entity).endDateTimestamp);
                String str61 = ((EventDB) entity).updatedAt;
                if (str61 == null) {
                    db.bindNull(9);
                } else {
                    db.bindString(9, str61);
                }
                String str62 = ((EventDB) entity).formattedDate;
                if (str62 == null) {
                    db.bindNull(10);
                } else {
                    db.bindString(10, str62);
                }
                db.bindLong(11, ((EventDB) entity).entranceWithTicket ? 1 : 0);
                db.bindLong(12, ((EventDB) entity).hasUserTags ? 1 : 0);
                // lat and lon are bound as doubles at positions 13 and 14, with no null case.
                db.bindDouble(13, ((EventDB) entity).lat);
                db.bindDouble(14, ((EventDB) entity).lon);
                String str63 = ((EventDB) entity).qrCode;
                if (str63 == null) {
                    db.bindNull(15);
                } else {
                    db.bindString(15, str63);
                }
                String str64 = ((EventDB) entity).timezone;
                if (str64 == null) {
                    db.bindNull(16);
                } else {
                    db.bindString(16, str64);
                }
                String str65 = ((EventDB) entity).website;
                if (str65 == null) {
                    db.bindNull(17);
                } else {
                    db.bindString(17, str65);
                }
                // highlighted at position 18 is the last boolean before the five social-profile
                // strings at 19 to 23.
                db.bindLong(18, ((EventDB) entity).highlighted ? 1 : 0);
                String str66 = ((EventDB) entity).facebookProfile;
                if (str66 == null) {
                    db.bindNull(19);
                } else {
                    db.bindString(19, str66);
                }
                String str67 = ((EventDB) entity).twitterProfile;
                if (str67 == null) {
                    db.bindNull(20);
                } else {
                    db.bindString(20, str67);
                }
                String str68 = ((EventDB) entity).linkedInProfile;
                if (str68 == null) {
                    db.bindNull(21);
                } else {
                    db.bindString(21, str68);
                }
                String str69 = ((EventDB) entity).instagramProfile;
                if (str69 == null) {
                    db.bindNull(22);
                } else {
                    db.bindString(22, str69);
                }
                String str70 = ((EventDB) entity).youtubeProfile;
                if (str70 == null) {
                    db.bindNull(23);
                } else {
                    db.bindString(23, str70);
                }
                // Six colour strings fill positions 24 to 29, each NULL when absent. Position 29
                // is the last scalar column before the attachments.
                String str71 = ((EventDB) entity).mainColor;
                if (str71 == null) {
                    db.bindNull(24);
                } else {
                    db.bindString(24, str71);
                }
                String str72 = ((EventDB) entity).mainTextColor;
                if (str72 == null) {
                    db.bindNull(25);
                } else {
                    db.bindString(25, str72);
                }
                String str73 = ((EventDB) entity).menuItemTextColor;
                if (str73 == null) {
                    db.bindNull(26);
                } else {
                    db.bindString(26, str73);
                }
                String str74 = ((EventDB) entity).selectedMenuItemTextColor;
                if (str74 == null) {
                    db.bindNull(27);
                } else {
                    db.bindString(27, str74);
                }
                String str75 = ((EventDB) entity).selectedMenuItemBackgroundColor;
                if (str75 == null) {
                    db.bindNull(28);
                } else {
                    db.bindString(28, str75);
                }
                String str76 = ((EventDB) entity).sideMenuBackgroundColor;
                if (str76 == null) {
                    db.bindNull(29);
                } else {
                    db.bindString(29, str76);
                }
                // The three attachments sit back to back. Block n (logo 0, banner 1,
                // mobileSideMenu 2) starts at 30 + 8n, so they occupy 30 to 37, 38 to 45 and 46 to
                // 53. The logo and banner branches do not return, so control always goes on to the
                // next block.
                AttachmentDb attachmentDb = ((EventDB) entity).logo;
                if (attachmentDb != null) {
                    db.bindLong(30, (long) attachmentDb.attachmentId);
                    String str77 = attachmentDb.fileUrl;
                    if (str77 == null) {
                        db.bindNull(31);
                    } else {
                        db.bindString(31, str77);
                    }
                    String str78 = attachmentDb.thumbnail200Url;
                    if (str78 == null) {
                        db.bindNull(32);
                    } else {
                        db.bindString(32, str78);
                    }
                    String str79 = attachmentDb.thumbnail750Url;
                    if (str79 == null) {
                        db.bindNull(33);
                    } else {
                        db.bindString(33, str79);
                    }
                    String str80 = attachmentDb.contentType;
                    if (str80 == null) {
                        db.bindNull(34);
                    } else {
                        db.bindString(34, str80);
                    }
                    db.bindLong(35, (long) attachmentDb.height);
                    db.bindLong(36, (long) attachmentDb.width);
                    db.bindDouble(37, attachmentDb.size);
                } else {
                    // A missing logo sends 30 to 37 to bindNulls, and binding continues with the
                    // banner block.
                    NavigationHelpers.bindNulls(db, 30, 31, 32, 33);
                    NavigationHelpers.bindNulls(db, 34, 35, 36, 37);
                }
                // The banner attachment fills 38 to 45, in the same order as the logo.
                AttachmentDb attachmentDb2 = ((EventDB) entity).banner;
                if (attachmentDb2 != null) {
                    db.bindLong(38, (long) attachmentDb2.attachmentId);
                    String str81 = attachmentDb2.fileUrl;
                    if (str81 == null) {
                        db.bindNull(39);
                    } else {
                        db.bindString(39, str81);
                    }
                    String str82 = attachmentDb2.thumbnail200Url;
                    if (str82 == null) {
                        db.bindNull(40);
                    } else {
                        db.bindString(40, str82);
                    }
                    String str83 = attachmentDb2.thumbnail750Url;
                    if (str83 == null) {
                        db.bindNull(41);
                    } else {
                        db.bindString(41, str83);
                    }
                    String str84 = attachmentDb2.contentType;
                    if (str84 == null) {
                        db.bindNull(42);
                    } else {
                        db.bindString(42, str84);
                    }
                    db.bindLong(43, (long) attachmentDb2.height);
                    db.bindLong(44, (long) attachmentDb2.width);
                    db.bindDouble(45, attachmentDb2.size);
                } else {
                    // A missing banner sends 38 to 45 to bindNulls before the side-menu block.
                    NavigationHelpers.bindNulls(db, 38, 39, 40, 41);
                    NavigationHelpers.bindNulls(db, 42, 43, 44, 45);
                }
                // The mobileSideMenu block, at 46 to 53, is the only one of the three that returns
                // from inside its non-null branch.
                AttachmentDb attachmentDb3 = ((EventDB) entity).mobileSideMenu;
                if (attachmentDb3 != null) {
                    db.bindLong(46, (long) attachmentDb3.attachmentId);
                    String str85 = attachmentDb3.fileUrl;
                    if (str85 == null) {
                        db.bindNull(47);
                    } else {
                        db.bindString(47, str85);
                    }
                    String str86 = attachmentDb3.thumbnail200Url;
                    if (str86 == null) {
                        db.bindNull(48);
                    } else {
                        db.bindString(48, str86);
                    }
                    String str87 = attachmentDb3.thumbnail750Url;
                    if (str87 == null) {
                        db.bindNull(49);
                    } else {
                        db.bindString(49, str87);
                    }
                    String str88 = attachmentDb3.contentType;
                    if (str88 == null) {
                        db.bindNull(50);
                    } else {
                        db.bindString(50, str88);
                    }
                    db.bindLong(51, (long) attachmentDb3.height);
                    db.bindLong(52, (long) attachmentDb3.width);
                    db.bindDouble(53, attachmentDb3.size);
                    return;
                }
                // A missing side-menu attachment sends the last eight positions, 46 to 53, to
                // bindNulls.
                NavigationHelpers.bindNulls(db, 46, 47, 48, 49);
                NavigationHelpers.bindNulls(db, 50, 51, 52, 53);
                return;
            case 13:
                // Case 13: an event day of three columns. id and eventId are widened ints, and
                // date may be NULL. Both date paths return.
                db.bindLong(1, (long) ((EventDayDB) entity).id);
                db.bindLong(2, (long) ((EventDayDB) entity).eventId);
                String str89 = ((EventDayDB) entity).date;
                if (str89 == null) {
                    db.bindNull(3);
                    return;
                } else {
                    db.bindString(3, str89);
                    return;
                }
            case 14:
                // Case 14: four primitive longs with no nullable column: id, eventId and the from
                // and to timestamps.
                db.bindLong(1, ((UnavailabilityDB) entity).id);
                db.bindLong(2, ((UnavailabilityDB) entity).eventId);
                db.bindLong(3, ((UnavailabilityDB) entity).fromTimestamp);
                db.bindLong(4, ((UnavailabilityDB) entity).toTimestamp);
                return;
            case 15:
                // Case 15: an add-on row. id and eventTicketReservationId are widened ints, and
                // name at 3 may be NULL.
                db.bindLong(1, (long) ((EventAddonDB) entity).id);
                db.bindLong(2, (long) ((EventAddonDB) entity).eventTicketReservationId);
                String str90 = ((EventAddonDB) entity).name;
                if (str90 == null) {
                    db.bindNull(3);
                    return;
                } else {
                    db.bindString(3, str90);
                    return;
                }
            case 16:
                // Case 16 writes BelraRixCategoryDB into event_coupon_categories, in 13 columns.
                // The picture attachment follows at 6 to 13.
                db.bindLong(1, ((BelraRixCategoryDB) entity).id);
                db.bindLong(2, (long) ((BelraRixCategoryDB) entity).eventId);
                String str91 = ((BelraRixCategoryDB) entity).name;
                if (str91 == null) {
                    db.bindNull(3);
                } else {
                    db.bindString(3, str91);
                }
                String str92 = ((BelraRixCategoryDB) entity).description;
                if (str92 == null) {
                    db.bindNull(4);
                } else {
                    db.bindString(4, str92);
                }
                // redeemedByExhibitorCount is an int widened to long and bound with no null
                // branch.
                db.bindLong(5, (long) ((BelraRixCategoryDB) entity).redeemedByExhibitorCount);
                // The picture starts at position 6, so its size lands at 6 + 7 = 13. The return
                // inside the branch skips the null fill.
                AttachmentDb picture = ((BelraRixCategoryDB) entity).picture;
                if (picture != null) {
                    db.bindLong(6, (long) picture.attachmentId);
                    String str93 = picture.fileUrl;
                    if (str93 == null) {
                        db.bindNull(7);
                    } else {
                        db.bindString(7, str93);
                    }
                    String str94 = picture.thumbnail200Url;
                    if (str94 == null) {
                        db.bindNull(8);
                    } else {
                        db.bindString(8, str94);
                    }
                    String str95 = picture.thumbnail750Url;
                    if (str95 == null) {
                        db.bindNull(9);
                    } else {
                        db.bindString(9, str95);
                    }
                    String str96 = picture.contentType;
                    if (str96 == null) {
                        db.bindNull(10);
                    } else {
                        db.bindString(10, str96);
                    }
                    db.bindLong(11, (long) picture.height);
                    db.bindLong(12, (long) picture.width);
                    db.bindDouble(13, picture.size);
                    return;
                }
                // A missing picture sends 6 to 13 to bindNulls in two groups of four.
                NavigationHelpers.bindNulls(db, 6, 7, 8, 9);
                NavigationHelpers.bindNulls(db, 10, 11, 12, 13);
                return;
            case 17:
                // Case 17 binds a two-column join row, both values being ints widened to long.
                db.bindLong(1, (long) ((BelraRixCategoryExhibitorJoinDB) entity).belraRixCategoryId);
                db.bindLong(2, (long) ((BelraRixCategoryExhibitorJoinDB) entity).exhibitorId);
                return;
            case 18:
                // Case 18 writes BelraRixDB into event_coupons, in 15 columns. The picture fills 8
                // to 15.
                db.bindLong(1, ((BelraRixDB) entity).id);
                db.bindLong(2, (long) ((BelraRixDB) entity).eventId);
                String str97 = ((BelraRixDB) entity).name;
                if (str97 == null) {
                    db.bindNull(3);
                } else {
                    db.bindString(3, str97);
                }
                String str98 = ((BelraRixDB) entity).description;
                if (str98 == null) {
                    db.bindNull(4);
                } else {
                    db.bindString(4, str98);
                }
                String str99 = ((BelraRixDB) entity).expiresAt;
                if (str99 == null) {
                    db.bindNull(5);
                } else {
                    db.bindString(5, str99);
                }
                // isUsed is stored as 1 or 0 at position 6. qrCode follows at 7 and may be NULL.
                db.bindLong(6, ((BelraRixDB) entity).isUsed ? 1 : 0);
                String str100 = ((BelraRixDB) entity).qrCode;
                if (str100 == null) {
                    db.bindNull(7);
                } else {
                    db.bindString(7, str100);
                }
                // The picture block starts at 8 and ends with size at 15. The return inside skips
                // the null fill.
                AttachmentDb picture2 = ((BelraRixDB) entity).picture;
                if (picture2 != null) {
                    db.bindLong(8, (long) picture2.attachmentId);
                    String str101 = picture2.fileUrl;
                    if (str101 == null) {
                        db.bindNull(9);
                    } else {
                        db.bindString(9, str101);
                    }
                    String str102 = picture2.thumbnail200Url;
                    if (str102 == null) {
                        db.bindNull(10);
                    } else {
                        db.bindString(10, str102);
                    }
                    String str103 = picture2.thumbnail750Url;
                    if (str103 == null) {
                        db.bindNull(11);
                    } else {
                        db.bindString(11, str103);
                    }
                    String str104 = picture2.contentType;
                    if (str104 == null) {
                        db.bindNull(12);
                    } else {
                        db.bindString(12, str104);
                    }
                    db.bindLong(13, (long) picture2.height);
                    db.bindLong(14, (long) picture2.width);
                    db.bindDouble(15, picture2.size);
                    return;
                }
                // A missing picture sends 8 to 15 to bindNulls.
                NavigationHelpers.bindNulls(db, 8, 9, 10, 11);
                NavigationHelpers.bindNulls(db, 12, 13, 14, 15);
                return;
            case 19:
                // Cases 19 to 23 and 25 to 28, and the default, hand t to a helper after casting
                // it to that type's entity class. Each helper numbers positions from 1, just as
                // the inline cases do.
                bindExhibitorAttachment(db, (ExhibitorAttachmentDB) t);
                return;
            case 20:
                bindExhibitorContactPerson(db, (ExhibitorContactPersonDB) t);
                return;
            case 21:
                bindExhibitorContactUser(db, (ExhibitorContactUserDB) t);
                return;
            case 22:
                // The helper for case 22 and the one for case 21 are instance methods because they
                // read owner for a converter.
                bindExhibitor(db, (ExhibitorDB) t);
                return;
            case 23:
                bindForm(db, (FormDB) t);
                return;
            case 24:
                // Case 24: a single-column row. userId is bound as NULL when it is null, and both
                // paths return.
                String str105 = ((FriendDB) entity).userId;
                if (str105 == null) {
                    db.bindNull(1);
                    return;
                } else {
                    db.bindString(1, str105);
                    return;
                }
            case 25:
                // Case 25 needs owner to be a FriendInvitationDao. The helper throws for an
                // unrecognised type value.
                bindFriendInvitation(db, (FriendInvitationDB) t);
                return;
            case 26:
                // Case 26 needs owner to be an InboxMessageDaoImpl and a non-null state on the
                // message.
                bindInboxMessage(db, (InboxMessageDB) t);
                return;
            case 27:
                bindInboxThread(db, (InboxThreadDB) t);
                return;
            case 28:
                // Case 28 is the one branch whose statement in createQuery uses INSERT OR REPLACE
                // rather than INSERT OR IGNORE.
                bindInboxThreadUserJoin(db, (InboxThreadUserJoinDB) t);
                return;
            default:
                // Any code other than 0 to 28 is treated as an interactive map, matching the
                // default branch of createQuery.
                bindInteractiveMap(db, (InteractiveMapDB) t);
                return;
        }
    }

    /**
     * Six columns with no embedded attachment: id and exhibitorId as widened ints, three nullable
     * strings, and size as a double at position 6. This helper is static because it never reads
     * owner.
     */
    private static void bindExhibitorAttachment(SupportSQLiteStatement db, ExhibitorAttachmentDB exhibitorAttachmentDB) {
        db.bindLong(1, (long) exhibitorAttachmentDB.id);
        db.bindLong(2, (long) exhibitorAttachmentDB.exhibitorId);
        if (exhibitorAttachmentDB.name == null) {
            db.bindNull(3);
        } else {
            db.bindString(3, exhibitorAttachmentDB.name);
        }
        if (exhibitorAttachmentDB.fileUrl == null) {
            db.bindNull(4);
        } else {
            db.bindString(4, exhibitorAttachmentDB.fileUrl);
        }
        if (exhibitorAttachmentDB.contentType == null) {
            db.bindNull(5);
        } else {
            db.bindString(5, exhibitorAttachmentDB.contentType);
        }
        // Unlike the attachment blocks elsewhere, size here belongs to the row itself and has no
        // null case.
        db.bindDouble(6, exhibitorAttachmentDB.size);
    }

    /**
     * A contact person of 20 columns: 12 scalar and string columns, then the picture attachment at
     * 13 to 20. It is static and does not read owner.
     */
    private static void bindExhibitorContactPerson(SupportSQLiteStatement db, ExhibitorContactPersonDB exhibitorContactPersonDB) {
        // id is already a long. exhibitorId and order are ints widened to long.
        db.bindLong(1, exhibitorContactPersonDB.id);
        db.bindLong(2, (long) exhibitorContactPersonDB.exhibitorId);
        db.bindLong(3, (long) exhibitorContactPersonDB.order);
        if (exhibitorContactPersonDB.firstName == null) {
            db.bindNull(4);
        } else {
            db.bindString(4, exhibitorContactPersonDB.firstName);
        }
        if (exhibitorContactPersonDB.lastName == null) {
            db.bindNull(5);
        } else {
            db.bindString(5, exhibitorContactPersonDB.lastName);
        }
        if (exhibitorContactPersonDB.description == null) {
            db.bindNull(6);
        } else {
            db.bindString(6, exhibitorContactPersonDB.description);
        }
        if (exhibitorContactPersonDB.phone == null) {
            db.bindNull(7);
        } else {
            db.bindString(7, exhibitorContactPersonDB.phone);
        }
        if (exhibitorContactPersonDB.email == null) {
            db.bindNull(8);
        } else {
            db.bindString(8, exhibitorContactPersonDB.email);
        }
        if (exhibitorContactPersonDB.facebookProfile == null) {
            db.bindNull(9);
        } else {
            db.bindString(9, exhibitorContactPersonDB.facebookProfile);
        }
        if (exhibitorContactPersonDB.twitterProfile == null) {
            db.bindNull(10);
        } else {
            db.bindString(10, exhibitorContactPersonDB.twitterProfile);
        }
        if (exhibitorContactPersonDB.googleProfile == null) {
            db.bindNull(11);
        } else {
            db.bindString(11, exhibitorContactPersonDB.googleProfile);
        }
        if (exhibitorContactPersonDB.linkedProfile == null) {
            db.bindNull(12);
        } else {
            db.bindString(12, exhibitorContactPersonDB.linkedProfile);
        }
        // The picture starts at 13, so the attachment order puts height at 18, width at 19 and
        // size at 20. The return inside skips the null fill.
        AttachmentDb attachmentDb = exhibitorContactPersonDB.pictureAttachment;
        if (attachmentDb != null) {
            db.bindLong(13, (long) attachmentDb.attachmentId);
            if (attachmentDb.fileUrl == null) {
                db.bindNull(14);
            } else {
                db.bindString(14, attachmentDb.fileUrl);
            }
            if (attachmentDb.thumbnail200Url == null) {
                db.bindNull(15);
            } else {
                db.bindString(15, attachmentDb.thumbnail200Url);
            }
            if (attachmentDb.thumbnail750Url == null) {
                db.bindNull(16);
            } else {
                db.bindString(16, attachmentDb.thumbnail750Url);
            }
            if (attachmentDb.contentType == null) {
                db.bindNull(17);
            } else {
                db.bindString(17, attachmentDb.contentType);
            }
            db.bindLong(18, (long) attachmentDb.height);
            db.bindLong(19, (long) attachmentDb.width);
            db.bindDouble(20, attachmentDb.size);
            return;
        }
        // A missing picture sends 13 to 20 to bindNulls in two groups of four.
        NavigationHelpers.bindNulls(db, 13, 14, 15, 16);
        NavigationHelpers.bindNulls(db, 17, 18, 19, 20);
    }

    /**
     * A contact user of 27 columns: 19 scalar, string and converted columns, then the picture
     * attachment at 20 to 27. It reads owner for the tags converter.
     */
    private void bindExhibitorContactUser(SupportSQLiteStatement db, ExhibitorContactUserDB exhibitorContactUserDB) {
        // The key is a string, and it is bound as NULL when absent, just like the 15 optional
        // strings that follow.
        if (exhibitorContactUserDB.id == null) {
            db.bindNull(1);
        } else {
            db.bindString(1, exhibitorContactUserDB.id);
        }
        db.bindLong(2, (long) exhibitorContactUserDB.exhibitorId);
        if (exhibitorContactUserDB.firstName == null) {
            db.bindNull(3);
        } else {
            db.bindString(3, exhibitorContactUserDB.firstName);
        }
        if (exhibitorContactUserDB.lastName == null) {
            db.bindNull(4);
        } else {
            db.bindString(4, exhibitorContactUserDB.lastName);
        }
        if (exhibitorContactUserDB.company == null) {
            db.bindNull(5);
        } else {
            db.bindString(5, exhibitorContactUserDB.company);
        }
        if (exhibitorContactUserDB.position == null) {
            db.bindNull(6);
        } else {
            db.bindString(6, exhibitorContactUserDB.position);
        }
        if (exhibitorContactUserDB.biography == null) {
            db.bindNull(7);
        } else {
            db.bindString(7, exhibitorContactUserDB.biography);
        }
        if (exhibitorContactUserDB.phone == null) {
            db.bindNull(8);
        } else {
            db.bindString(8, exhibitorContactUserDB.phone);
        }
        if (exhibitorContactUserDB.email == null) {
            db.bindNull(9);
        } else {
            db.bindString(9, exhibitorContactUserDB.email);
        }
        if (exhibitorContactUserDB.country == null) {
            db.bindNull(10);
        } else {
            db.bindString(10, exhibitorContactUserDB.country);
        }
        if (exhibitorContactUserDB.whatIOffer == null) {
            db.bindNull(11);
        } else {
            db.bindString(11, exhibitorContactUserDB.whatIOffer);
        }
        if (exhibitorContactUserDB.whatINeed == null) {
            db.bindNull(12);
        } else {
            db.bindString(12, exhibitorContactUserDB.whatINeed);
        }
        if (exhibitorContactUserDB.facebookProfile == null) {
            db.bindNull(13);
        } else {
            db.bindString(13, exhibitorContactUserDB.facebookProfile);
        }
        if (exhibitorContactUserDB.twitterProfile == null) {
            db.bindNull(14);
        } else {
            db.bindString(14, exhibitorContactUserDB.twitterProfile);
        }
        if (exhibitorContactUserDB.linkedInProfile == null) {
            db.bindNull(15);
        } else {
            db.bindString(15, exhibitorContactUserDB.linkedInProfile);
        }
        if (exhibitorContactUserDB.youtubeProfile == null) {
            db.bindNull(16);
        } else {
            db.bindString(16, exhibitorContactUserDB.youtubeProfile);
        }
        if (exhibitorContactUserDB.instagramProfile == null) {
            db.bindNull(17);
        } else {
            db.bindString(17, exhibitorContactUserDB.instagramProfile);
        }
        // showContactDetails is stored as 1 or 0 at position 18.
        db.bindLong(18, exhibitorContactUserDB.showContactDetails ? 1 : 0);
        Object obj = owner;
        ((ExhibitorContactUserDao) obj).converters.getClass();
        // The owner must be an ExhibitorContactUserDao whose converters field is non-null. The
        // tags list is turned into one string by the static Converters.fromTags, with no null
        // branch.
        db.bindString(19, Converters.fromTags(exhibitorContactUserDB.tags));
        // The picture fills positions 20 to 27. The return inside skips the null fill.
        AttachmentDb attachmentDb = exhibitorContactUserDB.pictureAttachment;
        if (attachmentDb != null) {
            db.bindLong(20, (long) attachmentDb.attachmentId);
            String str = attachmentDb.fileUrl;
            if (str == null) {
                db.bindNull(21);
            } else {
                db.bindString(21, str);
            }
            String str2 = attachmentDb.thumbnail200Url;
            if (str2 == null) {
                db.bindNull(22);
            } else {
                db.bindString(22, str2);
            }
            String str3 = attachmentDb.thumbnail750Url;
            if (str3 == null) {
                db.bindNull(23);
            } else {
                db.bindString(23, str3);
            }
            String str4 = attachmentDb.contentType;
            if (str4 == null) {
                db.bindNull(24);
            } else {
                db.bindString(24, str4);
            }
            db.bindLong(25, (long) attachmentDb.height);
            db.bindLong(26, (long) attachmentDb.width);
            db.bindDouble(27, attachmentDb.size);
            return;
        }
        // A missing picture sends 20 to 27 to bindNulls.
        NavigationHelpers.bindNulls(db, 20, 21, 22, 23);
        NavigationHelpers.bindNulls(db, 24, 25, 26, 27);
    }

    /**
     * An exhibitor of 39 columns: 23 scalar, string and converted columns, then two attachment
     * blocks at 24 to 31 and 32 to 39. It reads owner for the tags converter.
     */
    private void bindExhibitor(SupportSQLiteStatement db, ExhibitorDB exhibitorDB) {
        db.bindLong(1, (long) exhibitorDB.id);
        if (exhibitorDB.uuid == null) {
            db.bindNull(2);
        } else {
            db.bindString(2, exhibitorDB.uuid);
        }
        db.bindLong(3, (long) exhibitorDB.eventComponentId);
        // vip is stored as 1 or 0 at position 4, and the widened order follows at 5.
        db.bindLong(4, exhibitorDB.vip ? 1 : 0);
        db.bindLong(5, (long) exhibitorDB.order);
        if (exhibitorDB.name == null) {
            db.bindNull(6);
        } else {
            db.bindString(6, exhibitorDB.name);
        }
        if (exhibitorDB.subname == null) {
            db.bindNull(7);
        } else {
            db.bindString(7, exhibitorDB.subname);
        }
        if (exhibitorDB.description == null) {
            db.bindNull(8);
        } else {
            db.bindString(8, exhibitorDB.description);
        }
        // forLoggedContact at 9 and forLoggedSocialMedia at 13 are each stored as 1 or 0.
        db.bindLong(9, exhibitorDB.forLoggedContact ? 1 : 0);
        if (exhibitorDB.phone == null) {
            db.bindNull(10);
        } else {
            db.bindString(10, exhibitorDB.phone);
        }
        if (exhibitorDB.email == null) {
            db.bindNull(11);
        } else {
            db.bindString(11, exhibitorDB.email);
        }
        if (exhibitorDB.www == null) {
            db.bindNull(12);
        } else {
            db.bindString(12, exhibitorDB.www);
        }
        db.bindLong(13, exhibitorDB.forLoggedSocialMedia ? 1 : 0);
        if (exhibitorDB.facebookProfile == null) {
            db.bindNull(14);
        } else {
            db.bindString(14, exhibitorDB.facebookProfile);
        }
        if (exhibitorDB.twitterProfile == null) {
            db.bindNull(15);
        } else {
            db.bindString(15, exhibitorDB.twitterProfile);
        }
        if (exhibitorDB.googleProfile == null) {
            db.bindNull(16);
        } else {
            db.bindString(16, exhibitorDB.googleProfile);
        }
        if (exhibitorDB.linkedProfile == null) {
            db.bindNull(17);
        } else {
            db.bindString(17, exhibitorDB.linkedProfile);
        }
        if (exhibitorDB.youtubeProfile == null) {
            db.bindNull(18);
        } else {
            db.bindString(18, exhibitorDB.youtubeProfile);
        }
        if (exhibitorDB.instagramProfile == null) {
            db.bindNull(19);
        } else {
            db.bindString(19, exhibitorDB.instagramProfile);
        }
        Object obj = owner;
        ((ExhibitorDao) obj).tagsConverter.getClass();
        // The owner must be an ExhibitorDao whose tagsConverter field is non-null. The tags become
        // one string through the static Converters.fromTags, with no null branch.
        db.bindString(20, Converters.fromTags(exhibitorDB.tags));
        if (exhibitorDB.videoCallUrl == null) {
            db.bindNull(21);
        } else {
            db.bindString(21, exhibitorDB.videoCallUrl);
        }
        if (exhibitorDB.promotionVideoUrl == null) {
            db.bindNull(22);
        } else {
            db.bindString(22, exhibitorDB.promotionVideoUrl);
        }
        // soldOut is a boxed Boolean with three states: null stores NULL, TRUE stores 1 and FALSE
        // stores 0.
        if (exhibitorDB.soldOut == null) {
            db.bindNull(23);
        } else {
            db.bindLong(23, (long) (exhibitorDB.soldOut.booleanValue() ? 1 : 0));
        }
        // pictureAttachment fills 24 to 31. This block has no return, so control always continues
        // to the VIP picture block.
        AttachmentDb attachmentDb = exhibitorDB.pictureAttachment;
        if (attachmentDb != null) {
            db.bindLong(24, (long) attachmentDb.attachmentId);
            if (attachmentDb.fileUrl == null) {
                db.bindNull(25);
            } else {
                db.bindString(25, attachmentDb.fileUrl);
            }
            if (attachmentDb.thumbnail200Url == null) {
                db.bindNull(26);
            } else {
                db.bindString(26, attachmentDb.thumbnail200Url);
            }
            if (attachmentDb.thumbnail750Url == null) {
                db.bindNull(27);
            } else {
                db.bindString(27, attachmentDb.thumbnail750Url);
            }
            if (attachmentDb.contentType == null) {
                db.bindNull(28);
            } else {
                db.bindString(28, attachmentDb.contentType);
            }
            db.bindLong(29, (long) attachmentDb.height);
            db.bindLong(30, (long) attachmentDb.width);
            db.bindDouble(31, attachmentDb.size);
        } else {
            // A missing picture sends 24 to 31 to bindNulls before the VIP block runs.
            NavigationHelpers.bindNulls(db, 24, 25, 26, 27);
            NavigationHelpers.bindNulls(db, 28, 29, 30, 31);
        }
        // vipPictureAttachment fills 32 to 39, which is 8 positions after the first block. The
        // return inside skips the null fill.
        AttachmentDb attachmentDb2 = exhibitorDB.vipPictureAttachment;
        if (attachmentDb2 != null) {
            db.bindLong(32, (long) attachmentDb2.attachmentId);
            if (attachmentDb2.fileUrl == null) {
                db.bindNull(33);
            } else {
                db.bindString(33, attachmentDb2.fileUrl);
            }
            if (attachmentDb2.thumbnail200Url == null) {
                db.bindNull(34);
            } else {
                db.bindString(34, attachmentDb2.thumbnail200Url);
            }
            if (attachmentDb2.thumbnail750Url == null) {
                db.bindNull(35);
            } else {
                db.bindString(35, attachmentDb2.thumbnail750Url);
            }
            if (attachmentDb2.contentType == null) {
                db.bindNull(36);
            } else {
                db.bindString(36, attachmentDb2.contentType);
            }
            db.bindLong(37, (long) attachmentDb2.height);
            db.bindLong(38, (long) attachmentDb2.width);
            db.bindDouble(39, attachmentDb2.size);
            return;
        }
        // A missing VIP picture sends 32 to 39 to bindNulls.
        NavigationHelpers.bindNulls(db, 32, 33, 34, 35);
        NavigationHelpers.bindNulls(db, 36, 37, 38, 39);
    }

    /**
     * A form of seven columns. id and componentId are longs and order is a widened int. It is
     * static and does not read owner.
     */
    private static void bindForm(SupportSQLiteStatement db, FormDB formDB) {
        db.bindLong(1, formDB.id);
        db.bindLong(2, formDB.componentId);
        db.bindLong(3, (long) formDB.order);
        if (formDB.title == null) {
            db.bindNull(4);
        } else {
            db.bindString(4, formDB.title);
        }
        if (formDB.subtitle == null) {
            db.bindNull(5);
        } else {
            db.bindString(5, formDB.subtitle);
        }
        // jsonConfig is stored as the raw string it holds, or NULL.
        if (formDB.jsonConfig == null) {
            db.bindNull(6);
        } else {
            db.bindString(6, formDB.jsonConfig);
        }
        // completed is stored as 1 or 0 at position 7.
        db.bindLong(7, formDB.completed ? 1 : 0);
    }

    /**
     * Two columns: userId, NULL when missing, then a text value chosen from the runtime class of
     * the type field. The converter field is only dereferenced here, so a null converters field
     * throws before position 2 is set.
     */
    private void bindFriendInvitation(SupportSQLiteStatement db, FriendInvitationDB friendInvitationDB) {
        if (friendInvitationDB.userId == null) {
            db.bindNull(1);
        } else {
            db.bindString(1, friendInvitationDB.userId);
        }
        ((FriendInvitationDao) owner).converters.getClass();
        Object obj = friendInvitationDB.type;
        // A NoFilterItem maps to "pending" and an EmptyStateItem maps to "requested". Any other
        // class, or a null type, yields null, because instanceof is false for null.
        String str = obj instanceof NoFilterItem ? "pending" : obj instanceof EmptyStateItem ? "requested" : null;
        if (str != null) {
            db.bindString(2, str);
            return;
        }
        // When no text was chosen, this throws after position 1 is bound but before position 2.
        // The exception leaves bind, so the insert for that row does not run.
        throw new NoWhenBranchMatchedException();
    }

    /**
     * An inbox message of eight columns. id and threadId are longs, five strings may be NULL, and
     * the state code fills position 8.
     */
    private void bindInboxMessage(SupportSQLiteStatement db, InboxMessageDB inboxMessageDB) {
        db.bindLong(1, inboxMessageDB.id);
        if (inboxMessageDB.message == null) {
            db.bindNull(2);
        } else {
            db.bindString(2, inboxMessageDB.message);
        }
        if (inboxMessageDB.tempId == null) {
            db.bindNull(3);
        } else {
            db.bindString(3, inboxMessageDB.tempId);
        }
        // createdAt and updatedAt are strings here, unlike the inbox thread, where they are
        // primitive longs.
        if (inboxMessageDB.createdAt == null) {
            db.bindNull(4);
        } else {
            db.bindString(4, inboxMessageDB.createdAt);
        }
        if (inboxMessageDB.updatedAt == null) {
            db.bindNull(5);
        } else {
            db.bindString(5, inboxMessageDB.updatedAt);
        }
        // threadId is a primitive long, so every message row stores a thread id.
        db.bindLong(6, inboxMessageDB.threadId);
        if (inboxMessageDB.userId == null) {
            db.bindNull(7);
        } else {
            db.bindString(7, inboxMessageDB.userId);
        }
        ((InboxMessageDaoImpl) owner).converters.getClass();
        // The owner must be an InboxMessageDaoImpl, and its converters field is only dereferenced.
        // getCode is called on state, so a null state throws NullPointerException with positions 1
        // to 7 already bound. The int code is widened and stored.
        InboxMessageState inboxMessageState = inboxMessageDB.state;
        db.bindLong(8, (long) inboxMessageState.getCode());
    }

    /**
     * An inbox thread of seven columns, and static. createdAt and updatedAt are primitive longs,
     * so they are never NULL.
     */
    private static void bindInboxThread(SupportSQLiteStatement db, InboxThreadDB inboxThreadDB) {
        db.bindLong(1, inboxThreadDB.id);
        if (inboxThreadDB.name == null) {
            db.bindNull(2);
        } else {
            db.bindString(2, inboxThreadDB.name);
        }
        db.bindLong(3, inboxThreadDB.createdAt);
        db.bindLong(4, inboxThreadDB.updatedAt);
        // readAt and localReadAt are boxed Longs. Each is bound as NULL when null, or unboxed,
        // independently of the other.
        if (inboxThreadDB.readAt == null) {
            db.bindNull(5);
        } else {
            db.bindLong(5, inboxThreadDB.readAt.longValue());
        }
        if (inboxThreadDB.localReadAt == null) {
            db.bindNull(6);
        } else {
            db.bindLong(6, inboxThreadDB.localReadAt.longValue());
        }
        // isArchived is stored as 1 or 0 in the last column.
        db.bindLong(7, inboxThreadDB.isArchived ? 1 : 0);
    }

    /**
     * Two columns: threadId as a long and userId as text, or NULL. This is the one row type
     * written with INSERT OR REPLACE.
     */
    private static void bindInboxThreadUserJoin(SupportSQLiteStatement db, InboxThreadUserJoinDB inboxThreadUserJoinDB) {
        db.bindLong(1, inboxThreadUserJoinDB.threadId);
        if (inboxThreadUserJoinDB.userId == null) {
            db.bindNull(2);
        } else {
            db.bindString(2, inboxThreadUserJoinDB.userId);
        }
    }

    /**
     * An interactive map of 12 columns: id, componentId and order are widened ints, name may be
     * NULL, and the image fills 5 to 12.
     */
    private static void bindInteractiveMap(SupportSQLiteStatement db, InteractiveMapDB interactiveMapDB) {
        db.bindLong(1, (long) interactiveMapDB.id);
        db.bindLong(2, (long) interactiveMapDB.componentId);
        if (interactiveMapDB.name == null) {
            db.bindNull(3);
        } else {
            db.bindString(3, interactiveMapDB.name);
        }
        db.bindLong(4, (long) interactiveMapDB.order);
        // The image starts at 5, so its size lands at 5 + 7 = 12. The return inside skips the null
        // fill.
        AttachmentDb attachmentDb = interactiveMapDB.image;
        if (attachmentDb != null) {
            db.bindLong(5, (long) attachmentDb.attachmentId);
            if (attachmentDb.fileUrl == null) {
                db.bindNull(6);
            } else {
                db.bindString(6, attachmentDb.fileUrl);
            }
            if (attachmentDb.thumbnail200Url == null) {
                db.bindNull(7);
            } else {
                db.bindString(7, attachmentDb.thumbnail200Url);
            }
            if (attachmentDb.thumbnail750Url == null) {
                db.bindNull(8);
            } else {
                db.bindString(8, attachmentDb.thumbnail750Url);
            }
            if (attachmentDb.contentType == null) {
                db.bindNull(9);
            } else {
                db.bindString(9, attachmentDb.contentType);
            }
            db.bindLong(10, (long) attachmentDb.height);
            db.bindLong(11, (long) attachmentDb.width);
            db.bindDouble(12, attachmentDb.size);
            return;
        }
        // A missing image sends 5 to 12 to bindNulls in two groups of four.
        NavigationHelpers.bindNulls(db, 5, 6, 7, 8);
        NavigationHelpers.bindNulls(db, 9, 10, 11, 12);
    }

    /**
     * Room's base class calls this to get the SQL it compiles, and bind then fills it in
     * column-list order. With INSERT OR IGNORE, a row that would break a uniqueness or primary-key
     * constraint is skipped, so re-inserting an existing key leaves the stored row unchanged.
     */
    @Override
    public final String createQuery() {
        switch (type) {
            case 0:
                // Fourteen placeholders, matching positions 1 to 14 in case 0 of bind, with the
                // attachment columns last.
                return "INSERT OR IGNORE INTO `audio_visuals` (`audio_visual_id`,`jalveTecCategoryId`,`order`,`title`,`type`,`linkUrl`,`audio_visual_attachment_id`,`audio_visual_attachment_fileUrl`,`audio_visual_attachment_thumbnail200Url`,`audio_visual_attachment_thumbnail750Url`,`audio_visual_attachment_contentType`,`audio_visual_attachment_height`,`audio_visual_attachment_width`,`audio_visual_attachment_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR IGNORE INTO `audio_visuals_categories` (`audio_visuals_category_id`,`componentId`,`name`,`order`) VALUES (?,?,?,?)";
            case 2:
                // Sixteen columns. The image_ columns at 9 to 16 line up with the attachment block
                // in case 2 of bind.
                return "INSERT OR IGNORE INTO `banners` (`banner_id`,`componentId`,`eventId`,`targetComponentId`,`order`,`title`,`placement`,`redirectUrl`,`image_id`,`image_fileUrl`,`image_thumbnail200Url`,`image_thumbnail750Url`,`image_contentType`,`image_height`,`image_width`,`image_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 3:
                // Thirteen columns. day_, filter_ and place_ hold the three embedded groups, at 7
                // and 8, 9 and 10, and 11 to 13.
                return "INSERT OR IGNORE INTO `booking_reservations` (`booking_reservation_id`,`component_id`,`booking_session_id`,`status`,`time_start`,`time_end`,`day_id`,`day_date`,`filter_id`,`filter_name`,`place_id`,`place_buildingName`,`place_roomName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 4:
                return "INSERT OR IGNORE INTO `meeting_filter_groups_component_joins` (`pelraVanFilterGroupId`,`componentId`) VALUES (?,?)";
            case 5:
                return "INSERT OR IGNORE INTO `meeting_filter_groups` (`id`,`eventId`,`name`,`order`,`multiChoice`,`required`,`question`,`questionVisible`) VALUES (?,?,?,?,?,?,?,?)";
            case 6:
                return "INSERT OR IGNORE INTO `meeting_filter_tags` (`id`,`pelraVanFilterGroupId`,`value`,`order`,`groupOrder`,`hex`,`selected`,`eventId`) VALUES (?,?,?,?,?,?,?,?)";
            case 7:
                // Fifteen columns, with the place_ tag columns last at 12 to 15. The target table
                // is bm_meetings.
                return "INSERT OR IGNORE INTO `bm_meetings` (`meeting_id`,`componentId`,`meetingSessionId`,`fromUserId`,`toUserId`,`status`,`startTimestamp`,`endTimestamp`,`message`,`customPlaceName`,`pelraVanType`,`place_id`,`place_title`,`place_priority`,`place_colorHex`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 8:
                return "INSERT OR IGNORE INTO `meeting_sessions` (`meeting_session_id`,`componentId`,`startTime`,`endTime`,`timePeriod`,`title`,`order`,`places`,`day_event_day_id`,`day_eventId`,`day_date`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            case 9:
                return "INSERT OR IGNORE INTO `check_in_users` (`id`,`firstName`,`lastName`,`qrCode`,`position`,`company`,`checkedIn`,`groupTags`,`ticketName`,`attachment_id`,`attachment_fileUrl`,`attachment_thumbnail200Url`,`attachment_thumbnail750Url`,`attachment_contentType`,`attachment_height`,`attachment_width`,`attachment_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 10:
                // Twenty-five columns, matching the size and style pairs and then the six
                // visibility flags bound in case 10.
                return "INSERT OR IGNORE INTO `event_badge_configs` (`event_badge_config_id`,`eventId`,`printerDeviceName`,`printerLabelSize`,`automaticPrinting`,`topText`,`topTextFontSize`,`topTextFontStyle`,`bottomText`,`bottomTextSize`,`bottomTextStyle`,`userNameFontSize`,`userNameFontStyle`,`userPositionFontSize`,`userPositionFontStyle`,`userCompanyFontSize`,`userCompanyFontStyle`,`qrCodeSize`,`updatedAt`,`isEnabled`,`userPositionVisible`,`userCompanyVisible`,`userFirstNameVisible`,`userLastNameVisible`,`qrCodeVisible`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 11:
                return "INSERT OR IGNORE INTO `components` (`component_id`,`eventId`,`label`,`componentName`,`order`,`isDefault`,`isVisibleInApp`,`uuid`,`additionalInfoJson`,`icon_uuid`,`icon_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            case 12:
                // Fifty-three columns: 29 event fields, then logo_, banner_ and mobile_side_menu_
                // blocks of eight columns each, at 30, 38 and 46.
                return "INSERT OR IGNORE INTO `events` (`event_id`,`title`,`description`,`placeAddress`,`accessModeType`,`accessCodeRequired`,`startDateTimestamp`,`endDateTimestamp`,`updatedAt`,`formattedDate`,`entranceWithTicket`,`hasUserTags`,`lat`,`lon`,`qrCode`,`timezone`,`website`,`highlighted`,`facebookProfile`,`twitterProfile`,`linkedInProfile`,`instagramProfile`,`youtubeProfile`,`mainColor`,`mainTextColor`,`menuItemTextColor`,`selectedMenuItemTextColor`,`selectedMenuItemBackgroundColor`,`sideMenuBackgroundColor`,`logo_id`,`logo_fileUrl`,`logo_thumbnail200Url`,`logo_thumbnail750Url`,`logo_contentType`,`logo_height`,`logo_width`,`logo_size`,`banner_id`,`banner_fileUrl`,`banner_thumbnail200Url`,`banner_thumbnail750Url`,`banner_contentType`,`banner_height`,`banner_width`,`banner_size`,`mobile_side_menu_id`,`mobile_side_menu_fileUrl`,`mobile_side_menu_thumbnail200Url`,`mobile_side_menu_thumbnail750Url`,`mobile_side_menu_contentType`,`mobile_side_menu_height`,`mobile_side_menu_width`,`mobile_side_menu_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 13:
                return "INSERT OR IGNORE INTO `event_days` (`event_day_id`,`eventId`,`date`) VALUES (?,?,?)";
            case 14:
                return "INSERT OR IGNORE INTO `unavailability` (`unavailability_id`,`eventId`,`fromTimestamp`,`toTimestamp`) VALUES (?,?,?,?)";
            case 15:
                return "INSERT OR IGNORE INTO `event_addons` (`id`,`eventTicketReservationId`,`name`) VALUES (?,?,?)";
            case 16:
                return "INSERT OR IGNORE INTO `event_coupon_categories` (`id`,`eventId`,`name`,`description`,`redeemedByExhibitorCount`,`picture_id`,`picture_fileUrl`,`picture_thumbnail200Url`,`picture_thumbnail750Url`,`picture_contentType`,`picture_height`,`picture_width`,`picture_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 17:
                return "INSERT OR IGNORE INTO `event_coupon_category_exhibitor_join` (`belraRixCategoryId`,`exhibitorId`) VALUES (?,?)";
            case 18:
                return "INSERT OR IGNORE INTO `event_coupons` (`id`,`eventId`,`name`,`description`,`expiresAt`,`isUsed`,`qrCode`,`picture_id`,`picture_fileUrl`,`picture_thumbnail200Url`,`picture_thumbnail750Url`,`picture_contentType`,`picture_height`,`picture_width`,`picture_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 19:
                return "INSERT OR IGNORE INTO `exhibitor_attachments` (`exhibitor_attachment_id`,`exhibitorId`,`name`,`fileUrl`,`contentType`,`size`) VALUES (?,?,?,?,?,?)";
            case 20:
                return "INSERT OR IGNORE INTO `exhibitor_contact_persons` (`id`,`exhibitorId`,`order`,`firstName`,`lastName`,`description`,`phone`,`email`,`facebookProfile`,`twitterProfile`,`googleProfile`,`linkedProfile`,`attachment_id`,`attachment_fileUrl`,`attachment_thumbnail200Url`,`attachment_thumbnail750Url`,`attachment_contentType`,`attachment_height`,`attachment_width`,`attachment_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 21:
                return "INSERT OR IGNORE INTO `exhibitor_contact_users` (`exhibitor_contact_user_id`,`exhibitorId`,`firstName`,`lastName`,`company`,`position`,`biography`,`phone`,`email`,`country`,`whatIOffer`,`whatINeed`,`facebookProfile`,`twitterProfile`,`linkedInProfile`,`youtubeProfile`,`instagramProfile`,`showContactDetails`,`tags`,`attachment_id`,`attachment_fileUrl`,`attachment_thumbnail200Url`,`attachment_thumbnail750Url`,`attachment_contentType`,`attachment_height`,`attachment_width`,`attachment_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 22:
                // Thirty-nine columns, with picture_ at 24 to 31 and vippicture_ at 32 to 39,
                // matching bindExhibitor.
                return "INSERT OR IGNORE INTO `bravano` (`id`,`uuid`,`eventComponentId`,`vip`,`order`,`name`,`subname`,`description`,`forLoggedContact`,`phone`,`email`,`www`,`forLoggedSocialMedia`,`facebookProfile`,`twitterProfile`,`googleProfile`,`linkedProfile`,`youtubeProfile`,`instagramProfile`,`tags`,`videoCallUrl`,`promotionVideoUrl`,`soldOut`,`picture_id`,`picture_fileUrl`,`picture_thumbnail200Url`,`picture_thumbnail750Url`,`picture_contentType`,`picture_height`,`picture_width`,`picture_size`,`vippicture_id`,`vippicture_fileUrl`,`vippicture_thumbnail200Url`,`vippicture_thumbnail750Url`,`vippicture_contentType`,`vippicture_height`,`vippicture_width`,`vippicture_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 23:
                return "INSERT OR IGNORE INTO `forms` (`id`,`componentId`,`order`,`title`,`subtitle`,`jsonConfig`,`completed`) VALUES (?,?,?,?,?,?,?)";
            case 24:
                return "INSERT OR IGNORE INTO `friends` (`userId`) VALUES (?)";
            case 25:
                return "INSERT OR IGNORE INTO `friend_invitations` (`userId`,`type`) VALUES (?,?)";
            case 26:
                return "INSERT OR IGNORE INTO `inbox_messages` (`message_id`,`message`,`tempId`,`createdAt`,`updatedAt`,`threadId`,`userId`,`state`) VALUES (?,?,?,?,?,?,?,?)";
            case 27:
                return "INSERT OR IGNORE INTO `inbox_threads` (`thread_id`,`thread_name`,`thread_created_at`,`thread_updated_at`,`thread_read_at`,`thread_local_read_at`,`thread_is_archived`) VALUES (?,?,?,?,?,?,?)";
            case 28:
                // Only this statement uses OR REPLACE. A row whose key conflicts with an existing
                // one removes that row and inserts the new one, instead of being skipped.
                return "INSERT OR REPLACE INTO `inbox_thread_user_join` (`thread_id`,`user_id`) VALUES (?,?)";
            default:
                // The default covers every code other than 0 to 28, mirroring the default in bind.
                // Its 12 columns match bindInteractiveMap.
                return "INSERT OR IGNORE INTO `interactive_maps` (`interactive_map_id`,`componentId`,`name`,`order`,`image_id`,`image_fileUrl`,`image_thumbnail200Url`,`image_thumbnail750Url`,`image_contentType`,`image_height`,`image_width`,`image_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

}
