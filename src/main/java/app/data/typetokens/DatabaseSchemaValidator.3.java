package app.data.typetokens;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.quaderel.data.database.RoomDB_Impl;

import java.util.ArrayList;
import java.util.List;

/*
 * Room open-helper delegate for RoomDB_Impl: drops all tables on destructive migration,
 * forwards create/open events to the database callbacks and keeps the exhibitor FTS
 * sync triggers in place across migrations.
 */
public final class DatabaseSchemaValidator extends RoomOpenHelper.Delegate {
  public final RoomDB_Impl database;

  @Override
  public void dropAllTables(final SupportSQLiteDatabase db) {
    // Every entity table, the `bravano_fts` virtual table included, must be listed here; a
    // table left out would survive a destructive migration with its old schema. IF EXISTS lets
    // this run against a database where some tables were never created.
    final List<String> _dropStatements = new ArrayList<String>();
    _dropStatements.add("DROP TABLE IF EXISTS `users`");
    _dropStatements.add("DROP TABLE IF EXISTS `user_details`");
    _dropStatements.add("DROP TABLE IF EXISTS `user_specific_fields`");
    _dropStatements.add("DROP TABLE IF EXISTS `components`");
    _dropStatements.add("DROP TABLE IF EXISTS `events`");
    _dropStatements.add("DROP TABLE IF EXISTS `event_days`");
    _dropStatements.add("DROP TABLE IF EXISTS `event_ticket_reservations`");
    _dropStatements.add("DROP TABLE IF EXISTS `unavailability`");
    _dropStatements.add("DROP TABLE IF EXISTS `speakers`");
    _dropStatements.add("DROP TABLE IF EXISTS `speaker_details`");
    _dropStatements.add("DROP TABLE IF EXISTS `speaker_categories`");
    _dropStatements.add("DROP TABLE IF EXISTS `sessions`");
    _dropStatements.add("DROP TABLE IF EXISTS `my_sessions`");
    _dropStatements.add("DROP TABLE IF EXISTS `agenda_session_rating_responses`");
    _dropStatements.add("DROP TABLE IF EXISTS `session_attachments`");
    _dropStatements.add("DROP TABLE IF EXISTS `sessions_attendances`");
    _dropStatements.add("DROP TABLE IF EXISTS `session_tickets`");
    _dropStatements.add("DROP TABLE IF EXISTS `agenda_session_ticket_reservations`");
    _dropStatements.add("DROP TABLE IF EXISTS `session_ratings`");
    _dropStatements.add("DROP TABLE IF EXISTS `session_speaker_join`");
    _dropStatements.add("DROP TABLE IF EXISTS `session_discussion_posts`");
    _dropStatements.add("DROP TABLE IF EXISTS `event_user_join`");
    _dropStatements.add("DROP TABLE IF EXISTS `component_user_join`");
    _dropStatements.add("DROP TABLE IF EXISTS `session_user_join`");
    _dropStatements.add("DROP TABLE IF EXISTS `bralavo_channels`");
    _dropStatements.add("DROP TABLE IF EXISTS `bralavo_threads`");
    _dropStatements.add("DROP TABLE IF EXISTS `bralavo_comments`");
    _dropStatements.add("DROP TABLE IF EXISTS `notifications`");
    _dropStatements.add("DROP TABLE IF EXISTS `friends`");
    _dropStatements.add("DROP TABLE IF EXISTS `friend_invitations`");
    _dropStatements.add("DROP TABLE IF EXISTS `inbox_threads`");
    _dropStatements.add("DROP TABLE IF EXISTS `inbox_messages`");
    _dropStatements.add("DROP TABLE IF EXISTS `inbox_thread_user_join`");
    _dropStatements.add("DROP TABLE IF EXISTS `partners_categories`");
    _dropStatements.add("DROP TABLE IF EXISTS `partners`");
    _dropStatements.add("DROP TABLE IF EXISTS `partner_contact_persons`");
    _dropStatements.add("DROP TABLE IF EXISTS `quizzes`");
    _dropStatements.add("DROP TABLE IF EXISTS `quiz_questions`");
    _dropStatements.add("DROP TABLE IF EXISTS `quiz_answers`");
    _dropStatements.add("DROP TABLE IF EXISTS `quiz_responses`");
    _dropStatements.add("DROP TABLE IF EXISTS `quiz_results`");
    _dropStatements.add("DROP TABLE IF EXISTS `resource_categories`");
    _dropStatements.add("DROP TABLE IF EXISTS `resources`");
    _dropStatements.add("DROP TABLE IF EXISTS `bravano`");
    _dropStatements.add("DROP TABLE IF EXISTS `bravano_fts`");
    _dropStatements.add("DROP TABLE IF EXISTS `exhibitor_contact_persons`");
    _dropStatements.add("DROP TABLE IF EXISTS `exhibitor_attachments`");
    _dropStatements.add("DROP TABLE IF EXISTS `venues_categories`");
    _dropStatements.add("DROP TABLE IF EXISTS `venues`");
    _dropStatements.add("DROP TABLE IF EXISTS `photo_booth_photos`");
    _dropStatements.add("DROP TABLE IF EXISTS `audio_visuals_categories`");
    _dropStatements.add("DROP TABLE IF EXISTS `audio_visuals`");
    _dropStatements.add("DROP TABLE IF EXISTS `social_media_news`");
    _dropStatements.add("DROP TABLE IF EXISTS `social_media_channel`");
    _dropStatements.add("DROP TABLE IF EXISTS `meeting_sessions`");
    _dropStatements.add("DROP TABLE IF EXISTS `bm_meetings`");
    _dropStatements.add("DROP TABLE IF EXISTS `interactive_maps`");
    _dropStatements.add("DROP TABLE IF EXISTS `interactive_map_locations`");
    _dropStatements.add("DROP TABLE IF EXISTS `interactive_map_shapes`");
    _dropStatements.add("DROP TABLE IF EXISTS `interactive_map_location_exhibitor_join`");
    _dropStatements.add("DROP TABLE IF EXISTS `banners`");
    _dropStatements.add("DROP TABLE IF EXISTS `check_in_users`");
    _dropStatements.add("DROP TABLE IF EXISTS `user_tags`");
    _dropStatements.add("DROP TABLE IF EXISTS `exhibitor_contact_users`");
    _dropStatements.add("DROP TABLE IF EXISTS `booking_reservations`");
    _dropStatements.add("DROP TABLE IF EXISTS `event_coupons`");
    _dropStatements.add("DROP TABLE IF EXISTS `event_coupon_categories`");
    _dropStatements.add("DROP TABLE IF EXISTS `event_coupon_category_exhibitor_join`");
    _dropStatements.add("DROP TABLE IF EXISTS `speaker_moderators`");
    _dropStatements.add("DROP TABLE IF EXISTS `exhibitor_moderators`");
    _dropStatements.add("DROP TABLE IF EXISTS `event_badge_configs`");
    _dropStatements.add("DROP TABLE IF EXISTS `event_addons`");
    _dropStatements.add("DROP TABLE IF EXISTS `meeting_filter_groups`");
    _dropStatements.add("DROP TABLE IF EXISTS `meeting_filter_tags`");
    _dropStatements.add("DROP TABLE IF EXISTS `meeting_filter_groups_component_joins`");
    _dropStatements.add("DROP TABLE IF EXISTS `forms`");
    _dropStatements.add("DROP TABLE IF EXISTS `lead_scans`");
    _dropStatements.add("DROP TABLE IF EXISTS `lead_scan_forms`");
    _dropStatements.add("DROP TABLE IF EXISTS `lead_scan_form_fields`");
    for (String _statement : _dropStatements) {
      db.execSQL(_statement);
    }
    // Callbacks are told only after every table is gone, so onDestructiveMigration always sees an
    // empty schema. A null callback list means none were registered.
    final List<? extends RoomDatabase.Callback> _callbacks = database.mCallbacks;
    if (_callbacks != null) {
      for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
        _callbacks.get(_i).onDestructiveMigration(db);
      }
    }
  }

  @Override
  public void onCreate(@NonNull final SupportSQLiteDatabase db) {
    final List<? extends RoomDatabase.Callback> _callbacks = database.mCallbacks;
    if (_callbacks != null) {
      // Runs after Room has created the schema, so callbacks can seed data into existing tables.
      // Indexed iteration reads the size once; a callback added during the loop is not called.
      for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
        _callbacks.get(_i).onCreate(db);
      }
    }
  }

  @Override
  public void onOpen(@NonNull final SupportSQLiteDatabase db) {
    // The open database is handed to RoomDB_Impl before anything else so that the invalidation
    // tracker and the onOpen callbacks below see a usable connection.
    database.mDatabase = db;
    // Foreign key enforcement is off by default in SQLite and applies per connection, so it is
    // switched on at each open; constraints declared by the entities are not checked without it.
    db.execSQL("PRAGMA foreign_keys = ON");
    // Sets up change tracking on this connection before user callbacks run, so queries they issue
    // are observed.
    database.internalInitInvalidationTracker(db);
    final List<? extends RoomDatabase.Callback> _callbacks = database.mCallbacks;
    if (_callbacks != null) {
      for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
        _callbacks.get(_i).onOpen(db);
      }
    }
  }

  @Override
  public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
    // Recreates the triggers that keep `bravano_fts` in step with `bravano`, keyed by docid
    // = bravano rowid. IF NOT EXISTS makes this a no-op when they are already present, so
    // running it after every migration is harmless.
    final List<String> _statements = new ArrayList<String>();
    // An update is mirrored as delete-then-insert: the BEFORE UPDATE trigger removes the old FTS
    // row and the AFTER UPDATE trigger inserts the new values. Dropping either one would leave
    // stale or duplicate search rows.
    _statements.add("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_bravano_fts_BEFORE_UPDATE BEFORE UPDATE ON `bravano` BEGIN DELETE FROM `bravano_fts` WHERE `docid`=OLD.`rowid`; END");
    _statements.add("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_bravano_fts_BEFORE_DELETE BEFORE DELETE ON `bravano` BEGIN DELETE FROM `bravano_fts` WHERE `docid`=OLD.`rowid`; END");
    // Only `name`, `subname` and `tags` are indexed; a new searchable column must be added here,
    // in the FTS table definition and in both INSERT triggers.
    _statements.add("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_bravano_fts_AFTER_UPDATE AFTER UPDATE ON `bravano` BEGIN INSERT INTO `bravano_fts`(`docid`, `name`, `subname`, `tags`) VALUES (NEW.`rowid`, NEW.`name`, NEW.`subname`, NEW.`tags`); END");
    _statements.add("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_bravano_fts_AFTER_INSERT AFTER INSERT ON `bravano` BEGIN INSERT INTO `bravano_fts`(`docid`, `name`, `subname`, `tags`) VALUES (NEW.`rowid`, NEW.`name`, NEW.`subname`, NEW.`tags`); END");
    for (String _statement : _statements) {
      db.execSQL(_statement);
    }
  }

  @Override
  public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
    // Removes the FTS sync triggers before migrations run so that migration statements touching
    // `bravano` do not fire them against an `bravano_fts` table that may be missing or
    // reshaped; onPostMigrate puts them back.
    DBUtil.dropFtsSyncTriggers(db);
  }
}
