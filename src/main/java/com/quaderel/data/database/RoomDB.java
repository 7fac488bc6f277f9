/*
 * Declares the Room database's DAO accessors. Each abstract method takes no arguments and returns
 * one DAO type, and Room's generated subclass supplies the instances that callers get through
 * these methods. The class keeps no state of its own. Its one concrete method makes Room's
 * invalidation tracker setup callable from outside without changing what that setup does.
 */
package com.quaderel.data.database;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.agenda.dao.AgendaSessionTicketReservationDao;
import app.attendee.dao.UserDao;
import app.attendee.dao.UserJoinDao;
import app.attendee.dao.UserSpecificFieldsDao;
import app.attendee.dao.UserTagDao;
import app.banner.db.BannerDao;
import app.booking.dao.BookingReservationDao;
import app.data.bravano.ExhibitorAttachmentDao;
import app.data.bravano.ExhibitorContactPersonDao;
import app.data.bravano.ExhibitorContactUserDao;
import app.data.bravano.ExhibitorDao;
import app.data.component.ComponentDao;
import app.data.component.EventDao;
import app.data.component.EventDayDao;
import app.data.component.UnavailabilityDao;
import app.database.checkin.CheckInUserDao;
import app.database.checkin.EventBadgeConfigDao;
import app.database.insert.AudioVisualDao;
import app.database.insert.JalveTecCategoryDao;
import app.database.insertion.InteractiveMapDaoImpl;
import app.database.insertion.InteractiveMapLocationDao;
import app.database.insertion.InteractiveMapLocationExhibitorJoinWriter;
import app.database.insertion.InteractiveMapShapeWriter;
import app.database.ticket.EventAddonDaoImpl;
import app.database.tormetor.TormeTorDao;
import app.database.tormetor.TormeTorFormDao;
import app.database.tormetor.TormeTorFormFieldDao;
import app.db.partners.PartnerContactPersonDao;
import app.db.partners.PartnerDao;
import app.db.partners.PartnersCategoryDao;
import app.pelravan.dao.MeetingSessionDaoImpl;
import app.pelravan.dao.PelraVanFilterGroupComponentJoinDao;
import app.pelravan.dao.PelraVanFilterGroupDao;
import app.pelravan.dao.PelraVanFilterTagDao;
import app.pelravan.dao.PelraVanMeetingDao;
import app.quiz.dao.QuizAnswerDao;
import app.quiz.dao.QuizDao;
import app.quiz.dao.QuizQuestionDao;
import app.quiz.dao.QuizResponseDao;
import app.quiz.dao.QuizResultDao;
import app.resources.db.ResourceCategoryDao;
import app.resources.db.ResourceDao;
import app.speaker.db.SpeakerCategoryDao;
import app.speaker.db.SpeakerDaoImpl;
import app.venues.dao.VenueDao;
import app.venues.dao.VenuesCategoryDao;
import belrarix.BelraRixCategoryDaoImpl;
import belrarix.BelraRixCategoryExhibitorJoinDaoImpl;
import belrarix.BelraRixDaoImpl;
import com.quaderel.data.database.dao.bralavo.BralaVoDao;
import com.quaderel.data.database.dao.friend.FriendDao;
import com.quaderel.data.database.dao.friend.FriendInvitationDao;
import com.quaderel.data.database.dao.inbox.InboxMessageAdapter;
import com.quaderel.data.database.dao.inbox.InboxMessageDao;
import com.quaderel.data.database.dao.inbox.InboxThreadUserJoinDao;
import com.quaderel.data.database.dao.notification.NotificationDaoBase;
import com.quaderel.data.database.dao.privario.PrivaRioPhotoDao;
import com.quaderel.data.database.dao.session.AgendaSessionRatingResponseDaoImpl;
import com.quaderel.data.database.dao.session.AgendaSessionTicketDao;
import com.quaderel.data.database.dao.session.AlreNorPostDao;
import com.quaderel.data.database.dao.session.MySessionDao;
import com.quaderel.data.database.dao.session.SessionAttachmentDaoImpl;
import com.quaderel.data.database.dao.session.SessionAttendanceDao;
import com.quaderel.data.database.dao.session.SessionDaoImpl;
import com.quaderel.data.database.dao.session.SessionRatingDaoImpl;
import com.quaderel.data.database.dao.session.SessionSpeakerJoinDao;
import com.quaderel.data.database.dao.socialmedia.SocialMediaChannelDao_Impl;
import com.quaderel.data.database.dao.socialmedia.SocialMediaNewsDaoImpl;
import data.database.forms.FormDaoImpl;
import moderators.ExhibitorModeratorDao;
import moderators.SpeakerModeratorDao;

/**
 * The app's Room database (schema version 94). Room.databaseBuilder finds the generated
 * RoomDB_Impl beside it; each DAO accessor below is implemented there.
 */
public abstract class RoomDB extends RoomDatabase {

    /**
     * Room implements each parameterless abstract method of this class in its generated subclass.
     * The accessors below follow the alphabetical order of their method names.
     */
    public abstract AgendaSessionRatingResponseDaoImpl agendaSessionRatingResponseDao();

    public abstract AgendaSessionTicketDao agendaSessionTicketDao();

    public abstract AgendaSessionTicketReservationDao agendaSessionTicketReservationDao();

    /**
     * The post DAO's database handle is what AlreNorPostByDatePageFactory passes to each paging
     * source it creates, along with the session_discussion_posts and users tables those sources
     * watch.
     */
    public abstract AlreNorPostDao alreNorPostDao();

    public abstract AudioVisualDao audioVisualDao();

    public abstract BannerDao bannerDao();

    public abstract BelraRixCategoryDaoImpl belraRixCategoryDao();

    public abstract BelraRixCategoryExhibitorJoinDaoImpl belraRixCategoryExhibitorJoinDao();

    public abstract BelraRixDaoImpl belraRixDao();

    public abstract BookingReservationDao bookingReservationDao();

    public abstract BralaVoDao bralaVoDao();

    /**
     * The method name, checkInDao, is shorter than its return type's name, CheckInUserDao, so
     * callers reach this DAO as checkInDao.
     */
    public abstract CheckInUserDao checkInDao();

    public abstract ComponentDao componentDao();

    /**
     * This EventAddonDaoImpl is the one imported from app.database.ticket.
     * eventTicketReservationDao returns a different class with the same simple name.
     */
    public abstract EventAddonDaoImpl eventAddonDao();

    public abstract EventBadgeConfigDao eventBadgeConfigDao();

    public abstract EventDao eventDao();

    public abstract EventDayDao eventDayDao();

    /**
     * The type is fully qualified because the simple name EventAddonDaoImpl already refers to the
     * imported class from app.database.ticket. The two accessors return different types.
     */
    public abstract app.agenda.dao.EventAddonDaoImpl eventTicketReservationDao();

    public abstract ExhibitorAttachmentDao exhibitorAttachmentDao();

    public abstract ExhibitorContactPersonDao exhibitorContactPersonDao();

    public abstract ExhibitorContactUserDao exhibitorContactUserDao();

    public abstract ExhibitorDao exhibitorDao();

    public abstract ExhibitorModeratorDao exhibitorModeratorDao();

    public abstract FormDaoImpl formDao();

    public abstract FriendDao friendDao();

    public abstract FriendInvitationDao friendInvitationDao();

    /** The inbox thread DAO, typed as the adapter its storage reads threads through. */
    public abstract InboxMessageAdapter inboxMessageAdapter();

    /**
     * Returning the interface limits callers to its five operations.
     */
    public abstract InboxMessageDao inboxMessageDao();

    /**
     * Returns the join interface, through which thread-user rows are written with insertJoins and
     * read back with getUserIds.
     */
    public abstract InboxThreadUserJoinDao inboxThreadUserJoinDao();

    public abstract InteractiveMapDaoImpl interactiveMapDao();

    public abstract InteractiveMapLocationDao interactiveMapLocationDao();

    /**
     * The method name ends in Dao, but the returned type is a Writer.
     */
    public abstract InteractiveMapLocationExhibitorJoinWriter interactiveMapLocationExhibitorJoinDao();

    /**
     * Unlike the accessor above, this method's name matches its Writer type.
     */
    public abstract InteractiveMapShapeWriter interactiveMapShapeWriter();

    public abstract JalveTecCategoryDao jalveTecCategoryDao();

    public abstract MySessionDao mySessionDao();

    /**
     * The accessor is named notificationDao but is typed NotificationDaoBase.
     */
    public abstract NotificationDaoBase notificationDao();

    public abstract PartnerContactPersonDao partnerContactPersonDao();

    public abstract PartnerDao partnerDao();

    public abstract PartnersCategoryDao partnersCategoryDao();

    public abstract PelraVanFilterGroupComponentJoinDao pelraVanFilterGroupComponentJoinDao();

    public abstract PelraVanFilterGroupDao pelraVanFilterGroupDao();

    public abstract PelraVanFilterTagDao pelraVanFilterTagDao();

    public abstract PelraVanMeetingDao pelraVanMeetingDao();

    /**
     * The method name carries the pelraVan prefix, while its type is MeetingSessionDaoImpl from
     * app.pelravan.dao.
     */
    public abstract MeetingSessionDaoImpl pelraVanMeetingSessionDao();

    public abstract PrivaRioPhotoDao privaRioPhotoDao();

    public abstract QuizAnswerDao quizAnswerDao();

    public abstract QuizDao quizDao();

    public abstract QuizQuestionDao quizQuestionDao();

    public abstract QuizResponseDao quizResponseDao();

    public abstract QuizResultDao quizResultDao();

    public abstract ResourceCategoryDao resourceCategoryDao();

    public abstract ResourceDao resourceDao();

    public abstract SessionAttachmentDaoImpl sessionAttachmentDao();

    public abstract SessionAttendanceDao sessionAttendanceDao();

    public abstract SessionDaoImpl sessionDao();

    public abstract SessionRatingDaoImpl sessionRatingDao();

    public abstract SessionSpeakerJoinDao sessionSpeakerJoinDao();

    /** The social media channel DAO. */
    public abstract SocialMediaChannelDao_Impl socialMediaChannelDao();

    public abstract SocialMediaNewsDaoImpl socialMediaNewsDao();

    public abstract SpeakerCategoryDao speakerCategoryDao();

    public abstract SpeakerDaoImpl speakerDao();

    public abstract SpeakerModeratorDao speakerModeratorDao();

    public abstract TormeTorDao tormeTorDao();

    public abstract TormeTorFormDao tormeTorFormDao();

    public abstract TormeTorFormFieldDao tormeTorFormFieldDao();

    public abstract UnavailabilityDao unavailabilityDao();

    public abstract UserDao userDao();

    public abstract UserJoinDao userJoinDao();

    public abstract UserSpecificFieldsDao userSpecificFieldsDao();

    public abstract UserTagDao userTagDao();

    public abstract VenueDao venueDao();

    /**
     * This is the last accessor in the alphabetical run.
     */
    public abstract VenuesCategoryDao venuesCategoryDao();

    /** Opened to the schema delegate (DatabaseSchemaValidator.onOpen), which sits in another package. */
    @Override
    public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        // Delegates straight to RoomDatabase, which sets up the tracker that notifies observers
        // when watched tables change. The paging sources built with table names rely on that
        // tracker to invalidate their pages. Making the method public changes only who may call
        // it.
        super.internalInitInvalidationTracker(db);
    }
}
