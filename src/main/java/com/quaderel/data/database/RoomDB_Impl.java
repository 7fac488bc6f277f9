/*
 * Provides the concrete RoomDB: it builds the SQLite open helper, registers the schema's tables
 * with an invalidation tracker, can wipe every table, and hands out DAO objects. RoomDatabase
 * calls createOpenHelper and createInvalidationTracker while it initialises, before any DAO is
 * requested. Each DAO accessor builds its DAO on the first call, passing this database to the
 * constructor, caches it in a volatile field and returns that same object on every later call, so
 * all callers share one instance per accessor. The tracker and clearAllTables name the same 79
 * tables in the same order; a table left out of the tracker cannot be observed, and one left out
 * of clearAllTables keeps its rows.
 */
package com.quaderel.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.database.insert.AudioVisualDao;
import app.database.insert.JalveTecCategoryDao;
import app.banner.db.BannerDao;
import app.booking.dao.BookingReservationDao;
import app.pelravan.dao.PelraVanFilterGroupComponentJoinDao;
import app.pelravan.dao.PelraVanFilterGroupDao;
import app.pelravan.dao.PelraVanFilterTagDao;
import app.pelravan.dao.PelraVanMeetingDao;
import app.pelravan.dao.MeetingSessionDaoImpl;
import app.database.checkin.CheckInUserDao;
import app.database.checkin.EventBadgeConfigDao;
import com.quaderel.data.database.dao.bralavo.BralaVoDao;
import com.quaderel.data.database.dao.bralavo.BralaVoDaoImpl;
import com.quaderel.data.database.dao.friend.FriendDao;
import com.quaderel.data.database.dao.friend.FriendDaoImpl;
import com.quaderel.data.database.dao.friend.FriendInvitationDao;
import com.quaderel.data.database.dao.inbox.InboxMessageAdapter;
import com.quaderel.data.database.dao.inbox.InboxMessageDao;
import com.quaderel.data.database.dao.inbox.InboxMessageDaoImpl;
import com.quaderel.data.database.dao.inbox.InboxThreadDaoImpl;
import com.quaderel.data.database.dao.inbox.InboxThreadUserJoinDao;
import com.quaderel.data.database.dao.inbox.InboxThreadUserJoinDaoImpl;
import com.quaderel.data.database.dao.notification.NotificationDaoBase;
import com.quaderel.data.database.dao.notification.NotificationDao_Impl;
import com.quaderel.data.database.dao.privario.PrivaRioPhotoDao;
import com.quaderel.data.database.dao.privario.PrivaRioPhotoDaoImpl;
import com.quaderel.data.database.dao.session.AgendaSessionRatingResponseDaoImpl;
import com.quaderel.data.database.dao.session.AgendaSessionTicketDao;
import com.quaderel.data.database.dao.session.MySessionDao;
import com.quaderel.data.database.dao.session.SessionAttachmentDaoImpl;
import com.quaderel.data.database.dao.session.SessionAttendanceDao;
import com.quaderel.data.database.dao.session.SessionAttendanceDaoImpl;
import com.quaderel.data.database.dao.session.SessionDaoImpl;
import com.quaderel.data.database.dao.session.AlreNorPostDao;
import com.quaderel.data.database.dao.session.SessionRatingDaoImpl;
import com.quaderel.data.database.dao.session.SessionSpeakerJoinDao;
import com.quaderel.data.database.dao.socialmedia.BaseSocialMediaChannelDao;
import com.quaderel.data.database.dao.socialmedia.SocialMediaChannelDao_Impl;
import com.quaderel.data.database.dao.socialmedia.SocialMediaNewsDaoImpl;
import app.data.component.ComponentDao;
import app.data.component.EventDao;
import app.data.component.EventDayDao;
import app.data.component.UnavailabilityDao;
import app.database.ticket.EventAddonDaoImpl;
import belrarix.BelraRixCategoryDaoImpl;
import belrarix.BelraRixCategoryExhibitorJoinDaoImpl;
import belrarix.BelraRixDaoImpl;
import app.data.bravano.ExhibitorAttachmentDao;
import app.data.bravano.ExhibitorContactPersonDao;
import app.data.bravano.ExhibitorContactUserDao;
import app.data.bravano.ExhibitorDao;
import data.database.forms.FormDaoImpl;
import app.database.insertion.InteractiveMapDaoImpl;
import app.database.insertion.InteractiveMapLocationDao;
import app.database.insertion.InteractiveMapLocationExhibitorJoinWriter;
import app.database.insertion.InteractiveMapShapeWriter;
import app.database.tormetor.TormeTorDao;
import app.database.tormetor.TormeTorFormDao;
import app.database.tormetor.TormeTorFormFieldDao;
import moderators.ExhibitorModeratorDao;
import moderators.SpeakerModeratorDao;
import app.db.partners.PartnerContactPersonDao;
import app.db.partners.PartnerDao;
import app.db.partners.PartnersCategoryDao;
import app.quiz.dao.QuizAnswerDao;
import app.quiz.dao.QuizDao;
import app.quiz.dao.QuizQuestionDao;
import app.quiz.dao.QuizResponseDao;
import app.quiz.dao.QuizResultDao;
import app.agenda.dao.AgendaSessionTicketReservationDao;

import app.resources.db.ResourceCategoryDao;
import app.resources.db.ResourceDao;
import app.data.typetokens.DatabaseSchemaValidator;
import app.speaker.db.SpeakerCategoryDao;
import app.speaker.db.SpeakerDaoImpl;
import app.attendee.dao.UserDao;
import app.attendee.dao.UserJoinDao;
import app.attendee.dao.UserSpecificFieldsDao;
import app.attendee.dao.UserTagDao;
import app.venues.dao.VenueDao;
import app.venues.dao.VenuesCategoryDao;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Every DAO accessor below overrides a RoomDB method. The declared return types differ in kind:
 * some accessors expose the concrete class (formDao returns FormDaoImpl), while others hide it
 * behind a wider type (friendDao returns FriendDao while building FriendDaoImpl).
 */
public final class RoomDB_Impl extends RoomDB {
  /**
   * Each volatile DAO field starts as null and is filled by its accessor on first use. Because the
   * fields are volatile, a DAO stored inside a synchronized block is fully constructed by the time
   * another thread reads it through the unsynchronized fast path.
   */
  public volatile UserDao _userDao;

  public volatile ComponentDao _componentDao;

  public volatile EventDao _eventDao;

  /**
   * Written with its full package name because the simple name EventAddonDaoImpl in this file
   * means the imported app.database.ticket class, which is held in _eventAddonDao; the two fields
   * hold different types.
   */
  public volatile app.agenda.dao.EventAddonDaoImpl _eventTicketReservationDao;

  /**
   * Holds the AgendaSessionTicketReservationDao built by agendaSessionTicketReservationDao(). The
   * UnavailabilityDao is cached separately in _unavailabilityEntryDao.
   */
  public volatile AgendaSessionTicketReservationDao _unavailabilityDao;

  public volatile EventDayDao _eventDayDao;

  /**
   * Cache for unavailabilityDao().
   */
  public volatile UnavailabilityDao _unavailabilityEntryDao;

  public volatile SpeakerDaoImpl _speakerDao;

  public volatile SessionDaoImpl _sessionDao;

  /**
   * Cache for agendaSessionRatingResponseDao().
   */
  public volatile AgendaSessionRatingResponseDaoImpl _sessionRatingResponseDao;

  public volatile SessionAttachmentDaoImpl _sessionAttachmentDao;

  /**
   * Cache for agendaSessionTicketDao().
   */
  public volatile AgendaSessionTicketDao _sessionTicketDao;

  public volatile SessionRatingDaoImpl _sessionRatingDao;

  public volatile SessionSpeakerJoinDao _sessionSpeakerJoinDao;

  public volatile AlreNorPostDao _alreNorPostDao;

  /**
   * Cache for mySessionDao(), holding a MySessionDao.
   */
  public volatile MySessionDao _sessionUserJoinDao;

  /**
   * Cache for userJoinDao(), holding a UserJoinDao.
   */
  public volatile UserJoinDao _bralaVoThreadDao;

  /**
   * Cache for bralaVoDao(). It holds a BralaVoDaoImpl, which callers receive typed as BralaVoDao.
   */
  public volatile BralaVoDaoImpl _bralaVoCommentDao;

  public volatile NotificationDao_Impl _notificationDao;

  public volatile SessionAttendanceDaoImpl _sessionAttendanceDao;

  public volatile FriendDaoImpl _friendDao;

  public volatile FriendInvitationDao _friendInvitationDao;

  /**
   * Cache for inboxMessageAdapter(), which returns this InboxThreadDaoImpl typed as
   * InboxMessageAdapter.
   */
  public volatile InboxThreadDaoImpl _inboxThreadDao;

  public volatile InboxMessageDaoImpl _inboxMessageDao;

  public volatile InboxThreadUserJoinDaoImpl _inboxThreadUserJoinDao;

  public volatile PartnersCategoryDao _partnerCategoryDao;

  public volatile PartnerDao _partnerDao;

  /**
   * Cache for partnerContactPersonDao().
   */
  public volatile PartnerContactPersonDao _partnerContactDao;

  public volatile QuizDao _quizDao;

  public volatile QuizQuestionDao _quizQuestionDao;

  public volatile QuizAnswerDao _quizAnswerDao;

  public volatile QuizResponseDao _quizResponseDao;

  public volatile QuizResultDao _quizResultDao;

  public volatile ResourceDao _resourceDao;

  /**
   * Cache for resourceCategoryDao(), holding a ResourceCategoryDao.
   */
  public volatile ResourceCategoryDao _surveyDao;

  public volatile ExhibitorDao _exhibitorDao;

  public volatile ExhibitorContactPersonDao _exhibitorContactPersonDao;

  public volatile ExhibitorAttachmentDao _exhibitorAttachmentDao;

  public volatile VenuesCategoryDao _venuesCategoryDao;

  public volatile VenueDao _venueDao;

  public volatile PrivaRioPhotoDaoImpl _privaRioPhotoDao;

  public volatile JalveTecCategoryDao _jalveTecCategoryDao;

  public volatile AudioVisualDao _audioVisualDao;

  public volatile SocialMediaChannelDao_Impl _socialMediaChannelDao;

  public volatile SocialMediaNewsDaoImpl _socialMediaNewsDao;

  /**
   * Cache for pelraVanMeetingSessionDao(). It is a separate object from the PelraVanMeetingDao in
   * _pelraVanMeetingDao.
   */
  public volatile MeetingSessionDaoImpl _meetingSessionDao;

  public volatile PelraVanMeetingDao _pelraVanMeetingDao;

  public volatile PelraVanFilterGroupDao _pelraVanFilterGroupDao;

  public volatile PelraVanFilterTagDao _pelraVanFilterTagDao;

  public volatile PelraVanFilterGroupComponentJoinDao _pelraVanFilterGroupComponentJoinDao;

  public volatile InteractiveMapDaoImpl _interactiveMapDao;

  public volatile InteractiveMapLocationDao _interactiveMapLocationDao;

  /**
   * Cache for interactiveMapShapeWriter().
   */
  public volatile InteractiveMapShapeWriter _interactiveMapShapeDao;

  public volatile InteractiveMapLocationExhibitorJoinWriter _interactiveMapLocationExhibitorJoinDao;

  public volatile BannerDao _bannerDao;

  public volatile CheckInUserDao _checkInUserDao;

  public volatile UserTagDao _userTagDao;

  public volatile ExhibitorContactUserDao _exhibitorContactUserDao;

  public volatile BookingReservationDao _bookingReservationDao;

  public volatile BelraRixDaoImpl _belraRixDao;

  public volatile BelraRixCategoryDaoImpl _belraRixCategoryDao;

  public volatile BelraRixCategoryExhibitorJoinDaoImpl _belraRixCategoryExhibitorJoinDao;

  public volatile ExhibitorModeratorDao _exhibitorModeratorDao;

  public volatile SpeakerModeratorDao _speakerModeratorDao;

  public volatile EventBadgeConfigDao _eventBadgeConfigDao;

  /**
   * Holds the app.database.ticket EventAddonDaoImpl returned by eventAddonDao().
   */
  public volatile EventAddonDaoImpl _eventAddonDao;

  public volatile SpeakerCategoryDao _speakerCategoryDao;

  public volatile FormDaoImpl _formDao;

  public volatile TormeTorDao _tormeTorDao;

  public volatile TormeTorFormDao _tormeTorFormDao;

  public volatile TormeTorFormFieldDao _tormeTorFormFieldDao;

  public volatile UserSpecificFieldsDao _userSpecificFieldsDao;

  // Static accessors for RoomDatabase's protected callback list and database field.
  public static List getCallbacksOnCreateOpen(RoomDB_Impl impl) {
    // Returns the mCallbacks reference itself. A caller that changes the list therefore changes
    // the list this database holds.
    return impl.mCallbacks;
  }

  /**
   * Stores the given database in the inherited mDatabase field from outside the class.
   * RoomDatabase keeps its open database in this field, so later calls on this instance see the
   * value set here.
   */
  public static void setDatabase(RoomDB_Impl impl, SupportSQLiteDatabase database) {
    impl.mDatabase = database;
  }

  /**
   * Returns the same mCallbacks reference as getCallbacksOnCreateOpen. No size is computed here.
   */
  public static List getCallbacksOnOpenSize(RoomDB_Impl impl) {
    return impl.mCallbacks;
  }

  /**
   * Takes no index and returns the whole mCallbacks list, the same reference as the accessors
   * above.
   */
  public static List getCallbacksOnOpenItem(RoomDB_Impl impl) {
    return impl.mCallbacks;
  }

  /**
   * Returns the shared mCallbacks list. It is not filtered to drop-related callbacks.
   */
  public static List getCallbacksOnDrop(RoomDB_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCallbacksOnDropSize(RoomDB_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCallbacksOnDropItem(RoomDB_Impl impl) {
    return impl.mCallbacks;
  }

  /**
   * Like every callback accessor in this class, returns the single mCallbacks reference unchanged.
   */
  public static List getCallbacksOnCreate(RoomDB_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCallbacksOnCreateSize(RoomDB_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCallbacksOnCreateItem(RoomDB_Impl impl) {
    return impl.mCallbacks;
  }

  /**
   * RoomDatabase calls this during initialisation. The returned tracker watches the listed tables
   * so that observed queries are re-run after writes to them. Room rejects an observer that names
   * a table missing from this list.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Sized for the single FTS entry added below.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(1);
    // The FTS table is mapped to its content table. A write to "bravano_fts" is then reported
    // as a change to "bravano", so observers of exhibitor queries are notified for both.
    _shadowTablesMap.put("bravano_fts", "bravano");
    // No database views are declared, so the view-to-table map stays empty and only the named
    // tables are tracked.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These 79 table names appear in the same order as the DELETE statements in clearAllTables.
    // bravano_fts is also listed under its own name, so queries on the FTS table can be observed
    // directly.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "users","user_details","user_specific_fields","components","events","event_days","event_ticket_reservations","unavailability","speakers","speaker_details","speaker_categories","sessions","my_sessions","agenda_session_rating_responses","session_attachments","sessions_attendances","session_tickets","agenda_session_ticket_reservations","session_ratings","session_speaker_join","session_discussion_posts","event_user_join","component_user_join","session_user_join","bralavo_channels","bralavo_threads","bralavo_comments","notifications","friends","friend_invitations","inbox_threads","inbox_messages","inbox_thread_user_join","partners_categories","partners","partner_contact_persons","quizzes","quiz_questions","quiz_answers","quiz_responses","quiz_results","resource_categories","resources","bravano","bravano_fts","exhibitor_contact_persons","exhibitor_attachments","venues_categories","venues","photo_booth_photos","audio_visuals_categories","audio_visuals","social_media_news","social_media_channel","meeting_sessions","bm_meetings","interactive_maps","interactive_map_locations","interactive_map_shapes","interactive_map_location_exhibitor_join","banners","check_in_users","user_tags","exhibitor_contact_users","booking_reservations","event_coupons","event_coupon_categories","event_coupon_category_exhibitor_join","speaker_moderators","exhibitor_moderators","event_badge_configs","event_addons","meeting_filter_groups","meeting_filter_tags","meeting_filter_groups_component_joins","forms","lead_scans","lead_scan_forms","lead_scan_form_fields");
  }

  /**
   * Deletes every row of every table in one transaction, then checkpoints and compacts the file.
   * If any DELETE throws, the finally block still runs and the exception then propagates to the
   * caller, with all deletes rolled back.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed, because
    // deleting 79 tables and vacuuming can block for a long time.
    super.assertNotMainThread();
    // Asking for the writable database opens it first if needed, which runs creation or migration
    // through the open helper from createOpenHelper.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is begun through RoomDatabase rather than on _db directly. This keeps
      // Room's own transaction bookkeeping, including the invalidation tracker's triggers, in step
      // with the deletes.
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // The DELETE order follows the schema's table list, not the dependencies between tables; the
      // deferred foreign-key check above is what lets this order run.
      _db.execSQL("DELETE FROM `users`");
      _db.execSQL("DELETE FROM `user_details`");
      _db.execSQL("DELETE FROM `user_specific_fields`");
      _db.execSQL("DELETE FROM `components`");
      _db.execSQL("DELETE FROM `events`");
      _db.execSQL("DELETE FROM `event_days`");
      _db.execSQL("DELETE FROM `event_ticket_reservations`");
      _db.execSQL("DELETE FROM `unavailability`");
      _db.execSQL("DELETE FROM `speakers`");
      _db.execSQL("DELETE FROM `speaker_details`");
      _db.execSQL("DELETE FROM `speaker_categories`");
      _db.execSQL("DELETE FROM `sessions`");
      _db.execSQL("DELETE FROM `my_sessions`");
      _db.execSQL("DELETE FROM `agenda_session_rating_responses`");
      _db.execSQL("DELETE FROM `session_attachments`");
      _db.execSQL("DELETE FROM `sessions_attendances`");
      _db.execSQL("DELETE FROM `session_tickets`");
      _db.execSQL("DELETE FROM `agenda_session_ticket_reservations`");
      _db.execSQL("DELETE FROM `session_ratings`");
      _db.execSQL("DELETE FROM `session_speaker_join`");
      _db.execSQL("DELETE FROM `session_discussion_posts`");
      _db.execSQL("DELETE FROM `event_user_join`");
      _db.execSQL("DELETE FROM `component_user_join`");
      _db.execSQL("DELETE FROM `session_user_join`");
      _db.execSQL("DELETE FROM `bralavo_channels`");
      _db.execSQL("DELETE FROM `bralavo_threads`");
      _db.execSQL("DELETE FROM `bralavo_comments`");
      _db.execSQL("DELETE FROM `notifications`");
      _db.execSQL("DELETE FROM `friends`");
      _db.execSQL("DELETE FROM `friend_invitations`");
      _db.execSQL("DELETE FROM `inbox_threads`");
      _db.execSQL("DELETE FROM `inbox_messages`");
      _db.execSQL("DELETE FROM `inbox_thread_user_join`");
      _db.execSQL("DELETE FROM `partners_categories`");
      _db.execSQL("DELETE FROM `partners`");
      _db.execSQL("DELETE FROM `partner_contact_persons`");
      _db.execSQL("DELETE FROM `quizzes`");
      _db.execSQL("DELETE FROM `quiz_questions`");
      _db.execSQL("DELETE FROM `quiz_answers`");
      _db.execSQL("DELETE FROM `quiz_responses`");
      _db.execSQL("DELETE FROM `quiz_results`");
      _db.execSQL("DELETE FROM `resource_categories`");
      _db.execSQL("DELETE FROM `resources`");
      _db.execSQL("DELETE FROM `bravano`");
      _db.execSQL("DELETE FROM `bravano_fts`");
      _db.execSQL("DELETE FROM `exhibitor_contact_persons`");
      _db.execSQL("DELETE FROM `exhibitor_attachments`");
      _db.execSQL("DELETE FROM `venues_categories`");
      _db.execSQL("DELETE FROM `venues`");
      _db.execSQL("DELETE FROM `photo_booth_photos`");
      _db.execSQL("DELETE FROM `audio_visuals_categories`");
      _db.execSQL("DELETE FROM `audio_visuals`");
      _db.execSQL("DELETE FROM `social_media_news`");
      _db.execSQL("DELETE FROM `social_media_channel`");
      _db.execSQL("DELETE FROM `meeting_sessions`");
      _db.execSQL("DELETE FROM `bm_meetings`");
      _db.execSQL("DELETE FROM `interactive_maps`");
      _db.execSQL("DELETE FROM `interactive_map_locations`");
      _db.execSQL("DELETE FROM `interactive_map_shapes`");
      _db.execSQL("DELETE FROM `interactive_map_location_exhibitor_join`");
      _db.execSQL("DELETE FROM `banners`");
      _db.execSQL("DELETE FROM `check_in_users`");
      _db.execSQL("DELETE FROM `user_tags`");
      _db.execSQL("DELETE FROM `exhibitor_contact_users`");
      _db.execSQL("DELETE FROM `booking_reservations`");
      _db.execSQL("DELETE FROM `event_coupons`");
      _db.execSQL("DELETE FROM `event_coupon_categories`");
      _db.execSQL("DELETE FROM `event_coupon_category_exhibitor_join`");
      _db.execSQL("DELETE FROM `speaker_moderators`");
      _db.execSQL("DELETE FROM `exhibitor_moderators`");
      _db.execSQL("DELETE FROM `event_badge_configs`");
      _db.execSQL("DELETE FROM `event_addons`");
      _db.execSQL("DELETE FROM `meeting_filter_groups`");
      _db.execSQL("DELETE FROM `meeting_filter_tags`");
      _db.execSQL("DELETE FROM `meeting_filter_groups_component_joins`");
      _db.execSQL("DELETE FROM `forms`");
      _db.execSQL("DELETE FROM `lead_scans`");
      _db.execSQL("DELETE FROM `lead_scan_forms`");
      _db.execSQL("DELETE FROM `lead_scan_form_fields`");
      // Reached only when all 79 DELETEs succeeded. Without this call, endTransaction rolls every
      // delete back.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back. When no outer transaction remains, RoomDatabase's endTransaction
      // also asks the invalidation tracker to refresh, so observers of the cleared tables are
      // notified.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller had an outer transaction open,
      // endTransaction above closed only the inner level, the database is still in a transaction,
      // and the VACUUM is skipped.
      if (!_db.inTransaction()) {
        // Rebuilds the database file so that pages freed by the deletes are given back rather than
        // left as free space inside the file.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * RoomDatabase calls this during initialisation with the builder's configuration. Nothing is
   * opened here; the file is created or opened on the first getWritableDatabase or
   * getReadableDatabase call.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // RoomOpenHelper runs creation, migration and schema validation through the
    // DatabaseSchemaValidator delegate when the file is opened. The two strings are schema hashes
    // that it compares with the hash stored in the database; opening fails when the stored value
    // matches neither and no migration applies.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new DatabaseSchemaValidator(this), "22385f6af1ead76db6b9839b335511a1", "ece6ba0c14fb0c6f89d535d25f89ebd5");
    // config.name is passed through unchanged; a null name gives an in-memory database with the
    // same callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so a different factory there changes the SQLite
    // implementation without any change to this method.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Creates one ExhibitorModeratorDao per database lazily, using double-checked locking. The
   * unlocked read serves every call after the first, and the second check inside
   * synchronized(this) stops two threads that both saw null from building two DAOs. Every accessor
   * below uses the same pattern and locks on this database object.
   */
  @Override
  public ExhibitorModeratorDao exhibitorModeratorDao() {
    // Fast path without locking; because the field is volatile, a non-null value here always
    // refers to a fully constructed DAO.
    if (_exhibitorModeratorDao != null) {
      return _exhibitorModeratorDao;
    } else {
      synchronized(this) {
        // Checked again under the lock. A thread that waited here finds the DAO another thread
        // just stored and returns it instead of creating a second one.
        if(_exhibitorModeratorDao == null) {
          _exhibitorModeratorDao = new ExhibitorModeratorDao(this);
        }
        // Returned inside the lock, so the value is the DAO this block stored or found.
        return _exhibitorModeratorDao;
      }
    }
  }

  /**
   * Callers get the BralaVoDaoImpl typed as BralaVoDao, so only that type's members are visible to
   * them. The object is cached in _bralaVoCommentDao.
   */
  @Override
  public BralaVoDao bralaVoDao() {
    if (_bralaVoCommentDao != null) {
      return _bralaVoCommentDao;
    } else {
      synchronized(this) {
        if(_bralaVoCommentDao == null) {
          _bralaVoCommentDao = new BralaVoDaoImpl(this);
        }
        return _bralaVoCommentDao;
      }
    }
  }

  /**
   * The declared return type is FormDaoImpl itself, so callers can reach members of the concrete
   * class.
   */
  @Override
  public FormDaoImpl formDao() {
    if (_formDao != null) {
      return _formDao;
    } else {
      synchronized(this) {
        if(_formDao == null) {
          _formDao = new FormDaoImpl(this);
        }
        return _formDao;
      }
    }
  }

  /**
   * Builds FriendDaoImpl but exposes it only as FriendDao.
   */
  @Override
  public FriendDao friendDao() {
    if (_friendDao != null) {
      return _friendDao;
    } else {
      synchronized(this) {
        if(_friendDao == null) {
          _friendDao = new FriendDaoImpl(this);
        }
        return _friendDao;
      }
    }
  }

  @Override
  public FriendInvitationDao friendInvitationDao() {
    if (_friendInvitationDao != null) {
      return _friendInvitationDao;
    } else {
      synchronized(this) {
        if(_friendInvitationDao == null) {
          _friendInvitationDao = new FriendInvitationDao(this);
        }
        return _friendInvitationDao;
      }
    }
  }

  /**
   * Hands out InboxMessageDaoImpl typed as InboxMessageDao. This is a different object from the
   * one returned by inboxMessageAdapter() below.
   */
  @Override
  public InboxMessageDao inboxMessageDao() {
    if (_inboxMessageDao != null) {
      return _inboxMessageDao;
    } else {
      synchronized(this) {
        if(_inboxMessageDao == null) {
          _inboxMessageDao = new InboxMessageDaoImpl(this);
        }
        return _inboxMessageDao;
      }
    }
  }

  /**
   * Returns the InboxThreadDaoImpl cached in _inboxThreadDao, typed as InboxMessageAdapter.
   */
  @Override
  public InboxMessageAdapter inboxMessageAdapter() {
    if (_inboxThreadDao != null) {
      return _inboxThreadDao;
    } else {
      synchronized(this) {
        if(_inboxThreadDao == null) {
          _inboxThreadDao = new InboxThreadDaoImpl(this);
        }
        return _inboxThreadDao;
      }
    }
  }

  @Override
  public InboxThreadUserJoinDao inboxThreadUserJoinDao() {
    if (_inboxThreadUserJoinDao != null) {
      return _inboxThreadUserJoinDao;
    } else {
      synchronized(this) {
        if(_inboxThreadUserJoinDao == null) {
          _inboxThreadUserJoinDao = new InboxThreadUserJoinDaoImpl(this);
        }
        return _inboxThreadUserJoinDao;
      }
    }
  }

  @Override
  public InteractiveMapDaoImpl interactiveMapDao() {
    if (_interactiveMapDao != null) {
      return _interactiveMapDao;
    } else {
      synchronized(this) {
        if(_interactiveMapDao == null) {
          _interactiveMapDao = new InteractiveMapDaoImpl(this);
        }
        return _interactiveMapDao;
      }
    }
  }

  @Override
  public InteractiveMapLocationDao interactiveMapLocationDao() {
    if (_interactiveMapLocationDao != null) {
      return _interactiveMapLocationDao;
    } else {
      synchronized(this) {
        if(_interactiveMapLocationDao == null) {
          _interactiveMapLocationDao = new InteractiveMapLocationDao(this);
        }
        return _interactiveMapLocationDao;
      }
    }
  }

  /**
   * Returns the InteractiveMapLocationExhibitorJoinWriter cached in
   * _interactiveMapLocationExhibitorJoinDao.
   */
  @Override
  public InteractiveMapLocationExhibitorJoinWriter interactiveMapLocationExhibitorJoinDao() {
    if (_interactiveMapLocationExhibitorJoinDao != null) {
      return _interactiveMapLocationExhibitorJoinDao;
    } else {
      synchronized(this) {
        if(_interactiveMapLocationExhibitorJoinDao == null) {
          _interactiveMapLocationExhibitorJoinDao = new InteractiveMapLocationExhibitorJoinWriter(this);
        }
        return _interactiveMapLocationExhibitorJoinDao;
      }
    }
  }

  /**
   * Cached in _interactiveMapShapeDao; repeated calls return the same InteractiveMapShapeWriter.
   */
  @Override
  public InteractiveMapShapeWriter interactiveMapShapeWriter() {
    if (_interactiveMapShapeDao != null) {
      return _interactiveMapShapeDao;
    } else {
      synchronized(this) {
        if(_interactiveMapShapeDao == null) {
          _interactiveMapShapeDao = new InteractiveMapShapeWriter(this);
        }
        return _interactiveMapShapeDao;
      }
    }
  }

  @Override
  public TormeTorDao tormeTorDao() {
    if (_tormeTorDao != null) {
      return _tormeTorDao;
    } else {
      synchronized(this) {
        if(_tormeTorDao == null) {
          _tormeTorDao = new TormeTorDao(this);
        }
        return _tormeTorDao;
      }
    }
  }

  @Override
  public TormeTorFormDao tormeTorFormDao() {
    if (_tormeTorFormDao != null) {
      return _tormeTorFormDao;
    } else {
      synchronized(this) {
        if(_tormeTorFormDao == null) {
          _tormeTorFormDao = new TormeTorFormDao(this);
        }
        return _tormeTorFormDao;
      }
    }
  }

  @Override
  public TormeTorFormFieldDao tormeTorFormFieldDao() {
    if (_tormeTorFormFieldDao != null) {
      return _tormeTorFormFieldDao;
    } else {
      synchronized(this) {
        if(_tormeTorFormFieldDao == null) {
          _tormeTorFormFieldDao = new TormeTorFormFieldDao(this);
        }
        return _tormeTorFormFieldDao;
      }
    }
  }

  /**
   * Cached in _sessionUserJoinDao.
   */
  @Override
  public MySessionDao mySessionDao() {
    if (_sessionUserJoinDao != null) {
      return _sessionUserJoinDao;
    } else {
      synchronized(this) {
        if(_sessionUserJoinDao == null) {
          _sessionUserJoinDao = new MySessionDao(this);
        }
        return _sessionUserJoinDao;
      }
    }
  }

  /**
   * Builds NotificationDao_Impl and hands it out under the NotificationDaoBase type.
   */
  @Override
  public NotificationDaoBase notificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDao_Impl(this);
        }
        return _notificationDao;
      }
    }
  }

  /**
   * Cached in _partnerCategoryDao.
   */
  @Override
  public PartnersCategoryDao partnersCategoryDao() {
    if (_partnerCategoryDao != null) {
      return _partnerCategoryDao;
    } else {
      synchronized(this) {
        if(_partnerCategoryDao == null) {
          _partnerCategoryDao = new PartnersCategoryDao(this);
        }
        return _partnerCategoryDao;
      }
    }
  }

  /**
   * Cached in _partnerContactDao.
   */
  @Override
  public PartnerContactPersonDao partnerContactPersonDao() {
    if (_partnerContactDao != null) {
      return _partnerContactDao;
    } else {
      synchronized(this) {
        if(_partnerContactDao == null) {
          _partnerContactDao = new PartnerContactPersonDao(this);
        }
        return _partnerContactDao;
      }
    }
  }

  @Override
  public PartnerDao partnerDao() {
    if (_partnerDao != null) {
      return _partnerDao;
    } else {
      synchronized(this) {
        if(_partnerDao == null) {
          _partnerDao = new PartnerDao(this);
        }
        return _partnerDao;
      }
    }
  }

  /**
   * Exposes PrivaRioPhotoDaoImpl only as PrivaRioPhotoDao.
   */
  @Override
  public PrivaRioPhotoDao privaRioPhotoDao() {
    if (_privaRioPhotoDao != null) {
      return _privaRioPhotoDao;
    } else {
      synchronized(this) {
        if(_privaRioPhotoDao == null) {
          _privaRioPhotoDao = new PrivaRioPhotoDaoImpl(this);
        }
        return _privaRioPhotoDao;
      }
    }
  }

  @Override
  public QuizAnswerDao quizAnswerDao() {
    if (_quizAnswerDao != null) {
      return _quizAnswerDao;
    } else {
      synchronized(this) {
        if(_quizAnswerDao == null) {
          _quizAnswerDao = new QuizAnswerDao(this);
        }
        return _quizAnswerDao;
      }
    }
  }

  @Override
  public QuizDao quizDao() {
    if (_quizDao != null) {
      return _quizDao;
    } else {
      synchronized(this) {
        if(_quizDao == null) {
          _quizDao = new QuizDao(this);
        }
        return _quizDao;
      }
    }
  }

  @Override
  public QuizQuestionDao quizQuestionDao() {
    if (_quizQuestionDao != null) {
      return _quizQuestionDao;
    } else {
      synchronized(this) {
        if(_quizQuestionDao == null) {
          _quizQuestionDao = new QuizQuestionDao(this);
        }
        return _quizQuestionDao;
      }
    }
  }

  @Override
  public QuizResponseDao quizResponseDao() {
    if (_quizResponseDao != null) {
      return _quizResponseDao;
    } else {
      synchronized(this) {
        if(_quizResponseDao == null) {
          _quizResponseDao = new QuizResponseDao(this);
        }
        return _quizResponseDao;
      }
    }
  }

  @Override
  public QuizResultDao quizResultDao() {
    if (_quizResultDao != null) {
      return _quizResultDao;
    } else {
      synchronized(this) {
        if(_quizResultDao == null) {
          _quizResultDao = new QuizResultDao(this);
        }
        return _quizResultDao;
      }
    }
  }

  /**
   * Cached in _sessionRatingResponseDao; callers receive the concrete
   * AgendaSessionRatingResponseDaoImpl.
   */
  @Override
  public AgendaSessionRatingResponseDaoImpl agendaSessionRatingResponseDao() {
    if (_sessionRatingResponseDao != null) {
      return _sessionRatingResponseDao;
    } else {
      synchronized(this) {
        if(_sessionRatingResponseDao == null) {
          _sessionRatingResponseDao = new AgendaSessionRatingResponseDaoImpl(this);
        }
        return _sessionRatingResponseDao;
      }
    }
  }

  /**
   * Cached in _surveyDao; repeated calls return the same ResourceCategoryDao.
   */
  @Override
  public ResourceCategoryDao resourceCategoryDao() {
    if (_surveyDao != null) {
      return _surveyDao;
    } else {
      synchronized(this) {
        if(_surveyDao == null) {
          _surveyDao = new ResourceCategoryDao(this);
        }
        return _surveyDao;
      }
    }
  }

  /**
   * Uses the _unavailabilityDao field. unavailabilityDao() further down uses
   * _unavailabilityEntryDao, so the two accessors never share an object.
   */
  @Override
  public AgendaSessionTicketReservationDao agendaSessionTicketReservationDao() {
    if (_unavailabilityDao != null) {
      return _unavailabilityDao;
    } else {
      synchronized(this) {
        if(_unavailabilityDao == null) {
          _unavailabilityDao = new AgendaSessionTicketReservationDao(this);
        }
        return _unavailabilityDao;
      }
    }
  }

  @Override
  public ResourceDao resourceDao() {
    if (_resourceDao != null) {
      return _resourceDao;
    } else {
      synchronized(this) {
        if(_resourceDao == null) {
          _resourceDao = new ResourceDao(this);
        }
        return _resourceDao;
      }
    }
  }

  /**
   * Cached in _bralaVoThreadDao, which holds a UserJoinDao.
   */
  @Override
  public UserJoinDao userJoinDao() {
    if (_bralaVoThreadDao != null) {
      return _bralaVoThreadDao;
    } else {
      synchronized(this) {
        if(_bralaVoThreadDao == null) {
          _bralaVoThreadDao = new UserJoinDao(this);
        }
        return _bralaVoThreadDao;
      }
    }
  }

  @Override
  public SessionAttachmentDaoImpl sessionAttachmentDao() {
    if (_sessionAttachmentDao != null) {
      return _sessionAttachmentDao;
    } else {
      synchronized(this) {
        if(_sessionAttachmentDao == null) {
          _sessionAttachmentDao = new SessionAttachmentDaoImpl(this);
        }
        return _sessionAttachmentDao;
      }
    }
  }

  @Override
  public AudioVisualDao audioVisualDao() {
    if (_audioVisualDao != null) {
      return _audioVisualDao;
    } else {
      synchronized(this) {
        if(_audioVisualDao == null) {
          _audioVisualDao = new AudioVisualDao(this);
        }
        return _audioVisualDao;
      }
    }
  }

  /**
   * Exposes SessionAttendanceDaoImpl only as SessionAttendanceDao.
   */
  @Override
  public SessionAttendanceDao sessionAttendanceDao() {
    if (_sessionAttendanceDao != null) {
      return _sessionAttendanceDao;
    } else {
      synchronized(this) {
        if(_sessionAttendanceDao == null) {
          _sessionAttendanceDao = new SessionAttendanceDaoImpl(this);
        }
        return _sessionAttendanceDao;
      }
    }
  }

  @Override
  public JalveTecCategoryDao jalveTecCategoryDao() {
    if (_jalveTecCategoryDao != null) {
      return _jalveTecCategoryDao;
    } else {
      synchronized(this) {
        if(_jalveTecCategoryDao == null) {
          _jalveTecCategoryDao = new JalveTecCategoryDao(this);
        }
        return _jalveTecCategoryDao;
      }
    }
  }

  @Override
  public SessionDaoImpl sessionDao() {
    if (_sessionDao != null) {
      return _sessionDao;
    } else {
      synchronized(this) {
        if(_sessionDao == null) {
          _sessionDao = new SessionDaoImpl(this);
        }
        return _sessionDao;
      }
    }
  }

  @Override
  public BannerDao bannerDao() {
    if (_bannerDao != null) {
      return _bannerDao;
    } else {
      synchronized(this) {
        if(_bannerDao == null) {
          _bannerDao = new BannerDao(this);
        }
        return _bannerDao;
      }
    }
  }

  @Override
  public AlreNorPostDao alreNorPostDao() {
    if (_alreNorPostDao != null) {
      return _alreNorPostDao;
    } else {
      synchronized(this) {
        if(_alreNorPostDao == null) {
          _alreNorPostDao = new AlreNorPostDao(this);
        }
        return _alreNorPostDao;
      }
    }
  }

  @Override
  public BookingReservationDao bookingReservationDao() {
    if (_bookingReservationDao != null) {
      return _bookingReservationDao;
    } else {
      synchronized(this) {
        if(_bookingReservationDao == null) {
          _bookingReservationDao = new BookingReservationDao(this);
        }
        return _bookingReservationDao;
      }
    }
  }

  @Override
  public SessionSpeakerJoinDao sessionSpeakerJoinDao() {
    if (_sessionSpeakerJoinDao != null) {
      return _sessionSpeakerJoinDao;
    } else {
      synchronized(this) {
        if(_sessionSpeakerJoinDao == null) {
          _sessionSpeakerJoinDao = new SessionSpeakerJoinDao(this);
        }
        return _sessionSpeakerJoinDao;
      }
    }
  }

  @Override
  public PelraVanFilterGroupComponentJoinDao pelraVanFilterGroupComponentJoinDao() {
    if (_pelraVanFilterGroupComponentJoinDao != null) {
      return _pelraVanFilterGroupComponentJoinDao;
    } else {
      synchronized(this) {
        if(_pelraVanFilterGroupComponentJoinDao == null) {
          _pelraVanFilterGroupComponentJoinDao = new PelraVanFilterGroupComponentJoinDao(this);
        }
        return _pelraVanFilterGroupComponentJoinDao;
      }
    }
  }

  @Override
  public SessionRatingDaoImpl sessionRatingDao() {
    if (_sessionRatingDao != null) {
      return _sessionRatingDao;
    } else {
      synchronized(this) {
        if(_sessionRatingDao == null) {
          _sessionRatingDao = new SessionRatingDaoImpl(this);
        }
        return _sessionRatingDao;
      }
    }
  }

  @Override
  public PelraVanFilterGroupDao pelraVanFilterGroupDao() {
    if (_pelraVanFilterGroupDao != null) {
      return _pelraVanFilterGroupDao;
    } else {
      synchronized(this) {
        if(_pelraVanFilterGroupDao == null) {
          _pelraVanFilterGroupDao = new PelraVanFilterGroupDao(this);
        }
        return _pelraVanFilterGroupDao;
      }
    }
  }

  /**
   * Cached in _sessionTicketDao.
   */
  @Override
  public AgendaSessionTicketDao agendaSessionTicketDao() {
    if (_sessionTicketDao != null) {
      return _sessionTicketDao;
    } else {
      synchronized(this) {
        if(_sessionTicketDao == null) {
          _sessionTicketDao = new AgendaSessionTicketDao(this);
        }
        return _sessionTicketDao;
      }
    }
  }

  @Override
  public PelraVanFilterTagDao pelraVanFilterTagDao() {
    if (_pelraVanFilterTagDao != null) {
      return _pelraVanFilterTagDao;
    } else {
      synchronized(this) {
        if(_pelraVanFilterTagDao == null) {
          _pelraVanFilterTagDao = new PelraVanFilterTagDao(this);
        }
        return _pelraVanFilterTagDao;
      }
    }
  }

  @Override
  public SocialMediaNewsDaoImpl socialMediaNewsDao() {
    if (_socialMediaNewsDao != null) {
      return _socialMediaNewsDao;
    } else {
      synchronized(this) {
        if(_socialMediaNewsDao == null) {
          _socialMediaNewsDao = new SocialMediaNewsDaoImpl(this);
        }
        return _socialMediaNewsDao;
      }
    }
  }

  @Override
  public PelraVanMeetingDao pelraVanMeetingDao() {
    if (_pelraVanMeetingDao != null) {
      return _pelraVanMeetingDao;
    } else {
      synchronized(this) {
        if(_pelraVanMeetingDao == null) {
          _pelraVanMeetingDao = new PelraVanMeetingDao(this);
        }
        return _pelraVanMeetingDao;
      }
    }
  }

  @Override
  public SocialMediaChannelDao_Impl socialMediaChannelDao() {
    if (_socialMediaChannelDao != null) {
      return _socialMediaChannelDao;
    } else {
      synchronized(this) {
        if(_socialMediaChannelDao == null) {
          _socialMediaChannelDao = new SocialMediaChannelDao_Impl(this);
        }
        return _socialMediaChannelDao;
      }
    }
  }

  /**
   * Cached in _meetingSessionDao. pelraVanMeetingDao() above returns a separate PelraVanMeetingDao
   * object.
   */
  @Override
  public MeetingSessionDaoImpl pelraVanMeetingSessionDao() {
    if (_meetingSessionDao != null) {
      return _meetingSessionDao;
    } else {
      synchronized(this) {
        if(_meetingSessionDao == null) {
          _meetingSessionDao = new MeetingSessionDaoImpl(this);
        }
        return _meetingSessionDao;
      }
    }
  }

  @Override
  public SpeakerCategoryDao speakerCategoryDao() {
    if (_speakerCategoryDao != null) {
      return _speakerCategoryDao;
    } else {
      synchronized(this) {
        if(_speakerCategoryDao == null) {
          _speakerCategoryDao = new SpeakerCategoryDao(this);
        }
        return _speakerCategoryDao;
      }
    }
  }

  /**
   * Cached in _checkInUserDao.
   */
  @Override
  public CheckInUserDao checkInDao() {
    if (_checkInUserDao != null) {
      return _checkInUserDao;
    } else {
      synchronized(this) {
        if(_checkInUserDao == null) {
          _checkInUserDao = new CheckInUserDao(this);
        }
        return _checkInUserDao;
      }
    }
  }

  @Override
  public SpeakerDaoImpl speakerDao() {
    if (_speakerDao != null) {
      return _speakerDao;
    } else {
      synchronized(this) {
        if(_speakerDao == null) {
          _speakerDao = new SpeakerDaoImpl(this);
        }
        return _speakerDao;
      }
    }
  }

  /**
   * Uses _unavailabilityEntryDao, not _unavailabilityDao.
   */
  @Override
  public UnavailabilityDao unavailabilityDao() {
    if (_unavailabilityEntryDao != null) {
      return _unavailabilityEntryDao;
    } else {
      synchronized(this) {
        if(_unavailabilityEntryDao == null) {
          _unavailabilityEntryDao = new UnavailabilityDao(this);
        }
        return _unavailabilityEntryDao;
      }
    }
  }

  @Override
  public SpeakerModeratorDao speakerModeratorDao() {
    if (_speakerModeratorDao != null) {
      return _speakerModeratorDao;
    } else {
      synchronized(this) {
        if(_speakerModeratorDao == null) {
          _speakerModeratorDao = new SpeakerModeratorDao(this);
        }
        return _speakerModeratorDao;
      }
    }
  }

  /**
   * Returns the app.database.ticket EventAddonDaoImpl. eventTicketReservationDao() returns the
   * app.agenda.dao class of the same simple name, cached in a different field.
   */
  @Override
  public EventAddonDaoImpl eventAddonDao() {
    if (_eventAddonDao != null) {
      return _eventAddonDao;
    } else {
      synchronized(this) {
        if(_eventAddonDao == null) {
          _eventAddonDao = new EventAddonDaoImpl(this);
        }
        return _eventAddonDao;
      }
    }
  }

  @Override
  public EventDayDao eventDayDao() {
    if (_eventDayDao != null) {
      return _eventDayDao;
    } else {
      synchronized(this) {
        if(_eventDayDao == null) {
          _eventDayDao = new EventDayDao(this);
        }
        return _eventDayDao;
      }
    }
  }

  @Override
  public EventBadgeConfigDao eventBadgeConfigDao() {
    if (_eventBadgeConfigDao != null) {
      return _eventBadgeConfigDao;
    } else {
      synchronized(this) {
        if(_eventBadgeConfigDao == null) {
          _eventBadgeConfigDao = new EventBadgeConfigDao(this);
        }
        return _eventBadgeConfigDao;
      }
    }
  }

  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public BelraRixCategoryDaoImpl belraRixCategoryDao() {
    if (_belraRixCategoryDao != null) {
      return _belraRixCategoryDao;
    } else {
      synchronized(this) {
        if(_belraRixCategoryDao == null) {
          _belraRixCategoryDao = new BelraRixCategoryDaoImpl(this);
        }
        return _belraRixCategoryDao;
      }
    }
  }

  @Override
  public UserSpecificFieldsDao userSpecificFieldsDao() {
    if (_userSpecificFieldsDao != null) {
      return _userSpecificFieldsDao;
    } else {
      synchronized(this) {
        if(_userSpecificFieldsDao == null) {
          _userSpecificFieldsDao = new UserSpecificFieldsDao(this);
        }
        return _userSpecificFieldsDao;
      }
    }
  }

  @Override
  public BelraRixCategoryExhibitorJoinDaoImpl belraRixCategoryExhibitorJoinDao() {
    if (_belraRixCategoryExhibitorJoinDao != null) {
      return _belraRixCategoryExhibitorJoinDao;
    } else {
      synchronized(this) {
        if(_belraRixCategoryExhibitorJoinDao == null) {
          _belraRixCategoryExhibitorJoinDao = new BelraRixCategoryExhibitorJoinDaoImpl(this);
        }
        return _belraRixCategoryExhibitorJoinDao;
      }
    }
  }

  @Override
  public UserTagDao userTagDao() {
    if (_userTagDao != null) {
      return _userTagDao;
    } else {
      synchronized(this) {
        if(_userTagDao == null) {
          _userTagDao = new UserTagDao(this);
        }
        return _userTagDao;
      }
    }
  }

  @Override
  public BelraRixDaoImpl belraRixDao() {
    if (_belraRixDao != null) {
      return _belraRixDao;
    } else {
      synchronized(this) {
        if(_belraRixDao == null) {
          _belraRixDao = new BelraRixDaoImpl(this);
        }
        return _belraRixDao;
      }
    }
  }

  @Override
  public VenueDao venueDao() {
    if (_venueDao != null) {
      return _venueDao;
    } else {
      synchronized(this) {
        if(_venueDao == null) {
          _venueDao = new VenueDao(this);
        }
        return _venueDao;
      }
    }
  }

  @Override
  public ComponentDao componentDao() {
    if (_componentDao != null) {
      return _componentDao;
    } else {
      synchronized(this) {
        if(_componentDao == null) {
          _componentDao = new ComponentDao(this);
        }
        return _componentDao;
      }
    }
  }

  @Override
  public VenuesCategoryDao venuesCategoryDao() {
    if (_venuesCategoryDao != null) {
      return _venuesCategoryDao;
    } else {
      synchronized(this) {
        if(_venuesCategoryDao == null) {
          _venuesCategoryDao = new VenuesCategoryDao(this);
        }
        return _venuesCategoryDao;
      }
    }
  }

  @Override
  public EventDao eventDao() {
    if (_eventDao != null) {
      return _eventDao;
    } else {
      synchronized(this) {
        if(_eventDao == null) {
          _eventDao = new EventDao(this);
        }
        return _eventDao;
      }
    }
  }

  /**
   * The field, the return type and the constructor all use the full name
   * app.agenda.dao.EventAddonDaoImpl, because the simple name EventAddonDaoImpl in this file
   * refers to the imported app.database.ticket class.
   */
  @Override
  public app.agenda.dao.EventAddonDaoImpl eventTicketReservationDao() {
    if (_eventTicketReservationDao != null) {
      return _eventTicketReservationDao;
    } else {
      synchronized(this) {
        if(_eventTicketReservationDao == null) {
          _eventTicketReservationDao = new app.agenda.dao.EventAddonDaoImpl(this);
        }
        return _eventTicketReservationDao;
      }
    }
  }

  @Override
  public ExhibitorAttachmentDao exhibitorAttachmentDao() {
    if (_exhibitorAttachmentDao != null) {
      return _exhibitorAttachmentDao;
    } else {
      synchronized(this) {
        if(_exhibitorAttachmentDao == null) {
          _exhibitorAttachmentDao = new ExhibitorAttachmentDao(this);
        }
        return _exhibitorAttachmentDao;
      }
    }
  }

  @Override
  public ExhibitorContactPersonDao exhibitorContactPersonDao() {
    if (_exhibitorContactPersonDao != null) {
      return _exhibitorContactPersonDao;
    } else {
      synchronized(this) {
        if(_exhibitorContactPersonDao == null) {
          _exhibitorContactPersonDao = new ExhibitorContactPersonDao(this);
        }
        return _exhibitorContactPersonDao;
      }
    }
  }

  @Override
  public ExhibitorContactUserDao exhibitorContactUserDao() {
    if (_exhibitorContactUserDao != null) {
      return _exhibitorContactUserDao;
    } else {
      synchronized(this) {
        if(_exhibitorContactUserDao == null) {
          _exhibitorContactUserDao = new ExhibitorContactUserDao(this);
        }
        return _exhibitorContactUserDao;
      }
    }
  }

  /**
   * Follows the same double-checked pattern as every accessor above; the ExhibitorDao receives
   * this database instance in its constructor.
   */
  @Override
  public ExhibitorDao exhibitorDao() {
    if (_exhibitorDao != null) {
      return _exhibitorDao;
    } else {
      synchronized(this) {
        if(_exhibitorDao == null) {
          _exhibitorDao = new ExhibitorDao(this);
        }
        return _exhibitorDao;
      }
    }
  }
}
