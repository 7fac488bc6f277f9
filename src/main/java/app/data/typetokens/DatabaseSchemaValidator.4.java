package app.data.typetokens;

import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.util.FtsTableInfo;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.quaderel.data.database.RoomDB_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Room open-helper delegate that checks an opened database against the table layouts this build
 * expects. Every table is checked the same way: build the expected TableInfo, read the real one
 * from the file, and compare. The first table that differs stops the whole check and its failure
 * result is returned.
 */
public final class DatabaseSchemaValidator extends RoomOpenHelper.Delegate {
  public final RoomDB_Impl database;

  /**
   * Runs after the database is opened or migrated. Tables are checked in source order and the
   * method returns at the first mismatch, so a failure report names only one table even when
   * several differ. The final call to validateSchema runs only when every table listed here
   * matched.
   */
  @Override
  public final ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
    // The map's initial capacity is only a sizing hint and plays no part in the comparison.
    final HashMap<String, Column> _columnsUsers = new HashMap<String, Column>(16);
    // The Column arguments are name, declared type, NOT NULL, primary-key position (1-based, 0 =
    // not in the key), default value and origin. Here id is the sole primary key at position 1.
    _columnsUsers.put("id", new Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUsers.put("firstName", new Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUsers.put("lastName", new Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUsers.put("qrCode", new Column("qrCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // NOT NULL is false, so the stored column must allow NULL. A file where it is NOT NULL would
    // fail this comparison.
    _columnsUsers.put("position", new Column("position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUsers.put("company", new Column("company", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUsers.put("tags", new Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUsers.put("pelraVanFilterTags", new Column("pelraVanFilterTags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // The attachment_ prefix columns are all nullable, so a row can have no attachment at all.
    // Each one must keep exactly this name, type and nullability to match.
    _columnsUsers.put("attachment_id", new Column("attachment_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUsers.put("attachment_fileUrl", new Column("attachment_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUsers.put("attachment_thumbnail200Url", new Column("attachment_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUsers.put("attachment_thumbnail750Url", new Column("attachment_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUsers.put("attachment_contentType", new Column("attachment_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUsers.put("attachment_height", new Column("attachment_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUsers.put("attachment_width", new Column("attachment_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // REAL here and INTEGER for height and width. Column equality compares type affinity, so
    // changing this declared type breaks matching on existing files.
    _columnsUsers.put("attachment_size", new Column("attachment_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // An empty set means the live users table must have no foreign keys at all for equality to
    // hold.
    final HashSet<ForeignKey> _foreignKeysUsers = new HashSet<ForeignKey>(0);
    // An empty set means users is expected to carry no indices.
    final HashSet<Index> _indicesUsers = new HashSet<Index>(0);
    final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
    final TableInfo _existingUsers = TableInfo.read(_db, "users");
    // TableInfo equality covers the name, the columns (name, type affinity, NOT NULL, primary-key
    // position), the foreign keys and the indices. Any one differing fails validation.
    if (!_infoUsers.equals(_existingUsers)) {
      // The message names the table and its entity class, then prints the expected and found
      // layouts so the difference can be read from a log.
      return new ValidationResult(false, "users(com.quaderel.data.database.model.user.UserDB).\n"
              + " Expected:\n" + _infoUsers + "\n"
              + " Found:\n" + _existingUsers);
    }
    final HashMap<String, Column> _columnsUserDetails = new HashMap<String, Column>(14);
    // userId is both the primary key and the foreign key into users. This keeps at most one
    // details row per user.
    _columnsUserDetails.put("userId", new Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetails.put("email", new Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetails.put("country", new Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetails.put("biography", new Column("biography", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetails.put("phoneNumber", new Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetails.put("whatIOffer", new Column("whatIOffer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetails.put("whatINeed", new Column("whatINeed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetails.put("facebookUrl", new Column("facebookUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetails.put("twitterUrl", new Column("twitterUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetails.put("linkedInUrl", new Column("linkedInUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetails.put("youtubeProfile", new Column("youtubeProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetails.put("instagramProfile", new Column("instagramProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetails.put("showContactDetails", new Column("showContactDetails", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetails.put("externalUuid", new Column("externalUuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<ForeignKey> _foreignKeysUserDetails = new HashSet<ForeignKey>(1);
    // The arguments are the parent table, ON DELETE, ON UPDATE, the child columns and the parent
    // columns. Deleting a user deletes its details row; updates to the parent key are not
    // propagated.
    _foreignKeysUserDetails.add(new ForeignKey("users", "CASCADE", "NO ACTION", Arrays.asList("userId"), Arrays.asList("id")));
    final HashSet<Index> _indicesUserDetails = new HashSet<Index>(0);
    final TableInfo _infoUserDetails = new TableInfo("user_details", _columnsUserDetails, _foreignKeysUserDetails, _indicesUserDetails);
    final TableInfo _existingUserDetails = TableInfo.read(_db, "user_details");
    if (!_infoUserDetails.equals(_existingUserDetails)) {
      return new ValidationResult(false, "user_details(com.quaderel.data.database.model.user.UserDetailsDB).\n"
              + " Expected:\n" + _infoUserDetails + "\n"
              + " Found:\n" + _existingUserDetails);
    }
    final HashMap<String, Column> _columnsUserSpecificFields = new HashMap<String, Column>(3);
    // A composite primary key: userId is position 1 and eventId is position 2. Swapping the
    // positions counts as a different schema.
    _columnsUserSpecificFields.put("eventId", new Column("eventId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserSpecificFields.put("userId", new Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserSpecificFields.put("specificFields", new Column("specificFields", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<ForeignKey> _foreignKeysUserSpecificFields = new HashSet<ForeignKey>(2);
    _foreignKeysUserSpecificFields.add(new ForeignKey("users", "CASCADE", "NO ACTION", Arrays.asList("userId"), Arrays.asList("id")));
    // This table references both users and events. Deleting either parent cascades to the rows
    // here.
    _foreignKeysUserSpecificFields.add(new ForeignKey("events", "CASCADE", "NO ACTION", Arrays.asList("eventId"), Arrays.asList("event_id")));
    final HashSet<Index> _indicesUserSpecificFields = new HashSet<Index>(1);
    // A non-unique two-column index. The column order userId, eventId is part of what is compared.
    _indicesUserSpecificFields.add(new Index("index_user_specific_fields_userId_eventId", false, Arrays.asList("userId", "eventId")));
    final TableInfo _infoUserSpecificFields = new TableInfo("user_specific_fields", _columnsUserSpecificFields, _foreignKeysUserSpecificFields, _indicesUserSpecificFields);
    final TableInfo _existingUserSpecificFields = TableInfo.read(_db, "user_specific_fields");
    if (!_infoUserSpecificFields.equals(_existingUserSpecificFields)) {
      return new ValidationResult(false, "user_specific_fields(com.quaderel.data.database.model.user.UserSpecificFieldsDB).\n"
              + " Expected:\n" + _infoUserSpecificFields + "\n"
              + " Found:\n" + _existingUserSpecificFields);
    }
    final HashMap<String, Column> _columnsComponents = new HashMap<String, Column>(11);
    // component_id is the primary key and also has its own index below. Both must be present in
    // the file.
    _columnsComponents.put("component_id", new Column("component_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsComponents.put("eventId", new Column("eventId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsComponents.put("label", new Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsComponents.put("componentName", new Column("componentName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // order is an SQL keyword. The name is stored as given and the comparison matches it by name.
    _columnsComponents.put("order", new Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsComponents.put("isDefault", new Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsComponents.put("isVisibleInApp", new Column("isVisibleInApp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsComponents.put("uuid", new Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsComponents.put("additionalInfoJson", new Column("additionalInfoJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsComponents.put("icon_uuid", new Column("icon_uuid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsComponents.put("icon_url", new Column("icon_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<ForeignKey> _foreignKeysComponents = new HashSet<ForeignKey>(1);
    // Components belong to an event, and deleting the event cascades to its components. Tables
    // that reference components cascade further in turn.
    _foreignKeysComponents.add(new ForeignKey("events", "CASCADE", "NO ACTION", Arrays.asList("eventId"), Arrays.asList("event_id")));
    final HashSet<Index> _indicesComponents = new HashSet<Index>(2);
    _indicesComponents.add(new Index("index_components_eventId", false, Arrays.asList("eventId")));
    // A separate non-unique index on the primary key column. It is compared like any other index,
    // so dropping it from the file fails validation.
    _indicesComponents.add(new Index("index_components_component_id", false, Arrays.asList("component_id")));
    final TableInfo _infoComponents = new TableInfo("components", _columnsComponents, _foreignKeysComponents, _indicesComponents);
    final TableInfo _existingComponents = TableInfo.read(_db, "components");
    if (!_infoComponents.equals(_existingComponents)) {
      return new ValidationResult(false, "components(com.quaderel.data.database.model.event.ComponentDB).\n"
              + " Expected:\n" + _infoComponents + "\n"
              + " Found:\n" + _existingComponents);
    }
    // The events table is the root of most cascades here. It has no foreign keys and no indices of
    // its own.
    final HashMap<String, Column> _columnsEvents = new HashMap<String, Column>(53);
    // event_id is the primary key. Other tables reference this column name, not "id".
    _columnsEvents.put("event_id", new Column("event_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("title", new Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("description", new Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("placeAddress", new Column("placeAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("accessModeType", new Column("accessModeType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("accessCodeRequired", new Column("accessCodeRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // Timestamps are INTEGER NOT NULL. Changing affinity here would also require matching every
    // existing file.
    _columnsEvents.put("startDateTimestamp", new Column("startDateTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("endDateTimestamp", new Column("endDateTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("updatedAt", new Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("formattedDate", new Column("formattedDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("entranceWithTicket", new Column("entranceWithTicket", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("hasUserTags", new Column("hasUserTags", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // Coordinates are REAL NOT NULL here, unlike venues, where latitude and longitude are TEXT.
    _columnsEvents.put("lat", new Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("lon", new Column("lon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("qrCode", new Column("qrCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("timezone", new Column("timezone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("website", new Column("website", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("highlighted", new Column("highlighted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("facebookProfile", new Column("facebookProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("twitterProfile", new Column("twitterProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("linkedInProfile", new Column("linkedInProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("instagramProfile", new Column("instagramProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("youtubeProfile", new Column("youtubeProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("mainColor", new Column("mainColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("mainTextColor", new Column("mainTextColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("menuItemTextColor", new Column("menuItemTextColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("selectedMenuItemTextColor", new Column("selectedMenuItemTextColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("selectedMenuItemBackgroundColor", new Column("selectedMenuItemBackgroundColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("sideMenuBackgroundColor", new Column("sideMenuBackgroundColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // The logo_, banner_ and mobile_side_menu_ groups repeat the same eight nullable columns, each
    // with its own prefix, so the table can hold three separate images.
    _columnsEvents.put("logo_id", new Column("logo_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("logo_fileUrl", new Column("logo_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("logo_thumbnail200Url", new Column("logo_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("logo_thumbnail750Url", new Column("logo_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("logo_contentType", new Column("logo_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("logo_height", new Column("logo_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("logo_width", new Column("logo_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("logo_size", new Column("logo_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("banner_id", new Column("banner_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("banner_fileUrl", new Column("banner_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("banner_thumbnail200Url", new Column("banner_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("banner_thumbnail750Url", new Column("banner_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("banner_contentType", new Column("banner_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("banner_height", new Column("banner_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("banner_width", new Column("banner_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("banner_size", new Column("banner_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("mobile_side_menu_id", new Column("mobile_side_menu_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("mobile_side_menu_fileUrl", new Column("mobile_side_menu_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("mobile_side_menu_thumbnail200Url", new Column("mobile_side_menu_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("mobile_side_menu_thumbnail750Url", new Column("mobile_side_menu_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("mobile_side_menu_contentType", new Column("mobile_side_menu_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("mobile_side_menu_height", new Column("mobile_side_menu_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("mobile_side_menu_width", new Column("mobile_side_menu_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEvents.put("mobile_side_menu_size", new Column("mobile_side_menu_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<ForeignKey> _foreignKeysEvents = new HashSet<ForeignKey>(0);
    final HashSet<Index> _indicesEvents = new HashSet<Index>(0);
    final TableInfo _infoEvents = new TableInfo("events", _columnsEvents, _foreignKeysEvents, _indicesEvents);
    final TableInfo _existingEvents = TableInfo.read(_db, "events");
    if (!_infoEvents.equals(_existingEvents)) {
      return new ValidationResult(false, "events(com.quaderel.data.database.model.event.EventDB).\n"
              + " Expected:\n" + _infoEvents + "\n"
              + " Found:\n" + _existingEvents);
    }
    final HashMap<String, Column> _columnsEventDays = new HashMap<String, Column>(3);
    // event_day_id is referenced by sessions.eventDayId. Deleting a day cascades to its sessions.
    _columnsEventDays.put("event_day_id", new Column("event_day_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEventDays.put("eventId", new Column("eventId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEventDays.put("date", new Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<ForeignKey> _foreignKeysEventDays = new HashSet<ForeignKey>(1);
    _foreignKeysEventDays.add(new ForeignKey("events", "CASCADE", "NO ACTION", Arrays.asList("eventId"), Arrays.asList("event_id")));
    final HashSet<Index> _indicesEventDays = new HashSet<Index>(2);
    _indicesEventDays.add(new Index("index_event_days_event_day_id", false, Arrays.asList("event_day_id")));
    _indicesEventDays.add(new Index("index_event_days_eventId", false, Arrays.asList("eventId")));
    final TableInfo _infoEventDays = new TableInfo("event_days", _columnsEventDays, _foreignKeysEventDays, _indicesEventDays);
    final TableInfo _existingEventDays = TableInfo.read(_db, "event_days");
    if (!_infoEventDays.equals(_existingEventDays)) {
      return new ValidationResult(false, "event_days(com.quaderel.data.database.model.event.EventDayDB).\n"
              + " Expected:\n" + _infoEventDays + "\n"
              + " Found:\n" + _existingEventDays);
    }
    final HashMap<String, Column> _columnsEventTicketReservations = new HashMap<String, Column>(24);
    // Ticket reservations keep copies of event fields under the event_ prefix and have no foreign
    // key. Deleting an event therefore does not remove these rows.
    _columnsEventTicketReservations.put("event_ticket_reservation_id", new Column("event_ticket_reservation_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEventTicketReservations.put("ticketName", new Column("ticketName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEventTicketReservations.put("reservationToken", new Column("reservationToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // A NOT NULL copy of the event id, with no foreign key declared against events.
    _columnsEventTicketReservations.put("event_id", new Column("event_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEventTicketReservations.put("event_appId", new Column("event_appId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEventTicketReservations.put("event_title", new Column("event_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEventTicketReservations.put("event_placeAddress", new Column("event_placeAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEventTicketReservations.put("event_startDate", new Column("event_startDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEventTicketReservations.put("event_endDate", new Column("event_endDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEventTicketReservations.put("event_timezone", new Column("event_timezone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEventTicketReservations.put("event_entranceWithTicket", new Column("event_entranceWithTicket", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // The logo copy is nullable even though the other event_ copies are NOT NULL.
    _columnsEventTicketReservations.put("event_logo_id", new Column("event_logo_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEventTicketReservations.put("event_logo_fileUrl", new Column("event_logo_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEventTicketReservations.put("event_logo_thumbnail200Url", new Column("event_logo_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEventTicketReservations.put("event_logo_thumbnail750Url", new Column("event_logo_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEventTicketReservations.put("event_logo_contentType", new Column("event_logo_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEventTicketReservations.put("event_logo_height", new Column("event_logo_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEventTicketReservations.put("event_logo_width", new Column("event_logo_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEventTicketReservations.put("event_logo_size", new Column("event_logo_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // The badge_data_ columns are all nullable, so a reservation may carry no badge.
    _columnsEventTicketReservations.put("badge_data_id", new Column("badge_data_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEventTicketReservations.put("badge_data_firstName", new Column("badge_data_firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEventTicketReservations.put("badge_data_lastName", new Column("badge_data_lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEventTicketReservations.put("badge_data_position", new Column("badge_data_position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEventTicketReservations.put("badge_data_company", new Column("badge_data_company", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // An empty set is required: any foreign key found on this table fails validation.
    final HashSet<ForeignKey> _foreignKeysEventTicketReservations = new HashSet<ForeignKey>(0);
    final HashSet<Index> _indicesEventTicketReservations = new HashSet<Index>(1);
    // The only index is on the primary key.
    _indicesEventTicketReservations.add(new Index("index_event_ticket_reservations_event_ticket_reservation_id", false, Arrays.asList("event_ticket_reservation_id")));
    final TableInfo _infoEventTicketReservations = new TableInfo("event_ticket_reservations", _columnsEventTicketReservations, _foreignKeysEventTicketReservations, _indicesEventTicketReservations);
    final TableInfo _existingEventTicketReservations = TableInfo.read(_db, "event_ticket_reservations");
    if (!_infoEventTicketReservations.equals(_existingEventTicketReservations)) {
      return new ValidationResult(false, "event_ticket_reservations(com.quaderel.data.database.model.ticket.EventTicketReservationDB).\n"
              + " Expected:\n" + _infoEventTicketReservations + "\n"
              + " Found:\n" + _existingEventTicketReservations);
    }
    final HashMap<String, Column> _columnsUnavailability = new HashMap<String, Column>(4);
    // Each unavailability row belongs to one event and cascades with it.
    _columnsUnavailability.put("unavailability_id", new Column("unavailability_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUnavailability.put("eventId", new Column("eventId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUnavailability.put("fromTimestamp", new Column("fromTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUnavailability.put("toTimestamp", new Column("toTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<ForeignKey> _foreignKeysUnavailability = new HashSet<ForeignKey>(1);
    _foreignKeysUnavailability.add(new ForeignKey("events", "CASCADE", "NO ACTION", Arrays.asList("eventId"), Arrays.asList("event_id")));
    final HashSet<Index> _indicesUnavailability = new HashSet<Index>(2);
    _indicesUnavailability.add(new Index("index_unavailability_unavailability_id", false, Arrays.asList("unavailability_id")));
    _indicesUnavailability.add(new Index("index_unavailability_eventId", false, Arrays.asList("eventId")));
    final TableInfo _infoUnavailability = new TableInfo("unavailability", _columnsUnavailability, _foreignKeysUnavailability, _indicesUnavailability);
    final TableInfo _existingUnavailability = TableInfo.read(_db, "unavailability");
    if (!_infoUnavailability.equals(_existingUnavailability)) {
      return new ValidationResult(false, "unavailability(com.quaderel.data.database.model.event.UnavailabilityDB).\n"
              + " Expected:\n" + _infoUnavailability + "\n"
              + " Found:\n" + _existingUnavailability);
    }
    final HashMap<String, Column> _columnsSpeakers = new HashMap<String, Column>(17);
    // Speaker ids are TEXT primary keys, which speaker_details and session_speaker_join must also
    // store as TEXT.
    _columnsSpeakers.put("speaker_id", new Column("speaker_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSpeakers.put("speakerComponentId", new Column("speakerComponentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSpeakers.put("uuid", new Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSpeakers.put("order", new Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSpeakers.put("firstName", new Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSpeakers.put("lastName", new Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSpeakers.put("vip", new Column("vip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSpeakers.put("position", new Column("position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSpeakers.put("company", new Column("company", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSpeakers.put("attachment_id", new Column("attachment_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSpeakers.put("attachment_fileUrl", new Column("attachment_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSpeakers.put("attachment_thumbnail200Url", new Column("attachment_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSpeakers.put("attachment_thumbnail750Url", new Column("attachment_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSpeakers.put("attachment_contentType", new Column("attachment_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSpeakers.put("attachment_height", new Column("attachment_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSpeakers.put("attachment_width", new Column("attachment_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSpeakers.put("attachment_size", new Column("attachment_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<ForeignKey> _foreignKeysSpeakers = new HashSet<ForeignKey>(1);
    // Speakers belong to a component, so deleting a component cascades to its speakers, then to
    // their details and their join rows.
    _foreignKeysSpeakers.add(new ForeignKey("components", "CASCADE", "NO ACTION", Arrays.asList("speakerComponentId"), Arrays.asList("component_id")));
    final HashSet<Index> _indicesSpeakers = new HashSet<Index>(2);
    _indicesSpeakers.add(new Index("index_speakers_speaker_id", false, Arrays.asList("speaker_id")));
    _indicesSpeakers.add(new Index("index_speakers_speakerComponentId", false, Arrays.asList("speakerComponentId")));
    final TableInfo _infoSpeakers = new TableInfo("speakers", _columnsSpeakers, _foreignKeysSpeakers, _indicesSpeakers);
    final TableInfo _existingSpeakers = TableInfo.read(_db, "speakers");
    if (!_infoSpeakers.equals(_existingSpeakers)) {
      return new ValidationResult(false, "speakers(com.quaderel.data.database.model.speaker.SpeakerDB).\n"
              + " Expected:\n" + _infoSpeakers + "\n"
              + " Found:\n" + _existingSpeakers);
    }
    final HashMap<String, Column> _columnsSpeakerDetails = new HashMap<String, Column>(14);
    // A one-to-one extension of speakers keyed by the same id. The row cascades when its speaker
    // is deleted.
    _columnsSpeakerDetails.put("speakerId", new Column("speakerId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSpeakerDetails.put("description", new Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSpeakerDetails.put("country", new Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSpeakerDetails.put("showPublicData", new Column("showPublicData", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSpeakerDetails.put("phone", new Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSpeakerDetails.put("email", new Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSpeakerDetails.put("biography", new Column("biography", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSpeakerDetails.put("phoneNumber", new Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSpeakerDetails.put("facebookProfile", new Column("facebookProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSpeakerDetails.put("linkedInProfile", new Column("linkedInProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSpeakerDetails.put("twitterProfile", new Column("twitterProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSpeakerDetails.put("youtubeProfile", new Column("youtubeProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSpeakerDetails.put("instagramProfile", new Column("instagramProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // tags is NOT NULL while the other detail columns here are nullable.
    _columnsSpeakerDetails.put("tags", new Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<ForeignKey> _foreignKeysSpeakerDetails = new HashSet<ForeignKey>(1);
    _foreignKeysSpeakerDetails.add(new ForeignKey("speakers", "CASCADE", "NO ACTION", Arrays.asList("speakerId"), Arrays.asList("speaker_id")));
    final HashSet<Index> _indicesSpeakerDetails = new HashSet<Index>(0);
    final TableInfo _infoSpeakerDetails = new TableInfo("speaker_details", _columnsSpeakerDetails, _foreignKeysSpeakerDetails, _indicesSpeakerDetails);
    final TableInfo _existingSpeakerDetails = TableInfo.read(_db, "speaker_details");
    if (!_infoSpeakerDetails.equals(_existingSpeakerDetails)) {
      return new ValidationResult(false, "speaker_details(com.quaderel.data.database.model.speaker.SpeakerDetailsDB).\n"
              + " Expected:\n" + _infoSpeakerDetails + "\n"
              + " Found:\n" + _existingSpeakerDetails);
    }
    final HashMap<String, Column> _columnsSpeakerCategories = new HashMap<String, Column>(5);
    // Referenced by session_speaker_join.speakerCategoryId. Deleting a category removes those join
    // rows.
    _columnsSpeakerCategories.put("id", new Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSpeakerCategories.put("title", new Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSpeakerCategories.put("order", new Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSpeakerCategories.put("visibleOnList", new Column("visibleOnList", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSpeakerCategories.put("visibleInDetails", new Column("visibleInDetails", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<ForeignKey> _foreignKeysSpeakerCategories = new HashSet<ForeignKey>(0);
    final HashSet<Index> _indicesSpeakerCategories = new HashSet<Index>(0);
    final TableInfo _infoSpeakerCategories = new TableInfo("speaker_categories", _columnsSpeakerCategories, _foreignKeysSpeakerCategories, _indicesSpeakerCategories);
    final TableInfo _existingSpeakerCategories = TableInfo.read(_db, "speaker_categories");
    if (!_infoSpeakerCategories.equals(_existingSpeakerCategories)) {
      return new ValidationResult(false, "speaker_categories(com.quaderel.data.database.model.speaker.SpeakerCategoryDB).\n"
              + " Expected:\n" + _infoSpeakerCategories + "\n"
              + " Found:\n" + _existingSpeakerCategories);
    }
    final HashMap<String, Column> _columnsSessions = new HashMap<String, Column>(28);
    // session_id is referenced by many child tables below. A session delete cascades to all of
    // them.
    _columnsSessions.put("session_id", new Column("session_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessions.put("agendaComponentId", new Column("agendaComponentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessions.put("eventId", new Column("eventId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // Nullable self-reference: a session may have a parent session. NULL means none, which
    // satisfies the foreign key.
    _columnsSessions.put("agendaSessionParentId", new Column("agendaSessionParentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessions.put("name", new Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessions.put("description", new Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessions.put("timeStart", new Column("timeStart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessions.put("timeEnd", new Column("timeEnd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessions.put("order", new Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessions.put("registration", new Column("registration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessions.put("registrationLimit", new Column("registrationLimit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessions.put("nfc", new Column("nfc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessions.put("alreNorEnabled", new Column("alreNorEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessions.put("qrCode", new Column("qrCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessions.put("eventDayId", new Column("eventDayId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessions.put("agendaRatingOn", new Column("agendaRatingOn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessions.put("videoCallUrl", new Column("videoCallUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessions.put("attendButtonHidden", new Column("attendButtonHidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // The path_ and place_ groups are NOT NULL, so every session row must carry both.
    _columnsSessions.put("path_id", new Column("path_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessions.put("path_value", new Column("path_value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessions.put("path_hex", new Column("path_hex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessions.put("path_eventId", new Column("path_eventId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessions.put("path_order", new Column("path_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessions.put("place_id", new Column("place_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessions.put("place_value", new Column("place_value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessions.put("place_hex", new Column("place_hex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessions.put("place_eventId", new Column("place_eventId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessions.put("place_order", new Column("place_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // Four foreign keys, all cascading on delete: a component, a day, an event, or a parent
    // session being removed deletes the session and then its children.
    final HashSet<ForeignKey> _foreignKeysSessions = new HashSet<ForeignKey>(4);
    _foreignKeysSessions.add(new ForeignKey("components", "CASCADE", "NO ACTION", Arrays.asList("agendaComponentId"), Arrays.asList("component_id")));
    _foreignKeysSessions.add(new ForeignKey("event_days", "CASCADE", "NO ACTION", Arrays.asList("eventDayId"), Arrays.asList("event_day_id")));
    _foreignKeysSessions.add(new ForeignKey("events", "CASCADE", "NO ACTION", Arrays.asList("eventId"), Arrays.asList("event_id")));
    // This foreign key points back at the same table, so deleting a parent session cascades down
    // through its child sessions.
    _foreignKeysSessions.add(new ForeignKey("sessions", "CASCADE", "NO ACTION", Arrays.asList("agendaSessionParentId"), Arrays.asList("session_id")));
    // Only two indices are expected. Columns such as eventId and eventDayId carry foreign keys
    // without an index here, and adding one to the file would fail validation.
    final HashSet<Index> _indicesSessions = new HashSet<Index>(2);
    _indicesSessions.add(new Index("index_sessions_session_id", false, Arrays.asList("session_id")));
    _indicesSessions.add(new Index("index_sessions_agendaComponentId", false, Arrays.asList("agendaComponentId")));
    final TableInfo _infoSessions = new TableInfo("sessions", _columnsSessions, _foreignKeysSessions, _indicesSessions);
    final TableInfo _existingSessions = TableInfo.read(_db, "sessions");
    if (!_infoSessions.equals(_existingSessions)) {
      return new ValidationResult(false, "sessions(com.quaderel.data.database.model.session.SessionDB).\n"
              + " Expected:\n" + _infoSessions + "\n"
              + " Found:\n" + _existingSessions);
    }
    final HashMap<String, Column> _columnsMySessions = new HashMap<String, Column>(1);
    // The single column is both primary key and foreign key, so each session appears at most once.
    _columnsMySessions.put("sessionId", new Column("sessionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<ForeignKey> _foreignKeysMySessions = new HashSet<ForeignKey>(1);
    _foreignKeysMySessions.add(new ForeignKey("sessions", "CASCADE", "NO ACTION", Arrays.asList("sessionId"), Arrays.asList("session_id")));
    final HashSet<Index> _indicesMySessions = new HashSet<Index>(0);
    final TableInfo _infoMySessions = new TableInfo("my_sessions", _columnsMySessions, _foreignKeysMySessions, _indicesMySessions);
    final TableInfo _existingMySessions = TableInfo.read(_db, "my_sessions");
    if (!_infoMySessions.equals(_existingMySessions)) {
      return new ValidationResult(false, "my_sessions(com.quaderel.data.database.model.session.MySessionDB).\n"
              + " Expected:\n" + _infoMySessions + "\n"
              + " Found:\n" + _existingMySessions);
    }
    // Rating responses cascade with their session.
    final HashMap<String, Column> _columnsAgendaSessionRatingResponses = new HashMap<String, Column>(5);
    _columnsAgendaSessionRatingResponses.put("agenda_session_rating_response_id", new Column("agenda_session_rating_response_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionRatingResponses.put("agendaSessionId", new Column("agendaSessionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionRatingResponses.put("agendaSessionRatingId", new Column("agendaSessionRatingId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // Both response columns are nullable, so a row may hold either kind of answer or neither.
    _columnsAgendaSessionRatingResponses.put("answerIdsResponse", new Column("answerIdsResponse", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionRatingResponses.put("openQuestionResponse", new Column("openQuestionResponse", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<ForeignKey> _foreignKeysAgendaSessionRatingResponses = new HashSet<ForeignKey>(1);
    _foreignKeysAgendaSessionRatingResponses.add(new ForeignKey("sessions", "CASCADE", "NO ACTION", Arrays.asList("agendaSessionId"), Arrays.asList("session_id")));
    final HashSet<Index> _indicesAgendaSessionRatingResponses = new HashSet<Index>(2);
    _indicesAgendaSessionRatingResponses.add(new Index("index_agenda_session_rating_responses_agenda_session_rating_response_id", false, Arrays.asList("agenda_session_rating_response_id")));
    _indicesAgendaSessionRatingResponses.add(new Index("index_agenda_session_rating_responses_agendaSessionId", false, Arrays.asList("agendaSessionId")));
    final TableInfo _infoAgendaSessionRatingResponses = new TableInfo("agenda_session_rating_responses", _columnsAgendaSessionRatingResponses, _foreignKeysAgendaSessionRatingResponses, _indicesAgendaSessionRatingResponses);
    final TableInfo _existingAgendaSessionRatingResponses = TableInfo.read(_db, "agenda_session_rating_responses");
    if (!_infoAgendaSessionRatingResponses.equals(_existingAgendaSessionRatingResponses)) {
      return new ValidationResult(false, "agenda_session_rating_responses(com.quaderel.data.database.model.agenda.rating.AgendaSessionRatingResponseDB).\n"
              + " Expected:\n" + _infoAgendaSessionRatingResponses + "\n"
              + " Found:\n" + _existingAgendaSessionRatingResponses);
    }
    // Session attachments cascade with their session. contentType and size may be NULL.
    final HashMap<String, Column> _columnsSessionAttachments = new HashMap<String, Column>(6);
    _columnsSessionAttachments.put("session_attachment_id", new Column("session_attachment_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessionAttachments.put("agendaSessionId", new Column("agendaSessionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessionAttachments.put("name", new Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessionAttachments.put("fileUrl", new Column("fileUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessionAttachments.put("contentType", new Column("contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessionAttachments.put("size", new Column("size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<ForeignKey> _foreignKeysSessionAttachments = new HashSet<ForeignKey>(1);
    _foreignKeysSessionAttachments.add(new ForeignKey("sessions", "CASCADE", "NO ACTION", Arrays.asList("agendaSessionId"), Arrays.asList("session_id")));
    final HashSet<Index> _indicesSessionAttachments = new HashSet<Index>(0);
    final TableInfo _infoSessionAttachments = new TableInfo("session_attachments", _columnsSessionAttachments, _foreignKeysSessionAttachments, _indicesSessionAttachments);
    final TableInfo _existingSessionAttachments = TableInfo.read(_db, "session_attachments");
    if (!_infoSessionAttachments.equals(_existingSessionAttachments)) {
      return new ValidationResult(false, "session_attachments(com.quaderel.data.database.model.session.SessionAttachmentDB).\n"
              + " Expected:\n" + _infoSessionAttachments + "\n"
              + " Found:\n" + _existingSessionAttachments);
    }
    final HashMap<String, Column> _columnsSessionsAttendances = new HashMap<String, Column>(5);
    // Keyed by agendaSessionId alone, so at most one attendance row per session. userId is
    // nullable and has no foreign key.
    _columnsSessionsAttendances.put("agendaSessionId", new Column("agendaSessionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessionsAttendances.put("actionType", new Column("actionType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessionsAttendances.put("eventId", new Column("eventId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessionsAttendances.put("updatedAt", new Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessionsAttendances.put("userId", new Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<ForeignKey> _foreignKeysSessionsAttendances = new HashSet<ForeignKey>(1);
    _foreignKeysSessionsAttendances.add(new ForeignKey("sessions", "CASCADE", "NO ACTION", Arrays.asList("agendaSessionId"), Arrays.asList("session_id")));
    final HashSet<Index> _indicesSessionsAttendances = new HashSet<Index>(0);
    final TableInfo _infoSessionsAttendances = new TableInfo("sessions_attendances", _columnsSessionsAttendances, _foreignKeysSessionsAttendances, _indicesSessionsAttendances);
    final TableInfo _existingSessionsAttendances = TableInfo.read(_db, "sessions_attendances");
    if (!_infoSessionsAttendances.equals(_existingSessionsAttendances)) {
      return new ValidationResult(false, "sessions_attendances(com.quaderel.data.database.model.attendee.SessionAttendanceDB).\n"
              + " Expected:\n" + _infoSessionsAttendances + "\n"
              + " Found:\n" + _existingSessionsAttendances);
    }
    // Ticket types for a session, cascading with it. price is INTEGER NOT NULL.
    final HashMap<String, Column> _columnsSessionTickets = new HashMap<String, Column>(8);
    _columnsSessionTickets.put("session_ticket_id", new Column("session_ticket_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessionTickets.put("agendaSessionId", new Column("agendaSessionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessionTickets.put("name", new Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessionTickets.put("description", new Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessionTickets.put("price", new Column("price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessionTickets.put("quantity", new Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessionTickets.put("ticketsLeft", new Column("ticketsLeft", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessionTickets.put("currency", new Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<ForeignKey> _foreignKeysSessionTickets = new HashSet<ForeignKey>(1);
    _foreignKeysSessionTickets.add(new ForeignKey("sessions", "CASCADE", "NO ACTION", Arrays.asList("agendaSessionId"), Arrays.asList("session_id")));
    final HashSet<Index> _indicesSessionTickets = new HashSet<Index>(0);
    final TableInfo _infoSessionTickets = new TableInfo("session_tickets", _columnsSessionTickets, _foreignKeysSessionTickets, _indicesSessionTickets);
    final TableInfo _existingSessionTickets = TableInfo.read(_db, "session_tickets");
    if (!_infoSessionTickets.equals(_existingSessionTickets)) {
      return new ValidationResult(false, "session_tickets(com.quaderel.data.database.model.session.AgendaSessionTicketDB).\n"
              + " Expected:\n" + _infoSessionTickets + "\n"
              + " Found:\n" + _existingSessionTickets);
    }
    // Like event ticket reservations, this keeps copied event, session and badge fields with no
    // foreign keys. The rows survive deletion of the session or event.
    final HashMap<String, Column> _columnsAgendaSessionTicketReservations = new HashMap<String, Column>(35);
    _columnsAgendaSessionTicketReservations.put("agenda_session_ticket_reservation_id", new Column("agenda_session_ticket_reservation_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionTicketReservations.put("ticketName", new Column("ticketName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionTicketReservations.put("reservationToken", new Column("reservationToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionTicketReservations.put("event_id", new Column("event_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionTicketReservations.put("event_appId", new Column("event_appId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionTicketReservations.put("event_title", new Column("event_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionTicketReservations.put("event_placeAddress", new Column("event_placeAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionTicketReservations.put("event_startDate", new Column("event_startDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionTicketReservations.put("event_endDate", new Column("event_endDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionTicketReservations.put("event_timezone", new Column("event_timezone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionTicketReservations.put("event_entranceWithTicket", new Column("event_entranceWithTicket", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionTicketReservations.put("event_logo_id", new Column("event_logo_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionTicketReservations.put("event_logo_fileUrl", new Column("event_logo_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionTicketReservations.put("event_logo_thumbnail200Url", new Column("event_logo_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionTicketReservations.put("event_logo_thumbnail750Url", new Column("event_logo_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionTicketReservations.put("event_logo_contentType", new Column("event_logo_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionTicketReservations.put("event_logo_height", new Column("event_logo_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionTicketReservations.put("event_logo_width", new Column("event_logo_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionTicketReservations.put("event_logo_size", new Column("event_logo_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // The session_ copies are nullable, unlike the event_ copies above, which are NOT NULL.
    _columnsAgendaSessionTicketReservations.put("session_id", new Column("session_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionTicketReservations.put("session_agendaComponentId", new Column("session_agendaComponentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionTicketReservations.put("session_eventId", new Column("session_eventId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionTicketReservations.put("session_name", new Column("session_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionTicketReservations.put("session_startTimestamp", new Column("session_startTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionTicketReservations.put("session_endTimestamp", new Column("session_endTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionTicketReservations.put("session_place_id", new Column("session_place_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionTicketReservations.put("session_place_value", new Column("session_place_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionTicketReservations.put("session_place_hex", new Column("session_place_hex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionTicketReservations.put("session_place_eventId", new Column("session_place_eventId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionTicketReservations.put("session_place_order", new Column("session_place_order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionTicketReservations.put("badge_data_id", new Column("badge_data_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionTicketReservations.put("badge_data_firstName", new Column("badge_data_firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionTicketReservations.put("badge_data_lastName", new Column("badge_data_lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionTicketReservations.put("badge_data_position", new Column("badge_data_position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAgendaSessionTicketReservations.put("badge_data_company", new Column("badge_data_company", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<ForeignKey> _foreignKeysAgendaSessionTicketReservations = new HashSet<ForeignKey>(0);
    final HashSet<Index> _indicesAgendaSessionTicketReservations = new HashSet<Index>(1);
    _indicesAgendaSessionTicketReservations.add(new Index("index_agenda_session_ticket_reservations_agenda_session_ticket_reservation_id", false, Arrays.asList("agenda_session_ticket_reservation_id")));
    final TableInfo _infoAgendaSessionTicketReservations = new TableInfo("agenda_session_ticket_reservations", _columnsAgendaSessionTicketReservations, _foreignKeysAgendaSessionTicketReservations, _indicesAgendaSessionTicketReservations);
    final TableInfo _existingAgendaSessionTicketReservations = TableInfo.read(_db, "agenda_session_ticket_reservations");
    if (!_infoAgendaSessionTicketReservations.equals(_existingAgendaSessionTicketReservations)) {
      return new ValidationResult(false, "agenda_session_ticket_reservations(com.quaderel.data.database.model.ticket.AgendaSessionTicketReservationDB).\n"
              + " Expected:\n" + _infoAgendaSessionTicketReservations + "\n"
              + " Found:\n" + _existingAgendaSessionTicketReservations);
    }
    final HashMap<String, Column> _columnsSessionRatings = new HashMap<String, Column>(3);
    // One rating row per session. rating may be NULL while reviews is NOT NULL.
    _columnsSessionRatings.put("agendaSessionId", new Column("agendaSessionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessionRatings.put("rating", new Column("rating", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessionRatings.put("reviews", new Column("reviews", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<ForeignKey> _foreignKeysSessionRatings = new HashSet<ForeignKey>(1);
    _foreignKeysSessionRatings.add(new ForeignKey("sessions", "CASCADE", "NO ACTION", Arrays.asList("agendaSessionId"), Arrays.asList("session_id")));
    final HashSet<Index> _indicesSessionRatings = new HashSet<Index>(0);
    final TableInfo _infoSessionRatings = new TableInfo("session_ratings", _columnsSessionRatings, _foreignKeysSessionRatings, _indicesSessionRatings);
    final TableInfo _existingSessionRatings = TableInfo.read(_db, "session_ratings");
    if (!_infoSessionRatings.equals(_existingSessionRatings)) {
      return new ValidationResult(false, "session_ratings(com.quaderel.data.database.model.session.SessionRatingDB).\n"
              + " Expected:\n" + _infoSessionRatings + "\n"
              + " Found:\n" + _existingSessionRatings);
    }
    final HashMap<String, Column> _columnsSessionSpeakerJoin = new HashMap<String, Column>(5);
    // A three-part primary key: speakerId, sessionId, speakerCategoryId in positions 1 to 3. The
    // same speaker may appear in one session under different categories.
    _columnsSessionSpeakerJoin.put("speakerId", new Column("speakerId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessionSpeakerJoin.put("sessionId", new Column("sessionId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
    // The primary-key position fixes the column's place in the composite key, and the comparison
    // checks it.
    _columnsSessionSpeakerJoin.put("speakerCategoryId", new Column("speakerCategoryId", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessionSpeakerJoin.put("componentId", new Column("componentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessionSpeakerJoin.put("order", new Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<ForeignKey> _foreignKeysSessionSpeakerJoin = new HashSet<ForeignKey>(3);
    _foreignKeysSessionSpeakerJoin.add(new ForeignKey("speakers", "CASCADE", "NO ACTION", Arrays.asList("speakerId"), Arrays.asList("speaker_id")));
    _foreignKeysSessionSpeakerJoin.add(new ForeignKey("sessions", "CASCADE", "NO ACTION", Arrays.asList("sessionId"), Arrays.asList("session_id")));
    // Deleting a speaker category removes the join rows that use it.
    _foreignKeysSessionSpeakerJoin.add(new ForeignKey("speaker_categories", "CASCADE", "NO ACTION", Arrays.asList("speakerCategoryId"), Arrays.asList("id")));
    final HashSet<Index> _indicesSessionSpeakerJoin = new HashSet<Index>(4);
    _indicesSessionSpeakerJoin.add(new Index("index_session_speaker_join_speakerId", false, Arrays.asList("speakerId")));
    _indicesSessionSpeakerJoin.add(new Index("index_session_speaker_join_sessionId", false, Arrays.asList("sessionId")));
    _indicesSessionSpeakerJoin.add(new Index("index_session_speaker_join_speakerCategoryId", false, Arrays.asList("speakerCategoryId")));
    // The only unique index in this class. It covers the same three columns as the primary key, in
    // the same order.
    _indicesSessionSpeakerJoin.add(new Index("index_session_speaker_join_speakerId_sessionId_speakerCategoryId", true, Arrays.asList("speakerId", "sessionId", "speakerCategoryId")));
    final TableInfo _infoSessionSpeakerJoin = new TableInfo("session_speaker_join", _columnsSessionSpeakerJoin, _foreignKeysSessionSpeakerJoin, _indicesSessionSpeakerJoin);
    final TableInfo _existingSessionSpeakerJoin = TableInfo.read(_db, "session_speaker_join");
    if (!_infoSessionSpeakerJoin.equals(_existingSessionSpeakerJoin)) {
      return new ValidationResult(false, "session_speaker_join(com.quaderel.data.database.model.speaker.SessionSpeakerJoinDB).\n"
              + " Expected:\n" + _infoSessionSpeakerJoin + "\n"
              + " Found:\n" + _existingSessionSpeakerJoin);
    }
    final HashMap<String, Column> _columnsAlreNorPosts = new HashMap<String, Column>(7);
    // postId is the primary key and is also indexed separately below.
    _columnsAlreNorPosts.put("postId", new Column("postId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAlreNorPosts.put("sessionId", new Column("sessionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // A nullable user reference. A post may have no user.
    _columnsAlreNorPosts.put("userId", new Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAlreNorPosts.put("message", new Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAlreNorPosts.put("createdAtTimestamp", new Column("createdAtTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAlreNorPosts.put("likesCount", new Column("likesCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAlreNorPosts.put("isLiked", new Column("isLiked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<ForeignKey> _foreignKeysAlreNorPosts = new HashSet<ForeignKey>(2);
    // The only foreign key here whose ON DELETE is NO ACTION: deleting a user who still has posts
    // is refused by SQLite when foreign keys are enforced, instead of cascading.
    _foreignKeysAlreNorPosts.add(new ForeignKey("users", "NO ACTION", "NO ACTION", Arrays.asList("userId"), Arrays.asList("id")));
    // Posts still cascade when their session is deleted.
    _foreignKeysAlreNorPosts.add(new ForeignKey("sessions", "CASCADE", "NO ACTION", Arrays.asList("sessionId"), Arrays.asList("session_id")));
    final HashSet<Index> _indicesAlreNorPosts = new HashSet<Index>(3);
    _indicesAlreNorPosts.add(new Index("index_session_discussion_posts_postId", false, Arrays.asList("postId")));
    _indicesAlreNorPosts.add(new Index("index_session_discussion_posts_sessionId", false, Arrays.asList("sessionId")));
    _indicesAlreNorPosts.add(new Index("index_session_discussion_posts_userId", false, Arrays.asList("userId")));
    final TableInfo _infoAlreNorPosts = new TableInfo("session_discussion_posts", _columnsAlreNorPosts, _foreignKeysAlreNorPosts, _indicesAlreNorPosts);
    final TableInfo _existingAlreNorPosts = TableInfo.read(_db, "session_discussion_posts");
    if (!_infoAlreNorPosts.equals(_existingAlreNorPosts)) {
      return new ValidationResult(false, "session_discussion_posts(com.quaderel.data.database.model.session.AlreNorPostDB).\n"
              + " Expected:\n" + _infoAlreNorPosts + "\n"
              + " Found:\n" + _existingAlreNorPosts);
    }
    final HashMap<String, Column> _columnsEventUserJoin = new HashMap<String, Column>(2);
    // A user-to-event join keyed by both ids. Rows cascade from either side.
    _columnsEventUserJoin.put("userId", new Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsEventUserJoin.put("eventId", new Column("eventId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<ForeignKey> _foreignKeysEventUserJoin = new HashSet<ForeignKey>(2);
    _foreignKeysEventUserJoin.add(new ForeignKey("users", "CASCADE", "NO ACTION", Arrays.asList("userId"), Arrays.asList("id")));
    _foreignKeysEventUserJoin.add(new ForeignKey("events", "CASCADE", "NO ACTION", Arrays.asList("eventId"), Arrays.asList("event_id")));
    final HashSet<Index> _indicesEventUserJoin = new HashSet<Index>(2);
    _indicesEventUserJoin.add(new Index("index_event_user_join_userId", false, Arrays.asList("userId")));
    _indicesEventUserJoin.add(new Index("index_event_user_join_eventId", false, Arrays.asList("eventId")));
    final TableInfo _infoEventUserJoin = new TableInfo("event_user_join", _columnsEventUserJoin, _foreignKeysEventUserJoin, _indicesEventUserJoin);
    final TableInfo _existingEventUserJoin = TableInfo.read(_db, "event_user_join");
    if (!_infoEventUserJoin.equals(_existingEventUserJoin)) {
      return new ValidationResult(false, "event_user_join(com.quaderel.data.database.model.attendee.EventUserJoinDB).\n"
              + " Expected:\n" + _infoEventUserJoin + "\n"
              + " Found:\n" + _existingEventUserJoin);
    }
    final HashMap<String, Column> _columnsComponentUserJoin = new HashMap<String, Column>(2);
    // A user-to-component join. Deleting a component through an event cascade also clears these
    // rows.
    _columnsComponentUserJoin.put("userId", new Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsComponentUserJoin.put("componentId", new Column("componentId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<ForeignKey> _foreignKeysComponentUserJoin = new HashSet<ForeignKey>(2);
    _foreignKeysComponentUserJoin.add(new ForeignKey("users", "CASCADE", "NO ACTION", Arrays.asList("userId"), Arrays.asList("id")));
    _foreignKeysComponentUserJoin.add(new ForeignKey("components", "CASCADE", "NO ACTION", Arrays.asList("componentId"), Arrays.asList("component_id")));
    final HashSet<Index> _indicesComponentUserJoin = new HashSet<Index>(2);
    _indicesComponentUserJoin.add(new Index("index_component_user_join_userId", false, Arrays.asList("userId")));
    _indicesComponentUserJoin.add(new Index("index_component_user_join_componentId", false, Arrays.asList("componentId")));
    final TableInfo _infoComponentUserJoin = new TableInfo("component_user_join", _columnsComponentUserJoin, _foreignKeysComponentUserJoin, _indicesComponentUserJoin);
    final TableInfo _existingComponentUserJoin = TableInfo.read(_db, "component_user_join");
    if (!_infoComponentUserJoin.equals(_existingComponentUserJoin)) {
      return new ValidationResult(false, "component_user_join(com.quaderel.data.database.model.attendee.ComponentUserJoinDB).\n"
              + " Expected:\n" + _infoComponentUserJoin + "\n"
              + " Found:\n" + _existingComponentUserJoin);
    }
    final HashMap<String, Column> _columnsSessionUserJoin = new HashMap<String, Column>(2);
    // A user-to-session join. The primary key is userId first, then sessionId.
    _columnsSessionUserJoin.put("userId", new Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSessionUserJoin.put("sessionId", new Column("sessionId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<ForeignKey> _foreignKeysSessionUserJoin = new HashSet<ForeignKey>(2);
    _foreignKeysSessionUserJoin.add(new ForeignKey("users", "CASCADE", "NO ACTION", Arrays.asList("userId"), Arrays.asList("id")));
    _foreignKeysSessionUserJoin.add(new ForeignKey("sessions", "CASCADE", "NO ACTION", Arrays.asList("sessionId"), Arrays.asList("session_id")));
    final HashSet<Index> _indicesSessionUserJoin = new HashSet<Index>(2);
    // The index order here differs from the primary key; each index is compared by name and
    // columns.
    _indicesSessionUserJoin.add(new Index("index_session_user_join_sessionId", false, Arrays.asList("sessionId")));
    _indicesSessionUserJoin.add(new Index("index_session_user_join_userId", false, Arrays.asList("userId")));
    final TableInfo _infoSessionUserJoin = new TableInfo("session_user_join", _columnsSessionUserJoin, _foreignKeysSessionUserJoin, _indicesSessionUserJoin);
    final TableInfo _existingSessionUserJoin = TableInfo.read(_db, "session_user_join");
    if (!_infoSessionUserJoin.equals(_existingSessionUserJoin)) {
      return new ValidationResult(false, "session_user_join(com.quaderel.data.database.model.session.SessionUserJoinDB).\n"
              + " Expected:\n" + _infoSessionUserJoin + "\n"
              + " Found:\n" + _existingSessionUserJoin);
    }
    final HashMap<String, Column> _columnsBralavoChannels = new HashMap<String, Column>(4);
    // A channel belongs to a component and cascades with it.
    _columnsBralavoChannels.put("id", new Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBralavoChannels.put("name", new Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBralavoChannels.put("isDefault", new Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBralavoChannels.put("componentId", new Column("componentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<ForeignKey> _foreignKeysBralavoChannels = new HashSet<ForeignKey>(1);
    _foreignKeysBralavoChannels.add(new ForeignKey("components", "CASCADE", "NO ACTION", Arrays.asList("componentId"), Arrays.asList("component_id")));
    final HashSet<Index> _indicesBralavoChannels = new HashSet<Index>(2);
    _indicesBralavoChannels.add(new Index("index_bralavo_channels_id", false, Arrays.asList("id")));
    _indicesBralavoChannels.add(new Index("index_bralavo_channels_componentId", false, Arrays.asList("componentId")));
    final TableInfo _infoBralavoChannels = new TableInfo("bralavo_channels", _columnsBralavoChannels, _foreignKeysBralavoChannels, _indicesBralavoChannels);
    final TableInfo _existingBralavoChannels = TableInfo.read(_db, "bralavo_channels");
    if (!_infoBralavoChannels.equals(_existingBralavoChannels)) {
      return new ValidationResult(false, "bralavo_channels(com.quaderel.data.database.model.bralavo.BralaVoChannelDB).\n"
              + " Expected:\n" + _infoBralavoChannels + "\n"
              + " Found:\n" + _existingBralavoChannels);
    }
    final HashMap<String, Column> _columnsBralavoThreads = new HashMap<String, Column>(21);
    _columnsBralavoThreads.put("thread_id", new Column("thread_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBralavoThreads.put("channelId", new Column("channelId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // A NOT NULL user reference, so a thread cannot exist without a user. It cascades on user
    // delete, unlike session posts.
    _columnsBralavoThreads.put("thread_user_id", new Column("thread_user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // lastCommentId is nullable and has no foreign key, so it can name a comment that was deleted.
    _columnsBralavoThreads.put("lastCommentId", new Column("lastCommentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBralavoThreads.put("thread_message", new Column("thread_message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBralavoThreads.put("isHighlighted", new Column("isHighlighted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBralavoThreads.put("isSticky", new Column("isSticky", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBralavoThreads.put("likesCounter", new Column("likesCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBralavoThreads.put("isLiked", new Column("isLiked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBralavoThreads.put("commentsCounter", new Column("commentsCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // createdAt and updatedAt are INTEGER here but TEXT in some other tables, so each table must
    // keep its own type.
    _columnsBralavoThreads.put("createdAt", new Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBralavoThreads.put("updatedAt", new Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBralavoThreads.put("thread_uuid", new Column("thread_uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBralavoThreads.put("image_id", new Column("image_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBralavoThreads.put("image_fileUrl", new Column("image_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBralavoThreads.put("image_thumbnail200Url", new Column("image_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBralavoThreads.put("image_thumbnail750Url", new Column("image_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBralavoThreads.put("image_contentType", new Column("image_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBralavoThreads.put("image_height", new Column("image_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBralavoThreads.put("image_width", new Column("image_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBralavoThreads.put("image_size", new Column("image_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<ForeignKey> _foreignKeysBralavoThreads = new HashSet<ForeignKey>(2);
    // Threads cascade from both their channel and their author.
    _foreignKeysBralavoThreads.add(new ForeignKey("bralavo_channels", "CASCADE", "NO ACTION", Arrays.asList("channelId"), Arrays.asList("id")));
    _foreignKeysBralavoThreads.add(new ForeignKey("users", "CASCADE", "NO ACTION", Arrays.asList("thread_user_id"), Arrays.asList("id")));
    final HashSet<Index> _indicesBralavoThreads = new HashSet<Index>(3);
    _indicesBralavoThreads.add(new Index("index_bralavo_threads_thread_id", false, Arrays.asList("thread_id")));
    _indicesBralavoThreads.add(new Index("index_bralavo_threads_channelId", false, Arrays.asList("channelId")));
    _indicesBralavoThreads.add(new Index("index_bralavo_threads_thread_user_id", false, Arrays.asList("thread_user_id")));
    final TableInfo _infoBralavoThreads = new TableInfo("bralavo_threads", _columnsBralavoThreads, _foreignKeysBralavoThreads, _indicesBralavoThreads);
    final TableInfo _existingBralavoThreads = TableInfo.read(_db, "bralavo_threads");
    if (!_infoBralavoThreads.equals(_existingBralavoThreads)) {
      return new ValidationResult(false, "bralavo_threads(com.quaderel.data.database.model.bralavo.BralaVoThreadDB).\n"
              + " Expected:\n" + _infoBralavoThreads + "\n"
              + " Found:\n" + _existingBralavoThreads);
    }
    final HashMap<String, Column> _columnsBralavoComments = new HashMap<String, Column>(8);
    _columnsBralavoComments.put("comment_id", new Column("comment_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBralavoComments.put("comment_message", new Column("comment_message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBralavoComments.put("comment_uuid", new Column("comment_uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // Comments cascade with their thread, which cascades with its channel, its component and its
    // event.
    _columnsBralavoComments.put("threadId", new Column("threadId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBralavoComments.put("comment_user_id", new Column("comment_user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // Note the spelling createdAtTimeStamp. Names are compared exactly, so this spelling must
    // stay.
    _columnsBralavoComments.put("createdAtTimeStamp", new Column("createdAtTimeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBralavoComments.put("updatedAtTimestamp", new Column("updatedAtTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBralavoComments.put("isFetchedFromRemote", new Column("isFetchedFromRemote", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<ForeignKey> _foreignKeysBralavoComments = new HashSet<ForeignKey>(2);
    _foreignKeysBralavoComments.add(new ForeignKey("users", "CASCADE", "NO ACTION", Arrays.asList("comment_user_id"), Arrays.asList("id")));
    _foreignKeysBralavoComments.add(new ForeignKey("bralavo_threads", "CASCADE", "NO ACTION", Arrays.asList("threadId"), Arrays.asList("thread_id")));
    final HashSet<Index> _indicesBralavoComments = new HashSet<Index>(3);
    _indicesBralavoComments.add(new Index("index_bralavo_comments_comment_id", false, Arrays.asList("comment_id")));
    _indicesBralavoComments.add(new Index("index_bralavo_comments_threadId", false, Arrays.asList("threadId")));
    _indicesBralavoComments.add(new Index("index_bralavo_comments_comment_user_id", false, Arrays.asList("comment_user_id")));
    final TableInfo _infoBralavoComments = new TableInfo("bralavo_comments", _columnsBralavoComments, _foreignKeysBralavoComments, _indicesBralavoComments);
    final TableInfo _existingBralavoComments = TableInfo.read(_db, "bralavo_comments");
    if (!_infoBralavoComments.equals(_existingBralavoComments)) {
      return new ValidationResult(false, "bralavo_comments(com.quaderel.data.database.model.bralavo.BralaVoCommentDB).\n"
              + " Expected:\n" + _infoBralavoComments + "\n"
              + " Found:\n" + _existingBralavoComments);
    }
    final HashMap<String, Column> _columnsNotifications = new HashMap<String, Column>(27);
    // Notifications hold copied event fields, all nullable, and no foreign key. They are not
    // removed when an event is deleted.
    _columnsNotifications.put("notification_id", new Column("notification_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    // NULL readAt marks an unread notification.
    _columnsNotifications.put("readAt", new Column("readAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNotifications.put("type", new Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNotifications.put("subtype", new Column("subtype", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNotifications.put("targetType", new Column("targetType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNotifications.put("targetId", new Column("targetId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNotifications.put("deepLink", new Column("deepLink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNotifications.put("iconUrl", new Column("iconUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNotifications.put("title", new Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNotifications.put("message", new Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNotifications.put("createdAtTimestamp", new Column("createdAtTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNotifications.put("event_id", new Column("event_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNotifications.put("event_appId", new Column("event_appId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNotifications.put("event_title", new Column("event_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNotifications.put("event_placeAddress", new Column("event_placeAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNotifications.put("event_startDate", new Column("event_startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNotifications.put("event_endDate", new Column("event_endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNotifications.put("event_timezone", new Column("event_timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNotifications.put("event_entranceWithTicket", new Column("event_entranceWithTicket", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNotifications.put("event_logo_id", new Column("event_logo_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNotifications.put("event_logo_fileUrl", new Column("event_logo_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNotifications.put("event_logo_thumbnail200Url", new Column("event_logo_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNotifications.put("event_logo_thumbnail750Url", new Column("event_logo_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNotifications.put("event_logo_contentType", new Column("event_logo_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNotifications.put("event_logo_height", new Column("event_logo_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNotifications.put("event_logo_width", new Column("event_logo_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsNotifications.put("event_logo_size", new Column("event_logo_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<ForeignKey> _foreignKeysNotifications = new HashSet<ForeignKey>(0);
    final HashSet<Index> _indicesNotifications = new HashSet<Index>(0);
    final TableInfo _infoNotifications = new TableInfo("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
    final TableInfo _existingNotifications = TableInfo.read(_db, "notifications");
    if (!_infoNotifications.equals(_existingNotifications)) {
      return new ValidationResult(false, "notifications(com.quaderel.data.database.model.notification.NotificationDB).\n"
              + " Expected:\n" + _infoNotifications + "\n"
              + " Found:\n" + _existingNotifications);
    }
    final HashMap<String, Column> _columnsFriends = new HashMap<String, Column>(1);
    // The single column is primary key and foreign key, so each user appears at most once.
    _columnsFriends.put("userId", new Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<ForeignKey> _foreignKeysFriends = new HashSet<ForeignKey>(1);
    _foreignKeysFriends.add(new ForeignKey("users", "CASCADE", "NO ACTION", Arrays.asList("userId"), Arrays.asList("id")));
    final HashSet<Index> _indicesFriends = new HashSet<Index>(0);
    final TableInfo _infoFriends = new TableInfo("friends", _columnsFriends, _foreignKeysFriends, _indicesFriends);
    final TableInfo _existingFriends = TableInfo.read(_db, "friends");
    if (!_infoFriends.equals(_existingFriends)) {
      return new ValidationResult(false, "friends(com.quaderel.data.database.model.friend.FriendDB).\n"
              + " Expected:\n" + _infoFriends + "\n"
              + " Found:\n" + _existingFriends);
    }
    final HashMap<String, Column> _columnsFriendInvitations = new HashMap<String, Column>(2);
    // At most one invitation row per user, of one type.
    _columnsFriendInvitations.put("userId", new Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFriendInvitations.put("type", new Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<ForeignKey> _foreignKeysFriendInvitations = new HashSet<ForeignKey>(1);
    _foreignKeysFriendInvitations.add(new ForeignKey("users", "CASCADE", "NO ACTION", Arrays.asList("userId"), Arrays.asList("id")));
    final HashSet<Index> _indicesFriendInvitations = new HashSet<Index>(0);
    final TableInfo _infoFriendInvitations = new TableInfo("friend_invitations", _columnsFriendInvitations, _foreignKeysFriendInvitations, _indicesFriendInvitations);
    final TableInfo _existingFriendInvitations = TableInfo.read(_db, "friend_invitations");
    if (!_infoFriendInvitations.equals(_existingFriendInvitations)) {
      return new ValidationResult(false, "friend_invitations(com.quaderel.data.database.model.friend.FriendInvitationDB).\n"
              + " Expected:\n" + _infoFriendInvitations + "\n"
              + " Found:\n" + _existingFriendInvitations);
    }
    final HashMap<String, Column> _columnsInboxThreads = new HashMap<String, Column>(7);
    // Threads use their own thread_id namespace, separate from bralavo_threads.
    _columnsInboxThreads.put("thread_id", new Column("thread_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsInboxThreads.put("thread_name", new Column("thread_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsInboxThreads.put("thread_created_at", new Column("thread_created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsInboxThreads.put("thread_updated_at", new Column("thread_updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // Two separate nullable read markers. Only the columns are compared here; how they are used is
    // outside this check.
    _columnsInboxThreads.put("thread_read_at", new Column("thread_read_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsInboxThreads.put("thread_local_read_at", new Column("thread_local_read_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsInboxThreads.put("thread_is_archived", new Column("thread_is_archived", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<ForeignKey> _foreignKeysInboxThreads = new HashSet<ForeignKey>(0);
    final HashSet<Index> _indicesInboxThreads = new HashSet<Index>(0);
    final TableInfo _infoInboxThreads = new TableInfo("inbox_threads", _columnsInboxThreads, _foreignKeysInboxThreads, _indicesInboxThreads);
    final TableInfo _existingInboxThreads = TableInfo.read(_db, "inbox_threads");
    if (!_infoInboxThreads.equals(_existingInboxThreads)) {
      return new ValidationResult(false, "inbox_threads(com.quaderel.data.database.model.inbox.InboxThreadDB).\n"
              + " Expected:\n" + _infoInboxThreads + "\n"
              + " Found:\n" + _existingInboxThreads);
    }
    final HashMap<String, Column> _columnsInboxMessages = new HashMap<String, Column>(8);
    // Messages cascade with their thread and their user.
    _columnsInboxMessages.put("message_id", new Column("message_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsInboxMessages.put("message", new Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // tempId is nullable.
    _columnsInboxMessages.put("tempId", new Column("tempId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsInboxMessages.put("createdAt", new Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsInboxMessages.put("updatedAt", new Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsInboxMessages.put("threadId", new Column("threadId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsInboxMessages.put("userId", new Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsInboxMessages.put("state", new Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<ForeignKey> _foreignKeysInboxMessages = new HashSet<ForeignKey>(2);
    _foreignKeysInboxMessages.add(new ForeignKey("inbox_threads", "CASCADE", "NO ACTION", Arrays.asList("threadId"), Arrays.asList("thread_id")));
    _foreignKeysInboxMessages.add(new ForeignKey("users", "CASCADE", "NO ACTION", Arrays.asList("userId"), Arrays.asList("id")));
    final HashSet<Index> _indicesInboxMessages = new HashSet<Index>(3);
    _indicesInboxMessages.add(new Index("index_inbox_messages_message_id", false, Arrays.asList("message_id")));
    _indicesInboxMessages.add(new Index("index_inbox_messages_threadId", false, Arrays.asList("threadId")));
    _indicesInboxMessages.add(new Index("index_inbox_messages_userId", false, Arrays.asList("userId")));
    final TableInfo _infoInboxMessages = new TableInfo("inbox_messages", _columnsInboxMessages, _foreignKeysInboxMessages, _indicesInboxMessages);
    final TableInfo _existingInboxMessages = TableInfo.read(_db, "inbox_messages");
    if (!_infoInboxMessages.equals(_existingInboxMessages)) {
      return new ValidationResult(false, "inbox_messages(com.quaderel.data.database.model.inbox.InboxMessageDB).\n"
              + " Expected:\n" + _infoInboxMessages + "\n"
              + " Found:\n" + _existingInboxMessages);
    }
    final HashMap<String, Column> _columnsInboxThreadUserJoin = new HashMap<String, Column>(2);
    // The join column has the same name as the parent key, thread_id. Both ids form the primary
    // key.
    _columnsInboxThreadUserJoin.put("thread_id", new Column("thread_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsInboxThreadUserJoin.put("user_id", new Column("user_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<ForeignKey> _foreignKeysInboxThreadUserJoin = new HashSet<ForeignKey>(2);
    _foreignKeysInboxThreadUserJoin.add(new ForeignKey("inbox_threads", "CASCADE", "NO ACTION", Arrays.asList("thread_id"), Arrays.asList("thread_id")));
    _foreignKeysInboxThreadUserJoin.add(new ForeignKey("users", "CASCADE", "NO ACTION", Arrays.asList("user_id"), Arrays.asList("id")));
    final HashSet<Index> _indicesInboxThreadUserJoin = new HashSet<Index>(2);
    _indicesInboxThreadUserJoin.add(new Index("index_inbox_thread_user_join_thread_id", false, Arrays.asList("thread_id")));
    _indicesInboxThreadUserJoin.add(new Index("index_inbox_thread_user_join_user_id", false, Arrays.asList("user_id")));
    final TableInfo _infoInboxThreadUserJoin = new TableInfo("inbox_thread_user_join", _columnsInboxThreadUserJoin, _foreignKeysInboxThreadUserJoin, _indicesInboxThreadUserJoin);
    final TableInfo _existingInboxThreadUserJoin = TableInfo.read(_db, "inbox_thread_user_join");
    if (!_infoInboxThreadUserJoin.equals(_existingInboxThreadUserJoin)) {
      return new ValidationResult(false, "inbox_thread_user_join(com.quaderel.data.database.model.inbox.InboxThreadUserJoinDB).\n"
              + " Expected:\n" + _infoInboxThreadUserJoin + "\n"
              + " Found:\n" + _existingInboxThreadUserJoin);
    }
    final HashMap<String, Column> _columnsPartnersCategories = new HashMap<String, Column>(5);
    // Partner categories belong to a component. Each partner below cascades with its category.
    _columnsPartnersCategories.put("id", new Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartnersCategories.put("partnersComponentId", new Column("partnersComponentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartnersCategories.put("level", new Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartnersCategories.put("order", new Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartnersCategories.put("name", new Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<ForeignKey> _foreignKeysPartnersCategories = new HashSet<ForeignKey>(1);
    _foreignKeysPartnersCategories.add(new ForeignKey("components", "CASCADE", "NO ACTION", Arrays.asList("partnersComponentId"), Arrays.asList("component_id")));
    final HashSet<Index> _indicesPartnersCategories = new HashSet<Index>(2);
    _indicesPartnersCategories.add(new Index("index_partners_categories_id", false, Arrays.asList("id")));
    _indicesPartnersCategories.add(new Index("index_partners_categories_partnersComponentId", false, Arrays.asList("partnersComponentId")));
    final TableInfo _infoPartnersCategories = new TableInfo("partners_categories", _columnsPartnersCategories, _foreignKeysPartnersCategories, _indicesPartnersCategories);
    final TableInfo _existingPartnersCategories = TableInfo.read(_db, "partners_categories");
    if (!_infoPartnersCategories.equals(_existingPartnersCategories)) {
      return new ValidationResult(false, "partners_categories(com.quaderel.data.database.model.partners.PartnersCategoryDB).\n"
              + " Expected:\n" + _infoPartnersCategories + "\n"
              + " Found:\n" + _existingPartnersCategories);
    }
    final HashMap<String, Column> _columnsPartners = new HashMap<String, Column>(25);
    // Partner ids are INTEGER and referenced by partner_contact_persons.partnerId.
    _columnsPartners.put("id", new Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartners.put("partnersCategoryId", new Column("partnersCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartners.put("order", new Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartners.put("name", new Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartners.put("subname", new Column("subname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartners.put("description", new Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartners.put("forLoggedContact", new Column("forLoggedContact", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartners.put("phone", new Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartners.put("email", new Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartners.put("www", new Column("www", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartners.put("forLoggedSocialMedia", new Column("forLoggedSocialMedia", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartners.put("facebookProfile", new Column("facebookProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartners.put("twitterProfile", new Column("twitterProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // googleProfile and linkedProfile are spelled exactly this way, and the comparison checks
    // names as written.
    _columnsPartners.put("googleProfile", new Column("googleProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartners.put("linkedProfile", new Column("linkedProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartners.put("youtubeProfile", new Column("youtubeProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartners.put("instagramProfile", new Column("instagramProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartners.put("picture_id", new Column("picture_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartners.put("picture_fileUrl", new Column("picture_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartners.put("picture_thumbnail200Url", new Column("picture_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartners.put("picture_thumbnail750Url", new Column("picture_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartners.put("picture_contentType", new Column("picture_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartners.put("picture_height", new Column("picture_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartners.put("picture_width", new Column("picture_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartners.put("picture_size", new Column("picture_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<ForeignKey> _foreignKeysPartners = new HashSet<ForeignKey>(1);
    _foreignKeysPartners.add(new ForeignKey("partners_categories", "CASCADE", "NO ACTION", Arrays.asList("partnersCategoryId"), Arrays.asList("id")));
    final HashSet<Index> _indicesPartners = new HashSet<Index>(2);
    _indicesPartners.add(new Index("index_partners_id", false, Arrays.asList("id")));
    _indicesPartners.add(new Index("index_partners_partnersCategoryId", false, Arrays.asList("partnersCategoryId")));
    final TableInfo _infoPartners = new TableInfo("partners", _columnsPartners, _foreignKeysPartners, _indicesPartners);
    final TableInfo _existingPartners = TableInfo.read(_db, "partners");
    if (!_infoPartners.equals(_existingPartners)) {
      return new ValidationResult(false, "partners(com.quaderel.data.database.model.partners.PartnerDB).\n"
              + " Expected:\n" + _infoPartners + "\n"
              + " Found:\n" + _existingPartners);
    }
    final HashMap<String, Column> _columnsPartnerContactPersons = new HashMap<String, Column>(16);
    // Contact persons cascade from partner, to category, to component.
    _columnsPartnerContactPersons.put("id", new Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartnerContactPersons.put("partnerId", new Column("partnerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartnerContactPersons.put("order", new Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartnerContactPersons.put("firstName", new Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // lastName is nullable here, while exhibitor contact persons require it.
    _columnsPartnerContactPersons.put("lastName", new Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartnerContactPersons.put("description", new Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartnerContactPersons.put("phone", new Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartnerContactPersons.put("email", new Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartnerContactPersons.put("attachment_id", new Column("attachment_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartnerContactPersons.put("attachment_fileUrl", new Column("attachment_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartnerContactPersons.put("attachment_thumbnail200Url", new Column("attachment_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartnerContactPersons.put("attachment_thumbnail750Url", new Column("attachment_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartnerContactPersons.put("attachment_contentType", new Column("attachment_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartnerContactPersons.put("attachment_height", new Column("attachment_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartnerContactPersons.put("attachment_width", new Column("attachment_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartnerContactPersons.put("attachment_size", new Column("attachment_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<ForeignKey> _foreignKeysPartnerContactPersons = new HashSet<ForeignKey>(1);
    _foreignKeysPartnerContactPersons.add(new ForeignKey("partners", "CASCADE", "NO ACTION", Arrays.asList("partnerId"), Arrays.asList("id")));
    final HashSet<Index> _indicesPartnerContactPersons = new HashSet<Index>(2);
    _indicesPartnerContactPersons.add(new Index("index_partner_contact_persons_id", false, Arrays.asList("id")));
    _indicesPartnerContactPersons.add(new Index("index_partner_contact_persons_partnerId", false, Arrays.asList("partnerId")));
    final TableInfo _infoPartnerContactPersons = new TableInfo("partner_contact_persons", _columnsPartnerContactPersons, _foreignKeysPartnerContactPersons, _indicesPartnerContactPersons);
    final TableInfo _existingPartnerContactPersons = TableInfo.read(_db, "partner_contact_persons");
    if (!_infoPartnerContactPersons.equals(_existingPartnerContactPersons)) {
      return new ValidationResult(false, "partner_contact_persons(com.quaderel.data.database.model.partners.PartnerContactPersonDB).\n"
              + " Expected:\n" + _infoPartnerContactPersons + "\n"
              + " Found:\n" + _existingPartnerContactPersons);
    }
    final HashMap<String, Column> _columnsQuizzes = new HashMap<String, Column>(11);
    // Quizzes belong to a component. Questions, answers, responses and results cascade down from a
    // quiz.
    _columnsQuizzes.put("quiz_id", new Column("quiz_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsQuizzes.put("componentId", new Column("componentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsQuizzes.put("order", new Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsQuizzes.put("title", new Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // mode is TEXT on quizzes but INTEGER on questions and answers. Each table's affinity is
    // checked separately.
    _columnsQuizzes.put("mode", new Column("mode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsQuizzes.put("visibleResults", new Column("visibleResults", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsQuizzes.put("questionCounter", new Column("questionCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsQuizzes.put("isCompleted", new Column("isCompleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsQuizzes.put("isLoginRequired", new Column("isLoginRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsQuizzes.put("isFilled", new Column("isFilled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsQuizzes.put("updatedAt", new Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<ForeignKey> _foreignKeysQuizzes = new HashSet<ForeignKey>(1);
    _foreignKeysQuizzes.add(new ForeignKey("components", "CASCADE", "NO ACTION", Arrays.asList("componentId"), Arrays.asList("component_id")));
    final HashSet<Index> _indicesQuizzes = new HashSet<Index>(2);
    _indicesQuizzes.add(new Index("index_quizzes_quiz_id", false, Arrays.asList("quiz_id")));
    _indicesQuizzes.add(new Index("index_quizzes_componentId", false, Arrays.asList("componentId")));
    final TableInfo _infoQuizzes = new TableInfo("quizzes", _columnsQuizzes, _foreignKeysQuizzes, _indicesQuizzes);
    final TableInfo _existingQuizzes = TableInfo.read(_db, "quizzes");
    if (!_infoQuizzes.equals(_existingQuizzes)) {
      return new ValidationResult(false, "quizzes(com.quaderel.data.database.model.quiz.QuizDB).\n"
              + " Expected:\n" + _infoQuizzes + "\n"
              + " Found:\n" + _existingQuizzes);
    }
    final HashMap<String, Column> _columnsQuizQuestions = new HashMap<String, Column>(5);
    // Questions cascade with their quiz. A question delete also cascades to its answers and
    // responses.
    _columnsQuizQuestions.put("quiz_question_id", new Column("quiz_question_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsQuizQuestions.put("quizId", new Column("quizId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsQuizQuestions.put("text", new Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsQuizQuestions.put("mode", new Column("mode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsQuizQuestions.put("order", new Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<ForeignKey> _foreignKeysQuizQuestions = new HashSet<ForeignKey>(1);
    _foreignKeysQuizQuestions.add(new ForeignKey("quizzes", "CASCADE", "NO ACTION", Arrays.asList("quizId"), Arrays.asList("quiz_id")));
    final HashSet<Index> _indicesQuizQuestions = new HashSet<Index>(2);
    _indicesQuizQuestions.add(new Index("index_quiz_questions_quiz_question_id", false, Arrays.asList("quiz_question_id")));
    _indicesQuizQuestions.add(new Index("index_quiz_questions_quizId", false, Arrays.asList("quizId")));
    final TableInfo _infoQuizQuestions = new TableInfo("quiz_questions", _columnsQuizQuestions, _foreignKeysQuizQuestions, _indicesQuizQuestions);
    final TableInfo _existingQuizQuestions = TableInfo.read(_db, "quiz_questions");
    if (!_infoQuizQuestions.equals(_existingQuizQuestions)) {
      return new ValidationResult(false, "quiz_questions(com.quaderel.data.database.model.quiz.QuizQuestionDB).\n"
              + " Expected:\n" + _infoQuizQuestions + "\n"
              + " Found:\n" + _existingQuizQuestions);
    }
    final HashMap<String, Column> _columnsQuizAnswers = new HashMap<String, Column>(6);
    _columnsQuizAnswers.put("quiz_answer_id", new Column("quiz_answer_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsQuizAnswers.put("quizQuestionId", new Column("quizQuestionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsQuizAnswers.put("text", new Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsQuizAnswers.put("isCorrect", new Column("isCorrect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsQuizAnswers.put("mode", new Column("mode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsQuizAnswers.put("order", new Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<ForeignKey> _foreignKeysQuizAnswers = new HashSet<ForeignKey>(1);
    _foreignKeysQuizAnswers.add(new ForeignKey("quiz_questions", "CASCADE", "NO ACTION", Arrays.asList("quizQuestionId"), Arrays.asList("quiz_question_id")));
    final HashSet<Index> _indicesQuizAnswers = new HashSet<Index>(2);
    _indicesQuizAnswers.add(new Index("index_quiz_answers_quiz_answer_id", false, Arrays.asList("quiz_answer_id")));
    _indicesQuizAnswers.add(new Index("index_quiz_answers_quizQuestionId", false, Arrays.asList("quizQuestionId")));
    final TableInfo _infoQuizAnswers = new TableInfo("quiz_answers", _columnsQuizAnswers, _foreignKeysQuizAnswers, _indicesQuizAnswers);
    final TableInfo _existingQuizAnswers = TableInfo.read(_db, "quiz_answers");
    if (!_infoQuizAnswers.equals(_existingQuizAnswers)) {
      return new ValidationResult(false, "quiz_answers(com.quaderel.data.database.model.quiz.QuizAnswerDB).\n"
              + " Expected:\n" + _infoQuizAnswers + "\n"
              + " Found:\n" + _existingQuizAnswers);
    }
    final HashMap<String, Column> _columnsQuizResponses = new HashMap<String, Column>(3);
    // Keyed by answer and question together. A row disappears when either parent is deleted.
    _columnsQuizResponses.put("quizAnswerId", new Column("quizAnswerId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsQuizResponses.put("quizQuestionId", new Column("quizQuestionId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
    // A nullable free-text response.
    _columnsQuizResponses.put("text", new Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<ForeignKey> _foreignKeysQuizResponses = new HashSet<ForeignKey>(2);
    _foreignKeysQuizResponses.add(new ForeignKey("quiz_answers", "CASCADE", "NO ACTION", Arrays.asList("quizAnswerId"), Arrays.asList("quiz_answer_id")));
    _foreignKeysQuizResponses.add(new ForeignKey("quiz_questions", "CASCADE", "NO ACTION", Arrays.asList("quizQuestionId"), Arrays.asList("quiz_question_id")));
    final HashSet<Index> _indicesQuizResponses = new HashSet<Index>(2);
    _indicesQuizResponses.add(new Index("index_quiz_responses_quizAnswerId", false, Arrays.asList("quizAnswerId")));
    _indicesQuizResponses.add(new Index("index_quiz_responses_quizQuestionId", false, Arrays.asList("quizQuestionId")));
    final TableInfo _infoQuizResponses = new TableInfo("quiz_responses", _columnsQuizResponses, _foreignKeysQuizResponses, _indicesQuizResponses);
    final TableInfo _existingQuizResponses = TableInfo.read(_db, "quiz_responses");
    if (!_infoQuizResponses.equals(_existingQuizResponses)) {
      return new ValidationResult(false, "quiz_responses(com.quaderel.data.database.model.quiz.QuizResponseDB).\n"
              + " Expected:\n" + _infoQuizResponses + "\n"
              + " Found:\n" + _existingQuizResponses);
    }
    final HashMap<String, Column> _columnsQuizResults = new HashMap<String, Column>(5);
    // One result row per quiz, keyed by quizId and cascading with the quiz.
    _columnsQuizResults.put("quizId", new Column("quizId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsQuizResults.put("score", new Column("score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsQuizResults.put("totalCorrectAnswers", new Column("totalCorrectAnswers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsQuizResults.put("correctAnswers", new Column("correctAnswers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsQuizResults.put("visibleResults", new Column("visibleResults", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<ForeignKey> _foreignKeysQuizResults = new HashSet<ForeignKey>(1);
    _foreignKeysQuizResults.add(new ForeignKey("quizzes", "CASCADE", "NO ACTION", Arrays.asList("quizId"), Arrays.asList("quiz_id")));
    final HashSet<Index> _indicesQuizResults = new HashSet<Index>(0);
    final TableInfo _infoQuizResults = new TableInfo("quiz_results", _columnsQuizResults, _foreignKeysQuizResults, _indicesQuizResults);
    final TableInfo _existingQuizResults = TableInfo.read(_db, "quiz_results");
    if (!_infoQuizResults.equals(_existingQuizResults)) {
      return new ValidationResult(false, "quiz_results(com.quaderel.data.database.model.quiz.QuizResultDB).\n"
              + " Expected:\n" + _infoQuizResults + "\n"
              + " Found:\n" + _existingQuizResults);
    }
    final HashMap<String, Column> _columnsCyteZa = new HashMap<String, Column>(6);
    // Resource categories belong to a component. createdAt and updatedAt are TEXT here.
    _columnsCyteZa.put("id", new Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsCyteZa.put("name", new Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsCyteZa.put("eventComponentId", new Column("eventComponentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsCyteZa.put("order", new Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsCyteZa.put("createdAt", new Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsCyteZa.put("updatedAt", new Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<ForeignKey> _foreignKeysCyteZa = new HashSet<ForeignKey>(1);
    _foreignKeysCyteZa.add(new ForeignKey("components", "CASCADE", "NO ACTION", Arrays.asList("eventComponentId"), Arrays.asList("component_id")));
    final HashSet<Index> _indicesCyteZa = new HashSet<Index>(2);
    _indicesCyteZa.add(new Index("index_resource_categories_id", false, Arrays.asList("id")));
    _indicesCyteZa.add(new Index("index_resource_categories_eventComponentId", false, Arrays.asList("eventComponentId")));
    final TableInfo _infoCyteZa = new TableInfo("resource_categories", _columnsCyteZa, _foreignKeysCyteZa, _indicesCyteZa);
    final TableInfo _existingCyteZa = TableInfo.read(_db, "resource_categories");
    if (!_infoCyteZa.equals(_existingCyteZa)) {
      return new ValidationResult(false, "resource_categories(com.quaderel.data.database.model.resources.ResourceCategoryDB).\n"
              + " Expected:\n" + _infoCyteZa + "\n"
              + " Found:\n" + _existingCyteZa);
    }
    final HashMap<String, Column> _columnsResources = new HashMap<String, Column>(10);
    _columnsResources.put("id", new Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsResources.put("title", new Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // Each resource cascades with its category.
    _columnsResources.put("resourcesCategoryId", new Column("resourcesCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsResources.put("order", new Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsResources.put("resourceType", new Column("resourceType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // html, css and url are all nullable. Which one is set is not enforced by the schema.
    _columnsResources.put("html", new Column("html", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsResources.put("css", new Column("css", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsResources.put("url", new Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsResources.put("createdAt", new Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsResources.put("updatedAt", new Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<ForeignKey> _foreignKeysResources = new HashSet<ForeignKey>(1);
    _foreignKeysResources.add(new ForeignKey("resource_categories", "CASCADE", "NO ACTION", Arrays.asList("resourcesCategoryId"), Arrays.asList("id")));
    final HashSet<Index> _indicesResources = new HashSet<Index>(2);
    _indicesResources.add(new Index("index_resources_id", false, Arrays.asList("id")));
    _indicesResources.add(new Index("index_resources_resourcesCategoryId", false, Arrays.asList("resourcesCategoryId")));
    final TableInfo _infoResources = new TableInfo("resources", _columnsResources, _foreignKeysResources, _indicesResources);
    final TableInfo _existingResources = TableInfo.read(_db, "resources");
    if (!_infoResources.equals(_existingResources)) {
      return new ValidationResult(false, "resources(com.quaderel.data.database.model.resources.ResourceDB).\n"
              + " Expected:\n" + _infoResources + "\n"
              + " Found:\n" + _existingResources);
    }
    final HashMap<String, Column> _columnsBravano = new HashMap<String, Column>(39);
    // Exhibitor ids are referenced by contact persons, attachments, and the FTS table's content
    // option.
    _columnsBravano.put("id", new Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBravano.put("uuid", new Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBravano.put("eventComponentId", new Column("eventComponentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBravano.put("vip", new Column("vip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBravano.put("order", new Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBravano.put("name", new Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // subname, description, phone, email and www are NOT NULL here, unlike the partners table. The
    // FTS SQL also declares name, subname and tags NOT NULL.
    _columnsBravano.put("subname", new Column("subname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBravano.put("description", new Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBravano.put("forLoggedContact", new Column("forLoggedContact", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBravano.put("phone", new Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBravano.put("email", new Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBravano.put("www", new Column("www", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBravano.put("forLoggedSocialMedia", new Column("forLoggedSocialMedia", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBravano.put("facebookProfile", new Column("facebookProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBravano.put("twitterProfile", new Column("twitterProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBravano.put("googleProfile", new Column("googleProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBravano.put("linkedProfile", new Column("linkedProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBravano.put("youtubeProfile", new Column("youtubeProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBravano.put("instagramProfile", new Column("instagramProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBravano.put("tags", new Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBravano.put("videoCallUrl", new Column("videoCallUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBravano.put("promotionVideoUrl", new Column("promotionVideoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // soldOut is a nullable INTEGER, so it can hold a third state besides 0 and 1.
    _columnsBravano.put("soldOut", new Column("soldOut", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBravano.put("picture_id", new Column("picture_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBravano.put("picture_fileUrl", new Column("picture_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBravano.put("picture_thumbnail200Url", new Column("picture_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBravano.put("picture_thumbnail750Url", new Column("picture_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBravano.put("picture_contentType", new Column("picture_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBravano.put("picture_height", new Column("picture_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBravano.put("picture_width", new Column("picture_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBravano.put("picture_size", new Column("picture_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // vippicture_ is a second image group with its own prefix, separate from picture_.
    _columnsBravano.put("vippicture_id", new Column("vippicture_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBravano.put("vippicture_fileUrl", new Column("vippicture_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBravano.put("vippicture_thumbnail200Url", new Column("vippicture_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBravano.put("vippicture_thumbnail750Url", new Column("vippicture_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBravano.put("vippicture_contentType", new Column("vippicture_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBravano.put("vippicture_height", new Column("vippicture_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBravano.put("vippicture_width", new Column("vippicture_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBravano.put("vippicture_size", new Column("vippicture_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<ForeignKey> _foreignKeysBravano = new HashSet<ForeignKey>(1);
    _foreignKeysBravano.add(new ForeignKey("components", "CASCADE", "NO ACTION", Arrays.asList("eventComponentId"), Arrays.asList("component_id")));
    final HashSet<Index> _indicesBravano = new HashSet<Index>(2);
    _indicesBravano.add(new Index("index_bravano_id", false, Arrays.asList("id")));
    _indicesBravano.add(new Index("index_bravano_eventComponentId", false, Arrays.asList("eventComponentId")));
    final TableInfo _infoBravano = new TableInfo("bravano", _columnsBravano, _foreignKeysBravano, _indicesBravano);
    final TableInfo _existingBravano = TableInfo.read(_db, "bravano");
    if (!_infoBravano.equals(_existingBravano)) {
      return new ValidationResult(false, "bravano(com.quaderel.data.database.model.bravano.ExhibitorDB).\n"
              + " Expected:\n" + _infoBravano + "\n"
              + " Found:\n" + _existingBravano);
    }
    // The FTS table is compared as a set of column names plus the CREATE statement, not through
    // Column entries. Types and NOT NULL flags written in the SQL are not part of the column set.
    // Adding, removing or renaming a searchable column means changing both the set and the SQL
    // string.
    final HashSet<String> _columnsBravanoFts = new HashSet<String>(4);
    _columnsBravanoFts.add("name");
    _columnsBravanoFts.add("subname");
    _columnsBravanoFts.add("tags");
    // FtsTableInfo takes its options from this statement, so the content=`bravano` option is
    // part of what must match. It ties this table to the bravano table. Changing the option or
    // the FTS version in the string changes what an existing file is compared against.
    final FtsTableInfo _infoBravanoFts = new FtsTableInfo("bravano_fts", _columnsBravanoFts, "CREATE VIRTUAL TABLE IF NOT EXISTS `bravano_fts` USING FTS4(`name` TEXT NOT NULL, `subname` TEXT NOT NULL, `tags` TEXT NOT NULL, content=`bravano`)");
    // Read before the comparison. Mismatches are reported by printing the expected and found
    // objects, so the message shows both layouts.
    final FtsTableInfo _existingBravanoFts = FtsTableInfo.read(_db, "bravano_fts");
    // A mismatch here fails the whole check even though bravano itself matched above.
    if (!_infoBravanoFts.equals(_existingBravanoFts)) {
      return new ValidationResult(false, "bravano_fts(com.quaderel.data.database.model.bravano.ExhibitorFtsDB).\n"
              + " Expected:\n" + _infoBravanoFts + "\n"
              + " Found:\n" + _existingBravanoFts);
    }
    final HashMap<String, Column> _columnsExhibitorContactPersons = new HashMap<String, Column>(20);
    // Exhibitor contact persons cascade with their exhibitor. Most contact fields here are NOT
    // NULL.
    _columnsExhibitorContactPersons.put("id", new Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitorContactPersons.put("exhibitorId", new Column("exhibitorId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitorContactPersons.put("order", new Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitorContactPersons.put("firstName", new Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitorContactPersons.put("lastName", new Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitorContactPersons.put("description", new Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitorContactPersons.put("phone", new Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitorContactPersons.put("email", new Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitorContactPersons.put("facebookProfile", new Column("facebookProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitorContactPersons.put("twitterProfile", new Column("twitterProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitorContactPersons.put("googleProfile", new Column("googleProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitorContactPersons.put("linkedProfile", new Column("linkedProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitorContactPersons.put("attachment_id", new Column("attachment_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitorContactPersons.put("attachment_fileUrl", new Column("attachment_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitorContactPersons.put("attachment_thumbnail200Url", new Column("attachment_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitorContactPersons.put("attachment_thumbnail750Url", new Column("attachment_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitorContactPersons.put("attachment_contentType", new Column("attachment_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitorContactPersons.put("attachment_height", new Column("attachment_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitorContactPersons.put("attachment_width", new Column("attachment_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitorContactPersons.put("attachment_size", new Column("attachment_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<ForeignKey> _foreignKeysExhibitorContactPersons = new HashSet<ForeignKey>(1);
    _foreignKeysExhibitorContactPersons.add(new ForeignKey("bravano", "CASCADE", "NO ACTION", Arrays.asList("exhibitorId"), Arrays.asList("id")));
    final HashSet<Index> _indicesExhibitorContactPersons = new HashSet<Index>(2);
    _indicesExhibitorContactPersons.add(new Index("index_exhibitor_contact_persons_id", false, Arrays.asList("id")));
    _indicesExhibitorContactPersons.add(new Index("index_exhibitor_contact_persons_exhibitorId", false, Arrays.asList("exhibitorId")));
    final TableInfo _infoExhibitorContactPersons = new TableInfo("exhibitor_contact_persons", _columnsExhibitorContactPersons, _foreignKeysExhibitorContactPersons, _indicesExhibitorContactPersons);
    final TableInfo _existingExhibitorContactPersons = TableInfo.read(_db, "exhibitor_contact_persons");
    if (!_infoExhibitorContactPersons.equals(_existingExhibitorContactPersons)) {
      return new ValidationResult(false, "exhibitor_contact_persons(com.quaderel.data.database.model.bravano.ExhibitorContactPersonDB).\n"
              + " Expected:\n" + _infoExhibitorContactPersons + "\n"
              + " Found:\n" + _existingExhibitorContactPersons);
    }
    final HashMap<String, Column> _columnsExhibitorAttachments = new HashMap<String, Column>(6);
    // Attachments cascade with their exhibitor. Every column is NOT NULL, including contentType
    // and size.
    _columnsExhibitorAttachments.put("exhibitor_attachment_id", new Column("exhibitor_attachment_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitorAttachments.put("exhibitorId", new Column("exhibitorId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitorAttachments.put("name", new Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitorAttachments.put("fileUrl", new Column("fileUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitorAttachments.put("contentType", new Column("contentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsExhibitorAttachments.put("size", new Column("size", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<ForeignKey> _foreignKeysExhibitorAttachments = new HashSet<ForeignKey>(1);
    _foreignKeysExhibitorAttachments.add(new ForeignKey("bravano", "CASCADE", "NO ACTION", Arrays.asList("exhibitorId"), Arrays.asList("id")));
    final HashSet<Index> _indicesExhibitorAttachments = new HashSet<Index>(0);
    final TableInfo _infoExhibitorAttachments = new TableInfo("exhibitor_attachments", _columnsExhibitorAttachments, _foreignKeysExhibitorAttachments, _indicesExhibitorAttachments);
    final TableInfo _existingExhibitorAttachments = TableInfo.read(_db, "exhibitor_attachments");
    if (!_infoExhibitorAttachments.equals(_existingExhibitorAttachments)) {
      return new ValidationResult(false, "exhibitor_attachments(com.quaderel.data.database.model.bravano.ExhibitorAttachmentDB).\n"
              + " Expected:\n" + _infoExhibitorAttachments + "\n"
              + " Found:\n" + _existingExhibitorAttachments);
    }
    final HashMap<String, Column> _columnsVenuesCategories = new HashMap<String, Column>(4);
    // Venue categories belong to a component. Venues cascade from them.
    _columnsVenuesCategories.put("venues_category_id", new Column("venues_category_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVenuesCategories.put("componentId", new Column("componentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVenuesCategories.put("name", new Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVenuesCategories.put("order", new Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<ForeignKey> _foreignKeysVenuesCategories = new HashSet<ForeignKey>(1);
    _foreignKeysVenuesCategories.add(new ForeignKey("components", "CASCADE", "NO ACTION", Arrays.asList("componentId"), Arrays.asList("component_id")));
    final HashSet<Index> _indicesVenuesCategories = new HashSet<Index>(2);
    _indicesVenuesCategories.add(new Index("index_venues_categories_venues_category_id", false, Arrays.asList("venues_category_id")));
    _indicesVenuesCategories.add(new Index("index_venues_categories_componentId", false, Arrays.asList("componentId")));
    final TableInfo _infoVenuesCategories = new TableInfo("venues_categories", _columnsVenuesCategories, _foreignKeysVenuesCategories, _indicesVenuesCategories);
    final TableInfo _existingVenuesCategories = TableInfo.read(_db, "venues_categories");
    if (!_infoVenuesCategories.equals(_existingVenuesCategories)) {
      return new ValidationResult(false, "venues_categories(com.quaderel.data.database.model.venues.VenuesCategoryDB).\n"
              + " Expected:\n" + _infoVenuesCategories + "\n"
              + " Found:\n" + _existingVenuesCategories);
    }
    final HashMap<String, Column> _columnsVenues = new HashMap<String, Column>(22);
    _columnsVenues.put("venue_id", new Column("venue_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVenues.put("venuesCategoryId", new Column("venuesCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVenues.put("venue_name", new Column("venue_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVenues.put("websiteUrl", new Column("websiteUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVenues.put("address", new Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // Coordinates are stored as TEXT NOT NULL here, unlike events.lat and events.lon, which are
    // REAL.
    _columnsVenues.put("latitude", new Column("latitude", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVenues.put("longitude", new Column("longitude", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVenues.put("description", new Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVenues.put("pinHex", new Column("pinHex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVenues.put("iconHex", new Column("iconHex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVenues.put("iconBackgroundHex", new Column("iconBackgroundHex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // deepLink is nullable here but NOT NULL in notifications.
    _columnsVenues.put("deepLink", new Column("deepLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVenues.put("image_id", new Column("image_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVenues.put("image_fileUrl", new Column("image_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVenues.put("image_thumbnail200Url", new Column("image_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVenues.put("image_thumbnail750Url", new Column("image_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVenues.put("image_contentType", new Column("image_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVenues.put("image_height", new Column("image_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVenues.put("image_width", new Column("image_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVenues.put("image_size", new Column("image_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // The icon_ columns are NOT NULL, the same as in components.
    _columnsVenues.put("icon_uuid", new Column("icon_uuid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVenues.put("icon_url", new Column("icon_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<ForeignKey> _foreignKeysVenues = new HashSet<ForeignKey>(1);
    _foreignKeysVenues.add(new ForeignKey("venues_categories", "CASCADE", "NO ACTION", Arrays.asList("venuesCategoryId"), Arrays.asList("venues_category_id")));
    final HashSet<Index> _indicesVenues = new HashSet<Index>(2);
    _indicesVenues.add(new Index("index_venues_venue_id", false, Arrays.asList("venue_id")));
    _indicesVenues.add(new Index("index_venues_venuesCategoryId", false, Arrays.asList("venuesCategoryId")));
    final TableInfo _infoVenues = new TableInfo("venues", _columnsVenues, _foreignKeysVenues, _indicesVenues);
    final TableInfo _existingVenues = TableInfo.read(_db, "venues");
    if (!_infoVenues.equals(_existingVenues)) {
      return new ValidationResult(false, "venues(com.quaderel.data.database.model.venues.VenueDB).\n"
              + " Expected:\n" + _infoVenues + "\n"
              + " Found:\n" + _existingVenues);
    }
    // This step runs only after every table above has matched, so its result is never reached for
    // a database that already failed on a table. An invalid result from it is passed back
    // unchanged.
    final ValidationResult _validation = validateSchema(_db);
    if (!_validation.isValid) {
      return _validation;
    }
    // Reached only when every comparison and the final check passed. The null message goes with a
    // valid result.
    return new ValidationResult(true, null);
  }
}
