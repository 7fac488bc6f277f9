/*
 * Turns about thirty kinds of entity into SQLite inserts through one Room insertion adapter, where
 * the integer kind picks both the SQL text and the binding code. Room asks createQuery for the
 * INSERT statement of the kind, then calls bind once for each entity to fill its numbered
 * placeholders, so the two switch statements must agree column for column. bind casts the entity
 * to the type its table stores; for some kinds it also casts the object given to the constructor.
 * Nullable values are bound as NULL and booleans as 1 or 0. Nested tags, event data and
 * attachments are flattened into prefixed columns.
 */
package app.database.insertion;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.agenda.AgendaTagDB;
import converters.Converters;
import app.database.tormetor.TormeTorDao;
import app.database.tormetor.TormeTorFormFieldDao;
import app.db.AttachmentDb;
import app.event.model.EventDisplayDataDb;
import app.navigation.NavigationHelpers;
import app.quiz.dao.QuizAnswerDao;
import app.quiz.dao.QuizQuestionDao;
import app.resources.db.ResourceDao;

import com.google.gson.Gson;
import com.quaderel.data.database.dao.session.AgendaSessionRatingResponseDaoImpl;
import com.quaderel.data.database.model.agenda.rating.AgendaSessionRatingResponseDB;
import com.quaderel.data.database.model.attendee.SessionAttendanceDB;
import com.quaderel.data.database.model.interactivemap.InteractiveMapLocationDB;
import com.quaderel.data.database.model.interactivemap.InteractiveMapLocationExhibitorJoinDB;
import com.quaderel.data.database.model.interactivemap.InteractiveMapShapeDB;
import com.quaderel.data.database.model.tormetor.TormeTorDB;
import com.quaderel.data.database.model.tormetor.TormeTorFormDB;
import com.quaderel.data.database.model.tormetor.TormeTorFormFieldDB;
import com.quaderel.data.database.model.moderator.ExhibitorModeratorDB;
import com.quaderel.data.database.model.moderator.SpeakerModeratorDB;
import com.quaderel.data.database.model.notification.NotificationDB;
import com.quaderel.data.database.model.partners.PartnerContactPersonDB;
import com.quaderel.data.database.model.partners.PartnerDB;
import com.quaderel.data.database.model.partners.PartnersCategoryDB;
import com.quaderel.data.database.model.privario.PrivaRioPhotoDB;
import com.quaderel.data.database.model.quiz.QuizAnswerDB;
import com.quaderel.data.database.model.quiz.QuizDB;
import com.quaderel.data.database.model.quiz.QuizQuestionDB;
import com.quaderel.data.database.model.quiz.QuizResponseDB;
import com.quaderel.data.database.model.quiz.QuizResultDB;
import com.quaderel.data.database.model.resources.ResourceCategoryDB;
import com.quaderel.data.database.model.resources.ResourceDB;
import com.quaderel.data.database.model.session.AgendaSessionTicketDB;
import com.quaderel.data.database.model.session.MySessionDB;
import com.quaderel.data.database.model.session.SessionAttachmentDB;
import com.quaderel.data.database.model.session.SessionDB;
import com.quaderel.data.database.model.session.AlreNorPostDB;
import com.quaderel.data.database.model.session.SessionRatingDB;
import com.quaderel.data.database.model.socialmedia.SocialMediaChannelDB;
import com.quaderel.data.database.model.speaker.SessionSpeakerJoinDB;
import com.quaderel.domain.forms.model.TormeTorFormFieldType;
import com.quaderel.domain.quiz.QuizQuestionModeDomainModel;
import com.quaderel.domain.resources.ResourceType;

import interactivemap2.InteractiveMapVector2D;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/** One insertion adapter for many entity tables; {@code kind} selects the table and binding. */
public final class MultiEntityInsertionAdapter extends EntityInsertionAdapter<Object> {
    /**
     * Picks the table and the binding for this instance and is fixed at construction. Values 0
     * through 28 each have their own case in bind and createQuery. Any other value, negative ones
     * included, falls to the default social media channel insert in both methods, so the two stay
     * paired.
     */
    public final int kind;
    /**
     * Holds the constructor's obj unchanged. Only kinds 2, 3, 5, 13, 15, 19 and 21 read it, each
     * casting it to a different type and then reading one field of that object. For those kinds, a
     * null here or a null in that field throws NullPointerException during bind, before the row is
     * written.
     */
    public final Object converters;

    /**
     * The obj argument is stored untouched and is cast inside bind() according to kind. Kind 2
     * needs an InteractiveMapShapeWriter, 3 a TormeTorDao, 5 a TormeTorFormFieldDao, 13 a
     * QuizAnswerDao, 15 a QuizQuestionDao, 19 a ResourceDao and 21 an
     * AgendaSessionRatingResponseDaoImpl. Passing any other type for those kinds throws
     * ClassCastException on the first insert, not here. All other kinds never read obj, so any
     * value, including null, works for them.
     */
    public MultiEntityInsertionAdapter(Object obj, RoomDatabase roomDatabase, int kind) {
        // Room's base adapter asks createQuery for the SQL only when it first needs a statement,
        // which is after this constructor has returned, so kind is already set by then.
        super(roomDatabase);
        this.kind = kind;
        this.converters = obj;
    }

    /**
     * Writes a SessionDB into the 28 placeholders of the kind 25 insert, in that SQL's column
     * order. Indexes 1 to 18 are the session's own fields, 19 to 23 flatten the path tag and 24 to
     * 28 flatten the place tag, each tag as id, value, hex, eventId and order. When a tag is null,
     * its branch still addresses all five of its indexes. Room reuses one statement for every
     * entity in a batch insert, so an index left untouched here could keep the value bound for the
     * previous entity.
     */
    private static void bindSession(SupportSQLiteStatement statement, Object entity) {
        SessionDB session = (SessionDB) entity;
        long id = session.id;
        SupportSQLiteStatement frameworkSQLiteStatement = statement;
        frameworkSQLiteStatement.bindLong(1, id);
        frameworkSQLiteStatement.bindLong(2, session.agendaComponentId);
        frameworkSQLiteStatement.bindLong(3, session.eventId);
        // agendaSessionParentId is nullable, so a session without a parent stores NULL, not 0; a
        // parent id of 12 is widened from int and bound as 12.
        Integer parentId = session.agendaSessionParentId;
        if (parentId == null) {
            frameworkSQLiteStatement.bindNull(4);
        } else {
            frameworkSQLiteStatement.bindLong(4, parentId.intValue());
        }
        String name = session.name;
        // bindString on the Android SQLite statement rejects a null value, so each nullable string
        // in this class goes to bindNull first. The same if/else pattern repeats for every string
        // column below.
        if (name == null) {
            frameworkSQLiteStatement.bindNull(5);
        } else {
            frameworkSQLiteStatement.bindString(5, name);
        }
        String description = session.description;
        if (description == null) {
            frameworkSQLiteStatement.bindNull(6);
        } else {
            frameworkSQLiteStatement.bindString(6, description);
        }
        // timeStart, timeEnd and order are primitives and are bound with their value every time; a
        // zero is stored as 0 and never as NULL.
        frameworkSQLiteStatement.bindLong(7, session.timeStart);
        frameworkSQLiteStatement.bindLong(8, session.timeEnd);
        frameworkSQLiteStatement.bindLong(9, session.order);
        Boolean registration = session.registration;
        // Maps the three-state Boolean to 1, 0 or NULL: TRUE gives 1, FALSE gives 0 and a missing
        // value stays NULL. An unknown registration therefore stays distinct from a registration
        // that is switched off.
        Integer registrationValue = registration == null ? null : Integer.valueOf(registration.booleanValue() ? 1 : 0);
        if (registrationValue == null) {
            frameworkSQLiteStatement.bindNull(10);
        } else {
            frameworkSQLiteStatement.bindLong(10, registrationValue.intValue());
        }
        // registrationLimit is a nullable Integer; a limit of 50 is bound as 50, and no limit
        // stays NULL instead of becoming 0.
        Integer registrationLimit = session.registrationLimit;
        if (registrationLimit == null) {
            frameworkSQLiteStatement.bindNull(11);
        } else {
            frameworkSQLiteStatement.bindLong(11, registrationLimit.intValue());
        }
        // Primitive booleans are stored as 1 for true and 0 for false. Every flag column in this
        // class uses this encoding.
        frameworkSQLiteStatement.bindLong(12, (long) (session.nfc ? 1 : 0));
        frameworkSQLiteStatement.bindLong(13, (long) (session.alreNorEnabled ? 1 : 0));
        String qrCode = session.qrCode;
        if (qrCode == null) {
            frameworkSQLiteStatement.bindNull(14);
        } else {
            frameworkSQLiteStatement.bindString(14, qrCode);
        }
        // eventDayId is primitive, so column 15 always holds a number.
        frameworkSQLiteStatement.bindLong(15, session.eventDayId);
        frameworkSQLiteStatement.bindLong(16, (long) (session.agendaRatingOn ? 1 : 0));
        String videoCallUrl = session.videoCallUrl;
        if (videoCallUrl == null) {
            frameworkSQLiteStatement.bindNull(17);
        } else {
            frameworkSQLiteStatement.bindString(17, videoCallUrl);
        }
        frameworkSQLiteStatement.bindLong(18, (long) (session.attendButtonHidden ? 1 : 0));
        // The path tag fills indexes 19 to 23. When the session has none, the else branch covers
        // the same five indexes, so the column count matches the SQL either way.
        AgendaTagDB pathTag = session.pathTag;
        if (pathTag != null) {
            frameworkSQLiteStatement.bindLong(19, pathTag.id);
            String pathValue = pathTag.value;
            if (pathValue == null) {
                frameworkSQLiteStatement.bindNull(20);
            } else {
                frameworkSQLiteStatement.bindString(20, pathValue);
            }
            String pathHex = pathTag.hex;
            if (pathHex == null) {
                frameworkSQLiteStatement.bindNull(21);
            } else {
                frameworkSQLiteStatement.bindString(21, pathHex);
            }
            frameworkSQLiteStatement.bindLong(22, pathTag.eventId);
            frameworkSQLiteStatement.bindLong(23, pathTag.order);
        } else {
            // NavigationHelpers.bindNulls takes exactly four indexes, 19 to 22, so the fifth path
            // index, 23, is bound to NULL directly on the next line.
            NavigationHelpers.bindNulls(frameworkSQLiteStatement, 19, 20, 21, 22);
            frameworkSQLiteStatement.bindNull(23);
        }
        // The place tag uses indexes 24 to 28 in the same id, value, hex, eventId and order layout
        // as the path tag.
        AgendaTagDB placeTag = session.placeTag;
        if (placeTag != null) {
            frameworkSQLiteStatement.bindLong(24, placeTag.id);
            String placeValue = placeTag.value;
            if (placeValue == null) {
                frameworkSQLiteStatement.bindNull(25);
            } else {
                frameworkSQLiteStatement.bindString(25, placeValue);
            }
            String placeHex = placeTag.hex;
            if (placeHex == null) {
                frameworkSQLiteStatement.bindNull(26);
            } else {
                frameworkSQLiteStatement.bindString(26, placeHex);
            }
            frameworkSQLiteStatement.bindLong(27, placeTag.eventId);
            frameworkSQLiteStatement.bindLong(28, placeTag.order);
            // Returning here skips the lines below, which run only when placeTag is null.
            return;
        }
        // With no place tag, indexes 24 to 27 go to the four-index helper and 28 is bound to NULL
        // directly, mirroring the path tag case.
        NavigationHelpers.bindNulls(frameworkSQLiteStatement, 24, 25, 26, 27);
        frameworkSQLiteStatement.bindNull(28);
    }

    /**
     * Binds a SocialMediaChannelDB into the four placeholders of the default insert: id,
     * componentId, then channelType and name, each NULL when missing. It runs for every kind
     * without its own case in bind, so any other entity type passed with such a kind throws
     * ClassCastException at the cast.
     */
    private static void bindSocialMediaChannel(SupportSQLiteStatement statement, Object entity) {
        SocialMediaChannelDB socialMediaChannelDB = (SocialMediaChannelDB) entity;
        long id = socialMediaChannelDB.id;
        SupportSQLiteStatement frameworkSQLiteStatement = statement;
        frameworkSQLiteStatement.bindLong(1, id);
        frameworkSQLiteStatement.bindLong(2, socialMediaChannelDB.componentId);
        String channelType = socialMediaChannelDB.channelType;
        if (channelType == null) {
            frameworkSQLiteStatement.bindNull(3);
        } else {
            frameworkSQLiteStatement.bindString(3, channelType);
        }
        String name = socialMediaChannelDB.name;
        if (name == null) {
            frameworkSQLiteStatement.bindNull(4);
        } else {
            frameworkSQLiteStatement.bindString(4, name);
        }
    }

    /**
     * Room calls this once for each entity, with the statement built from createQuery. The switch
     * on kind reaches the matching case there, and that case sets each placeholder index from 1 up
     * to the SQL's count. Each case first casts entity to the type its table stores, so a mismatch
     * between kind and entity type throws ClassCastException before any index is bound. It then
     * binds the columns in the SQL's order and returns.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        int kind = this.kind;
        Object obj = this.converters;
        switch (kind) {
            // Map location: the id, the owning map id and a nullable name, matching the three
            // columns of the kind 0 insert.
            case 0: {
                InteractiveMapLocationDB interactiveMapLocationDB = (InteractiveMapLocationDB) entity;
                long id = interactiveMapLocationDB.id;
                SupportSQLiteStatement frameworkSQLiteStatement = statement;
                frameworkSQLiteStatement.bindLong(1, id);
                frameworkSQLiteStatement.bindLong(2, interactiveMapLocationDB.interactiveMapId);
                String name = interactiveMapLocationDB.name;
                if (name == null) {
                    frameworkSQLiteStatement.bindNull(3);
                    return;
                } else {
                    frameworkSQLiteStatement.bindString(3, name);
                    return;
                }
            }
            // Join row that links a map location to an exhibitor. Both values are primitive, so
            // neither column is ever NULL.
            case 1: {
                InteractiveMapLocationExhibitorJoinDB join = (InteractiveMapLocationExhibitorJoinDB) entity;
                long locationId = join.interactiveMapLocationId;
                SupportSQLiteStatement frameworkSQLiteStatement = statement;
                frameworkSQLiteStatement.bindLong(1, locationId);
                frameworkSQLiteStatement.bindLong(2, join.exhibitorId);
                return;
            }
            // Map shape with 14 columns. Index 3 is the shape type as text from
            // Converters.fromShapeType, and index 8 is the point list as JSON. Indexes 9 to 14
            // hold three optional 2D vectors, each split into x and y.
            case 2: {
                InteractiveMapShapeDB interactiveMapShapeDB = (InteractiveMapShapeDB) entity;
                long id = interactiveMapShapeDB.id;
                SupportSQLiteStatement frameworkSQLiteStatement = statement;
                frameworkSQLiteStatement.bindLong(1, id);
                frameworkSQLiteStatement.bindLong(2, interactiveMapShapeDB.interactiveMapLocationId);
                ((InteractiveMapShapeWriter) obj).converters.getClass();
                // The line above needs obj to be an InteractiveMapShapeWriter with a non-null
                // converters field, or it throws. The static Converters.fromShapeType gets only
                // the entity's type. Its result goes straight to bindString, so that result must
                // not be null.
                frameworkSQLiteStatement.bindString(3, Converters.fromShapeType(interactiveMapShapeDB.type));
                String color = interactiveMapShapeDB.color;
                if (color == null) {
                    frameworkSQLiteStatement.bindNull(4);
                } else {
                    frameworkSQLiteStatement.bindString(4, color);
                }
                frameworkSQLiteStatement.bindLong(5, interactiveMapShapeDB.thickness);
                // angle is a nullable Float; a missing angle stays NULL rather than 0.
                Float angle = interactiveMapShapeDB.angle;
                if (angle == null) {
                    frameworkSQLiteStatement.bindNull(6);
                } else {
                    // The Float is widened to double for bindDouble, so 0.1f is stored as about
                    // 0.10000000149, not as 0.1.
                    frameworkSQLiteStatement.bindDouble(6, angle.floatValue());
                }
                frameworkSQLiteStatement.bindLong(7, (long) (interactiveMapShapeDB.isTransparent ? 1 : 0));
                InteractiveMapShapeWriter interactiveMapShapeWriter = (InteractiveMapShapeWriter) obj;
                // A second read of the writer's converters field. Like the first, it only throws
                // when obj or that field is null; the point list itself is encoded by Gson below.
                interactiveMapShapeWriter.converters.getClass();
                List<? extends InteractiveMapVector2D> points = interactiveMapShapeDB.points;
                // A null point list becomes an empty string, not SQL NULL and not the JSON text
                // null, so a reader of column 8 has to treat the empty string as no points. Any
                // non-null list is serialized by Gson, so an empty list is written as [].
                String strJson = points == null ? "" : new Gson().toJson(points);
                // Gson's toJson never returns null, and the empty-string branch is not null
                // either, so this check passes on both paths.
                Intrinsics.checkNotNullExpressionValue(strJson, "{\n            Gson().toJson(list)\n        }");
                frameworkSQLiteStatement.bindString(8, strJson);
                // center, size and radius each take two adjacent REAL columns, x then y. A missing
                // vector puts NULL in both. A center of (3.5, 2.0) writes 3.5 to index 9 and 2.0
                // to index 10.
                InteractiveMapVector2D center = interactiveMapShapeDB.center;
                if (center != null) {
                    frameworkSQLiteStatement.bindDouble(9, center.x);
                    frameworkSQLiteStatement.bindDouble(10, center.y);
                } else {
                    frameworkSQLiteStatement.bindNull(9);
                    frameworkSQLiteStatement.bindNull(10);
                }
                // size uses indexes 11 and 12 with the same both-or-neither rule as center.
                InteractiveMapVector2D size = interactiveMapShapeDB.size;
                if (size != null) {
                    frameworkSQLiteStatement.bindDouble(11, size.x);
                    frameworkSQLiteStatement.bindDouble(12, size.y);
                } else {
                    frameworkSQLiteStatement.bindNull(11);
                    frameworkSQLiteStatement.bindNull(12);
                }
                // radius fills the last two indexes, 13 and 14. Both branches return because
                // nothing else is bound in this case.
                InteractiveMapVector2D radius = interactiveMapShapeDB.radius;
                if (radius != null) {
                    frameworkSQLiteStatement.bindDouble(13, radius.x);
                    frameworkSQLiteStatement.bindDouble(14, radius.y);
                    return;
                } else {
                    frameworkSQLiteStatement.bindNull(13);
                    frameworkSQLiteStatement.bindNull(14);
                    return;
                }
            }
            // Lead scan with 23 columns, written to lead_scans. The id and component id come
            // first, then sixteen nullable strings from userIdentityToken to instagramUrl. After
            // those come two timestamps, a note, a rating and the responses text.
            case 3: {
                TormeTorDB tormeTorDB = (TormeTorDB) entity;
                long id = tormeTorDB.id;
                SupportSQLiteStatement frameworkSQLiteStatement = statement;
                frameworkSQLiteStatement.bindLong(1, id);
                frameworkSQLiteStatement.bindLong(2, tormeTorDB.componentId);
                String userIdentityToken = tormeTorDB.userIdentityToken;
                if (userIdentityToken == null) {
                    frameworkSQLiteStatement.bindNull(3);
                } else {
                    frameworkSQLiteStatement.bindString(3, userIdentityToken);
                }
                String email = tormeTorDB.email;
                if (email == null) {
                    frameworkSQLiteStatement.bindNull(4);
                } else {
                    frameworkSQLiteStatement.bindString(4, email);
                }
                String firstName = tormeTorDB.firstName;
                if (firstName == null) {
                    frameworkSQLiteStatement.bindNull(5);
                } else {
                    frameworkSQLiteStatement.bindString(5, firstName);
                }
                String lastName = tormeTorDB.lastName;
                if (lastName == null) {
                    frameworkSQLiteStatement.bindNull(6);
                } else {
                    frameworkSQLiteStatement.bindString(6, lastName);
                }
                String position = tormeTorDB.position;
                if (position == null) {
                    frameworkSQLiteStatement.bindNull(7);
                } else {
                    frameworkSQLiteStatement.bindString(7, position);
                }
                String company = tormeTorDB.company;
                if (company == null) {
                    frameworkSQLiteStatement.bindNull(8);
                } else {
                    frameworkSQLiteStatement.bindString(8, company);
                }
                String country = tormeTorDB.country;
                if (country == null) {
                    frameworkSQLiteStatement.bindNull(9);
                } else {
                    frameworkSQLiteStatement.bindString(9, country);
                }
                String biography = tormeTorDB.biography;
                if (biography == null) {
                    frameworkSQLiteStatement.bindNull(10);
                } else {
                    frameworkSQLiteStatement.bindString(10, biography);
                }
                String phoneNumber = tormeTorDB.phoneNumber;
                if (phoneNumber == null) {
                    frameworkSQLiteStatement.bindNull(11);
                } else {
                    frameworkSQLiteStatement.bindString(11, phoneNumber);
                }
                String whatIOffer = tormeTorDB.whatIOffer;
                if (whatIOffer == null) {
                    frameworkSQLiteStatement.bindNull(12);
                } else {
                    frameworkSQLiteStatement.bindString(12, whatIOffer);
                }
                String whatINeed = tormeTorDB.whatINeed;
                if (whatINeed == null) {
                    frameworkSQLiteStatement.bindNull(13);
                } else {
                    frameworkSQLiteStatement.bindString(13, whatINeed);
                }
                String facebookUrl = tormeTorDB.facebookUrl;
                if (facebookUrl == null) {
                    frameworkSQLiteStatement.bindNull(14);
                } else {
                    frameworkSQLiteStatement.bindString(14, facebookUrl);
                }
                String twitterUrl = tormeTorDB.twitterUrl;
                if (twitterUrl == null) {
                    frameworkSQLiteStatement.bindNull(15);
                } else {
                    frameworkSQLiteStatement.bindString(15, twitterUrl);
                }
                String linkedInUrl = tormeTorDB.linkedInUrl;
                if (linkedInUrl == null) {
                    frameworkSQLiteStatement.bindNull(16);
                } else {
                    frameworkSQLiteStatement.bindString(16, linkedInUrl);
                }
                String youtubeUrl = tormeTorDB.youtubeUrl;
                if (youtubeUrl == null) {
                    frameworkSQLiteStatement.bindNull(17);
                } else {
                    frameworkSQLiteStatement.bindString(17, youtubeUrl);
                }
                String instagramUrl = tormeTorDB.instagramUrl;
                if (instagramUrl == null) {
                    frameworkSQLiteStatement.bindNull(18);
                } else {
                    frameworkSQLiteStatement.bindString(18, instagramUrl);
                }
                // Both timestamps are primitive longs, so 0 is stored as 0 and there is no NULL
                // case.
                frameworkSQLiteStatement.bindLong(19, tormeTorDB.createdAtTimestamp);
                frameworkSQLiteStatement.bindLong(20, tormeTorDB.updatedAtTimestamp);
                String note = tormeTorDB.note;
                if (note == null) {
                    frameworkSQLiteStatement.bindNull(21);
                } else {
                    frameworkSQLiteStatement.bindString(21, note);
                }
                // rating is primitive and is always bound as a number in column 22.
                frameworkSQLiteStatement.bindLong(22, tormeTorDB.rating);
                ((TormeTorDao) obj).converters.getClass();
                // The line above needs obj to be a TormeTorDao whose converters field is not null.
                // The encoding itself comes from the static Converters.fromSpecificFields. Its
                // result goes to bindString, so it must not be null.
                frameworkSQLiteStatement.bindString(23, Converters.fromSpecificFields(tormeTorDB.responses));
                return;
            }
            // Lead scan form with 9 columns. Its id is a nullable Integer, so a form without an id
            // is written with NULL in column 1 instead of 0. componentId, order, the two flags and
            // both timestamps are primitives and are bound every time.
            case 4: {
                TormeTorFormDB tormeTorFormDB = (TormeTorFormDB) entity;
                Integer formId = tormeTorFormDB.id;
                if (formId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, formId.intValue());
                }
                long componentId = tormeTorFormDB.componentId;
                SupportSQLiteStatement frameworkSQLiteStatement = statement;
                frameworkSQLiteStatement.bindLong(2, componentId);
                frameworkSQLiteStatement.bindLong(3, tormeTorFormDB.order);
                String title = tormeTorFormDB.title;
                if (title == null) {
                    frameworkSQLiteStatement.bindNull(4);
                } else {
                    frameworkSQLiteStatement.bindString(4, title);
                }
                // formConfig is stored as the text the entity already holds; nothing here parses
                // or checks it.
                String formConfig = tormeTorFormDB.formConfig;
                if (formConfig == null) {
                    frameworkSQLiteStatement.bindNull(5);
                } else {
                    frameworkSQLiteStatement.bindString(5, formConfig);
                }
                // isDefault and isDraft become 1 or 0 in columns 6 and 7.
                frameworkSQLiteStatement.bindLong(6, (long) (tormeTorFormDB.isDefault ? 1 : 0));
                frameworkSQLiteStatement.bindLong(7, (long) (tormeTorFormDB.isDraft ? 1 : 0));
                frameworkSQLiteStatement.bindLong(8, tormeTorFormDB.createdAtTimestamp);
                frameworkSQLiteStatement.bindLong(9, tormeTorFormDB.updatedAtTimestamp);
                return;
            }
            // Form field with 6 columns: a nullable row id, a nullable fieldId string, the owning
            // form id, order, label and the field type's enum name.
            case 5: {
                TormeTorFormFieldDB tormeTorFormFieldDB = (TormeTorFormFieldDB) entity;
                Integer fieldRowId = tormeTorFormFieldDB.id;
                if (fieldRowId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, fieldRowId.intValue());
                }
                String fieldId = tormeTorFormFieldDB.fieldId;
                if (fieldId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, fieldId);
                }
                long tormeTorFormId = tormeTorFormFieldDB.tormeTorFormId;
                SupportSQLiteStatement frameworkSQLiteStatement = statement;
                frameworkSQLiteStatement.bindLong(3, tormeTorFormId);
                frameworkSQLiteStatement.bindLong(4, tormeTorFormFieldDB.order);
                String label = tormeTorFormFieldDB.label;
                if (label == null) {
                    frameworkSQLiteStatement.bindNull(5);
                } else {
                    frameworkSQLiteStatement.bindString(5, label);
                }
                // obj must be a TormeTorFormFieldDao with a non-null converters field, or this
                // throws before the type column is bound.
                TormeTorFormFieldDao tormeTorFormFieldDao = (TormeTorFormFieldDao) obj;
                tormeTorFormFieldDao.converters.getClass();
                TormeTorFormFieldType type = tormeTorFormFieldDB.type;
                // Throws when the entity's type is null. Columns 1 to 5 are bound by then, but
                // bind fails before the insert runs, so no row is written.
                Intrinsics.checkNotNullParameter(type, "type");
                // name() of an enum constant is never null, so column 6 always gets the constant's
                // name. Renaming a TormeTorFormFieldType constant changes the stored text and
                // breaks matching against rows that are already stored.
                String strName = type.name();
                if (strName == null) {
                    frameworkSQLiteStatement.bindNull(6);
                    return;
                } else {
                    frameworkSQLiteStatement.bindString(6, strName);
                    return;
                }
            }
            // Exhibitor moderator link: the exhibitor id as a number and a nullable user id
            // string, two columns.
            case 6: {
                ExhibitorModeratorDB exhibitorModeratorDB = (ExhibitorModeratorDB) entity;
                long exhibitorId = exhibitorModeratorDB.exhibitorId;
                SupportSQLiteStatement frameworkSQLiteStatement = statement;
                frameworkSQLiteStatement.bindLong(1, exhibitorId);
                String userId = exhibitorModeratorDB.userId;
                if (userId == null) {
                    frameworkSQLiteStatement.bindNull(2);
                    return;
                } else {
                    frameworkSQLiteStatement.bindString(2, userId);
                    return;
                }
            }
            // Speaker moderator link. Unlike case 6, both ids are strings, so either one may be
            // NULL.
            case 7: {
                SpeakerModeratorDB speakerModeratorDB = (SpeakerModeratorDB) entity;
                String speakerId = speakerModeratorDB.speakerId;
                if (speakerId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, speakerId);
                }
                String userId = speakerModeratorDB.userId;
                if (userId == null) {
                    statement.bindNull(2);
                    return;
                } else {
                    statement.bindString(2, userId);
                    return;
                }
            }
            // Notification with 27 columns. Indexes 1 to 11 are its own fields, 12 to 19 flatten
            // the event display data and 20 to 27 hold that event's logo attachment. Each path
            // through this case addresses all 27 indexes, either with a bind call or through the
            // helper, which matters because the statement is reused across a batch.
            case 8: {
                NotificationDB notificationDB = (NotificationDB) entity;
                long id = notificationDB.id;
                SupportSQLiteStatement frameworkSQLiteStatement = statement;
                frameworkSQLiteStatement.bindLong(1, id);
                // readAt is a nullable Long. NULL means the notification has no read time; any
                // number is stored as given.
                Long readAt = notificationDB.readAt;
                if (readAt == null) {
                    frameworkSQLiteStatement.bindNull(2);
                } else {
                    frameworkSQLiteStatement.bindLong(2, readAt);
                }
                String type = notificationDB.type;
                if (type == null) {
                    frameworkSQLiteStatement.bindNull(3);
                } else {
                    frameworkSQLiteStatement.bindString(3, type);
                }
                String subtype = notificationDB.subtype;
                if (subtype == null) {
                    frameworkSQLiteStatement.bindNull(4);
                } else {
                    frameworkSQLiteStatement.bindString(4, subtype);
                }
                String targetType = notificationDB.targetType;
                if (targetType == null) {
                    frameworkSQLiteStatement.bindNull(5);
                } else {
                    frameworkSQLiteStatement.bindString(5, targetType);
                }
                // targetId is a nullable Integer, so a notification without a target stores NULL
                // rather than 0.
                Integer targetId = notificationDB.targetId;
                if (targetId == null) {
                    frameworkSQLiteStatement.bindNull(6);
                } else {
                    frameworkSQLiteStatement.bindLong(6, targetId.intValue());
                }
                String deepLink = notificationDB.deepLink;
                if (deepLink == null) {
                    frameworkSQLiteStatement.bindNull(7);
                } else {
                    frameworkSQLiteStatement.bindString(7, deepLink);
                }
                String iconUrl = notificationDB.iconUrl;
                if (iconUrl == null) {
                    frameworkSQLiteStatement.bindNull(8);
                } else {
                    frameworkSQLiteStatement.bindString(8, iconUrl);
                }
                String title = notificationDB.title;
                if (title == null) {
                    frameworkSQLiteStatement.bindNull(9);
                } else {
                    frameworkSQLiteStatement.bindString(9, title);
                }
                String message = notificationDB.message;
                if (message == null) {
                    frameworkSQLiteStatement.bindNull(10);
                } else {
                    frameworkSQLiteStatement.bindString(10, message);
                }
                // createdAtTimestamp is primitive and always fills column 11.
                frameworkSQLiteStatement.bindLong(11, notificationDB.createdAtTimestamp);
                // Event display data is optional. When present, it fills 12 to 19 and the logo
                // then decides 20 to 27. When absent, the sixteen indexes from 12 to 27 are all
                // handled at the end of this case.
                EventDisplayDataDb eventDisplayData = notificationDB.eventDisplayData;
                if (eventDisplayData != null) {
                    frameworkSQLiteStatement.bindLong(12, eventDisplayData.id);
                    frameworkSQLiteStatement.bindLong(13, eventDisplayData.appId);
                    String eventTitle = eventDisplayData.title;
                    if (eventTitle == null) {
                        frameworkSQLiteStatement.bindNull(14);
                    } else {
                        frameworkSQLiteStatement.bindString(14, eventTitle);
                    }
                    String placeAddress = eventDisplayData.placeAddress;
                    if (placeAddress == null) {
                        frameworkSQLiteStatement.bindNull(15);
                    } else {
                        frameworkSQLiteStatement.bindString(15, placeAddress);
                    }
                    String startDate = eventDisplayData.startDate;
                    if (startDate == null) {
                        frameworkSQLiteStatement.bindNull(16);
                    } else {
                        frameworkSQLiteStatement.bindString(16, startDate);
                    }
                    String endDate = eventDisplayData.endDate;
                    if (endDate == null) {
                        frameworkSQLiteStatement.bindNull(17);
                    } else {
                        frameworkSQLiteStatement.bindString(17, endDate);
                    }
                    String timezone = eventDisplayData.timezone;
                    if (timezone == null) {
                        frameworkSQLiteStatement.bindNull(18);
                    } else {
                        frameworkSQLiteStatement.bindString(18, timezone);
                    }
                    // entranceWithTicket is stored as 1 or 0 in column 19, the last event column
                    // before the logo block.
                    frameworkSQLiteStatement.bindLong(19, (long) (eventDisplayData.entranceWithTicket ? 1 : 0));
                    // The logo attachment's fields go in this order: id, file URL, two thumbnail
                    // URLs, content type, height, width and size. size goes through bindDouble, so
                    // a size of 2048 is bound as the double 2048.0.
                    AttachmentDb logo = eventDisplayData.logoAttachment;
                    if (logo != null) {
                        frameworkSQLiteStatement.bindLong(20, logo.attachmentId);
                        String fileUrl = logo.fileUrl;
                        if (fileUrl == null) {
                            frameworkSQLiteStatement.bindNull(21);
                        } else {
                            frameworkSQLiteStatement.bindString(21, fileUrl);
                        }
                        String thumbnail200Url = logo.thumbnail200Url;
                        if (thumbnail200Url == null) {
                            frameworkSQLiteStatement.bindNull(22);
                        } else {
                            frameworkSQLiteStatement.bindString(22, thumbnail200Url);
                        }
                        String thumbnail750Url = logo.thumbnail750Url;
                        if (thumbnail750Url == null) {
                            frameworkSQLiteStatement.bindNull(23);
                        } else {
                            frameworkSQLiteStatement.bindString(23, thumbnail750Url);
                        }
                        String contentType = logo.contentType;
                        if (contentType == null) {
                            frameworkSQLiteStatement.bindNull(24);
                        } else {
                            frameworkSQLiteStatement.bindString(24, contentType);
                        }
                        frameworkSQLiteStatement.bindLong(25, logo.height);
                        frameworkSQLiteStatement.bindLong(26, logo.width);
                        frameworkSQLiteStatement.bindDouble(27, logo.size);
                        // Returns after a complete logo so that the helper calls below do not
                        // touch 20 to 27 again.
                        return;
                    }
                    // Event present but logo missing: indexes 20 to 27 are handed to the
                    // four-index helper in two groups of four.
                    NavigationHelpers.bindNulls(frameworkSQLiteStatement, 20, 21, 22, 23);
                    NavigationHelpers.bindNulls(frameworkSQLiteStatement, 24, 25, 26, 27);
                    return;
                }
                // No event display data: the sixteen event and logo indexes, 12 to 27, go to the
                // helper in four groups of four. This keeps the path's coverage equal to the 27
                // placeholders of the SQL.
                NavigationHelpers.bindNulls(frameworkSQLiteStatement, 12, 13, 14, 15);
                NavigationHelpers.bindNulls(frameworkSQLiteStatement, 16, 17, 18, 19);
                NavigationHelpers.bindNulls(frameworkSQLiteStatement, 20, 21, 22, 23);
                NavigationHelpers.bindNulls(frameworkSQLiteStatement, 24, 25, 26, 27);
                return;
            }
            // Partner category: id, component id, level, order and a nullable name, five columns.
            case 9: {
                PartnersCategoryDB partnersCategoryDB = (PartnersCategoryDB) entity;
                long id = partnersCategoryDB.id;
                SupportSQLiteStatement frameworkSQLiteStatement = statement;
                frameworkSQLiteStatement.bindLong(1, id);
                frameworkSQLiteStatement.bindLong(2, partnersCategoryDB.partnersComponentId);
                frameworkSQLiteStatement.bindLong(3, partnersCategoryDB.level);
                frameworkSQLiteStatement.bindLong(4, partnersCategoryDB.order);
                String name = partnersCategoryDB.name;
                if (name == null) {
                    frameworkSQLiteStatement.bindNull(5);
                    return;
                } else {
                    frameworkSQLiteStatement.bindString(5, name);
                    return;
                }
            }
            // Partner contact person with 16 columns. Indexes 1 to 8 are its own fields, and the
            // picture attachment fills 9 to 16 in the same eight-field layout as the notification
            // logo.
            case 10: {
                PartnerContactPersonDB partnerContactPersonDB = (PartnerContactPersonDB) entity;
                long id = partnerContactPersonDB.id;
                SupportSQLiteStatement frameworkSQLiteStatement = statement;
                frameworkSQLiteStatement.bindLong(1, id);
                frameworkSQLiteStatement.bindLong(2, partnerContactPersonDB.partnerId);
                frameworkSQLiteStatement.bindLong(3, partnerContactPersonDB.order);
                String firstName = partnerContactPersonDB.firstName;
                if (firstName == null) {
                    frameworkSQLiteStatement.bindNull(4);
                } else {
                    frameworkSQLiteStatement.bindString(4, firstName);
                }
                String lastName = partnerContactPersonDB.lastName;
                if (lastName == null) {
                    frameworkSQLiteStatement.bindNull(5);
                } else {
                    frameworkSQLiteStatement.bindString(5, lastName);
                }
                String description = partnerContactPersonDB.description;
                if (description == null) {
                    frameworkSQLiteStatement.bindNull(6);
                } else {
                    frameworkSQLiteStatement.bindString(6, description);
                }
                String phone = partnerContactPersonDB.phone;
                if (phone == null) {
                    frameworkSQLiteStatement.bindNull(7);
                } else {
                    frameworkSQLiteStatement.bindString(7, phone);
                }
                String email = partnerContactPersonDB.email;
                if (email == null) {
                    frameworkSQLiteStatement.bindNull(8);
                } else {
                    frameworkSQLiteStatement.bindString(8, email);
                }
                // A missing picture sends indexes 9 to 16 to the helper in two groups of four. A
                // present picture binds all eight and returns before those calls.
                AttachmentDb attachment = partnerContactPersonDB.pictureAttachment;
                if (attachment != null) {
                    frameworkSQLiteStatement.bindLong(9, attachment.attachmentId);
                    String fileUrl = attachment.fileUrl;
                    if (fileUrl == null) {
                        frameworkSQLiteStatement.bindNull(10);
                    } else {
                        frameworkSQLiteStatement.bindString(10, fileUrl);
                    }
                    String thumbnail200Url = attachment.thumbnail200Url;
                    if (thumbnail200Url == null) {
                        frameworkSQLiteStatement.bindNull(11);
                    } else {
                        frameworkSQLiteStatement.bindString(11, thumbnail200Url);
                    }
                    String thumbnail750Url = attachment.thumbnail750Url;
                    if (thumbnail750Url == null) {
                        frameworkSQLiteStatement.bindNull(12);
                    } else {
                        frameworkSQLiteStatement.bindString(12, thumbnail750Url);
                    }
                    String contentType = attachment.contentType;
                    if (contentType == null) {
                        frameworkSQLiteStatement.bindNull(13);
                    } else {
                        frameworkSQLiteStatement.bindString(13, contentType);
                    }
                    frameworkSQLiteStatement.bindLong(14, attachment.height);
                    frameworkSQLiteStatement.bindLong(15, attachment.width);
                    frameworkSQLiteStatement.bindDouble(16, attachment.size);
                    return;
                }
                NavigationHelpers.bindNulls(frameworkSQLiteStatement, 9, 10, 11, 12);
                NavigationHelpers.bindNulls(frameworkSQLiteStatement, 13, 14, 15, 16);
                return;
            }
            // Partner with 25 columns: 17 of its own, including two flags in 7 and 11 and six
            // profile strings in 12 to 17, followed by the picture attachment in 18 to 25.
            case 11: {
                PartnerDB partnerDB = (PartnerDB) entity;
                long id = partnerDB.id;
                SupportSQLiteStatement frameworkSQLiteStatement = statement;
                frameworkSQLiteStatement.bindLong(1, id);
                frameworkSQLiteStatement.bindLong(2, partnerDB.partnersCategoryId);
                frameworkSQLiteStatement.bindLong(3, partnerDB.order);
                String name = partnerDB.name;
                if (name == null) {
                    frameworkSQLiteStatement.bindNull(4);
                } else {
                    frameworkSQLiteStatement.bindString(4, name);
                }
                String subname = partnerDB.subname;
                if (subname == null) {
                    frameworkSQLiteStatement.bindNull(5);
                } else {
                    frameworkSQLiteStatement.bindString(5, subname);
                }
                String description = partnerDB.description;
                if (description == null) {
                    frameworkSQLiteStatement.bindNull(6);
                } else {
                    frameworkSQLiteStatement.bindString(6, description);
                }
                // forLoggedContact becomes 1 or 0 in column 7; forLoggedSocialMedia is encoded the
                // same way in column 11.
                frameworkSQLiteStatement.bindLong(7, (long) (partnerDB.forLoggedContact ? 1 : 0));
                String phone = partnerDB.phone;
                if (phone == null) {
                    frameworkSQLiteStatement.bindNull(8);
                } else {
                    frameworkSQLiteStatement.bindString(8, phone);
                }
                String email = partnerDB.email;
                if (email == null) {
                    frameworkSQLiteStatement.bindNull(9);
                } else {
                    frameworkSQLiteStatement.bindString(9, email);
                }
                String www = partnerDB.www;
                if (www == null) {
                    frameworkSQLiteStatement.bindNull(10);
                } else {
                    frameworkSQLiteStatement.bindString(10, www);
                }
                frameworkSQLiteStatement.bindLong(11, (long) (partnerDB.forLoggedSocialMedia ? 1 : 0));
                String facebookProfile = partnerDB.facebookProfile;
                if (facebookProfile == null) {
                    frameworkSQLiteStatement.bindNull(12);
                } else {
                    frameworkSQLiteStatement.bindString(12, facebookProfile);
                }
                String twitterProfile = partnerDB.twitterProfile;
                if (twitterProfile == null) {
                    frameworkSQLiteStatement.bindNull(13);
                } else {
                    frameworkSQLiteStatement.bindString(13, twitterProfile);
                }
                String googleProfile = partnerDB.googleProfile;
                if (googleProfile == null) {
                    frameworkSQLiteStatement.bindNull(14);
                } else {
                    frameworkSQLiteStatement.bindString(14, googleProfile);
                }
                String linkedProfile = partnerDB.linkedProfile;
                if (linkedProfile == null) {
                    frameworkSQLiteStatement.bindNull(15);
                } else {
                    frameworkSQLiteStatement.bindString(15, linkedProfile);
                }
                String youtubeProfile = partnerDB.youtubeProfile;
                if (youtubeProfile == null) {
                    frameworkSQLiteStatement.bindNull(16);
                } else {
                    frameworkSQLiteStatement.bindString(16, youtubeProfile);
                }
                String instagramProfile = partnerDB.instagramProfile;
                if (instagramProfile == null) {
                    frameworkSQLiteStatement.bindNull(17);
                } else {
                    frameworkSQLiteStatement.bindString(17, instagramProfile);
                }
                // Picture attachment block for indexes 18 to 25, with the same split between
                // present and missing as the contact person's picture.
                AttachmentDb picture = partnerDB.pictureAttachment;
                if (picture != null) {
                    frameworkSQLiteStatement.bindLong(18, picture.attachmentId);
                    String fileUrl = picture.fileUrl;
                    if (fileUrl == null) {
                        frameworkSQLiteStatement.bindNull(19);
                    } else {
                        frameworkSQLiteStatement.bindString(19, fileUrl);
                    }
                    String thumbnail200Url = picture.thumbnail200Url;
                    if (thumbnail200Url == null) {
                        frameworkSQLiteStatement.bindNull(20);
                    } else {
                        frameworkSQLiteStatement.bindString(20, thumbnail200Url);
                    }
                    String thumbnail750Url = picture.thumbnail750Url;
                    if (thumbnail750Url == null) {
                        frameworkSQLiteStatement.bindNull(21);
                    } else {
                        frameworkSQLiteStatement.bindString(21, thumbnail750Url);
                    }
                    String contentType = picture.contentType;
                    if (contentType == null) {
                        frameworkSQLiteStatement.bindNull(22);
                    } else {
                        frameworkSQLiteStatement.bindString(22, contentType);
                    }
                    frameworkSQLiteStatement.bindLong(23, picture.height);
                    frameworkSQLiteStatement.bindLong(24, picture.width);
                    frameworkSQLiteStatement.bindDouble(25, picture.size);
                    return;
                }
                NavigationHelpers.bindNulls(frameworkSQLiteStatement, 18, 19, 20, 21);
                NavigationHelpers.bindNulls(frameworkSQLiteStatement, 22, 23, 24, 25);
                return;
            }
            // Photo booth photo with 15 columns, written to photo_booth_photos. It holds the id, a
            // nullable user id, component id, creation time, like count and two flags, then the
            // image attachment in 8 to 15.
            case 12: {
                PrivaRioPhotoDB privaRioPhotoDB = (PrivaRioPhotoDB) entity;
                long id = privaRioPhotoDB.id;
                SupportSQLiteStatement frameworkSQLiteStatement = statement;
                frameworkSQLiteStatement.bindLong(1, id);
                String userId = privaRioPhotoDB.userId;
                if (userId == null) {
                    frameworkSQLiteStatement.bindNull(2);
                } else {
                    frameworkSQLiteStatement.bindString(2, userId);
                }
                frameworkSQLiteStatement.bindLong(3, privaRioPhotoDB.componentId);
                frameworkSQLiteStatement.bindLong(4, privaRioPhotoDB.createdAtTimestamp);
                frameworkSQLiteStatement.bindLong(5, privaRioPhotoDB.likesCounter);
                frameworkSQLiteStatement.bindLong(6, (long) (privaRioPhotoDB.isLiked ? 1 : 0));
                frameworkSQLiteStatement.bindLong(7, (long) (privaRioPhotoDB.isReported ? 1 : 0));
                // A missing image sends indexes 8 to 15 to the helper in two groups of four; a
                // present one binds all eight and returns first.
                AttachmentDb image = privaRioPhotoDB.imageAttachment;
                if (image != null) {
                    frameworkSQLiteStatement.bindLong(8, image.attachmentId);
                    String fileUrl = image.fileUrl;
                    if (fileUrl == null) {
                        frameworkSQLiteStatement.bindNull(9);
                    } else {
                        frameworkSQLiteStatement.bindString(9, fileUrl);
                    }
                    String thumbnail200Url = image.thumbnail200Url;
                    if (thumbnail200Url == null) {
                        frameworkSQLiteStatement.bindNull(10);
                    } else {
                        frameworkSQLiteStatement.bindString(10, thumbnail200Url);
                    }
                    String thumbnail750Url = image.thumbnail750Url;
                    if (thumbnail750Url == null) {
                        frameworkSQLiteStatement.bindNull(11);
                    } else {
                        frameworkSQLiteStatement.bindString(11, thumbnail750Url);
                    }
                    String contentType = image.contentType;
                    if (contentType == null) {
                        frameworkSQLiteStatement.bindNull(12);
                    } else {
                        frameworkSQLiteStatement.bindString(12, contentType);
                    }
                    frameworkSQLiteStatement.bindLong(13, image.height);
                    frameworkSQLiteStatement.bindLong(14, image.width);
                    frameworkSQLiteStatement.bindDouble(15, image.size);
                    return;
                }
                NavigationHelpers.bindNulls(frameworkSQLiteStatement, 8, 9, 10, 11);
                NavigationHelpers.bindNulls(frameworkSQLiteStatement, 12, 13, 14, 15);
                return;
            }
            // Quiz answer with 6 columns. The question mode goes in column 5 as the integer from
            // getCode, not as text.
            case 13: {
                QuizAnswerDB quizAnswerDB = (QuizAnswerDB) entity;
                long id = quizAnswerDB.id;
                SupportSQLiteStatement frameworkSQLiteStatement = statement;
                frameworkSQLiteStatement.bindLong(1, id);
                frameworkSQLiteStatement.bindLong(2, quizAnswerDB.quizQuestionId);
                String text = quizAnswerDB.text;
                if (text == null) {
                    frameworkSQLiteStatement.bindNull(3);
                } else {
                    frameworkSQLiteStatement.bindString(3, text);
                }
                frameworkSQLiteStatement.bindLong(4, (long) (quizAnswerDB.isCorrect ? 1 : 0));
                // obj must be a QuizAnswerDao whose converters field is not null. That field is
                // only read; the number bound comes straight from the mode.
                QuizAnswerDao quizAnswerDao = (QuizAnswerDao) obj;
                quizAnswerDao.converters.getClass();
                QuizQuestionModeDomainModel questionMode = quizAnswerDB.mode;
                // Throws when the answer has no mode. Columns 1 to 4 are already bound at that
                // point, but no row is inserted for it.
                Intrinsics.checkNotNullParameter(questionMode, "questionMode");
                frameworkSQLiteStatement.bindLong(5, questionMode.getCode());
                frameworkSQLiteStatement.bindLong(6, quizAnswerDB.order);
                return;
            }
            // Quiz with 11 columns. Unlike answers and questions, its mode is a plain nullable
            // string stored as it is. Four flags become 1 or 0, and updatedAt is bound from a
            // primitive.
            case 14: {
                QuizDB quizDB = (QuizDB) entity;
                long id = quizDB.id;
                SupportSQLiteStatement frameworkSQLiteStatement = statement;
                frameworkSQLiteStatement.bindLong(1, id);
                frameworkSQLiteStatement.bindLong(2, quizDB.componentId);
                frameworkSQLiteStatement.bindLong(3, quizDB.order);
                String title = quizDB.title;
                if (title == null) {
                    frameworkSQLiteStatement.bindNull(4);
                } else {
                    frameworkSQLiteStatement.bindString(4, title);
                }
                String mode = quizDB.mode;
                if (mode == null) {
                    frameworkSQLiteStatement.bindNull(5);
                } else {
                    frameworkSQLiteStatement.bindString(5, mode);
                }
                frameworkSQLiteStatement.bindLong(6, (long) (quizDB.visibleResults ? 1 : 0));
                frameworkSQLiteStatement.bindLong(7, quizDB.questionCounter);
                frameworkSQLiteStatement.bindLong(8, (long) (quizDB.isCompleted ? 1 : 0));
                frameworkSQLiteStatement.bindLong(9, (long) (quizDB.isLoginRequired ? 1 : 0));
                frameworkSQLiteStatement.bindLong(10, (long) (quizDB.isFilled ? 1 : 0));
                frameworkSQLiteStatement.bindLong(11, quizDB.updatedAt);
                return;
            }
            // Quiz question with 5 columns. Like case 13, it stores the mode's getCode integer,
            // here in column 4, and it needs obj to be a QuizQuestionDao.
            case 15: {
                QuizQuestionDB quizQuestionDB = (QuizQuestionDB) entity;
                long id = quizQuestionDB.id;
                SupportSQLiteStatement frameworkSQLiteStatement = statement;
                frameworkSQLiteStatement.bindLong(1, id);
                frameworkSQLiteStatement.bindLong(2, quizQuestionDB.quizId);
                String text = quizQuestionDB.text;
                if (text == null) {
                    frameworkSQLiteStatement.bindNull(3);
                } else {
                    frameworkSQLiteStatement.bindString(3, text);
                }
                ((QuizQuestionDao) obj).converters.getClass();
                QuizQuestionModeDomainModel questionMode = quizQuestionDB.mode;
                // A null mode throws here, so every question must carry a mode before it is
                // inserted.
                Intrinsics.checkNotNullParameter(questionMode, "questionMode");
                frameworkSQLiteStatement.bindLong(4, questionMode.getCode());
                frameworkSQLiteStatement.bindLong(5, quizQuestionDB.order);
                return;
            }
            // Quiz response: answer id, question id and optional free text, three columns.
            case 16: {
                QuizResponseDB quizResponseDB = (QuizResponseDB) entity;
                long quizAnswerId = quizResponseDB.quizAnswerId;
                SupportSQLiteStatement frameworkSQLiteStatement = statement;
                frameworkSQLiteStatement.bindLong(1, quizAnswerId);
                frameworkSQLiteStatement.bindLong(2, quizResponseDB.quizQuestionId);
                String text = quizResponseDB.text;
                if (text == null) {
                    frameworkSQLiteStatement.bindNull(3);
                    return;
                } else {
                    frameworkSQLiteStatement.bindString(3, text);
                    return;
                }
            }
            // Quiz result: the quiz id, three counters and the visibleResults flag as 1 or 0.
            // Every field here is primitive, so no column can be NULL.
            case 17: {
                QuizResultDB quizResultDB = (QuizResultDB) entity;
                long quizId = quizResultDB.quizId;
                SupportSQLiteStatement frameworkSQLiteStatement = statement;
                frameworkSQLiteStatement.bindLong(1, quizId);
                frameworkSQLiteStatement.bindLong(2, quizResultDB.score);
                frameworkSQLiteStatement.bindLong(3, quizResultDB.totalCorrectAnswers);
                frameworkSQLiteStatement.bindLong(4, quizResultDB.correctAnswers);
                frameworkSQLiteStatement.bindLong(5, (long) (quizResultDB.visibleResults ? 1 : 0));
                return;
            }
            // Resource category with 6 columns. createdAt and updatedAt are strings here, stored
            // as text and as NULL when missing.
            case 18: {
                ResourceCategoryDB resourceCategoryDB = (ResourceCategoryDB) entity;
                long id = resourceCategoryDB.id;
                SupportSQLiteStatement frameworkSQLiteStatement = statement;
                frameworkSQLiteStatement.bindLong(1, id);
                String name = resourceCategoryDB.name;
                if (name == null) {
                    frameworkSQLiteStatement.bindNull(2);
                } else {
                    frameworkSQLiteStatement.bindString(2, name);
                }
                frameworkSQLiteStatement.bindLong(3, resourceCategoryDB.eventComponentId);
                frameworkSQLiteStatement.bindLong(4, resourceCategoryDB.order);
                String createdAt = resourceCategoryDB.createdAt;
                if (createdAt == null) {
                    frameworkSQLiteStatement.bindNull(5);
                } else {
                    frameworkSQLiteStatement.bindString(5, createdAt);
                }
                String updatedAt = resourceCategoryDB.updatedAt;
                if (updatedAt == null) {
                    frameworkSQLiteStatement.bindNull(6);
                    return;
                } else {
                    frameworkSQLiteStatement.bindString(6, updatedAt);
                    return;
                }
            }
            // Resource with 10 columns. The type goes in column 5 as the string from
            // ResourceType.getValue; html, css and url are separate nullable text columns.
            case 19: {
                ResourceDB resourceDB = (ResourceDB) entity;
                long id = resourceDB.id;
                SupportSQLiteStatement frameworkSQLiteStatement = statement;
                frameworkSQLiteStatement.bindLong(1, id);
                String title = resourceDB.title;
                if (title == null) {
                    frameworkSQLiteStatement.bindNull(2);
                } else {
                    frameworkSQLiteStatement.bindString(2, title);
                }
                frameworkSQLiteStatement.bindLong(3, resourceDB.resourcesCategoryId);
                frameworkSQLiteStatement.bindLong(4, resourceDB.order);
                ((ResourceDao) obj).__typeConverter.getClass();
                ResourceType resourceType = resourceDB.resourceType;
                // The line above needs obj to be a ResourceDao with a non-null __typeConverter
                // field. This check throws when the resource has no type. A type whose getValue
                // returns null is still accepted and stored as NULL.
                Intrinsics.checkNotNullParameter(resourceType, "resourceType");
                String value = resourceType.getValue();
                if (value == null) {
                    frameworkSQLiteStatement.bindNull(5);
                } else {
                    frameworkSQLiteStatement.bindString(5, value);
                }
                String html = resourceDB.html;
                if (html == null) {
                    frameworkSQLiteStatement.bindNull(6);
                } else {
                    frameworkSQLiteStatement.bindString(6, html);
                }
                String css = resourceDB.css;
                if (css == null) {
                    frameworkSQLiteStatement.bindNull(7);
                } else {
                    frameworkSQLiteStatement.bindString(7, css);
                }
                String url = resourceDB.url;
                if (url == null) {
                    frameworkSQLiteStatement.bindNull(8);
                } else {
                    frameworkSQLiteStatement.bindString(8, url);
                }
                String createdAt = resourceDB.createdAt;
                if (createdAt == null) {
                    frameworkSQLiteStatement.bindNull(9);
                } else {
                    frameworkSQLiteStatement.bindString(9, createdAt);
                }
                String updatedAt = resourceDB.updatedAt;
                if (updatedAt == null) {
                    frameworkSQLiteStatement.bindNull(10);
                    return;
                } else {
                    frameworkSQLiteStatement.bindString(10, updatedAt);
                    return;
                }
            }
            // Session rating: the session id, an optional rating as a Float widened to double, and
            // the review count.
            case 20: {
                SessionRatingDB sessionRatingDB = (SessionRatingDB) entity;
                long agendaSessionId = sessionRatingDB.agendaSessionId;
                SupportSQLiteStatement frameworkSQLiteStatement = statement;
                frameworkSQLiteStatement.bindLong(1, agendaSessionId);
                Float rating = sessionRatingDB.rating;
                if (rating == null) {
                    frameworkSQLiteStatement.bindNull(2);
                } else {
                    frameworkSQLiteStatement.bindDouble(2, rating.floatValue());
                }
                // reviews is primitive, so a session with no rating still gets a number in column
                // 3.
                frameworkSQLiteStatement.bindLong(3, sessionRatingDB.reviews);
                return;
            }
            // Rating response with 5 columns. The answer id list is written by Gson as JSON text
            // in column 4, and the optional open answer goes in column 5 as plain text.
            case 21: {
                AgendaSessionRatingResponseDB agendaSessionRatingResponseDB = (AgendaSessionRatingResponseDB) entity;
                long id = agendaSessionRatingResponseDB.id;
                SupportSQLiteStatement frameworkSQLiteStatement = statement;
                frameworkSQLiteStatement.bindLong(1, id);
                frameworkSQLiteStatement.bindLong(2, agendaSessionRatingResponseDB.agendaSessionId);
                frameworkSQLiteStatement.bindLong(3, agendaSessionRatingResponseDB.agendaSessionRatingId);
                ((AgendaSessionRatingResponseDaoImpl) obj).lock.getClass();
                // The line above needs obj to be an AgendaSessionRatingResponseDaoImpl with a
                // non-null lock field. Unlike the shape points in case 2, a null list gets no
                // special handling: Gson writes null as the text null, so column 4 never receives
                // SQL NULL. An empty list becomes [].
                String strJson = new Gson().toJson(agendaSessionRatingResponseDB.answerIdsResponse);
                // toJson returns a string for any input, null included, so this check does not
                // fail here.
                Intrinsics.checkNotNullExpressionValue(strJson, "Gson().toJson(list)");
                frameworkSQLiteStatement.bindString(4, strJson);
                String openQuestionResponse = agendaSessionRatingResponseDB.openQuestionResponse;
                if (openQuestionResponse == null) {
                    frameworkSQLiteStatement.bindNull(5);
                    return;
                } else {
                    frameworkSQLiteStatement.bindString(5, openQuestionResponse);
                    return;
                }
            }
            // Saved session: a single column holding the session id.
            case 22:
                statement.bindLong(1, ((MySessionDB) entity).sessionId);
                return;
            // Session attachment with 6 columns. size is a nullable Double, so an unknown size
            // stays NULL instead of 0.0.
            case 23: {
                SessionAttachmentDB sessionAttachmentDB = (SessionAttachmentDB) entity;
                long id = sessionAttachmentDB.id;
                SupportSQLiteStatement frameworkSQLiteStatement = statement;
                frameworkSQLiteStatement.bindLong(1, id);
                frameworkSQLiteStatement.bindLong(2, sessionAttachmentDB.agendaSessionId);
                String name = sessionAttachmentDB.name;
                if (name == null) {
                    frameworkSQLiteStatement.bindNull(3);
                } else {
                    frameworkSQLiteStatement.bindString(3, name);
                }
                String fileUrl = sessionAttachmentDB.fileUrl;
                if (fileUrl == null) {
                    frameworkSQLiteStatement.bindNull(4);
                } else {
                    frameworkSQLiteStatement.bindString(4, fileUrl);
                }
                String contentType = sessionAttachmentDB.contentType;
                if (contentType == null) {
                    frameworkSQLiteStatement.bindNull(5);
                } else {
                    frameworkSQLiteStatement.bindString(5, contentType);
                }
                Double size = sessionAttachmentDB.size;
                if (size == null) {
                    frameworkSQLiteStatement.bindNull(6);
                    return;
                } else {
                    frameworkSQLiteStatement.bindDouble(6, size);
                    return;
                }
            }
            // Session attendance with 5 columns, the only kind whose SQL uses INSERT OR REPLACE.
            // updatedAt is a string, and actionType and userId may each be NULL.
            case 24: {
                SessionAttendanceDB sessionAttendanceDB = (SessionAttendanceDB) entity;
                long agendaSessionId = sessionAttendanceDB.agendaSessionId;
                SupportSQLiteStatement frameworkSQLiteStatement = statement;
                frameworkSQLiteStatement.bindLong(1, agendaSessionId);
                String actionType = sessionAttendanceDB.actionType;
                if (actionType == null) {
                    frameworkSQLiteStatement.bindNull(2);
                } else {
                    frameworkSQLiteStatement.bindString(2, actionType);
                }
                frameworkSQLiteStatement.bindLong(3, sessionAttendanceDB.eventId);
                String updatedAt = sessionAttendanceDB.updatedAt;
                if (updatedAt == null) {
                    frameworkSQLiteStatement.bindNull(4);
                } else {
                    frameworkSQLiteStatement.bindString(4, updatedAt);
                }
                String userId = sessionAttendanceDB.userId;
                if (userId == null) {
                    frameworkSQLiteStatement.bindNull(5);
                    return;
                } else {
                    frameworkSQLiteStatement.bindString(5, userId);
                    return;
                }
            }
            // Sessions have 28 columns and are bound in bindSession, which keeps the index order
            // of the kind 25 SQL.
            case 25:
                bindSession(statement, entity);
                return;
            // Session discussion post, written to session_discussion_posts: post id, session id,
            // optional user id and message, creation time, like count and the liked flag as 1 or
            // 0.
            case 26: {
                AlreNorPostDB alreNorPostDB = (AlreNorPostDB) entity;
                long postId = alreNorPostDB.postId;
                SupportSQLiteStatement frameworkSQLiteStatement = statement;
                frameworkSQLiteStatement.bindLong(1, postId);
                frameworkSQLiteStatement.bindLong(2, alreNorPostDB.sessionId);
                String userId = alreNorPostDB.userId;
                if (userId == null) {
                    frameworkSQLiteStatement.bindNull(3);
                } else {
                    frameworkSQLiteStatement.bindString(3, userId);
                }
                String message = alreNorPostDB.message;
                if (message == null) {
                    frameworkSQLiteStatement.bindNull(4);
                } else {
                    frameworkSQLiteStatement.bindString(4, message);
                }
                frameworkSQLiteStatement.bindLong(5, alreNorPostDB.createdAtTimestamp);
                frameworkSQLiteStatement.bindLong(6, alreNorPostDB.likesCount);
                frameworkSQLiteStatement.bindLong(7, (long) (alreNorPostDB.isLiked ? 1 : 0));
                return;
            }
            // Session speaker join. The speaker id is a nullable string in column 1; the session,
            // category and component ids and the order are primitives in 2 to 5.
            case 27: {
                SessionSpeakerJoinDB sessionSpeakerJoinDB = (SessionSpeakerJoinDB) entity;
                String speakerId = sessionSpeakerJoinDB.speakerId;
                if (speakerId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, speakerId);
                }
                long sessionId = sessionSpeakerJoinDB.sessionId;
                SupportSQLiteStatement frameworkSQLiteStatement = statement;
                frameworkSQLiteStatement.bindLong(2, sessionId);
                frameworkSQLiteStatement.bindLong(3, sessionSpeakerJoinDB.speakerCategoryId);
                frameworkSQLiteStatement.bindLong(4, sessionSpeakerJoinDB.componentId);
                frameworkSQLiteStatement.bindLong(5, sessionSpeakerJoinDB.order);
                return;
            }
            // Session ticket with 8 columns. price, quantity and ticketsLeft are primitive numbers
            // bound as they are, so a price of 0 stores 0. currency is the last optional value,
            // after name and description.
            case 28: {
                AgendaSessionTicketDB agendaSessionTicketDB = (AgendaSessionTicketDB) entity;
                long id = agendaSessionTicketDB.id;
                SupportSQLiteStatement frameworkSQLiteStatement = statement;
                frameworkSQLiteStatement.bindLong(1, id);
                frameworkSQLiteStatement.bindLong(2, agendaSessionTicketDB.agendaSessionId);
                String name = agendaSessionTicketDB.name;
                if (name == null) {
                    frameworkSQLiteStatement.bindNull(3);
                } else {
                    frameworkSQLiteStatement.bindString(3, name);
                }
                String description = agendaSessionTicketDB.description;
                if (description == null) {
                    frameworkSQLiteStatement.bindNull(4);
                } else {
                    frameworkSQLiteStatement.bindString(4, description);
                }
                frameworkSQLiteStatement.bindLong(5, agendaSessionTicketDB.price);
                frameworkSQLiteStatement.bindLong(6, agendaSessionTicketDB.quantity);
                frameworkSQLiteStatement.bindLong(7, agendaSessionTicketDB.ticketsLeft);
                String currency = agendaSessionTicketDB.currency;
                if (currency == null) {
                    frameworkSQLiteStatement.bindNull(8);
                    return;
                } else {
                    frameworkSQLiteStatement.bindString(8, currency);
                    return;
                }
            }
            // Every kind without a case above, such as 29 or -1, binds a social media channel,
            // which matches the default SQL in createQuery.
            default:
                bindSocialMediaChannel(statement, entity);
                return;
        }
    }

    /**
     * Returns the INSERT text Room compiles for this adapter's kind. Its placeholder count must
     * equal the number of indexes bind sets for the same kind, for example 3 for kind 0 and 27 for
     * kind 8. Every kind except 24 uses INSERT OR IGNORE: when a new row breaks a uniqueness or
     * primary-key constraint, the stored row stays and the new one is dropped.
     */
    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // The column interactive_map_location_id receives the entity's id field, bound at
                // index 1.
                return "INSERT OR IGNORE INTO `interactive_map_locations` (`interactive_map_location_id`,`interactiveMapId`,`name`) VALUES (?,?,?)";
            case 1:
                // Two columns and two placeholders, matching the two longs bound in case 1.
                return "INSERT OR IGNORE INTO `interactive_map_location_exhibitor_join` (`interactiveMapLocationId`,`exhibitorId`) VALUES (?,?)";
            case 2:
                // Fourteen placeholders in the order case 2 binds them, with the vector columns as
                // center, size and radius pairs at the end.
                return "INSERT OR IGNORE INTO `interactive_map_shapes` (`interactive_map_shape_id`,`interactiveMapLocationId`,`type`,`color`,`thickness`,`angle`,`isTransparent`,`points`,`center_x`,`center_y`,`size_x`,`size_y`,`radius_x`,`radius_y`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 3:
                // Lead scans go into the lead_scans table. The id column is lead_scan_id, and the
                // 23 placeholders follow the order of case 3.
                return "INSERT OR IGNORE INTO `lead_scans` (`lead_scan_id`,`componentId`,`userIdentityToken`,`email`,`firstName`,`lastName`,`position`,`company`,`country`,`biography`,`phoneNumber`,`whatIOffer`,`whatINeed`,`facebookUrl`,`twitterUrl`,`linkedInUrl`,`youtubeUrl`,`instagramUrl`,`createdAtTimestamp`,`updatedAtTimestamp`,`note`,`rating`,`responses`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 4:
                // order is an SQL keyword, so it works as a column name here only because it is
                // quoted in backticks. The same holds for the other inserts that use it.
                return "INSERT OR IGNORE INTO `lead_scan_forms` (`lead_scan_form_id`,`componentId`,`order`,`title`,`formConfig`,`isDefault`,`isDraft`,`createdAtTimestamp`,`updatedAtTimestamp`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 5:
                // The form link column is named tormeTorFormId and receives the entity's
                // tormeTorFormId at index 3.
                return "INSERT OR IGNORE INTO `lead_scan_form_fields` (`lead_scan_form_field_id`,`fieldId`,`tormeTorFormId`,`order`,`label`,`type`) VALUES (?,?,?,?,?,?)";
            case 6:
                // Both moderator tables have two columns and no id of their own.
                return "INSERT OR IGNORE INTO `exhibitor_moderators` (`exhibitorId`,`userId`) VALUES (?,?)";
            case 7:
                return "INSERT OR IGNORE INTO `speaker_moderators` (`speakerId`,`userId`) VALUES (?,?)";
            case 8:
                // Columns prefixed event_ and event_logo_ are the flattened event display data and
                // its logo, filled at indexes 12 to 27.
                return "INSERT OR IGNORE INTO `notifications` (`notification_id`,`readAt`,`type`,`subtype`,`targetType`,`targetId`,`deepLink`,`iconUrl`,`title`,`message`,`createdAtTimestamp`,`event_id`,`event_appId`,`event_title`,`event_placeAddress`,`event_startDate`,`event_endDate`,`event_timezone`,`event_entranceWithTicket`,`event_logo_id`,`event_logo_fileUrl`,`event_logo_thumbnail200Url`,`event_logo_thumbnail750Url`,`event_logo_contentType`,`event_logo_height`,`event_logo_width`,`event_logo_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 9:
                return "INSERT OR IGNORE INTO `partners_categories` (`id`,`partnersComponentId`,`level`,`order`,`name`) VALUES (?,?,?,?,?)";
            case 10:
                // The attachment_ columns carry the contact person's picture, at indexes 9 to 16.
                return "INSERT OR IGNORE INTO `partner_contact_persons` (`id`,`partnerId`,`order`,`firstName`,`lastName`,`description`,`phone`,`email`,`attachment_id`,`attachment_fileUrl`,`attachment_thumbnail200Url`,`attachment_thumbnail750Url`,`attachment_contentType`,`attachment_height`,`attachment_width`,`attachment_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 11:
                // The picture_ columns carry the partner's picture, at indexes 18 to 25.
                return "INSERT OR IGNORE INTO `partners` (`id`,`partnersCategoryId`,`order`,`name`,`subname`,`description`,`forLoggedContact`,`phone`,`email`,`www`,`forLoggedSocialMedia`,`facebookProfile`,`twitterProfile`,`googleProfile`,`linkedProfile`,`youtubeProfile`,`instagramProfile`,`picture_id`,`picture_fileUrl`,`picture_thumbnail200Url`,`picture_thumbnail750Url`,`picture_contentType`,`picture_height`,`picture_width`,`picture_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 12:
                // The photo_booth_ columns after isReported carry the image attachment, at indexes
                // 8 to 15.
                return "INSERT OR IGNORE INTO `photo_booth_photos` (`photo_booth_photo_id`,`userId`,`componentId`,`createdAtTimestamp`,`likesCounter`,`isLiked`,`isReported`,`photo_booth_id`,`photo_booth_fileUrl`,`photo_booth_thumbnail200Url`,`photo_booth_thumbnail750Url`,`photo_booth_contentType`,`photo_booth_height`,`photo_booth_width`,`photo_booth_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 13:
                // mode here is the integer from getCode, while the quizzes table below stores its
                // mode as text.
                return "INSERT OR IGNORE INTO `quiz_answers` (`quiz_answer_id`,`quizQuestionId`,`text`,`isCorrect`,`mode`,`order`) VALUES (?,?,?,?,?,?)";
            case 14:
                return "INSERT OR IGNORE INTO `quizzes` (`quiz_id`,`componentId`,`order`,`title`,`mode`,`visibleResults`,`questionCounter`,`isCompleted`,`isLoginRequired`,`isFilled`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            case 15:
                // The question table also stores mode as the getCode integer, at index 4.
                return "INSERT OR IGNORE INTO `quiz_questions` (`quiz_question_id`,`quizId`,`text`,`mode`,`order`) VALUES (?,?,?,?,?)";
            case 16:
                return "INSERT OR IGNORE INTO `quiz_responses` (`quizAnswerId`,`quizQuestionId`,`text`) VALUES (?,?,?)";
            case 17:
                return "INSERT OR IGNORE INTO `quiz_results` (`quizId`,`score`,`totalCorrectAnswers`,`correctAnswers`,`visibleResults`) VALUES (?,?,?,?,?)";
            case 18:
                return "INSERT OR IGNORE INTO `resource_categories` (`id`,`name`,`eventComponentId`,`order`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?)";
            case 19:
                // resourceType receives the string from ResourceType.getValue, at index 5.
                return "INSERT OR IGNORE INTO `resources` (`id`,`title`,`resourcesCategoryId`,`order`,`resourceType`,`html`,`css`,`url`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            case 20:
                return "INSERT OR IGNORE INTO `session_ratings` (`agendaSessionId`,`rating`,`reviews`) VALUES (?,?,?)";
            case 21:
                // answerIdsResponse holds Gson JSON text and is never SQL NULL.
                return "INSERT OR IGNORE INTO `agenda_session_rating_responses` (`agenda_session_rating_response_id`,`agendaSessionId`,`agendaSessionRatingId`,`answerIdsResponse`,`openQuestionResponse`) VALUES (?,?,?,?,?)";
            case 22:
                return "INSERT OR IGNORE INTO `my_sessions` (`sessionId`) VALUES (?)";
            case 23:
                return "INSERT OR IGNORE INTO `session_attachments` (`session_attachment_id`,`agendaSessionId`,`name`,`fileUrl`,`contentType`,`size`) VALUES (?,?,?,?,?,?)";
            case 24:
                // REPLACE deletes a row that conflicts on a unique or primary key and then inserts
                // the new one, so a later attendance overwrites the conflicting row instead of
                // being dropped.
                return "INSERT OR REPLACE INTO `sessions_attendances` (`agendaSessionId`,`actionType`,`eventId`,`updatedAt`,`userId`) VALUES (?,?,?,?,?)";
            case 25:
                // The path_ and place_ columns are the two flattened tags, five each, filled at
                // indexes 19 to 28 by bindSession.
                return "INSERT OR IGNORE INTO `sessions` (`session_id`,`agendaComponentId`,`eventId`,`agendaSessionParentId`,`name`,`description`,`timeStart`,`timeEnd`,`order`,`registration`,`registrationLimit`,`nfc`,`alreNorEnabled`,`qrCode`,`eventDayId`,`agendaRatingOn`,`videoCallUrl`,`attendButtonHidden`,`path_id`,`path_value`,`path_hex`,`path_eventId`,`path_order`,`place_id`,`place_value`,`place_hex`,`place_eventId`,`place_order`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 26:
                return "INSERT OR IGNORE INTO `session_discussion_posts` (`postId`,`sessionId`,`userId`,`message`,`createdAtTimestamp`,`likesCount`,`isLiked`) VALUES (?,?,?,?,?,?,?)";
            case 27:
                return "INSERT OR IGNORE INTO `session_speaker_join` (`speakerId`,`sessionId`,`speakerCategoryId`,`componentId`,`order`) VALUES (?,?,?,?,?)";
            case 28:
                // Eight placeholders, matching case 28, with currency last.
                return "INSERT OR IGNORE INTO `session_tickets` (`session_ticket_id`,`agendaSessionId`,`name`,`description`,`price`,`quantity`,`ticketsLeft`,`currency`) VALUES (?,?,?,?,?,?,?,?)";
            default:
                // Fallback for every kind outside 0 to 28, paired with bindSocialMediaChannel in
                // bind.
                return "INSERT OR IGNORE INTO `social_media_channel` (`social_media_channel_id`,`componentId`,`channelType`,`name`) VALUES (?,?,?,?)";
        }
    }
}
