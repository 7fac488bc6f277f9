/*
 * Binds one entity's fields into a prepared SQLite insert statement for Room. One integer, kind,
 * picks both the SQL text and the binding layout. Room compiles the text from createQuery, then
 * calls bind for each entity passed to the adapter's insert methods, so in every kind the 1-based
 * indexes used in bind must match the column order in createQuery. Kinds 0 to 6 are social media
 * news, speaker categories, agenda session ticket reservations, event ticket reservations, user
 * specific fields, user tags and venues; any other value is a venue category. Nested objects are
 * flattened into prefixed column blocks.
 */
package com.quaderel.data.database.dao.socialmedia;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.socialmedia.SocialMediaNewsDB;
import com.quaderel.data.database.model.speaker.SpeakerCategoryDB;
import com.quaderel.data.database.model.ticket.AgendaSessionTicketReservationDB;
import com.quaderel.data.database.model.ticket.EventTicketReservationDB;
import com.quaderel.data.database.model.user.UserSpecificFieldsDB;
import com.quaderel.data.database.model.user.UserTagDB;
import com.quaderel.data.database.model.venues.VenueDB;
import com.quaderel.data.database.model.venues.VenuesCategoryDB;

import app.agenda.AgendaSessionDisplayData;
import app.agenda.AgendaTagDB;
import app.db.AttachmentDb;
import converters.Converters;
import app.database.dao.BaseEntityDao;
import app.event.model.ComponentIconDb;
import app.event.model.EventDisplayDataDb;
import app.navigation.NavigationHelpers;
import app.ticket.holder.TicketBadgeData;

/**
 * Room insertion adapter shared by several entities; {@code kind} selects which entity is bound.
 */
public final class DatabaseEntityInsertionAdapter extends EntityInsertionAdapter<Object> {
    /**
     * Read by both createQuery and bind. A kind outside 0 to 6 is not rejected: it takes the
     * default branch in both methods and is handled as a venue category.
     */
    public final int kind;
    public final BaseEntityDao dao;

    /**
     * Passes the database to EntityInsertionAdapter, which uses it to compile the statement from
     * createQuery. Because kind is final, the compiled SQL and the binding layout chosen here stay
     * paired for the adapter's whole life.
     */
    public DatabaseEntityInsertionAdapter(BaseEntityDao dao, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.dao = dao;
    }

    /**
     * Fills placeholders 1 to N of the statement compiled from createQuery for the same kind.
     * Nullable strings go through bindNull or bindString, primitives through bindLong or
     * bindDouble, and booleans become 1 or 0. On every path through a case, each placeholder index
     * that the matching INSERT lists is passed either to a bind call or to
     * NavigationHelpers.bindNulls, so values never shift into a neighbouring column.
     */
    @Override
    public final void bind(SupportSQLiteStatement supportStatement, final Object obj) {
        // The kind given to the constructor picks the entity. The object and statement casts below
        // throw ClassCastException if obj is not that entity, or if the statement is not a
        // SupportSQLiteStatement.
        switch (this.kind) {
            // Social media news uses 16 placeholders: eight from the news row itself and eight
            // from the embedded image attachment, which go to the image_* columns.
            case 0:
                SocialMediaNewsDB socialMediaNewsDB = (SocialMediaNewsDB) obj;
                SupportSQLiteStatement newsStatement = supportStatement;
                newsStatement.bindLong(1, socialMediaNewsDB.id);
                if (socialMediaNewsDB.title == null) {
                    newsStatement.bindNull(2);
                } else {
                    newsStatement.bindString(2, socialMediaNewsDB.title);
                }
                if (socialMediaNewsDB.message == null) {
                    newsStatement.bindNull(3);
                } else {
                    newsStatement.bindString(3, socialMediaNewsDB.message);
                }
                if (socialMediaNewsDB.uuid == null) {
                    newsStatement.bindNull(4);
                } else {
                    newsStatement.bindString(4, socialMediaNewsDB.uuid);
                }
                if (socialMediaNewsDB.type == null) {
                    newsStatement.bindNull(5);
                } else {
                    newsStatement.bindString(5, socialMediaNewsDB.type);
                }
                // createdAt and channelId are primitive longs, so they get no null check; they sit
                // at 6 and 8, between the nullable text columns.
                newsStatement.bindLong(6, socialMediaNewsDB.createdAt);
                if (socialMediaNewsDB.remoteUrl == null) {
                    newsStatement.bindNull(7);
                } else {
                    newsStatement.bindString(7, socialMediaNewsDB.remoteUrl);
                }
                newsStatement.bindLong(8, socialMediaNewsDB.channelId);
                // image is optional. When it is present, indexes 9 to 16 take its id, URLs,
                // content type, height, width and size, and the return below skips the null block
                // that follows.
                AttachmentDb attachmentDb = socialMediaNewsDB.image;
                if (attachmentDb != null) {
                    newsStatement.bindLong(9, attachmentDb.attachmentId);
                    if (attachmentDb.fileUrl == null) {
                        newsStatement.bindNull(10);
                    } else {
                        newsStatement.bindString(10, attachmentDb.fileUrl);
                    }
                    if (attachmentDb.thumbnail200Url == null) {
                        newsStatement.bindNull(11);
                    } else {
                        newsStatement.bindString(11, attachmentDb.thumbnail200Url);
                    }
                    if (attachmentDb.thumbnail750Url == null) {
                        newsStatement.bindNull(12);
                    } else {
                        newsStatement.bindString(12, attachmentDb.thumbnail750Url);
                    }
                    if (attachmentDb.contentType == null) {
                        newsStatement.bindNull(13);
                    } else {
                        newsStatement.bindString(13, attachmentDb.contentType);
                    }
                    // height and width are bound as longs and size as a double, so size keeps any
                    // fractional part.
                    newsStatement.bindLong(14, attachmentDb.height);
                    newsStatement.bindLong(15, attachmentDb.width);
                    newsStatement.bindDouble(16, attachmentDb.size);
                    return;
                }
                // Reached only when image is null. The two calls hand indexes 9 to 12 and 13 to 16
                // to NavigationHelpers.bindNulls, which are the same eight slots the attachment
                // branch fills, so both branches cover placeholders 9 through 16.
                NavigationHelpers.bindNulls(newsStatement, 9, 10, 11, 12);
                NavigationHelpers.bindNulls(newsStatement, 13, 14, 15, 16);
                return;
            // Speaker category has five columns. obj is cast again at each access instead of being
            // held in a local, which behaves the same. The flags are stored as integers:
            // visibleOnList true with visibleInDetails false binds 1 at index 4 and 0 at index 5.
            case 1:
                SupportSQLiteStatement speakerCategoryStatement = supportStatement;
                speakerCategoryStatement.bindLong(1, ((SpeakerCategoryDB) obj).id);
                if (((SpeakerCategoryDB) obj).title == null) {
                    speakerCategoryStatement.bindNull(2);
                } else {
                    speakerCategoryStatement.bindString(2, ((SpeakerCategoryDB) obj).title);
                }
                speakerCategoryStatement.bindLong(3, ((SpeakerCategoryDB) obj).order);
                speakerCategoryStatement.bindLong(4, ((SpeakerCategoryDB) obj).visibleOnList ? 1L : 0L);
                speakerCategoryStatement.bindLong(5, ((SpeakerCategoryDB) obj).visibleInDetails ? 1L : 0L);
                return;
            // Agenda session ticket reservation uses 35 placeholders. They are laid out as 3 own
            // columns, then 16 event_* columns (8 event fields plus 8 for its logo), then 11
            // session_* columns (6 session fields plus 5 for its place tag), then 5 badge_data_*
            // columns. 3 + 16 + 11 + 5 = 35, which matches the 35 question marks in createQuery.
            case 2:
                AgendaSessionTicketReservationDB agendaSessionTicketReservationDB = (AgendaSessionTicketReservationDB) obj;
                SupportSQLiteStatement agendaReservationStatement = supportStatement;
                agendaReservationStatement.bindLong(1, agendaSessionTicketReservationDB.id);
                if (agendaSessionTicketReservationDB.ticketName == null) {
                    agendaReservationStatement.bindNull(2);
                } else {
                    agendaReservationStatement.bindString(2, agendaSessionTicketReservationDB.ticketName);
                }
                if (agendaSessionTicketReservationDB.reservationToken == null) {
                    agendaReservationStatement.bindNull(3);
                } else {
                    agendaReservationStatement.bindString(3, agendaSessionTicketReservationDB.reservationToken);
                }
                // The event's startDate, endDate and timezone are strings bound as they are, with
                // no parsing here. entranceWithTicket becomes 1 or 0 at index 11.
                EventDisplayDataDb eventDisplayDataDb = agendaSessionTicketReservationDB.eventDisplayData;
                if (eventDisplayDataDb != null) {
                    agendaReservationStatement.bindLong(4, eventDisplayDataDb.id);
                    agendaReservationStatement.bindLong(5, eventDisplayDataDb.appId);
                    if (eventDisplayDataDb.title == null) {
                        agendaReservationStatement.bindNull(6);
                    } else {
                        agendaReservationStatement.bindString(6, eventDisplayDataDb.title);
                    }
                    if (eventDisplayDataDb.placeAddress == null) {
                        agendaReservationStatement.bindNull(7);
                    } else {
                        agendaReservationStatement.bindString(7, eventDisplayDataDb.placeAddress);
                    }
                    if (eventDisplayDataDb.startDate == null) {
                        agendaReservationStatement.bindNull(8);
                    } else {
                        agendaReservationStatement.bindString(8, eventDisplayDataDb.startDate);
                    }
                    if (eventDisplayDataDb.endDate == null) {
                        agendaReservationStatement.bindNull(9);
                    } else {
                        agendaReservationStatement.bindString(9, eventDisplayDataDb.endDate);
                    }
                    if (eventDisplayDataDb.timezone == null) {
                        agendaReservationStatement.bindNull(10);
                    } else {
                        agendaReservationStatement.bindString(10, eventDisplayDataDb.timezone);
                    }
                    agendaReservationStatement.bindLong(11, eventDisplayDataDb.entranceWithTicket ? 1L : 0L);
                    // The logo is nested inside the event, so its eight columns at 12 to 19 depend
                    // on two levels. If the event is present but the logo is null, the event
                    // values go to 4 to 11 and indexes 12 to 19 go to bindNulls.
                    AttachmentDb logo = eventDisplayDataDb.logoAttachment;
                    if (logo != null) {
                        agendaReservationStatement.bindLong(12, logo.attachmentId);
                        if (logo.fileUrl == null) {
                            agendaReservationStatement.bindNull(13);
                        } else {
                            agendaReservationStatement.bindString(13, logo.fileUrl);
                        }
                        if (logo.thumbnail200Url == null) {
                            agendaReservationStatement.bindNull(14);
                        } else {
                            agendaReservationStatement.bindString(14, logo.thumbnail200Url);
                        }
                        if (logo.thumbnail750Url == null) {
                            agendaReservationStatement.bindNull(15);
                        } else {
                            agendaReservationStatement.bindString(15, logo.thumbnail750Url);
                        }
                        if (logo.contentType == null) {
                            agendaReservationStatement.bindNull(16);
                        } else {
                            agendaReservationStatement.bindString(16, logo.contentType);
                        }
                        agendaReservationStatement.bindLong(17, logo.height);
                        agendaReservationStatement.bindLong(18, logo.width);
                        agendaReservationStatement.bindDouble(19, logo.size);
                    } else {
                        NavigationHelpers.bindNulls(agendaReservationStatement, 12, 13, 14, 15);
                        NavigationHelpers.bindNulls(agendaReservationStatement, 16, 17, 18, 19);
                    }
                } else {
                    // With no event at all, the whole 16-slot block from 4 to 19 goes to
                    // bindNulls, logo slots included, because the logo is only reachable through
                    // the event.
                    NavigationHelpers.bindNulls(agendaReservationStatement, 4, 5, 6, 7);
                    NavigationHelpers.bindNulls(agendaReservationStatement, 8, 9, 10, 11);
                    NavigationHelpers.bindNulls(agendaReservationStatement, 12, 13, 14, 15);
                    NavigationHelpers.bindNulls(agendaReservationStatement, 16, 17, 18, 19);
                }
                // The session block starts at index 20 because the event block ends at 19.
                // startTimestamp and endTimestamp are bound as longs, unlike the event's string
                // dates.
                AgendaSessionDisplayData agendaSessionDisplayData = agendaSessionTicketReservationDB.agendaSessionDisplayData;
                if (agendaSessionDisplayData != null) {
                    agendaReservationStatement.bindLong(20, agendaSessionDisplayData.id);
                    agendaReservationStatement.bindLong(21, agendaSessionDisplayData.agendaComponentId);
                    agendaReservationStatement.bindLong(22, agendaSessionDisplayData.eventId);
                    if (agendaSessionDisplayData.name == null) {
                        agendaReservationStatement.bindNull(23);
                    } else {
                        agendaReservationStatement.bindString(23, agendaSessionDisplayData.name);
                    }
                    agendaReservationStatement.bindLong(24, agendaSessionDisplayData.startTimestamp);
                    agendaReservationStatement.bindLong(25, agendaSessionDisplayData.endTimestamp);
                    // The place tag occupies 26 to 30. If there is a session but no place tag, 20
                    // to 25 carry session values and 26 to 30 take the null path. Each bindNulls
                    // call in this class is given four indexes, so the fifth slot, 30, gets its
                    // own bindNull.
                    AgendaTagDB place = agendaSessionDisplayData.placeTag;
                    if (place != null) {
                        agendaReservationStatement.bindLong(26, place.id);
                        if (place.value == null) {
                            agendaReservationStatement.bindNull(27);
                        } else {
                            agendaReservationStatement.bindString(27, place.value);
                        }
                        if (place.hex == null) {
                            agendaReservationStatement.bindNull(28);
                        } else {
                            agendaReservationStatement.bindString(28, place.hex);
                        }
                        agendaReservationStatement.bindLong(29, place.eventId);
                        agendaReservationStatement.bindLong(30, place.order);
                    } else {
                        NavigationHelpers.bindNulls(agendaReservationStatement, 26, 27, 28, 29);
                        agendaReservationStatement.bindNull(30);
                    }
                } else {
                    // With no session, the eleven slots 20 to 30 are covered by two four-index
                    // calls (20 to 27) and three single bindNull calls (28, 29, 30).
                    NavigationHelpers.bindNulls(agendaReservationStatement, 20, 21, 22, 23);
                    NavigationHelpers.bindNulls(agendaReservationStatement, 24, 25, 26, 27);
                    agendaReservationStatement.bindNull(28);
                    agendaReservationStatement.bindNull(29);
                    agendaReservationStatement.bindNull(30);
                }
                // Badge data closes the row at 31 to 35. Its id is a long, and firstName,
                // lastName, position and company are nullable strings.
                TicketBadgeData ticketBadgeData = agendaSessionTicketReservationDB.badgeData;
                if (ticketBadgeData != null) {
                    agendaReservationStatement.bindLong(31, ticketBadgeData.id);
                    if (ticketBadgeData.firstName == null) {
                        agendaReservationStatement.bindNull(32);
                    } else {
                        agendaReservationStatement.bindString(32, ticketBadgeData.firstName);
                    }
                    if (ticketBadgeData.lastName == null) {
                        agendaReservationStatement.bindNull(33);
                    } else {
                        agendaReservationStatement.bindString(33, ticketBadgeData.lastName);
                    }
                    if (ticketBadgeData.position == null) {
                        agendaReservationStatement.bindNull(34);
                    } else {
                        agendaReservationStatement.bindString(34, ticketBadgeData.position);
                    }
                    if (ticketBadgeData.company == null) {
                        agendaReservationStatement.bindNull(35);
                    } else {
                        agendaReservationStatement.bindString(35, ticketBadgeData.company);
                    }
                } else {
                    // A null badge sends 31 to 34 through the helper and 35 directly, giving five
                    // slots to match the five badge_data_* columns.
                    NavigationHelpers.bindNulls(agendaReservationStatement, 31, 32, 33, 34);
                    agendaReservationStatement.bindNull(35);
                }
                // Nothing follows the badge block, so this return ends the agenda case with all 35
                // placeholders covered.
                return;
            // Event ticket reservation uses the same first 19 columns as kind 2 but has no session
            // block. The badge columns therefore move up to 20 to 24, and the statement has 24
            // placeholders (3 + 16 + 5). Any binding code shared with case 2 has to account for
            // this shift in the badge indexes.
            case 3:
                EventTicketReservationDB eventTicketReservationDB = (EventTicketReservationDB) obj;
                SupportSQLiteStatement eventReservationStatement = supportStatement;
                eventReservationStatement.bindLong(1, eventTicketReservationDB.id);
                if (eventTicketReservationDB.ticketName == null) {
                    eventReservationStatement.bindNull(2);
                } else {
                    eventReservationStatement.bindString(2, eventTicketReservationDB.ticketName);
                }
                if (eventTicketReservationDB.reservationToken == null) {
                    eventReservationStatement.bindNull(3);
                } else {
                    eventReservationStatement.bindString(3, eventTicketReservationDB.reservationToken);
                }
                // The event and logo branches bind the same indexes, 4 to 19, as in case 2. For
                // example, a reservation with an event but no logo binds appId at 5 and title at
                // 6, and sends 12 to 19 to bindNulls.
                EventDisplayDataDb eventDisplayDataDb2 = eventTicketReservationDB.eventDisplayData;
                if (eventDisplayDataDb2 != null) {
                    eventReservationStatement.bindLong(4, eventDisplayDataDb2.id);
                    eventReservationStatement.bindLong(5, eventDisplayDataDb2.appId);
                    if (eventDisplayDataDb2.title == null) {
                        eventReservationStatement.bindNull(6);
                    } else {
                        eventReservationStatement.bindString(6, eventDisplayDataDb2.title);
                    }
                    if (eventDisplayDataDb2.placeAddress == null) {
                        eventReservationStatement.bindNull(7);
                    } else {
                        eventReservationStatement.bindString(7, eventDisplayDataDb2.placeAddress);
                    }
                    if (eventDisplayDataDb2.startDate == null) {
                        eventReservationStatement.bindNull(8);
                    } else {
                        eventReservationStatement.bindString(8, eventDisplayDataDb2.startDate);
                    }
                    if (eventDisplayDataDb2.endDate == null) {
                        eventReservationStatement.bindNull(9);
                    } else {
                        eventReservationStatement.bindString(9, eventDisplayDataDb2.endDate);
                    }
                    if (eventDisplayDataDb2.timezone == null) {
                        eventReservationStatement.bindNull(10);
                    } else {
                        eventReservationStatement.bindString(10, eventDisplayDataDb2.timezone);
                    }
                    eventReservationStatement.bindLong(11, eventDisplayDataDb2.entranceWithTicket ? 1L : 0L);
                    AttachmentDb logo2 = eventDisplayDataDb2.logoAttachment;
                    if (logo2 != null) {
                        eventReservationStatement.bindLong(12, logo2.attachmentId);
                        if (logo2.fileUrl == null) {
                            eventReservationStatement.bindNull(13);
                        } else {
                            eventReservationStatement.bindString(13, logo2.fileUrl);
                        }
                        if (logo2.thumbnail200Url == null) {
                            eventReservationStatement.bindNull(14);
                        } else {
                            eventReservationStatement.bindString(14, logo2.thumbnail200Url);
                        }
                        if (logo2.thumbnail750Url == null) {
                            eventReservationStatement.bindNull(15);
                        } else {
                            eventReservationStatement.bindString(15, logo2.thumbnail750Url);
                        }
                        if (logo2.contentType == null) {
                            eventReservationStatement.bindNull(16);
                        } else {
                            eventReservationStatement.bindString(16, logo2.contentType);
                        }
                        eventReservationStatement.bindLong(17, logo2.height);
                        eventReservationStatement.bindLong(18, logo2.width);
                        eventReservationStatement.bindDouble(19, logo2.size);
                    } else {
                        NavigationHelpers.bindNulls(eventReservationStatement, 12, 13, 14, 15);
                        NavigationHelpers.bindNulls(eventReservationStatement, 16, 17, 18, 19);
                    }
                } else {
                    // With no event, all of 4 to 19 go to bindNulls in four groups of four, logo
                    // slots included.
                    NavigationHelpers.bindNulls(eventReservationStatement, 4, 5, 6, 7);
                    NavigationHelpers.bindNulls(eventReservationStatement, 8, 9, 10, 11);
                    NavigationHelpers.bindNulls(eventReservationStatement, 12, 13, 14, 15);
                    NavigationHelpers.bindNulls(eventReservationStatement, 16, 17, 18, 19);
                }
                // The badge block starts at 20, right after the event block, instead of at 31 as
                // in the agenda reservation.
                TicketBadgeData ticketBadgeData2 = eventTicketReservationDB.badgeData;
                if (ticketBadgeData2 != null) {
                    eventReservationStatement.bindLong(20, ticketBadgeData2.id);
                    if (ticketBadgeData2.firstName == null) {
                        eventReservationStatement.bindNull(21);
                    } else {
                        eventReservationStatement.bindString(21, ticketBadgeData2.firstName);
                    }
                    if (ticketBadgeData2.lastName == null) {
                        eventReservationStatement.bindNull(22);
                    } else {
                        eventReservationStatement.bindString(22, ticketBadgeData2.lastName);
                    }
                    if (ticketBadgeData2.position == null) {
                        eventReservationStatement.bindNull(23);
                    } else {
                        eventReservationStatement.bindString(23, ticketBadgeData2.position);
                    }
                    if (ticketBadgeData2.company == null) {
                        eventReservationStatement.bindNull(24);
                    } else {
                        eventReservationStatement.bindString(24, ticketBadgeData2.company);
                    }
                } else {
                    // A null badge covers 20 to 24, the last five placeholders of this INSERT.
                    NavigationHelpers.bindNulls(eventReservationStatement, 20, 21, 22, 23);
                    eventReservationStatement.bindNull(24);
                }
                return;
            // User specific fields has three slots: eventId as a long, userId as a nullable
            // string, and specificFields, which Converters.fromSpecificFields turns into a String
            // so the column stores that text form.
            case 4:
                UserSpecificFieldsDB userSpecificFieldsDB = (UserSpecificFieldsDB) obj;
                SupportSQLiteStatement specificFieldsStatement = supportStatement;
                specificFieldsStatement.bindLong(1, userSpecificFieldsDB.eventId);
                if (userSpecificFieldsDB.userId == null) {
                    specificFieldsStatement.bindNull(2);
                } else {
                    specificFieldsStatement.bindString(2, userSpecificFieldsDB.userId);
                }
                specificFieldsStatement.bindString(3, Converters.fromSpecificFields(userSpecificFieldsDB.specificFields));
                return;
            // User tag binds id, priority and eventId as longs and title and colorHex as nullable
            // strings at 2 and 5. This matches the column order user_tag_id, title, priority,
            // eventId, colorHex in the query.
            case 5:
                SupportSQLiteStatement userTagStatement = supportStatement;
                userTagStatement.bindLong(1, ((UserTagDB) obj).id);
                if (((UserTagDB) obj).title == null) {
                    userTagStatement.bindNull(2);
                } else {
                    userTagStatement.bindString(2, ((UserTagDB) obj).title);
                }
                userTagStatement.bindLong(3, ((UserTagDB) obj).priority);
                userTagStatement.bindLong(4, ((UserTagDB) obj).eventId);
                if (((UserTagDB) obj).colorHex == null) {
                    userTagStatement.bindNull(5);
                } else {
                    userTagStatement.bindString(5, ((UserTagDB) obj).colorHex);
                }
                return;
            // Venue uses 22 placeholders: 12 plain venue columns, 8 image_* columns for
            // headerImage at 13 to 20, and the icon_uuid and icon_url columns at 21 and 22.
            // latitude and longitude are strings, so coordinates are stored as text exactly as the
            // entity holds them.
            case 6:
                SupportSQLiteStatement venueStatement = supportStatement;
                venueStatement.bindLong(1, ((VenueDB) obj).id);
                venueStatement.bindLong(2, ((VenueDB) obj).venuesCategoryId);
                if (((VenueDB) obj).name == null) {
                    venueStatement.bindNull(3);
                } else {
                    venueStatement.bindString(3, ((VenueDB) obj).name);
                }
                if (((VenueDB) obj).websiteUrl == null) {
                    venueStatement.bindNull(4);
                } else {
                    venueStatement.bindString(4, ((VenueDB) obj).websiteUrl);
                }
                if (((VenueDB) obj).address == null) {
                    venueStatement.bindNull(5);
                } else {
                    venueStatement.bindString(5, ((VenueDB) obj).address);
                }
                if (((VenueDB) obj).latitude == null) {
                    venueStatement.bindNull(6);
                } else {
                    venueStatement.bindString(6, ((VenueDB) obj).latitude);
                }
                if (((VenueDB) obj).longitude == null) {
                    venueStatement.bindNull(7);
                } else {
                    venueStatement.bindString(7, ((VenueDB) obj).longitude);
                }
                if (((VenueDB) obj).description == null) {
                    venueStatement.bindNull(8);
                } else {
                    venueStatement.bindString(8, ((VenueDB) obj).description);
                }
                if (((VenueDB) obj).pinHex == null) {
                    venueStatement.bindNull(9);
                } else {
                    venueStatement.bindString(9, ((VenueDB) obj).pinHex);
                }
                if (((VenueDB) obj).iconHex == null) {
                    venueStatement.bindNull(10);
                } else {
                    venueStatement.bindString(10, ((VenueDB) obj).iconHex);
                }
                if (((VenueDB) obj).iconBackgroundHex == null) {
                    venueStatement.bindNull(11);
                } else {
                    venueStatement.bindString(11, ((VenueDB) obj).iconBackgroundHex);
                }
                if (((VenueDB) obj).deepLink == null) {
                    venueStatement.bindNull(12);
                } else {
                    venueStatement.bindString(12, ((VenueDB) obj).deepLink);
                }
                // headerImage fills 13 to 20 when present. Venues and news use the same image_*
                // column names at different indexes (13 here, 9 in case 0), because each table has
                // its own column list.
                AttachmentDb attachmentDb2 = ((VenueDB) obj).headerImage;
                if (attachmentDb2 != null) {
                    venueStatement.bindLong(13, attachmentDb2.attachmentId);
                    if (attachmentDb2.fileUrl == null) {
                        venueStatement.bindNull(14);
                    } else {
                        venueStatement.bindString(14, attachmentDb2.fileUrl);
                    }
                    if (attachmentDb2.thumbnail200Url == null) {
                        venueStatement.bindNull(15);
                    } else {
                        venueStatement.bindString(15, attachmentDb2.thumbnail200Url);
                    }
                    if (attachmentDb2.thumbnail750Url == null) {
                        venueStatement.bindNull(16);
                    } else {
                        venueStatement.bindString(16, attachmentDb2.thumbnail750Url);
                    }
                    if (attachmentDb2.contentType == null) {
                        venueStatement.bindNull(17);
                    } else {
                        venueStatement.bindString(17, attachmentDb2.contentType);
                    }
                    venueStatement.bindLong(18, attachmentDb2.height);
                    venueStatement.bindLong(19, attachmentDb2.width);
                    venueStatement.bindDouble(20, attachmentDb2.size);
                } else {
                    NavigationHelpers.bindNulls(venueStatement, 13, 14, 15, 16);
                    NavigationHelpers.bindNulls(venueStatement, 17, 18, 19, 20);
                }
                // The icon uuid is bound with bindLong. Both branches of the url check return at
                // once, so the null binds below run only when the icon itself is null.
                ComponentIconDb componentIconDb = ((VenueDB) obj).icon;
                if (componentIconDb != null) {
                    venueStatement.bindLong(21, componentIconDb.uuid);
                    if (componentIconDb.url == null) {
                        venueStatement.bindNull(22);
                        return;
                    } else {
                        venueStatement.bindString(22, componentIconDb.url);
                        return;
                    }
                }
                // With no icon, icon_uuid and icon_url are both set with direct bindNull calls.
                venueStatement.bindNull(21);
                venueStatement.bindNull(22);
                return;
            // The default branch covers every kind outside 0 to 6 and binds a venue category: id,
            // componentId and order as longs, with a nullable name at 3.
            default:
                SupportSQLiteStatement venuesCategoryStatement = supportStatement;
                venuesCategoryStatement.bindLong(1, ((VenuesCategoryDB) obj).id);
                venuesCategoryStatement.bindLong(2, ((VenuesCategoryDB) obj).componentId);
                if (((VenuesCategoryDB) obj).name == null) {
                    venuesCategoryStatement.bindNull(3);
                } else {
                    venuesCategoryStatement.bindString(3, ((VenuesCategoryDB) obj).name);
                }
                venuesCategoryStatement.bindLong(4, ((VenuesCategoryDB) obj).order);
                return;
        }
    }

    /**
     * Returns the SQL that Room compiles for this adapter, chosen by the same kind switch as bind.
     * Every statement uses INSERT OR IGNORE, so in SQLite a row that would break a UNIQUE or
     * PRIMARY KEY constraint is skipped without an error, and the stored row stays as it was.
     * executeInsert then reports -1 instead of a row id, and changing an existing row needs a
     * different statement.
     */
    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // Sixteen columns: eight news fields, then the eight image_* columns bound at 9 to
                // 16. The first column is social_media_news_id, which bind fills from the entity's
                // id field.
                return "INSERT OR IGNORE INTO `social_media_news` (`social_media_news_id`,`title`,`message`,`uuid`,`type`,`createdAt`,`remoteUrl`,`channelId`,`image_id`,`image_fileUrl`,`image_thumbnail200Url`,`image_thumbnail750Url`,`image_contentType`,`image_height`,`image_width`,`image_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                // order is an SQL keyword; the backtick quoting around each identifier is what
                // lets it work as a column name.
                return "INSERT OR IGNORE INTO `speaker_categories` (`id`,`title`,`order`,`visibleOnList`,`visibleInDetails`) VALUES (?,?,?,?,?)";
            case 2:
                // Thirty-five columns in the order bind fills them: event_* at 4 to 19 (with the
                // logo as event_logo_* at 12 to 19), session_* at 20 to 30 (with the place as
                // session_place_* at 26 to 30), and badge_data_* at 31 to 35.
                return "INSERT OR IGNORE INTO `agenda_session_ticket_reservations` (`agenda_session_ticket_reservation_id`,`ticketName`,`reservationToken`,`event_id`,`event_appId`,`event_title`,`event_placeAddress`,`event_startDate`,`event_endDate`,`event_timezone`,`event_entranceWithTicket`,`event_logo_id`,`event_logo_fileUrl`,`event_logo_thumbnail200Url`,`event_logo_thumbnail750Url`,`event_logo_contentType`,`event_logo_height`,`event_logo_width`,`event_logo_size`,`session_id`,`session_agendaComponentId`,`session_eventId`,`session_name`,`session_startTimestamp`,`session_endTimestamp`,`session_place_id`,`session_place_value`,`session_place_hex`,`session_place_eventId`,`session_place_order`,`badge_data_id`,`badge_data_firstName`,`badge_data_lastName`,`badge_data_position`,`badge_data_company`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 3:
                // Twenty-four columns: the same first 19 as the agenda reservation query, then
                // badge_data_* at 20 to 24.
                return "INSERT OR IGNORE INTO `event_ticket_reservations` (`event_ticket_reservation_id`,`ticketName`,`reservationToken`,`event_id`,`event_appId`,`event_title`,`event_placeAddress`,`event_startDate`,`event_endDate`,`event_timezone`,`event_entranceWithTicket`,`event_logo_id`,`event_logo_fileUrl`,`event_logo_thumbnail200Url`,`event_logo_thumbnail750Url`,`event_logo_contentType`,`event_logo_height`,`event_logo_width`,`event_logo_size`,`badge_data_id`,`badge_data_firstName`,`badge_data_lastName`,`badge_data_position`,`badge_data_company`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 4:
                // Three columns in the order eventId, userId, specificFields, matching indexes 1
                // to 3 in bind.
                return "INSERT OR IGNORE INTO `user_specific_fields` (`eventId`,`userId`,`specificFields`) VALUES (?,?,?)";
            case 5:
                // Five columns. The first is named user_tag_id, while bind reads the entity's id
                // field into index 1.
                return "INSERT OR IGNORE INTO `user_tags` (`user_tag_id`,`title`,`priority`,`eventId`,`colorHex`) VALUES (?,?,?,?,?)";
            case 6:
                // Twenty-two columns: venue_id through deepLink at 1 to 12, image_* at 13 to 20
                // for headerImage, and icon_uuid and icon_url at 21 and 22.
                return "INSERT OR IGNORE INTO `venues` (`venue_id`,`venuesCategoryId`,`venue_name`,`websiteUrl`,`address`,`latitude`,`longitude`,`description`,`pinHex`,`iconHex`,`iconBackgroundHex`,`deepLink`,`image_id`,`image_fileUrl`,`image_thumbnail200Url`,`image_thumbnail750Url`,`image_contentType`,`image_height`,`image_width`,`image_size`,`icon_uuid`,`icon_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // This is also the query for every kind outside 0 to 6, mirroring the default
                // branch in bind. As in speaker_categories, order is quoted with backticks.
                return "INSERT OR IGNORE INTO `venues_categories` (`venues_category_id`,`componentId`,`name`,`order`) VALUES (?,?,?,?)";
        }
    }
}
