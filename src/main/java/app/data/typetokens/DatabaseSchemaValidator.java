/*
 * Describes one fixed SQLite schema to Room in three ways that have to agree. createAllTables
 * issues the CREATE statements for every table, index and full-text trigger, and dropAllTables
 * lists a DROP for every table. onValidateSchema, which hands its last thirty tables to the static
 * validateSchema, rebuilds the expected layout of each table and compares it with what the open
 * file holds. The other overrides forward Room's lifecycle events to the callbacks registered on
 * the RoomDB_Impl in the database field, switch foreign keys on when a connection opens, and
 * remove and recreate the bravano_fts sync triggers around migrations. A column, key or index
 * change has to be made in the CREATE text and in the matching validation entries together,
 * otherwise the comparison reports that table as mismatched.
 */
package app.data.typetokens;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.room.util.FtsTableInfo;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.navigation.NavigationHelpers;

import com.quaderel.data.database.RoomDB_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Room's open helper calls this delegate at fixed points: creating a new file, dropping everything
 * on a destructive migration, before and after migrations, validating the schema, and opening a
 * connection. The class keeps no state of its own besides the database reference, so every call
 * depends only on the handle it is given and on that reference. The identity hash written into
 * room_master_table at the end of createAllTables is what Room reads back on later opens to check
 * whether the file's schema is the one this code expects.
 */
public final class DatabaseSchemaValidator extends RoomOpenHelper.Delegate {

    /**
     * The database object whose callback lists, stored connection and invalidation tracker the
     * lifecycle overrides read and update. It is final and assigned once in the constructor, so
     * one delegate always serves exactly one RoomDB_Impl instance.
     */
    public final RoomDB_Impl database;

    /**
     * Takes the RoomDB_Impl that owns this delegate. dropAllTables, onCreate and onOpen reach back
     * into it through static accessors on RoomDB_Impl; createAllTables, the two migration hooks
     * and the schema checks work only on the handle passed to them.
     */
    public DatabaseSchemaValidator(RoomDB_Impl impl) {
        // Room compares this number with the version stored in the file. A lower stored version
        // makes Room look for registered migrations from that version up to this one; with no path
        // and destructive migration allowed, Room falls back to dropAllTables followed by
        // createAllTables. Raising it is therefore required whenever the CREATE text or the
        // validation entries change for existing installs.
        super(94); // database version
        this.database = impl;
    }

    // Room open-helper delegate: creates every table, index and FTS trigger of the schema,
    // then records the schema identity hash in the room master table.
    @Override
    public final void createAllTables(final SupportSQLiteDatabase _db) {
        // Every statement below runs through this one handle.
        final SupportSQLiteDatabase _db_2 = _db;
        // The first group creates users and two tables hanging off it. users has a TEXT primary
        // key, so its rowid is separate from id and a missing id is rejected by NOT NULL rather
        // than assigned. user_specific_fields names events before the events table exists further
        // down; SQLite accepts a foreign key to a table that does not exist yet and only checks it
        // when rows are written, so this order works. Its composite index repeats the key order
        // (userId, eventId).
        NavigationHelpers.execAll
                (
                        _db_2,
                        "CREATE TABLE IF NOT EXISTS `users` (`id` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `qrCode` TEXT NOT NULL, `position` TEXT, `company` TEXT, `tags` TEXT NOT NULL, `pelraVanFilterTags` TEXT NOT NULL, `attachment_id` INTEGER, `attachment_fileUrl` TEXT, `attachment_thumbnail200Url` TEXT, `attachment_thumbnail750Url` TEXT, `attachment_contentType` TEXT, `attachment_height` INTEGER, `attachment_width` INTEGER, `attachment_size` REAL, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `user_details` (`userId` TEXT NOT NULL, `email` TEXT NOT NULL, `country` TEXT, `biography` TEXT, `phoneNumber` TEXT, `whatIOffer` TEXT, `whatINeed` TEXT, `facebookUrl` TEXT, `twitterUrl` TEXT, `linkedInUrl` TEXT, `youtubeProfile` TEXT, `instagramProfile` TEXT, `showContactDetails` INTEGER NOT NULL, `externalUuid` TEXT, PRIMARY KEY(`userId`), FOREIGN KEY(`userId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "CREATE TABLE IF NOT EXISTS `user_specific_fields` (`eventId` INTEGER NOT NULL, `userId` TEXT NOT NULL, `specificFields` TEXT NOT NULL, PRIMARY KEY(`userId`, `eventId`), FOREIGN KEY(`userId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`eventId`) REFERENCES `events`(`event_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "CREATE INDEX IF NOT EXISTS `index_user_specific_fields_userId_eventId` ON `user_specific_fields` (`userId`, `eventId`)"
                );
        // components is the parent of most feature tables: speakers, sessions, bralavo, partners,
        // quizzes, resources, bravano, venues and more. Deleting one component row cascades
        // through all of them. events is created in this group, after components has already
        // declared its reference to it. Each image-like column set (id, fileUrl, two thumbnail
        // URLs, contentType, height, width, size) is a flattened nested record. Those columns are
        // nullable, so a row without an image keeps them all NULL.
        NavigationHelpers.execAll
                (
                        _db_2,
                        "CREATE TABLE IF NOT EXISTS `components` (`component_id` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `label` TEXT NOT NULL, `componentName` TEXT NOT NULL, `order` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `isVisibleInApp` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `additionalInfoJson` TEXT NOT NULL, `icon_uuid` INTEGER NOT NULL, `icon_url` TEXT NOT NULL, PRIMARY KEY(`component_id`), FOREIGN KEY(`eventId`) REFERENCES `events`(`event_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "CREATE INDEX IF NOT EXISTS `index_components_eventId` ON `components` (`eventId`)",
                        "CREATE INDEX IF NOT EXISTS `index_components_component_id` ON `components` (`component_id`)",
                        "CREATE TABLE IF NOT EXISTS `events` (`event_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `placeAddress` TEXT NOT NULL, `accessModeType` TEXT NOT NULL, `accessCodeRequired` INTEGER NOT NULL, `startDateTimestamp` INTEGER NOT NULL, `endDateTimestamp` INTEGER NOT NULL, `updatedAt` TEXT NOT NULL, `formattedDate` TEXT NOT NULL, `entranceWithTicket` INTEGER NOT NULL, `hasUserTags` INTEGER NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `qrCode` TEXT NOT NULL, `timezone` TEXT NOT NULL, `website` TEXT, `highlighted` INTEGER NOT NULL, `facebookProfile` TEXT, `twitterProfile` TEXT, `linkedInProfile` TEXT, `instagramProfile` TEXT, `youtubeProfile` TEXT, `mainColor` TEXT NOT NULL, `mainTextColor` TEXT NOT NULL, `menuItemTextColor` TEXT NOT NULL, `selectedMenuItemTextColor` TEXT NOT NULL, `selectedMenuItemBackgroundColor` TEXT NOT NULL, `sideMenuBackgroundColor` TEXT NOT NULL, `logo_id` INTEGER, `logo_fileUrl` TEXT, `logo_thumbnail200Url` TEXT, `logo_thumbnail750Url` TEXT, `logo_contentType` TEXT, `logo_height` INTEGER, `logo_width` INTEGER, `logo_size` REAL, `banner_id` INTEGER, `banner_fileUrl` TEXT, `banner_thumbnail200Url` TEXT, `banner_thumbnail750Url` TEXT, `banner_contentType` TEXT, `banner_height` INTEGER, `banner_width` INTEGER, `banner_size` REAL, `mobile_side_menu_id` INTEGER, `mobile_side_menu_fileUrl` TEXT, `mobile_side_menu_thumbnail200Url` TEXT, `mobile_side_menu_thumbnail750Url` TEXT, `mobile_side_menu_contentType` TEXT, `mobile_side_menu_height` INTEGER, `mobile_side_menu_width` INTEGER, `mobile_side_menu_size` REAL, PRIMARY KEY(`event_id`))"
                );
        // event_days rows cascade away with their event, and sessions later point at event_day_id
        // with CASCADE too, so deleting an event day removes its sessions and everything beneath
        // them. event_ticket_reservations has no foreign key at all: it keeps its own copy of the
        // event title, address, dates, timezone and logo under event_ prefixes and a badge_data_
        // group, so its rows outlive a deleted events row. event_id and event_appId are NOT NULL,
        // while every logo and badge_data column may be NULL.
        NavigationHelpers.execAll
                (
                        _db_2,
                        "CREATE TABLE IF NOT EXISTS `event_days` (`event_day_id` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `date` TEXT NOT NULL, PRIMARY KEY(`event_day_id`), FOREIGN KEY(`eventId`) REFERENCES `events`(`event_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "CREATE INDEX IF NOT EXISTS `index_event_days_event_day_id` ON `event_days` (`event_day_id`)",
                        "CREATE INDEX IF NOT EXISTS `index_event_days_eventId` ON `event_days` (`eventId`)",
                        "CREATE TABLE IF NOT EXISTS `event_ticket_reservations` (`event_ticket_reservation_id` INTEGER NOT NULL, `ticketName` TEXT NOT NULL, `reservationToken` TEXT NOT NULL, `event_id` INTEGER NOT NULL, `event_appId` INTEGER NOT NULL, `event_title` TEXT NOT NULL, `event_placeAddress` TEXT NOT NULL, `event_startDate` TEXT NOT NULL, `event_endDate` TEXT NOT NULL, `event_timezone` TEXT NOT NULL, `event_entranceWithTicket` INTEGER NOT NULL, `event_logo_id` INTEGER, `event_logo_fileUrl` TEXT, `event_logo_thumbnail200Url` TEXT, `event_logo_thumbnail750Url` TEXT, `event_logo_contentType` TEXT, `event_logo_height` INTEGER, `event_logo_width` INTEGER, `event_logo_size` REAL, `badge_data_id` INTEGER, `badge_data_firstName` TEXT, `badge_data_lastName` TEXT, `badge_data_position` TEXT, `badge_data_company` TEXT, PRIMARY KEY(`event_ticket_reservation_id`))"
                );
        // The first statement indexes the reservation key created in the previous group; an index
        // can only be created once its table exists, which the group order provides.
        // unavailability stores fromTimestamp and toTimestamp as INTEGER with no CHECK, so the
        // schema itself does not require one to precede the other. It is one of the event children
        // that cascade away when the events row is deleted.
        NavigationHelpers.execAll
                (
                        _db_2,
                        "CREATE INDEX IF NOT EXISTS `index_event_ticket_reservations_event_ticket_reservation_id` ON `event_ticket_reservations` (`event_ticket_reservation_id`)",
                        "CREATE TABLE IF NOT EXISTS `unavailability` (`unavailability_id` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `fromTimestamp` INTEGER NOT NULL, `toTimestamp` INTEGER NOT NULL, PRIMARY KEY(`unavailability_id`), FOREIGN KEY(`eventId`) REFERENCES `events`(`event_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "CREATE INDEX IF NOT EXISTS `index_unavailability_unavailability_id` ON `unavailability` (`unavailability_id`)",
                        "CREATE INDEX IF NOT EXISTS `index_unavailability_eventId` ON `unavailability` (`eventId`)"
                );
        // speaker_id is TEXT, unlike most keys here, so speaker_details, session_speaker_join and
        // speaker_moderators all store speaker ids as TEXT to match. Speakers belong to a
        // component through speakerComponentId with CASCADE. speaker_details uses speakerId as
        // both primary key and foreign key, which allows at most one details row per speaker and
        // removes it together with the speaker.
        NavigationHelpers.execAll
                (
                        _db_2,
                        "CREATE TABLE IF NOT EXISTS `speakers` (`speaker_id` TEXT NOT NULL, `speakerComponentId` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `order` INTEGER NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `vip` INTEGER NOT NULL, `position` TEXT, `company` TEXT, `attachment_id` INTEGER, `attachment_fileUrl` TEXT, `attachment_thumbnail200Url` TEXT, `attachment_thumbnail750Url` TEXT, `attachment_contentType` TEXT, `attachment_height` INTEGER, `attachment_width` INTEGER, `attachment_size` REAL, PRIMARY KEY(`speaker_id`), FOREIGN KEY(`speakerComponentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "CREATE INDEX IF NOT EXISTS `index_speakers_speaker_id` ON `speakers` (`speaker_id`)",
                        "CREATE INDEX IF NOT EXISTS `index_speakers_speakerComponentId` ON `speakers` (`speakerComponentId`)",
                        "CREATE TABLE IF NOT EXISTS `speaker_details` (`speakerId` TEXT NOT NULL, `description` TEXT, `country` TEXT, `showPublicData` INTEGER NOT NULL, `phone` TEXT, `email` TEXT, `biography` TEXT, `phoneNumber` TEXT, `facebookProfile` TEXT, `linkedInProfile` TEXT, `twitterProfile` TEXT, `youtubeProfile` TEXT, `instagramProfile` TEXT, `tags` TEXT NOT NULL, PRIMARY KEY(`speakerId`), FOREIGN KEY(`speakerId`) REFERENCES `speakers`(`speaker_id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
                );
        // speaker_categories has no foreign key of its own, yet session_speaker_join points at it
        // with CASCADE, so deleting a category removes its join rows. sessions carries four
        // foreign keys, all CASCADE: components, event_days, events, and sessions itself through
        // agendaSessionParentId. The self reference makes deleting a session remove the sessions
        // that name it as parent, then theirs, down the tree. A NULL agendaSessionParentId is not
        // checked, so a session needs no parent. The path_ and place_ groups are flattened records
        // and all NOT NULL.
        NavigationHelpers.execAll
                (
                        _db_2,
                        "CREATE TABLE IF NOT EXISTS `speaker_categories` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `order` INTEGER NOT NULL, `visibleOnList` INTEGER NOT NULL, `visibleInDetails` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `sessions` (`session_id` INTEGER NOT NULL, `agendaComponentId` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `agendaSessionParentId` INTEGER, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `timeStart` INTEGER NOT NULL, `timeEnd` INTEGER NOT NULL, `order` INTEGER NOT NULL, `registration` INTEGER, `registrationLimit` INTEGER, `nfc` INTEGER NOT NULL, `alreNorEnabled` INTEGER NOT NULL, `qrCode` TEXT, `eventDayId` INTEGER NOT NULL, `agendaRatingOn` INTEGER NOT NULL, `videoCallUrl` TEXT, `attendButtonHidden` INTEGER NOT NULL, `path_id` INTEGER NOT NULL, `path_value` TEXT NOT NULL, `path_hex` TEXT NOT NULL, `path_eventId` INTEGER NOT NULL, `path_order` INTEGER NOT NULL, `place_id` INTEGER NOT NULL, `place_value` TEXT NOT NULL, `place_hex` TEXT NOT NULL, `place_eventId` INTEGER NOT NULL, `place_order` INTEGER NOT NULL, PRIMARY KEY(`session_id`), FOREIGN KEY(`agendaComponentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`eventDayId`) REFERENCES `event_days`(`event_day_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`eventId`) REFERENCES `events`(`event_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`agendaSessionParentId`) REFERENCES `sessions`(`session_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "CREATE INDEX IF NOT EXISTS `index_sessions_session_id` ON `sessions` (`session_id`)",
                        "CREATE INDEX IF NOT EXISTS `index_sessions_agendaComponentId` ON `sessions` (`agendaComponentId`)"
                );
        // my_sessions keeps only session ids; its primary key is also its foreign key, so a
        // session can be listed once and leaves the list when the session is deleted.
        // agenda_session_rating_responses may hold many rows per session and is indexed on
        // agendaSessionId, which lets SQLite find a session's responses directly when it applies
        // the cascade. agendaSessionRatingId is stored without any foreign key.
        NavigationHelpers.execAll
                (
                        _db_2,
                        "CREATE TABLE IF NOT EXISTS `my_sessions` (`sessionId` INTEGER NOT NULL, PRIMARY KEY(`sessionId`), FOREIGN KEY(`sessionId`) REFERENCES `sessions`(`session_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "CREATE TABLE IF NOT EXISTS `agenda_session_rating_responses` (`agenda_session_rating_response_id` INTEGER NOT NULL, `agendaSessionId` INTEGER NOT NULL, `agendaSessionRatingId` INTEGER NOT NULL, `answerIdsResponse` TEXT, `openQuestionResponse` TEXT, PRIMARY KEY(`agenda_session_rating_response_id`), FOREIGN KEY(`agendaSessionId`) REFERENCES `sessions`(`session_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "CREATE INDEX IF NOT EXISTS `index_agenda_session_rating_responses_agenda_session_rating_response_id` ON `agenda_session_rating_responses` (`agenda_session_rating_response_id`)",
                        "CREATE INDEX IF NOT EXISTS `index_agenda_session_rating_responses_agendaSessionId` ON `agenda_session_rating_responses` (`agendaSessionId`)"
                );
        // sessions_attendances uses agendaSessionId as its whole primary key, so it holds one
        // attendance row per session rather than one per user; userId is nullable and has no
        // foreign key. session_tickets stores price, quantity and ticketsLeft as INTEGER with no
        // constraint linking them. agenda_session_ticket_reservations has no foreign keys: its
        // event_ and session_ columns are copies, and the session_ group is nullable, so a
        // reservation may carry no session data at all.
        NavigationHelpers.execAll
                (
                        _db_2,
                        "CREATE TABLE IF NOT EXISTS `session_attachments` (`session_attachment_id` INTEGER NOT NULL, `agendaSessionId` INTEGER NOT NULL, `name` TEXT NOT NULL, `fileUrl` TEXT NOT NULL, `contentType` TEXT, `size` REAL, PRIMARY KEY(`session_attachment_id`), FOREIGN KEY(`agendaSessionId`) REFERENCES `sessions`(`session_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "CREATE TABLE IF NOT EXISTS `sessions_attendances` (`agendaSessionId` INTEGER NOT NULL, `actionType` TEXT NOT NULL, `eventId` INTEGER NOT NULL, `updatedAt` TEXT NOT NULL, `userId` TEXT, PRIMARY KEY(`agendaSessionId`), FOREIGN KEY(`agendaSessionId`) REFERENCES `sessions`(`session_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "CREATE TABLE IF NOT EXISTS `session_tickets` (`session_ticket_id` INTEGER NOT NULL, `agendaSessionId` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `price` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, `ticketsLeft` INTEGER NOT NULL, `currency` TEXT NOT NULL, PRIMARY KEY(`session_ticket_id`), FOREIGN KEY(`agendaSessionId`) REFERENCES `sessions`(`session_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "CREATE TABLE IF NOT EXISTS `agenda_session_ticket_reservations` (`agenda_session_ticket_reservation_id` INTEGER NOT NULL, `ticketName` TEXT NOT NULL, `reservationToken` TEXT NOT NULL, `event_id` INTEGER NOT NULL, `event_appId` INTEGER NOT NULL, `event_title` TEXT NOT NULL, `event_placeAddress` TEXT NOT NULL, `event_startDate` TEXT NOT NULL, `event_endDate` TEXT NOT NULL, `event_timezone` TEXT NOT NULL, `event_entranceWithTicket` INTEGER NOT NULL, `event_logo_id` INTEGER, `event_logo_fileUrl` TEXT, `event_logo_thumbnail200Url` TEXT, `event_logo_thumbnail750Url` TEXT, `event_logo_contentType` TEXT, `event_logo_height` INTEGER, `event_logo_width` INTEGER, `event_logo_size` REAL, `session_id` INTEGER, `session_agendaComponentId` INTEGER, `session_eventId` INTEGER, `session_name` TEXT, `session_startTimestamp` INTEGER, `session_endTimestamp` INTEGER, `session_place_id` INTEGER, `session_place_value` TEXT, `session_place_hex` TEXT, `session_place_eventId` INTEGER, `session_place_order` INTEGER, `badge_data_id` INTEGER, `badge_data_firstName` TEXT, `badge_data_lastName` TEXT, `badge_data_position` TEXT, `badge_data_company` TEXT, PRIMARY KEY(`agenda_session_ticket_reservation_id`))"
                );
        // session_ratings keeps one row per session because agendaSessionId is the primary key;
        // rating is a nullable REAL while reviews is NOT NULL, so a session can be stored with a
        // review count and no rating. session_speaker_join links a speaker to a session under a
        // speaker category. Its key is the triple (speakerId, sessionId, speakerCategoryId), so
        // the same speaker may appear in the same session under two different categories.
        // componentId and order are stored without foreign keys.
        NavigationHelpers.execAll
                (
                        _db_2,
                        "CREATE INDEX IF NOT EXISTS `index_agenda_session_ticket_reservations_agenda_session_ticket_reservation_id` ON `agenda_session_ticket_reservations` (`agenda_session_ticket_reservation_id`)",
                        "CREATE TABLE IF NOT EXISTS `session_ratings` (`agendaSessionId` INTEGER NOT NULL, `rating` REAL, `reviews` INTEGER NOT NULL, PRIMARY KEY(`agendaSessionId`), FOREIGN KEY(`agendaSessionId`) REFERENCES `sessions`(`session_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "CREATE TABLE IF NOT EXISTS `session_speaker_join` (`speakerId` TEXT NOT NULL, `sessionId` INTEGER NOT NULL, `speakerCategoryId` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`speakerId`, `sessionId`, `speakerCategoryId`), FOREIGN KEY(`speakerId`) REFERENCES `speakers`(`speaker_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`sessionId`) REFERENCES `sessions`(`session_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`speakerCategoryId`) REFERENCES `speaker_categories`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "CREATE INDEX IF NOT EXISTS `index_session_speaker_join_speakerId` ON `session_speaker_join` (`speakerId`)"
                );
        // The single-column indices on sessionId and speakerCategoryId let SQLite find join rows
        // when a session or a category is deleted and the cascade runs. In
        // session_discussion_posts the user foreign key is ON DELETE NO ACTION and userId is
        // nullable: a post with NULL userId is never checked, but while foreign keys are on, a
        // post that names a user makes deleting that user fail. Deleting the session, by contrast,
        // removes its posts.
        NavigationHelpers.execAll
                (
                        _db_2,
                        "CREATE INDEX IF NOT EXISTS `index_session_speaker_join_sessionId` ON `session_speaker_join` (`sessionId`)",
                        "CREATE INDEX IF NOT EXISTS `index_session_speaker_join_speakerCategoryId` ON `session_speaker_join` (`speakerCategoryId`)",
                        "CREATE UNIQUE INDEX IF NOT EXISTS `index_session_speaker_join_speakerId_sessionId_speakerCategoryId` ON `session_speaker_join` (`speakerId`, `sessionId`, `speakerCategoryId`)",
                        "CREATE TABLE IF NOT EXISTS `session_discussion_posts` (`postId` INTEGER NOT NULL, `sessionId` INTEGER NOT NULL, `userId` TEXT, `message` TEXT NOT NULL, `createdAtTimestamp` INTEGER NOT NULL, `likesCount` INTEGER NOT NULL, `isLiked` INTEGER NOT NULL, PRIMARY KEY(`postId`), FOREIGN KEY(`userId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`sessionId`) REFERENCES `sessions`(`session_id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
                );
        // The sessionId and userId indices on session_discussion_posts serve the lookups SQLite
        // makes when it enforces those two foreign keys. event_user_join records pairings of users
        // and events: the composite key (userId, eventId) allows each pairing once, and both
        // foreign keys cascade, so removing either the user or the event removes the link.
        NavigationHelpers.execAll
                (
                        _db_2,
                        "CREATE INDEX IF NOT EXISTS `index_session_discussion_posts_postId` ON `session_discussion_posts` (`postId`)",
                        "CREATE INDEX IF NOT EXISTS `index_session_discussion_posts_sessionId` ON `session_discussion_posts` (`sessionId`)",
                        "CREATE INDEX IF NOT EXISTS `index_session_discussion_posts_userId` ON `session_discussion_posts` (`userId`)",
                        "CREATE TABLE IF NOT EXISTS `event_user_join` (`userId` TEXT NOT NULL, `eventId` INTEGER NOT NULL, PRIMARY KEY(`userId`, `eventId`), FOREIGN KEY(`userId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`eventId`) REFERENCES `events`(`event_id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
                );
        // component_user_join has the same shape as event_user_join with components in place of
        // events. Because components cascade from events, deleting an event reaches these join
        // rows through the component that belonged to it. Each column gets its own index so that
        // deletes on either parent can find the matching rows.
        NavigationHelpers.execAll
                (
                        _db_2,
                        "CREATE INDEX IF NOT EXISTS `index_event_user_join_userId` ON `event_user_join` (`userId`)",
                        "CREATE INDEX IF NOT EXISTS `index_event_user_join_eventId` ON `event_user_join` (`eventId`)",
                        "CREATE TABLE IF NOT EXISTS `component_user_join` (`userId` TEXT NOT NULL, `componentId` INTEGER NOT NULL, PRIMARY KEY(`userId`, `componentId`), FOREIGN KEY(`userId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`componentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "CREATE INDEX IF NOT EXISTS `index_component_user_join_userId` ON `component_user_join` (`userId`)"
                );
        // session_user_join repeats the pattern for sessions, with key order (userId, sessionId).
        // The separate sessionId index serves deletes cascading from sessions, which in turn may
        // have started at an event, an event day, a component or a parent session.
        NavigationHelpers.execAll
                (
                        _db_2,
                        "CREATE INDEX IF NOT EXISTS `index_component_user_join_componentId` ON `component_user_join` (`componentId`)",
                        "CREATE TABLE IF NOT EXISTS `session_user_join` (`userId` TEXT NOT NULL, `sessionId` INTEGER NOT NULL, PRIMARY KEY(`userId`, `sessionId`), FOREIGN KEY(`userId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`sessionId`) REFERENCES `sessions`(`session_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "CREATE INDEX IF NOT EXISTS `index_session_user_join_sessionId` ON `session_user_join` (`sessionId`)",
                        "CREATE INDEX IF NOT EXISTS `index_session_user_join_userId` ON `session_user_join` (`userId`)"
                );
        // The cascade chain runs components to bralavo_channels to bralavo_threads to
        // bralavo_comments, so deleting a component empties its whole feed. A thread also
        // cascades away with its author through thread_user_id. lastCommentId has no foreign key
        // and can point to a comment that no longer exists.
        NavigationHelpers.execAll
                (
                        _db_2,
                        "CREATE TABLE IF NOT EXISTS `bralavo_channels` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `isDefault` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`componentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "CREATE INDEX IF NOT EXISTS `index_bralavo_channels_id` ON `bralavo_channels` (`id`)",
                        "CREATE INDEX IF NOT EXISTS `index_bralavo_channels_componentId` ON `bralavo_channels` (`componentId`)",
                        "CREATE TABLE IF NOT EXISTS `bralavo_threads` (`thread_id` INTEGER NOT NULL, `channelId` INTEGER NOT NULL, `thread_user_id` TEXT NOT NULL, `lastCommentId` INTEGER, `thread_message` TEXT NOT NULL, `isHighlighted` INTEGER NOT NULL, `isSticky` INTEGER NOT NULL, `likesCounter` INTEGER NOT NULL, `isLiked` INTEGER NOT NULL, `commentsCounter` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `thread_uuid` TEXT NOT NULL, `image_id` INTEGER, `image_fileUrl` TEXT, `image_thumbnail200Url` TEXT, `image_thumbnail750Url` TEXT, `image_contentType` TEXT, `image_height` INTEGER, `image_width` INTEGER, `image_size` REAL, PRIMARY KEY(`thread_id`), FOREIGN KEY(`channelId`) REFERENCES `bralavo_channels`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`thread_user_id`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
                );
        // The three bralavo_threads indices are created here, after the table itself was created
        // in the previous group. bralavo_comments has two CASCADE parents, the thread and the
        // commenting user, so a comment goes away when its thread, channel, component or event is
        // deleted, and also when its author is.
        NavigationHelpers.execAll
                (
                        _db_2,
                        "CREATE INDEX IF NOT EXISTS `index_bralavo_threads_thread_id` ON `bralavo_threads` (`thread_id`)",
                        "CREATE INDEX IF NOT EXISTS `index_bralavo_threads_channelId` ON `bralavo_threads` (`channelId`)",
                        "CREATE INDEX IF NOT EXISTS `index_bralavo_threads_thread_user_id` ON `bralavo_threads` (`thread_user_id`)",
                        "CREATE TABLE IF NOT EXISTS `bralavo_comments` (`comment_id` INTEGER NOT NULL, `comment_message` TEXT NOT NULL, `comment_uuid` TEXT NOT NULL, `threadId` INTEGER NOT NULL, `comment_user_id` TEXT NOT NULL, `createdAtTimeStamp` INTEGER NOT NULL, `updatedAtTimestamp` INTEGER NOT NULL, `isFetchedFromRemote` INTEGER NOT NULL, PRIMARY KEY(`comment_id`), FOREIGN KEY(`comment_user_id`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`threadId`) REFERENCES `bralavo_threads`(`thread_id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
                );
        // The bralavo_comments indices cover its key and both foreign-key columns. notifications
        // has no foreign keys: its event_ columns are a nullable copy of event data, and
        // targetType with targetId name a target only by value. Deleting an event therefore leaves
        // its notifications in place, still holding the copied title and logo.
        NavigationHelpers.execAll
                (
                        _db_2,
                        "CREATE INDEX IF NOT EXISTS `index_bralavo_comments_comment_id` ON `bralavo_comments` (`comment_id`)",
                        "CREATE INDEX IF NOT EXISTS `index_bralavo_comments_threadId` ON `bralavo_comments` (`threadId`)",
                        "CREATE INDEX IF NOT EXISTS `index_bralavo_comments_comment_user_id` ON `bralavo_comments` (`comment_user_id`)",
                        "CREATE TABLE IF NOT EXISTS `notifications` (`notification_id` INTEGER NOT NULL, `readAt` INTEGER, `type` TEXT NOT NULL, `subtype` TEXT NOT NULL, `targetType` TEXT, `targetId` INTEGER, `deepLink` TEXT NOT NULL, `iconUrl` TEXT NOT NULL, `title` TEXT NOT NULL, `message` TEXT NOT NULL, `createdAtTimestamp` INTEGER NOT NULL, `event_id` INTEGER, `event_appId` INTEGER, `event_title` TEXT, `event_placeAddress` TEXT, `event_startDate` TEXT, `event_endDate` TEXT, `event_timezone` TEXT, `event_entranceWithTicket` INTEGER, `event_logo_id` INTEGER, `event_logo_fileUrl` TEXT, `event_logo_thumbnail200Url` TEXT, `event_logo_thumbnail750Url` TEXT, `event_logo_contentType` TEXT, `event_logo_height` INTEGER, `event_logo_width` INTEGER, `event_logo_size` REAL, PRIMARY KEY(`notification_id`))"
                );
        // friends and friend_invitations each key on userId alone, so a user appears at most once
        // in each, and both cascade with users. inbox_threads has no foreign key; its messages and
        // members hang off it. In inbox_messages both parents cascade, so deleting a user deletes
        // every message they sent in every thread, not only their membership. createdAt and
        // updatedAt are TEXT in messages while the thread timestamps are INTEGER.
        NavigationHelpers.execAll
                (
                        _db_2,
                        "CREATE TABLE IF NOT EXISTS `friends` (`userId` TEXT NOT NULL, PRIMARY KEY(`userId`), FOREIGN KEY(`userId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "CREATE TABLE IF NOT EXISTS `friend_invitations` (`userId` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`userId`), FOREIGN KEY(`userId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "CREATE TABLE IF NOT EXISTS `inbox_threads` (`thread_id` INTEGER NOT NULL, `thread_name` TEXT, `thread_created_at` INTEGER NOT NULL, `thread_updated_at` INTEGER NOT NULL, `thread_read_at` INTEGER, `thread_local_read_at` INTEGER, `thread_is_archived` INTEGER NOT NULL, PRIMARY KEY(`thread_id`))",
                        "CREATE TABLE IF NOT EXISTS `inbox_messages` (`message_id` INTEGER NOT NULL, `message` TEXT NOT NULL, `tempId` TEXT, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `threadId` INTEGER NOT NULL, `userId` TEXT NOT NULL, `state` INTEGER NOT NULL, PRIMARY KEY(`message_id`), FOREIGN KEY(`threadId`) REFERENCES `inbox_threads`(`thread_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`userId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
                );
        // The inbox_messages indices cover its key, threadId and userId. inbox_thread_user_join is
        // the membership list of a thread with composite key (thread_id, user_id), both sides
        // cascading. Deleting an inbox_threads row empties its messages and its membership;
        // deleting the last member leaves the thread row itself in place.
        NavigationHelpers.execAll
                (
                        _db_2,
                        "CREATE INDEX IF NOT EXISTS `index_inbox_messages_message_id` ON `inbox_messages` (`message_id`)",
                        "CREATE INDEX IF NOT EXISTS `index_inbox_messages_threadId` ON `inbox_messages` (`threadId`)",
                        "CREATE INDEX IF NOT EXISTS `index_inbox_messages_userId` ON `inbox_messages` (`userId`)",
                        "CREATE TABLE IF NOT EXISTS `inbox_thread_user_join` (`thread_id` INTEGER NOT NULL, `user_id` TEXT NOT NULL, PRIMARY KEY(`thread_id`, `user_id`), FOREIGN KEY(`thread_id`) REFERENCES `inbox_threads`(`thread_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`user_id`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
                );
        // The join indices let either side's delete find membership rows. partners_categories
        // hangs off components through partnersComponentId and starts a three-level chain:
        // categories, partners, partner_contact_persons, each step CASCADE. level and order are
        // plain INTEGER columns without uniqueness, so two categories may share the same order
        // value.
        NavigationHelpers.execAll
                (
                        _db_2,
                        "CREATE INDEX IF NOT EXISTS `index_inbox_thread_user_join_thread_id` ON `inbox_thread_user_join` (`thread_id`)",
                        "CREATE INDEX IF NOT EXISTS `index_inbox_thread_user_join_user_id` ON `inbox_thread_user_join` (`user_id`)",
                        "CREATE TABLE IF NOT EXISTS `partners_categories` (`id` INTEGER NOT NULL, `partnersComponentId` INTEGER NOT NULL, `level` INTEGER NOT NULL, `order` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`partnersComponentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "CREATE INDEX IF NOT EXISTS `index_partners_categories_id` ON `partners_categories` (`id`)"
                );
        // partners is shaped like bravano further down, but subname, description, phone, email and
        // www are nullable here while the same names are NOT NULL in bravano, and partners has no
        // full-text index. Rows cascade from their category, and both the key and
        // partnersCategoryId are indexed.
        NavigationHelpers.execAll
                (
                        _db_2,
                        "CREATE INDEX IF NOT EXISTS `index_partners_categories_partnersComponentId` ON `partners_categories` (`partnersComponentId`)",
                        "CREATE TABLE IF NOT EXISTS `partners` (`id` INTEGER NOT NULL, `partnersCategoryId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `name` TEXT NOT NULL, `subname` TEXT, `description` TEXT, `forLoggedContact` INTEGER NOT NULL, `phone` TEXT, `email` TEXT, `www` TEXT, `forLoggedSocialMedia` INTEGER NOT NULL, `facebookProfile` TEXT, `twitterProfile` TEXT, `googleProfile` TEXT, `linkedProfile` TEXT, `youtubeProfile` TEXT, `instagramProfile` TEXT, `picture_id` INTEGER, `picture_fileUrl` TEXT, `picture_thumbnail200Url` TEXT, `picture_thumbnail750Url` TEXT, `picture_contentType` TEXT, `picture_height` INTEGER, `picture_width` INTEGER, `picture_size` REAL, PRIMARY KEY(`id`), FOREIGN KEY(`partnersCategoryId`) REFERENCES `partners_categories`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "CREATE INDEX IF NOT EXISTS `index_partners_id` ON `partners` (`id`)",
                        "CREATE INDEX IF NOT EXISTS `index_partners_partnersCategoryId` ON `partners` (`partnersCategoryId`)"
                );
        // partner_contact_persons requires firstName and allows lastName to be NULL. quizzes start
        // another chain under components: quizzes, quiz_questions, quiz_answers and
        // quiz_responses, with quiz_results beside the questions. Flags such as isCompleted,
        // isLoginRequired and isFilled are NOT NULL INTEGER columns, and updatedAt is INTEGER
        // here, unlike the TEXT updatedAt of events.
        NavigationHelpers.execAll
                (
                        _db_2,
                        "CREATE TABLE IF NOT EXISTS `partner_contact_persons` (`id` INTEGER NOT NULL, `partnerId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT, `description` TEXT, `phone` TEXT, `email` TEXT, `attachment_id` INTEGER, `attachment_fileUrl` TEXT, `attachment_thumbnail200Url` TEXT, `attachment_thumbnail750Url` TEXT, `attachment_contentType` TEXT, `attachment_height` INTEGER, `attachment_width` INTEGER, `attachment_size` REAL, PRIMARY KEY(`id`), FOREIGN KEY(`partnerId`) REFERENCES `partners`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "CREATE INDEX IF NOT EXISTS `index_partner_contact_persons_id` ON `partner_contact_persons` (`id`)",
                        "CREATE INDEX IF NOT EXISTS `index_partner_contact_persons_partnerId` ON `partner_contact_persons` (`partnerId`)",
                        "CREATE TABLE IF NOT EXISTS `quizzes` (`quiz_id` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `title` TEXT NOT NULL, `mode` TEXT NOT NULL, `visibleResults` INTEGER NOT NULL, `questionCounter` INTEGER NOT NULL, `isCompleted` INTEGER NOT NULL, `isLoginRequired` INTEGER NOT NULL, `isFilled` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`quiz_id`), FOREIGN KEY(`componentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
                );
        // quiz_questions cascades from quizzes through quizId. It stores mode as INTEGER while
        // quizzes stores its own mode as TEXT, so values of the two columns are not
        // interchangeable.
        NavigationHelpers.execAll
                (
                        _db_2,
                        "CREATE INDEX IF NOT EXISTS `index_quizzes_quiz_id` ON `quizzes` (`quiz_id`)",
                        "CREATE INDEX IF NOT EXISTS `index_quizzes_componentId` ON `quizzes` (`componentId`)",
                        "CREATE TABLE IF NOT EXISTS `quiz_questions` (`quiz_question_id` INTEGER NOT NULL, `quizId` INTEGER NOT NULL, `text` TEXT NOT NULL, `mode` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`quiz_question_id`), FOREIGN KEY(`quizId`) REFERENCES `quizzes`(`quiz_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "CREATE INDEX IF NOT EXISTS `index_quiz_questions_quiz_question_id` ON `quiz_questions` (`quiz_question_id`)"
                );
        // quiz_answers cascades from its question; isCorrect, mode and order are all required
        // INTEGER columns. The quizQuestionId index lets the cascade from a deleted question find
        // its answers.
        NavigationHelpers.execAll
                (
                        _db_2,
                        "CREATE INDEX IF NOT EXISTS `index_quiz_questions_quizId` ON `quiz_questions` (`quizId`)",
                        "CREATE TABLE IF NOT EXISTS `quiz_answers` (`quiz_answer_id` INTEGER NOT NULL, `quizQuestionId` INTEGER NOT NULL, `text` TEXT NOT NULL, `isCorrect` INTEGER NOT NULL, `mode` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`quiz_answer_id`), FOREIGN KEY(`quizQuestionId`) REFERENCES `quiz_questions`(`quiz_question_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "CREATE INDEX IF NOT EXISTS `index_quiz_answers_quiz_answer_id` ON `quiz_answers` (`quiz_answer_id`)",
                        "CREATE INDEX IF NOT EXISTS `index_quiz_answers_quizQuestionId` ON `quiz_answers` (`quizQuestionId`)"
                );
        // quiz_responses keys on (quizAnswerId, quizQuestionId) with a CASCADE foreign key on
        // each, so a response goes when either its answer or its question goes. The schema does
        // not check that the answer belongs to that question. quiz_results uses quizId as its
        // primary key, so each quiz keeps at most one result row.
        NavigationHelpers.execAll
                (
                        _db_2,
                        "CREATE TABLE IF NOT EXISTS `quiz_responses` (`quizAnswerId` INTEGER NOT NULL, `quizQuestionId` INTEGER NOT NULL, `text` TEXT, PRIMARY KEY(`quizAnswerId`, `quizQuestionId`), FOREIGN KEY(`quizAnswerId`) REFERENCES `quiz_answers`(`quiz_answer_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`quizQuestionId`) REFERENCES `quiz_questions`(`quiz_question_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "CREATE INDEX IF NOT EXISTS `index_quiz_responses_quizAnswerId` ON `quiz_responses` (`quizAnswerId`)",
                        "CREATE INDEX IF NOT EXISTS `index_quiz_responses_quizQuestionId` ON `quiz_responses` (`quizQuestionId`)",
                        "CREATE TABLE IF NOT EXISTS `quiz_results` (`quizId` INTEGER NOT NULL, `score` INTEGER NOT NULL, `totalCorrectAnswers` INTEGER NOT NULL, `correctAnswers` INTEGER NOT NULL, `visibleResults` INTEGER NOT NULL, PRIMARY KEY(`quizId`), FOREIGN KEY(`quizId`) REFERENCES `quizzes`(`quiz_id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
                );
        // resource_categories and resources form a two-level chain under components, linked
        // through eventComponentId and resourcesCategoryId. createdAt and updatedAt are TEXT and
        // NOT NULL in both. resourceType is required while html, css and url are nullable, so a
        // resource can carry any subset of the three content columns.
        NavigationHelpers.execAll
                (
                        _db_2,
                        "CREATE TABLE IF NOT EXISTS `resource_categories` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `eventComponentId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`eventComponentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "CREATE INDEX IF NOT EXISTS `index_resource_categories_id` ON `resource_categories` (`id`)",
                        "CREATE INDEX IF NOT EXISTS `index_resource_categories_eventComponentId` ON `resource_categories` (`eventComponentId`)",
                        "CREATE TABLE IF NOT EXISTS `resources` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `resourcesCategoryId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `resourceType` TEXT NOT NULL, `html` TEXT, `css` TEXT, `url` TEXT, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`resourcesCategoryId`) REFERENCES `resource_categories`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
                );
        // bravano is the content table for the full-text index created in the next group. Its
        // name, subname and tags columns must keep matching the FTS column list and the trigger
        // bodies.
        NavigationHelpers.execAll
                (
                        _db_2,
                        "CREATE INDEX IF NOT EXISTS `index_resources_id` ON `resources` (`id`)",
                        "CREATE INDEX IF NOT EXISTS `index_resources_resourcesCategoryId` ON `resources` (`resourcesCategoryId`)",
                        "CREATE TABLE IF NOT EXISTS `bravano` (`id` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `eventComponentId` INTEGER NOT NULL, `vip` INTEGER NOT NULL, `order` INTEGER NOT NULL, `name` TEXT NOT NULL, `subname` TEXT NOT NULL, `description` TEXT NOT NULL, `forLoggedContact` INTEGER NOT NULL, `phone` TEXT NOT NULL, `email` TEXT NOT NULL, `www` TEXT NOT NULL, `forLoggedSocialMedia` INTEGER NOT NULL, `facebookProfile` TEXT, `twitterProfile` TEXT, `googleProfile` TEXT, `linkedProfile` TEXT, `youtubeProfile` TEXT, `instagramProfile` TEXT, `tags` TEXT NOT NULL, `videoCallUrl` TEXT, `promotionVideoUrl` TEXT, `soldOut` INTEGER, `picture_id` INTEGER, `picture_fileUrl` TEXT, `picture_thumbnail200Url` TEXT, `picture_thumbnail750Url` TEXT, `picture_contentType` TEXT, `picture_height` INTEGER, `picture_width` INTEGER, `picture_size` REAL, `vippicture_id` INTEGER, `vippicture_fileUrl` TEXT, `vippicture_thumbnail200Url` TEXT, `vippicture_thumbnail750Url` TEXT, `vippicture_contentType` TEXT, `vippicture_height` INTEGER, `vippicture_width` INTEGER, `vippicture_size` REAL, PRIMARY KEY(`id`), FOREIGN KEY(`eventComponentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "CREATE INDEX IF NOT EXISTS `index_bravano_id` ON `bravano` (`id`)"
                );
        // bravano_fts is an external-content FTS4 table. It stores only the index and reads the
        // text from bravano, with docid matching the rowid in bravano. The BEFORE triggers
        // remove the old index entry while the OLD values can still be read. Dropping them would
        // leave stale entries that match text no longer present.
        NavigationHelpers.execAll
                (
                        _db_2,
                        "CREATE INDEX IF NOT EXISTS `index_bravano_eventComponentId` ON `bravano` (`eventComponentId`)",
                        "CREATE VIRTUAL TABLE IF NOT EXISTS `bravano_fts` USING FTS4(`name` TEXT NOT NULL, `subname` TEXT NOT NULL, `tags` TEXT NOT NULL, content=`bravano`)",
                        "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_bravano_fts_BEFORE_UPDATE BEFORE UPDATE ON `bravano` BEGIN DELETE FROM `bravano_fts` WHERE `docid`=OLD.`rowid`; END",
                        "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_bravano_fts_BEFORE_DELETE BEFORE DELETE ON `bravano` BEGIN DELETE FROM `bravano_fts` WHERE `docid`=OLD.`rowid`; END"
                );
        // The AFTER triggers write the new name, subname and tags into bravano_fts under docid
        // NEW.rowid. Because bravano.id is a single INTEGER primary key, rowid and id are the same
        // value, so a row with id 17 is indexed under docid 17; an update first removes docid 17,
        // then inserts docid 17 with the new text. exhibitor_contact_persons cascades with its
        // bravano row through exhibitorId, and its contact text columns are NOT NULL, unlike
        // partner_contact_persons.
        NavigationHelpers.execAll
                (
                        _db_2,
                        "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_bravano_fts_AFTER_UPDATE AFTER UPDATE ON `bravano` BEGIN INSERT INTO `bravano_fts`(`docid`, `name`, `subname`, `tags`) VALUES (NEW.`rowid`, NEW.`name`, NEW.`subname`, NEW.`tags`); END",
                        "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_bravano_fts_AFTER_INSERT AFTER INSERT ON `bravano` BEGIN INSERT INTO `bravano_fts`(`docid`, `name`, `subname`, `tags`) VALUES (NEW.`rowid`, NEW.`name`, NEW.`subname`, NEW.`tags`); END",
                        "CREATE TABLE IF NOT EXISTS `exhibitor_contact_persons` (`id` INTEGER NOT NULL, `exhibitorId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `description` TEXT NOT NULL, `phone` TEXT NOT NULL, `email` TEXT NOT NULL, `facebookProfile` TEXT, `twitterProfile` TEXT, `googleProfile` TEXT, `linkedProfile` TEXT, `attachment_id` INTEGER, `attachment_fileUrl` TEXT, `attachment_thumbnail200Url` TEXT, `attachment_thumbnail750Url` TEXT, `attachment_contentType` TEXT, `attachment_height` INTEGER, `attachment_width` INTEGER, `attachment_size` REAL, PRIMARY KEY(`id`), FOREIGN KEY(`exhibitorId`) REFERENCES `bravano`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "CREATE INDEX IF NOT EXISTS `index_exhibitor_contact_persons_id` ON `exhibitor_contact_persons` (`id`)"
                );
        // exhibitor_attachments requires contentType and size, whereas session_attachments leaves
        // both nullable; it cascades from bravano. venues_categories starts a two-level chain to
        // venues under components, and its first index is on its own key.
        NavigationHelpers.execAll
                (
                        _db_2,
                        "CREATE INDEX IF NOT EXISTS `index_exhibitor_contact_persons_exhibitorId` ON `exhibitor_contact_persons` (`exhibitorId`)",
                        "CREATE TABLE IF NOT EXISTS `exhibitor_attachments` (`exhibitor_attachment_id` INTEGER NOT NULL, `exhibitorId` INTEGER NOT NULL, `name` TEXT NOT NULL, `fileUrl` TEXT NOT NULL, `contentType` TEXT NOT NULL, `size` REAL NOT NULL, PRIMARY KEY(`exhibitor_attachment_id`), FOREIGN KEY(`exhibitorId`) REFERENCES `bravano`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "CREATE TABLE IF NOT EXISTS `venues_categories` (`venues_category_id` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, `name` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`venues_category_id`), FOREIGN KEY(`componentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "CREATE INDEX IF NOT EXISTS `index_venues_categories_venues_category_id` ON `venues_categories` (`venues_category_id`)"
                );
        // venues stores latitude and longitude as TEXT, unlike the REAL lat and lon of events, so
        // any numeric use needs a conversion outside this schema. icon_uuid and icon_url are NOT
        // NULL as in components, while the image_ group is nullable. Each venue cascades from its
        // category.
        NavigationHelpers.execAll
                (
                        _db_2,
                        "CREATE INDEX IF NOT EXISTS `index_venues_categories_componentId` ON `venues_categories` (`componentId`)",
                        "CREATE TABLE IF NOT EXISTS `venues` (`venue_id` INTEGER NOT NULL, `venuesCategoryId` INTEGER NOT NULL, `venue_name` TEXT NOT NULL, `websiteUrl` TEXT NOT NULL, `address` TEXT NOT NULL, `latitude` TEXT NOT NULL, `longitude` TEXT NOT NULL, `description` TEXT NOT NULL, `pinHex` TEXT NOT NULL, `iconHex` TEXT NOT NULL, `iconBackgroundHex` TEXT NOT NULL, `deepLink` TEXT, `image_id` INTEGER, `image_fileUrl` TEXT, `image_thumbnail200Url` TEXT, `image_thumbnail750Url` TEXT, `image_contentType` TEXT, `image_height` INTEGER, `image_width` INTEGER, `image_size` REAL, `icon_uuid` INTEGER NOT NULL, `icon_url` TEXT NOT NULL, PRIMARY KEY(`venue_id`), FOREIGN KEY(`venuesCategoryId`) REFERENCES `venues_categories`(`venues_category_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "CREATE INDEX IF NOT EXISTS `index_venues_venue_id` ON `venues` (`venue_id`)",
                        "CREATE INDEX IF NOT EXISTS `index_venues_venuesCategoryId` ON `venues` (`venuesCategoryId`)"
                );
        // photo_booth_photos cascades from both users and components. Its photo_booth_ columns are
        // all NOT NULL, unlike the nullable image groups elsewhere, so every row must carry a
        // complete image record. The three indices cover the key and both foreign-key columns.
        NavigationHelpers.execAll
                (
                        _db_2,
                        "CREATE TABLE IF NOT EXISTS `photo_booth_photos` (`photo_booth_photo_id` INTEGER NOT NULL, `userId` TEXT NOT NULL, `componentId` INTEGER NOT NULL, `createdAtTimestamp` INTEGER NOT NULL, `likesCounter` INTEGER NOT NULL, `isLiked` INTEGER NOT NULL, `isReported` INTEGER NOT NULL, `photo_booth_id` INTEGER NOT NULL, `photo_booth_fileUrl` TEXT NOT NULL, `photo_booth_thumbnail200Url` TEXT NOT NULL, `photo_booth_thumbnail750Url` TEXT NOT NULL, `photo_booth_contentType` TEXT NOT NULL, `photo_booth_height` INTEGER NOT NULL, `photo_booth_width` INTEGER NOT NULL, `photo_booth_size` REAL NOT NULL, PRIMARY KEY(`photo_booth_photo_id`), FOREIGN KEY(`userId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`componentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "CREATE INDEX IF NOT EXISTS `index_photo_booth_photos_photo_booth_photo_id` ON `photo_booth_photos` (`photo_booth_photo_id`)",
                        "CREATE INDEX IF NOT EXISTS `index_photo_booth_photos_componentId` ON `photo_booth_photos` (`componentId`)",
                        "CREATE INDEX IF NOT EXISTS `index_photo_booth_photos_userId` ON `photo_booth_photos` (`userId`)"
                );
        // audio_visuals_categories and audio_visuals form a chain under components. The child
        // column is named jalveTecCategoryId yet refers to
        // audio_visuals_categories(audio_visuals_category_id); the local and referenced names are
        // independent. linkUrl and the audio_visual_attachment_ group are nullable.
        NavigationHelpers.execAll
                (
                        _db_2,
                        "CREATE TABLE IF NOT EXISTS `audio_visuals_categories` (`audio_visuals_category_id` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, `name` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`audio_visuals_category_id`), FOREIGN KEY(`componentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "CREATE INDEX IF NOT EXISTS `index_audio_visuals_categories_audio_visuals_category_id` ON `audio_visuals_categories` (`audio_visuals_category_id`)",
                        "CREATE INDEX IF NOT EXISTS `index_audio_visuals_categories_componentId` ON `audio_visuals_categories` (`componentId`)",
                        "CREATE TABLE IF NOT EXISTS `audio_visuals` (`audio_visual_id` INTEGER NOT NULL, `jalveTecCategoryId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `linkUrl` TEXT, `audio_visual_attachment_id` INTEGER, `audio_visual_attachment_fileUrl` TEXT, `audio_visual_attachment_thumbnail200Url` TEXT, `audio_visual_attachment_thumbnail750Url` TEXT, `audio_visual_attachment_contentType` TEXT, `audio_visual_attachment_height` INTEGER, `audio_visual_attachment_width` INTEGER, `audio_visual_attachment_size` REAL, PRIMARY KEY(`audio_visual_id`), FOREIGN KEY(`jalveTecCategoryId`) REFERENCES `audio_visuals_categories`(`audio_visuals_category_id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
                );
        // social_media_news is created before social_media_channel, which its channelId
        // references; SQLite allows this because foreign key targets are only looked up when rows
        // change. Deleting a channel removes its news items, and deleting the component removes
        // the channel and so its news.
        NavigationHelpers.execAll
                (
                        _db_2,
                        "CREATE INDEX IF NOT EXISTS `index_audio_visuals_audio_visual_id` ON `audio_visuals` (`audio_visual_id`)",
                        "CREATE INDEX IF NOT EXISTS `index_audio_visuals_jalveTecCategoryId` ON `audio_visuals` (`jalveTecCategoryId`)",
                        "CREATE TABLE IF NOT EXISTS `social_media_news` (`social_media_news_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `message` TEXT NOT NULL, `uuid` TEXT NOT NULL, `type` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `remoteUrl` TEXT, `channelId` INTEGER NOT NULL, `image_id` INTEGER, `image_fileUrl` TEXT, `image_thumbnail200Url` TEXT, `image_thumbnail750Url` TEXT, `image_contentType` TEXT, `image_height` INTEGER, `image_width` INTEGER, `image_size` REAL, PRIMARY KEY(`social_media_news_id`), FOREIGN KEY(`channelId`) REFERENCES `social_media_channel`(`social_media_channel_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "CREATE INDEX IF NOT EXISTS `index_social_media_news_social_media_news_id` ON `social_media_news` (`social_media_news_id`)"
                );
        // social_media_channel links to components with CASCADE, completing the chain from
        // components through channels to news. channelType and name are both required, and both
        // the key and componentId are indexed.
        NavigationHelpers.execAll
                (
                        _db_2,
                        "CREATE INDEX IF NOT EXISTS `index_social_media_news_channelId` ON `social_media_news` (`channelId`)",
                        "CREATE TABLE IF NOT EXISTS `social_media_channel` (`social_media_channel_id` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, `channelType` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`social_media_channel_id`), FOREIGN KEY(`componentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "CREATE INDEX IF NOT EXISTS `index_social_media_channel_social_media_channel_id` ON `social_media_channel` (`social_media_channel_id`)",
                        "CREATE INDEX IF NOT EXISTS `index_social_media_channel_componentId` ON `social_media_channel` (`componentId`)"
                );
        // meeting_sessions copies an event day into day_event_day_id, day_eventId and day_date
        // without any foreign key to event_days. bm_meetings has four CASCADE foreign keys: the
        // component, the nullable meetingSessionId, and both fromUserId and toUserId to users, so
        // a meeting vanishes when either participant is deleted. Its place_ group is nullable, and
        // customPlaceName is a separate free-text column.
        NavigationHelpers.execAll
                (
                        _db_2,
                        "CREATE TABLE IF NOT EXISTS `meeting_sessions` (`meeting_session_id` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `timePeriod` INTEGER NOT NULL, `title` TEXT NOT NULL, `order` INTEGER NOT NULL, `places` TEXT NOT NULL, `day_event_day_id` INTEGER NOT NULL, `day_eventId` INTEGER NOT NULL, `day_date` TEXT NOT NULL, PRIMARY KEY(`meeting_session_id`), FOREIGN KEY(`componentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "CREATE INDEX IF NOT EXISTS `index_meeting_sessions_meeting_session_id` ON `meeting_sessions` (`meeting_session_id`)",
                        "CREATE INDEX IF NOT EXISTS `index_meeting_sessions_componentId` ON `meeting_sessions` (`componentId`)",
                        "CREATE TABLE IF NOT EXISTS `bm_meetings` (`meeting_id` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, `meetingSessionId` INTEGER, `fromUserId` TEXT NOT NULL, `toUserId` TEXT NOT NULL, `status` TEXT NOT NULL, `startTimestamp` INTEGER, `endTimestamp` INTEGER, `message` TEXT, `customPlaceName` TEXT, `pelraVanType` TEXT NOT NULL, `place_id` INTEGER, `place_title` TEXT, `place_priority` INTEGER, `place_colorHex` TEXT, PRIMARY KEY(`meeting_id`), FOREIGN KEY(`componentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`meetingSessionId`) REFERENCES `meeting_sessions`(`meeting_session_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`toUserId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`fromUserId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
                );
        // bm_meetings gets indices on meeting_id and meetingSessionId only, and validation expects
        // exactly these two. interactive_maps starts a chain under components: maps, locations,
        // shapes, plus a join from locations to bravano rows. The map's image_ group is nullable.
        NavigationHelpers.execAll
                (
                        _db_2,
                        "CREATE INDEX IF NOT EXISTS `index_bm_meetings_meeting_id` ON `bm_meetings` (`meeting_id`)",
                        "CREATE INDEX IF NOT EXISTS `index_bm_meetings_meetingSessionId` ON `bm_meetings` (`meetingSessionId`)",
                        "CREATE TABLE IF NOT EXISTS `interactive_maps` (`interactive_map_id` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, `name` TEXT NOT NULL, `order` INTEGER NOT NULL, `image_id` INTEGER, `image_fileUrl` TEXT, `image_thumbnail200Url` TEXT, `image_thumbnail750Url` TEXT, `image_contentType` TEXT, `image_height` INTEGER, `image_width` INTEGER, `image_size` REAL, PRIMARY KEY(`interactive_map_id`), FOREIGN KEY(`componentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "CREATE INDEX IF NOT EXISTS `index_interactive_maps_interactive_map_id` ON `interactive_maps` (`interactive_map_id`)"
                );
        // Each interactive map location belongs to one map and holds only a name; its geometry
        // lives in interactive_map_shapes and its exhibitors in the location-exhibitor join, both
        // of which cascade from it.
        NavigationHelpers.execAll
                (
                        _db_2,
                        "CREATE INDEX IF NOT EXISTS `index_interactive_maps_componentId` ON `interactive_maps` (`componentId`)",
                        "CREATE TABLE IF NOT EXISTS `interactive_map_locations` (`interactive_map_location_id` INTEGER NOT NULL, `interactiveMapId` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`interactive_map_location_id`), FOREIGN KEY(`interactiveMapId`) REFERENCES `interactive_maps`(`interactive_map_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "CREATE INDEX IF NOT EXISTS `index_interactive_map_locations_interactive_map_location_id` ON `interactive_map_locations` (`interactive_map_location_id`)",
                        "CREATE INDEX IF NOT EXISTS `index_interactive_map_locations_interactiveMapId` ON `interactive_map_locations` (`interactiveMapId`)"
                );
        // interactive_map_shapes keeps every geometry column nullable: points as TEXT, and centre,
        // size and radius as separate x and y REAL pairs, so one table holds different kinds of
        // shape told apart by the required type. The location-exhibitor join declares its key as
        // (exhibitorId, interactiveMapLocationId), the reverse of its column order, and cascades
        // from both sides.
        NavigationHelpers.execAll
                (
                        _db_2,
                        "CREATE TABLE IF NOT EXISTS `interactive_map_shapes` (`interactive_map_shape_id` INTEGER NOT NULL, `interactiveMapLocationId` INTEGER NOT NULL, `type` TEXT NOT NULL, `color` TEXT NOT NULL, `thickness` INTEGER NOT NULL, `angle` REAL, `isTransparent` INTEGER NOT NULL, `points` TEXT, `center_x` REAL, `center_y` REAL, `size_x` REAL, `size_y` REAL, `radius_x` REAL, `radius_y` REAL, PRIMARY KEY(`interactive_map_shape_id`), FOREIGN KEY(`interactiveMapLocationId`) REFERENCES `interactive_map_locations`(`interactive_map_location_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "CREATE INDEX IF NOT EXISTS `index_interactive_map_shapes_interactive_map_shape_id` ON `interactive_map_shapes` (`interactive_map_shape_id`)",
                        "CREATE INDEX IF NOT EXISTS `index_interactive_map_shapes_interactiveMapLocationId` ON `interactive_map_shapes` (`interactiveMapLocationId`)",
                        "CREATE TABLE IF NOT EXISTS `interactive_map_location_exhibitor_join` (`interactiveMapLocationId` INTEGER NOT NULL, `exhibitorId` INTEGER NOT NULL, PRIMARY KEY(`exhibitorId`, `interactiveMapLocationId`), FOREIGN KEY(`interactiveMapLocationId`) REFERENCES `interactive_map_locations`(`interactive_map_location_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`exhibitorId`) REFERENCES `bravano`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
                );
        // The two join indices are on each side of the location-exhibitor link. banners cascades
        // only from components through componentId; eventId and targetComponentId have no foreign
        // key, and targetComponentId is nullable. title, placement and redirectUrl are required.
        NavigationHelpers.execAll
                (
                        _db_2,
                        "CREATE INDEX IF NOT EXISTS `index_interactive_map_location_exhibitor_join_exhibitorId` ON `interactive_map_location_exhibitor_join` (`exhibitorId`)",
                        "CREATE INDEX IF NOT EXISTS `index_interactive_map_location_exhibitor_join_interactiveMapLocationId` ON `interactive_map_location_exhibitor_join` (`interactiveMapLocationId`)",
                        "CREATE TABLE IF NOT EXISTS `banners` (`banner_id` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `targetComponentId` INTEGER, `order` INTEGER NOT NULL, `title` TEXT NOT NULL, `placement` TEXT NOT NULL, `redirectUrl` TEXT NOT NULL, `image_id` INTEGER, `image_fileUrl` TEXT, `image_thumbnail200Url` TEXT, `image_thumbnail750Url` TEXT, `image_contentType` TEXT, `image_height` INTEGER, `image_width` INTEGER, `image_size` REAL, PRIMARY KEY(`banner_id`), FOREIGN KEY(`componentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "CREATE INDEX IF NOT EXISTS `index_banners_banner_id` ON `banners` (`banner_id`)"
                );
        // banners gets a third index on targetComponentId even though that column has no foreign
        // key. check_in_users mirrors the shape of users but stands alone with no foreign keys in
        // or out, so it can be filled and cleared without touching users. user_tags cascades from
        // events and requires priority and colorHex.
        NavigationHelpers.execAll
                (
                        _db_2,
                        "CREATE INDEX IF NOT EXISTS `index_banners_componentId` ON `banners` (`componentId`)",
                        "CREATE INDEX IF NOT EXISTS `index_banners_targetComponentId` ON `banners` (`targetComponentId`)",
                        "CREATE TABLE IF NOT EXISTS `check_in_users` (`id` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `qrCode` TEXT NOT NULL, `position` TEXT, `company` TEXT, `checkedIn` INTEGER NOT NULL, `groupTags` TEXT NOT NULL, `ticketName` TEXT, `attachment_id` INTEGER, `attachment_fileUrl` TEXT, `attachment_thumbnail200Url` TEXT, `attachment_thumbnail750Url` TEXT, `attachment_contentType` TEXT, `attachment_height` INTEGER, `attachment_width` INTEGER, `attachment_size` REAL, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `user_tags` (`user_tag_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `priority` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `colorHex` TEXT NOT NULL, PRIMARY KEY(`user_tag_id`), FOREIGN KEY(`eventId`) REFERENCES `events`(`event_id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
                );
        // exhibitor_contact_users is keyed by a TEXT id and cascades from bravano. It has no link
        // to users, so its name and profile columns are a separate copy that does not follow
        // changes to users rows.
        NavigationHelpers.execAll
                (
                        _db_2,
                        "CREATE INDEX IF NOT EXISTS `index_user_tags_eventId` ON `user_tags` (`eventId`)",
                        "CREATE INDEX IF NOT EXISTS `index_user_tags_user_tag_id` ON `user_tags` (`user_tag_id`)",
                        "CREATE TABLE IF NOT EXISTS `exhibitor_contact_users` (`exhibitor_contact_user_id` TEXT NOT NULL, `exhibitorId` INTEGER NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `company` TEXT, `position` TEXT, `biography` TEXT, `phone` TEXT, `email` TEXT, `country` TEXT, `whatIOffer` TEXT, `whatINeed` TEXT, `facebookProfile` TEXT, `twitterProfile` TEXT, `linkedInProfile` TEXT, `youtubeProfile` TEXT, `instagramProfile` TEXT, `showContactDetails` INTEGER NOT NULL, `tags` TEXT NOT NULL, `attachment_id` INTEGER, `attachment_fileUrl` TEXT, `attachment_thumbnail200Url` TEXT, `attachment_thumbnail750Url` TEXT, `attachment_contentType` TEXT, `attachment_height` INTEGER, `attachment_width` INTEGER, `attachment_size` REAL, PRIMARY KEY(`exhibitor_contact_user_id`), FOREIGN KEY(`exhibitorId`) REFERENCES `bravano`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "CREATE INDEX IF NOT EXISTS `index_exhibitor_contact_users_exhibitor_contact_user_id` ON `exhibitor_contact_users` (`exhibitor_contact_user_id`)"
                );
        // booking_reservations names its foreign key column component_id, the same name as the key
        // it references in components. Its day_, filter_ and place_ groups are all NOT NULL copies
        // with no foreign keys of their own.
        NavigationHelpers.execAll
                (
                        _db_2,
                        "CREATE INDEX IF NOT EXISTS `index_exhibitor_contact_users_exhibitorId` ON `exhibitor_contact_users` (`exhibitorId`)",
                        "CREATE TABLE IF NOT EXISTS `booking_reservations` (`booking_reservation_id` INTEGER NOT NULL, `component_id` INTEGER NOT NULL, `booking_session_id` INTEGER NOT NULL, `status` TEXT NOT NULL, `time_start` INTEGER NOT NULL, `time_end` INTEGER NOT NULL, `day_id` INTEGER NOT NULL, `day_date` TEXT NOT NULL, `filter_id` INTEGER NOT NULL, `filter_name` TEXT NOT NULL, `place_id` INTEGER NOT NULL, `place_buildingName` TEXT NOT NULL, `place_roomName` TEXT NOT NULL, PRIMARY KEY(`booking_reservation_id`), FOREIGN KEY(`component_id`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "CREATE INDEX IF NOT EXISTS `index_booking_reservations_booking_reservation_id` ON `booking_reservations` (`booking_reservation_id`)",
                        "CREATE INDEX IF NOT EXISTS `index_booking_reservations_component_id` ON `booking_reservations` (`component_id`)"
                );
        // event_coupons and event_coupon_categories store eventId without a foreign key, so
        // deleting an event leaves them in place. In event_coupon_category_exhibitor_join the
        // category side cascades but the bravano side is ON DELETE NO ACTION: while foreign keys
        // are on, deleting an exhibitor that still appears in this join fails instead of removing
        // the link.
        NavigationHelpers.execAll
                (
                        _db_2,
                        "CREATE TABLE IF NOT EXISTS `event_coupons` (`id` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `expiresAt` TEXT NOT NULL, `isUsed` INTEGER NOT NULL, `qrCode` TEXT NOT NULL, `picture_id` INTEGER, `picture_fileUrl` TEXT, `picture_thumbnail200Url` TEXT, `picture_thumbnail750Url` TEXT, `picture_contentType` TEXT, `picture_height` INTEGER, `picture_width` INTEGER, `picture_size` REAL, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `event_coupon_categories` (`id` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `redeemedByExhibitorCount` INTEGER NOT NULL, `picture_id` INTEGER, `picture_fileUrl` TEXT, `picture_thumbnail200Url` TEXT, `picture_thumbnail750Url` TEXT, `picture_contentType` TEXT, `picture_height` INTEGER, `picture_width` INTEGER, `picture_size` REAL, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `event_coupon_category_exhibitor_join` (`belraRixCategoryId` INTEGER NOT NULL, `exhibitorId` INTEGER NOT NULL, PRIMARY KEY(`belraRixCategoryId`, `exhibitorId`), FOREIGN KEY(`belraRixCategoryId`) REFERENCES `event_coupon_categories`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`exhibitorId`) REFERENCES `bravano`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )",
                        "CREATE INDEX IF NOT EXISTS `index_event_coupon_category_exhibitor_join_belraRixCategoryId` ON `event_coupon_category_exhibitor_join` (`belraRixCategoryId`)"
                );
        // speaker_moderators uses NO ACTION on both sides. With foreign keys on, neither a speaker
        // nor a user listed here can be deleted until its moderator rows are removed first. This
        // holds when the delete arrives by cascade too, for example from a component whose
        // speakers have moderators, and then the whole deleting statement fails.
        NavigationHelpers.execAll
                (
                        _db_2,
                        "CREATE INDEX IF NOT EXISTS `index_event_coupon_category_exhibitor_join_exhibitorId` ON `event_coupon_category_exhibitor_join` (`exhibitorId`)",
                        "CREATE TABLE IF NOT EXISTS `speaker_moderators` (`speakerId` TEXT NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`userId`, `speakerId`), FOREIGN KEY(`speakerId`) REFERENCES `speakers`(`speaker_id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`userId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )",
                        "CREATE INDEX IF NOT EXISTS `index_speaker_moderators_speakerId` ON `speaker_moderators` (`speakerId`)",
                        "CREATE INDEX IF NOT EXISTS `index_speaker_moderators_userId` ON `speaker_moderators` (`userId`)"
                );
        // exhibitor_moderators applies the same NO ACTION rule to bravano rows and users.
        // event_badge_configs cascades from events and holds a printing layout per row; all its
        // size, style and visibility columns are NOT NULL, while topText and bottomText may be
        // NULL.
        NavigationHelpers.execAll
                (
                        _db_2,
                        "CREATE TABLE IF NOT EXISTS `exhibitor_moderators` (`exhibitorId` INTEGER NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`userId`, `exhibitorId`), FOREIGN KEY(`exhibitorId`) REFERENCES `bravano`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`userId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )",
                        "CREATE INDEX IF NOT EXISTS `index_exhibitor_moderators_exhibitorId` ON `exhibitor_moderators` (`exhibitorId`)",
                        "CREATE INDEX IF NOT EXISTS `index_exhibitor_moderators_userId` ON `exhibitor_moderators` (`userId`)",
                        "CREATE TABLE IF NOT EXISTS `event_badge_configs` (`event_badge_config_id` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `printerDeviceName` TEXT NOT NULL, `printerLabelSize` TEXT NOT NULL, `automaticPrinting` INTEGER NOT NULL, `topText` TEXT, `topTextFontSize` INTEGER NOT NULL, `topTextFontStyle` TEXT NOT NULL, `bottomText` TEXT, `bottomTextSize` INTEGER NOT NULL, `bottomTextStyle` TEXT NOT NULL, `userNameFontSize` INTEGER NOT NULL, `userNameFontStyle` TEXT NOT NULL, `userPositionFontSize` INTEGER NOT NULL, `userPositionFontStyle` TEXT NOT NULL, `userCompanyFontSize` INTEGER NOT NULL, `userCompanyFontStyle` TEXT NOT NULL, `qrCodeSize` INTEGER NOT NULL, `updatedAt` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL, `userPositionVisible` INTEGER NOT NULL, `userCompanyVisible` INTEGER NOT NULL, `userFirstNameVisible` INTEGER NOT NULL, `userLastNameVisible` INTEGER NOT NULL, `qrCodeVisible` INTEGER NOT NULL, PRIMARY KEY(`event_badge_config_id`), FOREIGN KEY(`eventId`) REFERENCES `events`(`event_id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
                );
        // event_addons is the only table that references event_ticket_reservations, so deleting a
        // reservation deletes its addons and nothing else.
        NavigationHelpers.execAll
                (
                        _db_2,
                        "CREATE INDEX IF NOT EXISTS `index_event_badge_configs_event_badge_config_id` ON `event_badge_configs` (`event_badge_config_id`)",
                        "CREATE INDEX IF NOT EXISTS `index_event_badge_configs_eventId` ON `event_badge_configs` (`eventId`)",
                        "CREATE TABLE IF NOT EXISTS `event_addons` (`id` INTEGER NOT NULL, `eventTicketReservationId` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`eventTicketReservationId`) REFERENCES `event_ticket_reservations`(`event_ticket_reservation_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "CREATE INDEX IF NOT EXISTS `index_event_addons_id` ON `event_addons` (`id`)"
                );
        // meeting_filter_groups cascades from events, and meeting_filter_tags cascades from the
        // groups, so deleting an event clears both levels. Each tag has its own order and a
        // groupOrder column, both NOT NULL, plus a hex colour and a selected flag.
        NavigationHelpers.execAll
                (
                        _db_2,
                        "CREATE INDEX IF NOT EXISTS `index_event_addons_eventTicketReservationId` ON `event_addons` (`eventTicketReservationId`)",
                        "CREATE TABLE IF NOT EXISTS `meeting_filter_groups` (`id` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `name` TEXT NOT NULL, `order` INTEGER NOT NULL, `multiChoice` INTEGER NOT NULL, `required` INTEGER NOT NULL, `question` TEXT NOT NULL, `questionVisible` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`eventId`) REFERENCES `events`(`event_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "CREATE INDEX IF NOT EXISTS `index_meeting_filter_groups_eventId` ON `meeting_filter_groups` (`eventId`)",
                        "CREATE TABLE IF NOT EXISTS `meeting_filter_tags` (`id` INTEGER NOT NULL, `pelraVanFilterGroupId` INTEGER NOT NULL, `value` TEXT NOT NULL, `order` INTEGER NOT NULL, `groupOrder` INTEGER NOT NULL, `hex` TEXT NOT NULL, `selected` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`pelraVanFilterGroupId`) REFERENCES `meeting_filter_groups`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
                );
        // meeting_filter_groups_component_joins links filter groups to components with a composite
        // key; both sides cascade, so a link goes when either the group or the component is
        // deleted.
        NavigationHelpers.execAll
                (
                        _db_2,
                        "CREATE INDEX IF NOT EXISTS `index_meeting_filter_tags_pelraVanFilterGroupId` ON `meeting_filter_tags` (`pelraVanFilterGroupId`)",
                        "CREATE TABLE IF NOT EXISTS `meeting_filter_groups_component_joins` (`pelraVanFilterGroupId` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, PRIMARY KEY(`pelraVanFilterGroupId`, `componentId`), FOREIGN KEY(`pelraVanFilterGroupId`) REFERENCES `meeting_filter_groups`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`componentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "CREATE INDEX IF NOT EXISTS `index_meeting_filter_groups_component_joins_pelraVanFilterGroupId` ON `meeting_filter_groups_component_joins` (`pelraVanFilterGroupId`)",
                        "CREATE INDEX IF NOT EXISTS `index_meeting_filter_groups_component_joins_componentId` ON `meeting_filter_groups_component_joins` (`componentId`)"
                );
        // forms keeps its definition as text in jsonConfig next to a completed flag and cascades
        // from components. lead_scans also cascades from components and stores the scanned
        // person's details as copies with no link to users; note, rating and responses are NOT
        // NULL.
        NavigationHelpers.execAll
                (
                        _db_2,
                        "CREATE TABLE IF NOT EXISTS `forms` (`id` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT, `jsonConfig` TEXT NOT NULL, `completed` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`componentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "CREATE INDEX IF NOT EXISTS `index_forms_id` ON `forms` (`id`)",
                        "CREATE INDEX IF NOT EXISTS `index_forms_componentId` ON `forms` (`componentId`)",
                        "CREATE TABLE IF NOT EXISTS `lead_scans` (`lead_scan_id` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, `userIdentityToken` TEXT NOT NULL, `email` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `position` TEXT, `company` TEXT, `country` TEXT, `biography` TEXT, `phoneNumber` TEXT, `whatIOffer` TEXT, `whatINeed` TEXT, `facebookUrl` TEXT, `twitterUrl` TEXT, `linkedInUrl` TEXT, `youtubeUrl` TEXT, `instagramUrl` TEXT, `createdAtTimestamp` INTEGER NOT NULL, `updatedAtTimestamp` INTEGER NOT NULL, `note` TEXT NOT NULL, `rating` INTEGER NOT NULL, `responses` TEXT NOT NULL, PRIMARY KEY(`lead_scan_id`), FOREIGN KEY(`componentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
                );
        // lead_scan_form_id is declared INTEGER without NOT NULL. As the single INTEGER primary
        // key it is the rowid, so inserting NULL there makes SQLite assign a new rowid instead of
        // storing NULL. The validation entries mark this column as nullable to match.
        NavigationHelpers.execAll
                (
                        _db_2,
                        "CREATE INDEX IF NOT EXISTS `index_lead_scans_lead_scan_id` ON `lead_scans` (`lead_scan_id`)",
                        "CREATE INDEX IF NOT EXISTS `index_lead_scans_componentId` ON `lead_scans` (`componentId`)",
                        "CREATE TABLE IF NOT EXISTS `lead_scan_forms` (`lead_scan_form_id` INTEGER, `componentId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `title` TEXT NOT NULL, `formConfig` TEXT NOT NULL, `isDefault` INTEGER NOT NULL, `isDraft` INTEGER NOT NULL, `createdAtTimestamp` INTEGER NOT NULL, `updatedAtTimestamp` INTEGER NOT NULL, PRIMARY KEY(`lead_scan_form_id`), FOREIGN KEY(`componentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "CREATE INDEX IF NOT EXISTS `index_lead_scan_forms_lead_scan_form_id` ON `lead_scan_forms` (`lead_scan_form_id`)"
                );
        // lead_scan_form_fields uses the same nullable INTEGER key and links to its form through
        // tormeTorFormId with CASCADE, so deleting a component removes its lead scan forms and
        // then their fields. fieldId is a separate TEXT identifier beside the numeric key.
        NavigationHelpers.execAll
                (
                        _db_2,
                        "CREATE INDEX IF NOT EXISTS `index_lead_scan_forms_componentId` ON `lead_scan_forms` (`componentId`)",
                        "CREATE TABLE IF NOT EXISTS `lead_scan_form_fields` (`lead_scan_form_field_id` INTEGER, `fieldId` TEXT NOT NULL, `tormeTorFormId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `label` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`lead_scan_form_field_id`), FOREIGN KEY(`tormeTorFormId`) REFERENCES `lead_scan_forms`(`lead_scan_form_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "CREATE INDEX IF NOT EXISTS `index_lead_scan_form_fields_lead_scan_form_field_id` ON `lead_scan_form_fields` (`lead_scan_form_field_id`)",
                        "CREATE INDEX IF NOT EXISTS `index_lead_scan_form_fields_tormeTorFormId` ON `lead_scan_form_fields` (`tormeTorFormId`)"
                );
        // room_master_table is not in the drop list of dropAllTables, so a destructive migration
        // keeps it and this IF NOT EXISTS finds it already there; the row written next then
        // overwrites the old hash.
        _db_2.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps a single row however often this runs, replacing
        // the stored hash each time. Room reads this value back on later opens and compares it
        // with the hash it expects, failing the open when they differ.
        _db_2.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '22385f6af1ead76db6b9839b335511a1')");
    }

    // Room open-helper delegate for RoomDB_Impl: drops all tables on destructive migration,
    // forwards create/open events to the database callbacks and keeps the exhibitor FTS
    // sync triggers in place across migrations.
    @Override
    public void dropAllTables(final SupportSQLiteDatabase db) {
        // Every entity table, the `bravano_fts` virtual table included, must be listed here; a
        // table left out would survive a destructive migration with its old schema. IF EXISTS lets
        // this run against a database where some tables were never created.
        final List<String> _dropStatements = new ArrayList<String>();
        // users is dropped first even though many tables reference it. When foreign key
        // enforcement is on for this connection, SQLite empties a table before dropping it, so the
        // cascades declared on child tables fire here; when enforcement is off, the order of this
        // list has no effect on the result.
        _dropStatements.add("DROP TABLE IF EXISTS `users`");
        _dropStatements.add("DROP TABLE IF EXISTS `user_details`");
        _dropStatements.add("DROP TABLE IF EXISTS `user_specific_fields`");
        // components and events are the roots of the two cascade trees and are dropped early;
        // their child tables follow further down and are removed by their own DROP statements
        // whatever the cascades did to their rows.
        _dropStatements.add("DROP TABLE IF EXISTS `components`");
        _dropStatements.add("DROP TABLE IF EXISTS `events`");
        _dropStatements.add("DROP TABLE IF EXISTS `event_days`");
        _dropStatements.add("DROP TABLE IF EXISTS `event_ticket_reservations`");
        _dropStatements.add("DROP TABLE IF EXISTS `unavailability`");
        _dropStatements.add("DROP TABLE IF EXISTS `speakers`");
        _dropStatements.add("DROP TABLE IF EXISTS `speaker_details`");
        _dropStatements.add("DROP TABLE IF EXISTS `speaker_categories`");
        // sessions references itself through agendaSessionParentId; dropping the table removes
        // parent and child rows together, so the self reference needs no separate step.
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
        // The three bralavo tables are dropped parent first: channels, threads, comments.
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
        // bravano is dropped before bravano_fts. Dropping a table also drops the triggers defined
        // on it, so the four sync triggers go with bravano and the next statement removes the
        // full-text table they wrote to.
        _dropStatements.add("DROP TABLE IF EXISTS `bravano`");
        // bravano_fts is a virtual table; DROP TABLE on it also removes the shadow tables FTS4
        // keeps its index in.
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
        // meeting_sessions is dropped before bm_meetings, which references it through the nullable
        // meetingSessionId.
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
        // The three coupon tables go in order: coupons, categories, then the join that references
        // categories and bravano.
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
        // lead_scan_forms precedes lead_scan_form_fields, its only child.
        _dropStatements.add("DROP TABLE IF EXISTS `lead_scan_forms`");
        _dropStatements.add("DROP TABLE IF EXISTS `lead_scan_form_fields`");
        // Runs the statements one by one in list order. An exception from any statement leaves the
        // loop, so later tables stay in place and the destructive-migration callbacks below are
        // not notified.
        for (String _statement : _dropStatements) {
            db.execSQL(_statement);
        }
        // Callbacks are fetched only after every table in the list has been dropped, so an
        // onDestructiveMigration callback sees a file holding room_master_table and anything not
        // listed here.
        final List<? extends RoomDatabase.Callback> _callbacks = RoomDB_Impl.getCallbacksOnDrop(database);
        // A null list is treated as no callbacks, and nothing is notified.
        if (_callbacks != null) {
            // The size is read once before looping; callbacks run in list order, each receiving
            // the same handle the tables were dropped through.
            for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                _callbacks.get(_i).onDestructiveMigration(db);
            }
        }
    }

    /**
     * Room calls this after createAllTables has built a new file. It hands the handle to each
     * registered callback's onCreate in list order; a null list means no callback runs.
     */
    @Override
    public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = RoomDB_Impl.getCallbacksOnCreate(database);
        if (_callbacks != null) {
            for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                _callbacks.get(_i).onCreate(db);
            }
        }
    }

    /**
     * Runs on every open, after any create or migration. It stores the handle in the database
     * object, enables foreign keys, starts invalidation tracking and only then notifies the open
     * callbacks, so those callbacks see a connection with foreign keys enforced and tracking in
     * place.
     */
    @Override
    public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stores this connection on the RoomDB_Impl through its static setter before anything
        // else, so the later steps and any callback that goes through the database object use this
        // handle.
        RoomDB_Impl.setDatabase(database, db);
        db.execSQL("PRAGMA foreign_keys = ON");
        // Initialises Room's invalidation tracker on this connection; change notifications for
        // observed tables depend on it, so it runs before the callbacks.
        database.internalInitInvalidationTracker(db);
        // Open callbacks come from a separate accessor than the create and drop lists; each
        // entry's onOpen receives this handle in list order, and a null list means none are
        // called.
        final List<? extends RoomDatabase.Callback> _callbacks = RoomDB_Impl.getCallbacksOnCreateOpen(database);
        if (_callbacks != null) {
            for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                _callbacks.get(_i).onOpen(db);
            }
        }
    }

    /**
     * The trigger bodies below must stay identical to the four CREATE TRIGGER statements in
     * createAllTables. IF NOT EXISTS checks only the trigger name, so a trigger already present
     * under that name keeps its old body.
     */
    @Override
    public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Recreates the triggers that keep `bravano_fts` in step with `bravano`, keyed by docid
        // = bravano rowid. IF NOT EXISTS makes this a no-op when they are already present, so
        // running it after every migration is harmless.
        final List<String> _statements = new ArrayList<String>();
        _statements.add("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_bravano_fts_BEFORE_UPDATE BEFORE UPDATE ON `bravano` BEGIN DELETE FROM `bravano_fts` WHERE `docid`=OLD.`rowid`; END");
        _statements.add("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_bravano_fts_BEFORE_DELETE BEFORE DELETE ON `bravano` BEGIN DELETE FROM `bravano_fts` WHERE `docid`=OLD.`rowid`; END");
        // The AFTER UPDATE trigger inserts the new values under NEW.rowid; paired with the BEFORE
        // UPDATE delete of the old docid, an update replaces the index entry instead of adding a
        // second one.
        _statements.add("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_bravano_fts_AFTER_UPDATE AFTER UPDATE ON `bravano` BEGIN INSERT INTO `bravano_fts`(`docid`, `name`, `subname`, `tags`) VALUES (NEW.`rowid`, NEW.`name`, NEW.`subname`, NEW.`tags`); END");
        _statements.add("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_bravano_fts_AFTER_INSERT AFTER INSERT ON `bravano` BEGIN INSERT INTO `bravano_fts`(`docid`, `name`, `subname`, `tags`) VALUES (NEW.`rowid`, NEW.`name`, NEW.`subname`, NEW.`tags`); END");
        // Statements run in order; a failure throws out of the method and the triggers after it
        // are not created.
        for (String _statement : _statements) {
            db.execSQL(_statement);
        }
    }

    /**
     * All four sync triggers are named with the room_fts_content_sync_ prefix, the naming this
     * Room utility relies on when it removes sync triggers; renaming them would leave them in
     * place during migrations.
     */
    @Override
    public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes the FTS sync triggers before migrations run so that migration statements touching
        // `bravano` do not fire them against an `bravano_fts` table that may be missing or
        // reshaped; onPostMigrate puts them back.
        DBUtil.dropFtsSyncTriggers(db);
    }

    /**
     * Builds the expected TableInfo for each of the first forty-nine tables, bravano_fts included,
     * reads the live one and returns an invalid result at the first mismatch. If all match it
     * defers to validateSchema for the remaining thirty. Tables are checked in the same order
     * createAllTables creates them, so a failure message always names the earliest mismatched
     * table in that order.
     */
    @Override
    public final ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        // Expected users layout: sixteen columns, matching the sixteen in the CREATE statement,
        // with no foreign keys and no indices. The number passed to each HashMap here equals that
        // table's column count but only sizes the map; a wrong number would not change the
        // comparison.
        final HashMap<String, Column> _columnsUsers = new HashMap<String, Column>(16);
        // The fourth argument is the column's position in the primary key, counting from 1, and 0
        // for columns outside it; id is 1 because users has the single-column key PRIMARY
        // KEY(`id`). The null argument is the expected default value, and no column in this schema
        // declares a DEFAULT.
        _columnsUsers.put("id", new Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("firstName", new Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("lastName", new Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("qrCode", new Column("qrCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // position passes false for notNull because the CREATE text declares it TEXT without NOT
        // NULL; flipping this flag without changing the CREATE text makes the comparison fail.
        _columnsUsers.put("position", new Column("position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("company", new Column("company", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("tags", new Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("pelraVanFilterTags", new Column("pelraVanFilterTags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The eight attachment_ columns are all nullable, so a user without an attachment is
        // stored with the whole group as NULL.
        _columnsUsers.put("attachment_id", new Column("attachment_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("attachment_fileUrl", new Column("attachment_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("attachment_thumbnail200Url", new Column("attachment_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("attachment_thumbnail750Url", new Column("attachment_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("attachment_contentType", new Column("attachment_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("attachment_height", new Column("attachment_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("attachment_width", new Column("attachment_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("attachment_size", new Column("attachment_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both expected sets are empty: every link involving users is declared on the referencing
        // tables, never here. An extra index or foreign key in the file would therefore make the
        // two descriptions unequal.
        final HashSet<ForeignKey> _foreignKeysUsers = new HashSet<ForeignKey>(0);
        final HashSet<Index> _indicesUsers = new HashSet<Index>(0);
        // Bundles name, columns, foreign keys and indices into the expected description;
        // TableInfo.read on the next line produces the same shape from the live table so the two
        // can be compared with equals.
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final TableInfo _existingUsers = TableInfo.read(_db, "users");
        // On mismatch the method returns at once, so tables after users are not checked in this
        // call.
        if (!_infoUsers.equals(_existingUsers)) {
            // Room turns an invalid result into an IllegalStateException carrying this text, so
            // the open fails. The text gives the table, the entity class in parentheses, and the
            // expected and found descriptions for comparison.
            return new ValidationResult(false, "users(com.quaderel.data.database.model.user.UserDB).\n"
                            + " Expected:\n" + _infoUsers + "\n"
                            + " Found:\n" + _existingUsers);
        }
        // Expected user_details: fourteen columns, one foreign key and no index. userId is both
        // the single-column primary key at position 1 and the foreign key to users.
        final HashMap<String, Column> _columnsUserDetails = new HashMap<String, Column>(14);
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
        // showContactDetails is the only INTEGER column and, besides userId and email, the only
        // NOT NULL one, so every row must supply a value for it.
        _columnsUserDetails.put("showContactDetails", new Column("showContactDetails", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetails.put("externalUuid", new Column("externalUuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<ForeignKey> _foreignKeysUserDetails = new HashSet<ForeignKey>(1);
        // ForeignKey arguments run: referenced table, ON DELETE action, ON UPDATE action, local
        // columns, referenced columns. Here delete is CASCADE and update NO ACTION, matching ON
        // UPDATE NO ACTION ON DELETE CASCADE in the CREATE text even though that text lists the
        // update action first.
        _foreignKeysUserDetails.add(new ForeignKey("users", "CASCADE", "NO ACTION", Arrays.asList("userId"), Arrays.asList("id")));
        // No index on userId is expected: as a TEXT primary key it already has SQLite's own key
        // index, which is not part of this set.
        final HashSet<Index> _indicesUserDetails = new HashSet<Index>(0);
        final TableInfo _infoUserDetails = new TableInfo("user_details", _columnsUserDetails, _foreignKeysUserDetails, _indicesUserDetails);
        final TableInfo _existingUserDetails = TableInfo.read(_db, "user_details");
        if (!_infoUserDetails.equals(_existingUserDetails)) {
            return new ValidationResult(false, "user_details(com.quaderel.data.database.model.user.UserDetailsDB).\n"
                            + " Expected:\n" + _infoUserDetails + "\n"
                            + " Found:\n" + _existingUserDetails);
        }
        // Expected layout for the composite-key table: userId has key position 1 and eventId
        // position 2, because the key is written PRIMARY KEY(`userId`, `eventId`). The order of
        // put calls into the map is irrelevant; only the position numbers matter.
        final HashMap<String, Column> _columnsUserSpecificFields = new HashMap<String, Column>(3);
        _columnsUserSpecificFields.put("eventId", new Column("eventId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSpecificFields.put("userId", new Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSpecificFields.put("specificFields", new Column("specificFields", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Two foreign keys, one to users and one to events, both CASCADE; they sit in a HashSet,
        // so the order in which they are added does not affect the comparison.
        final HashSet<ForeignKey> _foreignKeysUserSpecificFields = new HashSet<ForeignKey>(2);
        _foreignKeysUserSpecificFields.add(new ForeignKey("users", "CASCADE", "NO ACTION", Arrays.asList("userId"), Arrays.asList("id")));
        _foreignKeysUserSpecificFields.add(new ForeignKey("events", "CASCADE", "NO ACTION", Arrays.asList("eventId"), Arrays.asList("event_id")));
        final HashSet<Index> _indicesUserSpecificFields = new HashSet<Index>(1);
        // The index lists userId then eventId in CREATE INDEX order, and false marks it as not
        // unique. Index equality compares the name, the unique flag and the ordered column list,
        // so swapping the two columns here fails.
        _indicesUserSpecificFields.add(new Index("index_user_specific_fields_userId_eventId", false, Arrays.asList("userId", "eventId")));
        final TableInfo _infoUserSpecificFields = new TableInfo("user_specific_fields", _columnsUserSpecificFields, _foreignKeysUserSpecificFields, _indicesUserSpecificFields);
        final TableInfo _existingUserSpecificFields = TableInfo.read(_db, "user_specific_fields");
        if (!_infoUserSpecificFields.equals(_existingUserSpecificFields)) {
            return new ValidationResult(false, "user_specific_fields(com.quaderel.data.database.model.user.UserSpecificFieldsDB).\n"
                            + " Expected:\n" + _infoUserSpecificFields + "\n"
                            + " Found:\n" + _existingUserSpecificFields);
        }
        // Expected components: eleven columns, the events foreign key and two non-unique indices.
        // Several names here, such as order, are SQL keywords, which is why the CREATE text quotes
        // every identifier in backticks.
        final HashMap<String, Column> _columnsComponents = new HashMap<String, Column>(11);
        _columnsComponents.put("component_id", new Column("component_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComponents.put("eventId", new Column("eventId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComponents.put("label", new Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComponents.put("componentName", new Column("componentName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComponents.put("order", new Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComponents.put("isDefault", new Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComponents.put("isVisibleInApp", new Column("isVisibleInApp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComponents.put("uuid", new Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComponents.put("additionalInfoJson", new Column("additionalInfoJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // icon_uuid and icon_url form a flattened record that is NOT NULL, unlike the image groups
        // elsewhere, so every component row must carry an icon.
        _columnsComponents.put("icon_uuid", new Column("icon_uuid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComponents.put("icon_url", new Column("icon_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<ForeignKey> _foreignKeysComponents = new HashSet<ForeignKey>(1);
        // Deleting an events row removes its components, and through them most feature tables.
        // Validation checks that this action is still CASCADE, so changing it only in the CREATE
        // text makes this check fail.
        _foreignKeysComponents.add(new ForeignKey("events", "CASCADE", "NO ACTION", Arrays.asList("eventId"), Arrays.asList("event_id")));
        final HashSet<Index> _indicesComponents = new HashSet<Index>(2);
        _indicesComponents.add(new Index("index_components_eventId", false, Arrays.asList("eventId")));
        // Both indices must exist under exactly these names; an index with the right columns but a
        // different name counts as a mismatch.
        _indicesComponents.add(new Index("index_components_component_id", false, Arrays.asList("component_id")));
        final TableInfo _infoComponents = new TableInfo("components", _columnsComponents, _foreignKeysComponents, _indicesComponents);
        final TableInfo _existingComponents = TableInfo.read(_db, "components");
        if (!_infoComponents.equals(_existingComponents)) {
            return new ValidationResult(false, "components(com.quaderel.data.database.model.event.ComponentDB).\n"
                            + " Expected:\n" + _infoComponents + "\n"
                            + " Found:\n" + _existingComponents);
        }
        // Expected events: fifty-three columns, the largest table here, with no foreign keys and
        // no indices. It is the root of the cascade tree: user_specific_fields, components,
        // event_days, unavailability, sessions, event_user_join, user_tags, event_badge_configs
        // and meeting_filter_groups all reference it.
        final HashMap<String, Column> _columnsEvents = new HashMap<String, Column>(53);
        _columnsEvents.put("event_id", new Column("event_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("title", new Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("description", new Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("placeAddress", new Column("placeAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("accessModeType", new Column("accessModeType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("accessCodeRequired", new Column("accessCodeRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("startDateTimestamp", new Column("startDateTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("endDateTimestamp", new Column("endDateTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("updatedAt", new Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("formattedDate", new Column("formattedDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("entranceWithTicket", new Column("entranceWithTicket", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("hasUserTags", new Column("hasUserTags", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // lat and lon are REAL and NOT NULL, so an event without coordinates still has to store
        // numbers in both.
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
        // Three image groups follow, logo_, banner_ and mobile_side_menu_, each of eight nullable
        // columns: 29 plain columns plus 3 × 8 image columns give the 53 the map was sized for.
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
        // Both sets are empty: events references nothing, and all its incoming links are declared
        // on the child tables.
        final HashSet<ForeignKey> _foreignKeysEvents = new HashSet<ForeignKey>(0);
        final HashSet<Index> _indicesEvents = new HashSet<Index>(0);
        final TableInfo _infoEvents = new TableInfo("events", _columnsEvents, _foreignKeysEvents, _indicesEvents);
        final TableInfo _existingEvents = TableInfo.read(_db, "events");
        if (!_infoEvents.equals(_existingEvents)) {
            return new ValidationResult(false, "events(com.quaderel.data.database.model.event.EventDB).\n"
                            + " Expected:\n" + _infoEvents + "\n"
                            + " Found:\n" + _existingEvents);
        }
        // Expected event_days: three columns keyed by event_day_id, one CASCADE key to events and
        // indices on both the key and eventId. sessions references event_day_id, so this table
        // sits between events and sessions in the cascade.
        final HashMap<String, Column> _columnsEventDays = new HashMap<String, Column>(3);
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
        // Expected reservation layout: twenty-four columns, no foreign keys and one index. Eleven
        // are NOT NULL, namely the key, ticketName, reservationToken and eight event_ fields, and
        // thirteen are nullable: eight event_logo_ and five badge_data_ fields.
        final HashMap<String, Column> _columnsEventTicketReservations = new HashMap<String, Column>(24);
        _columnsEventTicketReservations.put("event_ticket_reservation_id", new Column("event_ticket_reservation_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTicketReservations.put("ticketName", new Column("ticketName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTicketReservations.put("reservationToken", new Column("reservationToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTicketReservations.put("event_id", new Column("event_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTicketReservations.put("event_appId", new Column("event_appId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTicketReservations.put("event_title", new Column("event_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTicketReservations.put("event_placeAddress", new Column("event_placeAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTicketReservations.put("event_startDate", new Column("event_startDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTicketReservations.put("event_endDate", new Column("event_endDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTicketReservations.put("event_timezone", new Column("event_timezone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTicketReservations.put("event_entranceWithTicket", new Column("event_entranceWithTicket", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTicketReservations.put("event_logo_id", new Column("event_logo_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTicketReservations.put("event_logo_fileUrl", new Column("event_logo_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTicketReservations.put("event_logo_thumbnail200Url", new Column("event_logo_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTicketReservations.put("event_logo_thumbnail750Url", new Column("event_logo_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTicketReservations.put("event_logo_contentType", new Column("event_logo_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTicketReservations.put("event_logo_height", new Column("event_logo_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTicketReservations.put("event_logo_width", new Column("event_logo_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTicketReservations.put("event_logo_size", new Column("event_logo_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTicketReservations.put("badge_data_id", new Column("badge_data_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTicketReservations.put("badge_data_firstName", new Column("badge_data_firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTicketReservations.put("badge_data_lastName", new Column("badge_data_lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTicketReservations.put("badge_data_position", new Column("badge_data_position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTicketReservations.put("badge_data_company", new Column("badge_data_company", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys are expected: event_id is a stored copy rather than a reference, so a
        // file whose table declared a REFERENCES clause on it would fail this check.
        final HashSet<ForeignKey> _foreignKeysEventTicketReservations = new HashSet<ForeignKey>(0);
        final HashSet<Index> _indicesEventTicketReservations = new HashSet<Index>(1);
        _indicesEventTicketReservations.add(new Index("index_event_ticket_reservations_event_ticket_reservation_id", false, Arrays.asList("event_ticket_reservation_id")));
        final TableInfo _infoEventTicketReservations = new TableInfo("event_ticket_reservations", _columnsEventTicketReservations, _foreignKeysEventTicketReservations, _indicesEventTicketReservations);
        final TableInfo _existingEventTicketReservations = TableInfo.read(_db, "event_ticket_reservations");
        if (!_infoEventTicketReservations.equals(_existingEventTicketReservations)) {
            return new ValidationResult(false, "event_ticket_reservations(com.quaderel.data.database.model.ticket.EventTicketReservationDB).\n"
                            + " Expected:\n" + _infoEventTicketReservations + "\n"
                            + " Found:\n" + _existingEventTicketReservations);
        }
        // Expected unavailability: four NOT NULL columns, a CASCADE key to events and two indices.
        // The two timestamps are INTEGER; their range and order are not part of what is compared.
        final HashMap<String, Column> _columnsUnavailability = new HashMap<String, Column>(4);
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
        // Expected speakers: seventeen columns with the TEXT key speaker_id, one CASCADE key to
        // components through speakerComponentId and indices on both. Nine plain columns plus the
        // eight attachment_ columns make the seventeen.
        final HashMap<String, Column> _columnsSpeakers = new HashMap<String, Column>(17);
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
        // Deleting a component removes its speakers, which removes their details and session
        // links; with foreign keys on, a speaker_moderators row for any of those speakers makes
        // the delete fail because that key uses NO ACTION.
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
        // Expected speaker_details: fourteen columns, of which only speakerId, showPublicData and
        // tags are NOT NULL; the rest are optional contact, biography and social profile text.
        final HashMap<String, Column> _columnsSpeakerDetails = new HashMap<String, Column>(14);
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
        _columnsSpeakerDetails.put("tags", new Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<ForeignKey> _foreignKeysSpeakerDetails = new HashSet<ForeignKey>(1);
        // speakerId references the TEXT key speaker_id; both sides have to stay TEXT for the
        // stored values to match the validated key.
        _foreignKeysSpeakerDetails.add(new ForeignKey("speakers", "CASCADE", "NO ACTION", Arrays.asList("speakerId"), Arrays.asList("speaker_id")));
        final HashSet<Index> _indicesSpeakerDetails = new HashSet<Index>(0);
        final TableInfo _infoSpeakerDetails = new TableInfo("speaker_details", _columnsSpeakerDetails, _foreignKeysSpeakerDetails, _indicesSpeakerDetails);
        final TableInfo _existingSpeakerDetails = TableInfo.read(_db, "speaker_details");
        if (!_infoSpeakerDetails.equals(_existingSpeakerDetails)) {
            return new ValidationResult(false, "speaker_details(com.quaderel.data.database.model.speaker.SpeakerDetailsDB).\n"
                            + " Expected:\n" + _infoSpeakerDetails + "\n"
                            + " Found:\n" + _existingSpeakerDetails);
        }
        // Expected speaker_categories: five NOT NULL columns, no outgoing keys and no indices. The
        // only table that references it is session_speaker_join.
        final HashMap<String, Column> _columnsSpeakerCategories = new HashMap<String, Column>(5);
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
        // Expected sessions: twenty-eight columns, four foreign keys and two indices. Eighteen
        // plain columns are followed by the five-column path_ and place_ groups, both NOT NULL, so
        // 18 + 5 + 5 = 28.
        final HashMap<String, Column> _columnsSessions = new HashMap<String, Column>(28);
        _columnsSessions.put("session_id", new Column("session_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("agendaComponentId", new Column("agendaComponentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("eventId", new Column("eventId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // agendaSessionParentId is the only nullable key column; SQLite skips the foreign key
        // check when it is NULL, so a session needs no parent.
        _columnsSessions.put("agendaSessionParentId", new Column("agendaSessionParentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("name", new Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("description", new Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("timeStart", new Column("timeStart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("timeEnd", new Column("timeEnd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("order", new Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // registration and registrationLimit are nullable INTEGER columns, so a missing value and
        // zero are different stored states.
        _columnsSessions.put("registration", new Column("registration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("registrationLimit", new Column("registrationLimit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("nfc", new Column("nfc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("alreNorEnabled", new Column("alreNorEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("qrCode", new Column("qrCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("eventDayId", new Column("eventDayId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("agendaRatingOn", new Column("agendaRatingOn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("videoCallUrl", new Column("videoCallUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("attendButtonHidden", new Column("attendButtonHidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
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
        final HashSet<ForeignKey> _foreignKeysSessions = new HashSet<ForeignKey>(4);
        _foreignKeysSessions.add(new ForeignKey("components", "CASCADE", "NO ACTION", Arrays.asList("agendaComponentId"), Arrays.asList("component_id")));
        _foreignKeysSessions.add(new ForeignKey("event_days", "CASCADE", "NO ACTION", Arrays.asList("eventDayId"), Arrays.asList("event_day_id")));
        _foreignKeysSessions.add(new ForeignKey("events", "CASCADE", "NO ACTION", Arrays.asList("eventId"), Arrays.asList("event_id")));
        // The fourth key points back at sessions itself; with CASCADE, deleting one session also
        // deletes every session whose agendaSessionParentId names it, and so on down the tree.
        _foreignKeysSessions.add(new ForeignKey("sessions", "CASCADE", "NO ACTION", Arrays.asList("agendaSessionParentId"), Arrays.asList("session_id")));
        // Only session_id and agendaComponentId are indexed; eventId, eventDayId and
        // agendaSessionParentId are compared without indices, so adding one in the CREATE text
        // needs a matching entry here.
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
        // Expected my_sessions: a single column that is both the primary key and the CASCADE
        // foreign key to sessions, with no index.
        final HashMap<String, Column> _columnsMySessions = new HashMap<String, Column>(1);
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
        // Expected rating responses: five columns, three NOT NULL. answerIdsResponse and
        // openQuestionResponse are both nullable TEXT, so a row may carry either kind of answer or
        // neither.
        final HashMap<String, Column> _columnsAgendaSessionRatingResponses = new HashMap<String, Column>(5);
        _columnsAgendaSessionRatingResponses.put("agenda_session_rating_response_id", new Column("agenda_session_rating_response_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaSessionRatingResponses.put("agendaSessionId", new Column("agendaSessionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaSessionRatingResponses.put("agendaSessionRatingId", new Column("agendaSessionRatingId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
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
        // Expected session_attachments: six columns, with contentType and size nullable. There is
        // a CASCADE key to sessions and no index, and the expected index set is empty to match.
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
        // Expected sessions_attendances: agendaSessionId alone has key position 1, so validation
        // fixes the one-row-per-session shape; userId is nullable and not listed among the foreign
        // keys.
        final HashMap<String, Column> _columnsSessionsAttendances = new HashMap<String, Column>(5);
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
        // Expected session_tickets: eight NOT NULL columns. price, quantity and ticketsLeft are
        // INTEGER, so price holds whole numbers only, and currency is TEXT beside it.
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
        // Expected layout: thirty-five columns, no foreign keys and one index. The first eleven
        // are NOT NULL as in event_ticket_reservations; the eight event_logo_, eleven session_ and
        // five badge_data_ columns are nullable, giving 11 + 8 + 11 + 5 = 35.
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
        // The session_ group begins here; every column in it, session_id included, is nullable and
        // carries no foreign key to sessions.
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
        // Expected session_ratings: three columns keyed by agendaSessionId, with rating a nullable
        // REAL and reviews a required INTEGER.
        final HashMap<String, Column> _columnsSessionRatings = new HashMap<String, Column>(3);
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
        // The three key columns carry positions 1, 2 and 3 in the order of PRIMARY
        // KEY(`speakerId`, `sessionId`, `speakerCategoryId`), and componentId and order carry 0.
        // Swapping two position numbers here fails against a file whose key keeps the original
        // order.
        final HashMap<String, Column> _columnsSessionSpeakerJoin = new HashMap<String, Column>(5);
        _columnsSessionSpeakerJoin.put("speakerId", new Column("speakerId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionSpeakerJoin.put("sessionId", new Column("sessionId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionSpeakerJoin.put("speakerCategoryId", new Column("speakerCategoryId", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionSpeakerJoin.put("componentId", new Column("componentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionSpeakerJoin.put("order", new Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Three CASCADE keys: the speaker, the session and the speaker category, so the link goes
        // when any one of them is deleted.
        final HashSet<ForeignKey> _foreignKeysSessionSpeakerJoin = new HashSet<ForeignKey>(3);
        _foreignKeysSessionSpeakerJoin.add(new ForeignKey("speakers", "CASCADE", "NO ACTION", Arrays.asList("speakerId"), Arrays.asList("speaker_id")));
        _foreignKeysSessionSpeakerJoin.add(new ForeignKey("sessions", "CASCADE", "NO ACTION", Arrays.asList("sessionId"), Arrays.asList("session_id")));
        _foreignKeysSessionSpeakerJoin.add(new ForeignKey("speaker_categories", "CASCADE", "NO ACTION", Arrays.asList("speakerCategoryId"), Arrays.asList("id")));
        final HashSet<Index> _indicesSessionSpeakerJoin = new HashSet<Index>(4);
        _indicesSessionSpeakerJoin.add(new Index("index_session_speaker_join_speakerId", false, Arrays.asList("speakerId")));
        _indicesSessionSpeakerJoin.add(new Index("index_session_speaker_join_sessionId", false, Arrays.asList("sessionId")));
        _indicesSessionSpeakerJoin.add(new Index("index_session_speaker_join_speakerCategoryId", false, Arrays.asList("speakerCategoryId")));
        // This is the only index in the schema passed true for unique; it covers the same three
        // columns in key order.
        _indicesSessionSpeakerJoin.add(new Index("index_session_speaker_join_speakerId_sessionId_speakerCategoryId", true, Arrays.asList("speakerId", "sessionId", "speakerCategoryId")));
        final TableInfo _infoSessionSpeakerJoin = new TableInfo("session_speaker_join", _columnsSessionSpeakerJoin, _foreignKeysSessionSpeakerJoin, _indicesSessionSpeakerJoin);
        final TableInfo _existingSessionSpeakerJoin = TableInfo.read(_db, "session_speaker_join");
        if (!_infoSessionSpeakerJoin.equals(_existingSessionSpeakerJoin)) {
            return new ValidationResult(false, "session_speaker_join(com.quaderel.data.database.model.speaker.SessionSpeakerJoinDB).\n"
                            + " Expected:\n" + _infoSessionSpeakerJoin + "\n"
                            + " Found:\n" + _existingSessionSpeakerJoin);
        }
        // Expected session_discussion_posts, built in variables named AlreNorPosts: seven columns,
        // two foreign keys and three indices, with userId the only nullable column.
        final HashMap<String, Column> _columnsAlreNorPosts = new HashMap<String, Column>(7);
        _columnsAlreNorPosts.put("postId", new Column("postId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlreNorPosts.put("sessionId", new Column("sessionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlreNorPosts.put("userId", new Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlreNorPosts.put("message", new Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlreNorPosts.put("createdAtTimestamp", new Column("createdAtTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlreNorPosts.put("likesCount", new Column("likesCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlreNorPosts.put("isLiked", new Column("isLiked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<ForeignKey> _foreignKeysAlreNorPosts = new HashSet<ForeignKey>(2);
        // The users key has NO ACTION for both delete and update, unlike the CASCADE on sessionId
        // beside it. Posts with a NULL userId are allowed and never block a user delete.
        _foreignKeysAlreNorPosts.add(new ForeignKey("users", "NO ACTION", "NO ACTION", Arrays.asList("userId"), Arrays.asList("id")));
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
        // Expected event_user_join: two columns with key positions 1 and 2, two CASCADE keys and
        // one index on each column.
        final HashMap<String, Column> _columnsEventUserJoin = new HashMap<String, Column>(2);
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
        // Same shape as event_user_join with components in place of events; userId has key
        // position 1 and componentId position 2.
        final HashMap<String, Column> _columnsComponentUserJoin = new HashMap<String, Column>(2);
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
        // The indices here are added sessionId first, unlike the join tables above; add order does
        // not matter because Index objects sit in a HashSet.
        final HashMap<String, Column> _columnsSessionUserJoin = new HashMap<String, Column>(2);
        _columnsSessionUserJoin.put("userId", new Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionUserJoin.put("sessionId", new Column("sessionId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<ForeignKey> _foreignKeysSessionUserJoin = new HashSet<ForeignKey>(2);
        _foreignKeysSessionUserJoin.add(new ForeignKey("users", "CASCADE", "NO ACTION", Arrays.asList("userId"), Arrays.asList("id")));
        _foreignKeysSessionUserJoin.add(new ForeignKey("sessions", "CASCADE", "NO ACTION", Arrays.asList("sessionId"), Arrays.asList("session_id")));
        final HashSet<Index> _indicesSessionUserJoin = new HashSet<Index>(2);
        _indicesSessionUserJoin.add(new Index("index_session_user_join_sessionId", false, Arrays.asList("sessionId")));
        _indicesSessionUserJoin.add(new Index("index_session_user_join_userId", false, Arrays.asList("userId")));
        final TableInfo _infoSessionUserJoin = new TableInfo("session_user_join", _columnsSessionUserJoin, _foreignKeysSessionUserJoin, _indicesSessionUserJoin);
        final TableInfo _existingSessionUserJoin = TableInfo.read(_db, "session_user_join");
        if (!_infoSessionUserJoin.equals(_existingSessionUserJoin)) {
            return new ValidationResult(false, "session_user_join(com.quaderel.data.database.model.session.SessionUserJoinDB).\n"
                            + " Expected:\n" + _infoSessionUserJoin + "\n"
                            + " Found:\n" + _existingSessionUserJoin);
        }
        // Expected bralavo_channels: four NOT NULL columns, a CASCADE key to components and
        // indices on id and componentId.
        final HashMap<String, Column> _columnsBralavoChannels = new HashMap<String, Column>(4);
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
        // Expected bralavo_threads: twenty-one columns, thirteen plain ones plus the eight image_
        // group, two CASCADE keys and three indices.
        final HashMap<String, Column> _columnsBralavoThreads = new HashMap<String, Column>(21);
        _columnsBralavoThreads.put("thread_id", new Column("thread_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBralavoThreads.put("channelId", new Column("channelId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBralavoThreads.put("thread_user_id", new Column("thread_user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // lastCommentId is the one nullable column outside the image group, and validation expects
        // no foreign key for it.
        _columnsBralavoThreads.put("lastCommentId", new Column("lastCommentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBralavoThreads.put("thread_message", new Column("thread_message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBralavoThreads.put("isHighlighted", new Column("isHighlighted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBralavoThreads.put("isSticky", new Column("isSticky", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBralavoThreads.put("likesCounter", new Column("likesCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBralavoThreads.put("isLiked", new Column("isLiked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBralavoThreads.put("commentsCounter", new Column("commentsCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // createdAt and updatedAt are INTEGER here while inbox_messages uses TEXT for the same
        // names, so values from the two tables are not interchangeable.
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
        _foreignKeysBralavoThreads.add(new ForeignKey("bralavo_channels", "CASCADE", "NO ACTION", Arrays.asList("channelId"), Arrays.asList("id")));
        // Threads cascade from their author through thread_user_id as well as from their channel.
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
        // Expected bralavo_comments: eight NOT NULL columns. createdAtTimeStamp keeps a capital S
        // while updatedAtTimestamp does not; column names must match exactly, so correcting the
        // spelling in one place only fails validation.
        final HashMap<String, Column> _columnsBralavoComments = new HashMap<String, Column>(8);
        _columnsBralavoComments.put("comment_id", new Column("comment_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBralavoComments.put("comment_message", new Column("comment_message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBralavoComments.put("comment_uuid", new Column("comment_uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBralavoComments.put("threadId", new Column("threadId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBralavoComments.put("comment_user_id", new Column("comment_user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBralavoComments.put("createdAtTimeStamp", new Column("createdAtTimeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBralavoComments.put("updatedAtTimestamp", new Column("updatedAtTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBralavoComments.put("isFetchedFromRemote", new Column("isFetchedFromRemote", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<ForeignKey> _foreignKeysBralavoComments = new HashSet<ForeignKey>(2);
        // Two CASCADE parents: the author in users and the thread in bralavo_threads.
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
        // Expected notifications: twenty-seven columns with no keys or indices. Eleven own columns
        // are followed by sixteen nullable event_ columns, the eight event fields and the eight
        // event_logo_ fields.
        final HashMap<String, Column> _columnsNotifications = new HashMap<String, Column>(27);
        _columnsNotifications.put("notification_id", new Column("notification_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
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
        // The event_ copy is nullable throughout here, while the same names in the reservation
        // tables are NOT NULL, so a notification may carry no event at all.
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
        // Expected friends: one TEXT column that is the primary key and a CASCADE key to users,
        // with no index.
        final HashMap<String, Column> _columnsFriends = new HashMap<String, Column>(1);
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
        // Expected friend_invitations: userId as key and foreign key, plus a required type column.
        final HashMap<String, Column> _columnsFriendInvitations = new HashMap<String, Column>(2);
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
        // Expected inbox_threads: seven columns, no foreign keys and no indices. thread_read_at
        // and thread_local_read_at are separate nullable timestamps.
        final HashMap<String, Column> _columnsInboxThreads = new HashMap<String, Column>(7);
        // Threads use their own thread_id namespace, separate from bralavo_threads.
        _columnsInboxThreads.put("thread_id", new Column("thread_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxThreads.put("thread_name", new Column("thread_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxThreads.put("thread_created_at", new Column("thread_created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxThreads.put("thread_updated_at", new Column("thread_updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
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
        // Expected inbox_messages: eight columns with tempId the only nullable one and state an
        // INTEGER. Both parents cascade, and three indices cover the key, threadId and userId.
        final HashMap<String, Column> _columnsInboxMessages = new HashMap<String, Column>(8);
        _columnsInboxMessages.put("message_id", new Column("message_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxMessages.put("message", new Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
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
        // Expected inbox_thread_user_join: thread_id at key position 1 and user_id at 2, both
        // CASCADE, one index each.
        final HashMap<String, Column> _columnsInboxThreadUserJoin = new HashMap<String, Column>(2);
        _columnsInboxThreadUserJoin.put("thread_id", new Column("thread_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxThreadUserJoin.put("user_id", new Column("user_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<ForeignKey> _foreignKeysInboxThreadUserJoin = new HashSet<ForeignKey>(2);
        // The local and referenced columns both happen to be named thread_id; they are still
        // listed separately, and both lists must match the file.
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
        // Expected partners_categories: five NOT NULL columns, a CASCADE key to components through
        // partnersComponentId and indices on both.
        final HashMap<String, Column> _columnsPartnersCategories = new HashMap<String, Column>(5);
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
        // Expected partners: twenty-five columns, seventeen plain plus eight picture_. Several
        // text columns are nullable here but NOT NULL in bravano; the two tables are validated
        // separately, so each keeps its own nullability.
        final HashMap<String, Column> _columnsPartners = new HashMap<String, Column>(25);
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
        // Expected partner_contact_persons: sixteen columns, eight plain and eight attachment_.
        // firstName is required, lastName optional, and rows cascade from partners.
        final HashMap<String, Column> _columnsPartnerContactPersons = new HashMap<String, Column>(16);
        _columnsPartnerContactPersons.put("id", new Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerContactPersons.put("partnerId", new Column("partnerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerContactPersons.put("order", new Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerContactPersons.put("firstName", new Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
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
        // Expected quizzes: eleven NOT NULL columns, a CASCADE key to components and indices on
        // both quiz_id and componentId.
        final HashMap<String, Column> _columnsQuizzes = new HashMap<String, Column>(11);
        _columnsQuizzes.put("quiz_id", new Column("quiz_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizzes.put("componentId", new Column("componentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizzes.put("order", new Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizzes.put("title", new Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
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
        // Expected quiz_questions: five NOT NULL columns with mode as INTEGER, cascading from
        // quizzes.
        final HashMap<String, Column> _columnsQuizQuestions = new HashMap<String, Column>(5);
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
        // Expected quiz_answers: six NOT NULL columns, cascading from quiz_questions, with indices
        // on the key and on quizQuestionId.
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
        // Expected quiz_responses: quizAnswerId at key position 1 and quizQuestionId at 2,
        // matching PRIMARY KEY(`quizAnswerId`, `quizQuestionId`); text is the only nullable
        // column.
        final HashMap<String, Column> _columnsQuizResponses = new HashMap<String, Column>(3);
        _columnsQuizResponses.put("quizAnswerId", new Column("quizAnswerId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizResponses.put("quizQuestionId", new Column("quizQuestionId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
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
        // Expected quiz_results: five NOT NULL columns keyed by quizId, cascading from quizzes,
        // with no index.
        final HashMap<String, Column> _columnsQuizResults = new HashMap<String, Column>(5);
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
        // Expected resource_categories, built in variables named CyteZa: six NOT NULL columns, a
        // CASCADE key to components through eventComponentId and two indices.
        final HashMap<String, Column> _columnsCyteZa = new HashMap<String, Column>(6);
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
        // Expected resources: ten columns, with html, css and url the only nullable ones, a
        // CASCADE key to resource_categories and two indices.
        final HashMap<String, Column> _columnsResources = new HashMap<String, Column>(10);
        _columnsResources.put("id", new Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResources.put("title", new Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResources.put("resourcesCategoryId", new Column("resourcesCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResources.put("order", new Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResources.put("resourceType", new Column("resourceType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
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
        // Expected bravano: thirty-nine columns, twenty-three plain plus the picture_ and
        // vippicture_ groups of eight each. name, subname and tags must stay TEXT NOT NULL,
        // because bravano_fts declares the same three columns and the sync triggers copy them.
        final HashMap<String, Column> _columnsBravano = new HashMap<String, Column>(39);
        _columnsBravano.put("id", new Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBravano.put("uuid", new Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBravano.put("eventComponentId", new Column("eventComponentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBravano.put("vip", new Column("vip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBravano.put("order", new Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBravano.put("name", new Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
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
        // soldOut is a nullable INTEGER, so a row may leave it NULL instead of storing a number.
        _columnsBravano.put("soldOut", new Column("soldOut", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBravano.put("picture_id", new Column("picture_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBravano.put("picture_fileUrl", new Column("picture_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBravano.put("picture_thumbnail200Url", new Column("picture_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBravano.put("picture_thumbnail750Url", new Column("picture_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBravano.put("picture_contentType", new Column("picture_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBravano.put("picture_height", new Column("picture_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBravano.put("picture_width", new Column("picture_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBravano.put("picture_size", new Column("picture_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBravano.put("vippicture_id", new Column("vippicture_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBravano.put("vippicture_fileUrl", new Column("vippicture_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBravano.put("vippicture_thumbnail200Url", new Column("vippicture_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBravano.put("vippicture_thumbnail750Url", new Column("vippicture_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBravano.put("vippicture_contentType", new Column("vippicture_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBravano.put("vippicture_height", new Column("vippicture_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBravano.put("vippicture_width", new Column("vippicture_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBravano.put("vippicture_size", new Column("vippicture_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<ForeignKey> _foreignKeysBravano = new HashSet<ForeignKey>(1);
        // Deleting a component removes its bravano rows, and the BEFORE DELETE trigger removes
        // their full-text entries as each row goes.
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
        // The full-text check uses only a set of column names, without types or key positions;
        // name, subname and tags must all be present, and their order does not matter.
        final HashSet<String> _columnsBravanoFts = new HashSet<String>(4);
        _columnsBravanoFts.add("name");
        _columnsBravanoFts.add("subname");
        _columnsBravanoFts.add("tags");
        // FtsTableInfo takes its options from this statement, so the content=`bravano` option is
        // part of what must match. It ties this table to the bravano table. Changing the option or
        // the FTS version in the string changes what an existing file is compared against.
        final FtsTableInfo _infoBravanoFts = new FtsTableInfo("bravano_fts", _columnsBravanoFts, "CREATE VIRTUAL TABLE IF NOT EXISTS `bravano_fts` USING FTS4(`name` TEXT NOT NULL, `subname` TEXT NOT NULL, `tags` TEXT NOT NULL, content=`bravano`)");
        // FtsTableInfo.read takes the column names and the options from the file's own declaration
        // of bravano_fts, so both are compared with the expected statement above.
        final FtsTableInfo _existingBravanoFts = FtsTableInfo.read(_db, "bravano_fts");
        // A mismatch here fails the whole check even though bravano itself matched above.
        if (!_infoBravanoFts.equals(_existingBravanoFts)) {
            return new ValidationResult(false, "bravano_fts(com.quaderel.data.database.model.bravano.ExhibitorFtsDB).\n"
                            + " Expected:\n" + _infoBravanoFts + "\n"
                            + " Found:\n" + _existingBravanoFts);
        }
        // Expected exhibitor_contact_persons: twenty columns, twelve plain and eight attachment_.
        // lastName, description, phone and email are required here but optional in
        // partner_contact_persons.
        final HashMap<String, Column> _columnsExhibitorContactPersons = new HashMap<String, Column>(20);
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
        // Expected exhibitor_attachments: six NOT NULL columns, one CASCADE key to bravano and no
        // index.
        final HashMap<String, Column> _columnsExhibitorAttachments = new HashMap<String, Column>(6);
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
        // Expected venues_categories: four NOT NULL columns, a CASCADE key to components and
        // indices on the key and componentId.
        final HashMap<String, Column> _columnsVenuesCategories = new HashMap<String, Column>(4);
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
        // Expected venues: twenty-two columns, twelve plain, eight image_ and two icon_. The image
        // group is nullable while the icon pair is required.
        final HashMap<String, Column> _columnsVenues = new HashMap<String, Column>(22);
        _columnsVenues.put("venue_id", new Column("venue_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenues.put("venuesCategoryId", new Column("venuesCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenues.put("venue_name", new Column("venue_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenues.put("websiteUrl", new Column("websiteUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenues.put("address", new Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenues.put("latitude", new Column("latitude", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenues.put("longitude", new Column("longitude", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenues.put("description", new Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenues.put("pinHex", new Column("pinHex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenues.put("iconHex", new Column("iconHex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenues.put("iconBackgroundHex", new Column("iconBackgroundHex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenues.put("deepLink", new Column("deepLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenues.put("image_id", new Column("image_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenues.put("image_fileUrl", new Column("image_fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenues.put("image_thumbnail200Url", new Column("image_thumbnail200Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenues.put("image_thumbnail750Url", new Column("image_thumbnail750Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenues.put("image_contentType", new Column("image_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenues.put("image_height", new Column("image_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenues.put("image_width", new Column("image_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenues.put("image_size", new Column("image_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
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
        // The remaining thirty tables are checked by the static validateSchema; its result is
        // returned as is when invalid, so its message reaches Room unchanged.
        final ValidationResult _validation = validateSchema(_db);
        if (!_validation.isValid) {
            return _validation;
        }
        // Reached only when all seventy-nine descriptions match.
        return new ValidationResult(true, null);
    }

    // Compares the expected layout of each table with the one read from the database.
    public static RoomOpenHelper.ValidationResult validateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Expected photo_booth_photos: fifteen columns in the CREATE text, all NOT NULL. This
        // method puts every column but the last into the map and passes the last one, together
        // with the map, to NavigationHelpers.putAndNewSet, whose returned set becomes the
        // foreign-key set.
        HashMap<String, TableInfo.Column> privaRioPhotosColumns = new HashMap<>(15);
        privaRioPhotosColumns.put("photo_booth_photo_id", new TableInfo.Column("photo_booth_photo_id", "INTEGER", true, 1, null, 1));
        privaRioPhotosColumns.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
        privaRioPhotosColumns.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 0, null, 1));
        privaRioPhotosColumns.put("createdAtTimestamp", new TableInfo.Column("createdAtTimestamp", "INTEGER", true, 0, null, 1));
        privaRioPhotosColumns.put("likesCounter", new TableInfo.Column("likesCounter", "INTEGER", true, 0, null, 1));
        privaRioPhotosColumns.put("isLiked", new TableInfo.Column("isLiked", "INTEGER", true, 0, null, 1));
        privaRioPhotosColumns.put("isReported", new TableInfo.Column("isReported", "INTEGER", true, 0, null, 1));
        privaRioPhotosColumns.put("photo_booth_id", new TableInfo.Column("photo_booth_id", "INTEGER", true, 0, null, 1));
        privaRioPhotosColumns.put("photo_booth_fileUrl", new TableInfo.Column("photo_booth_fileUrl", "TEXT", true, 0, null, 1));
        privaRioPhotosColumns.put("photo_booth_thumbnail200Url", new TableInfo.Column("photo_booth_thumbnail200Url", "TEXT", true, 0, null, 1));
        privaRioPhotosColumns.put("photo_booth_thumbnail750Url", new TableInfo.Column("photo_booth_thumbnail750Url", "TEXT", true, 0, null, 1));
        privaRioPhotosColumns.put("photo_booth_contentType", new TableInfo.Column("photo_booth_contentType", "TEXT", true, 0, null, 1));
        privaRioPhotosColumns.put("photo_booth_height", new TableInfo.Column("photo_booth_height", "INTEGER", true, 0, null, 1));
        privaRioPhotosColumns.put("photo_booth_width", new TableInfo.Column("photo_booth_width", "INTEGER", true, 0, null, 1));

        // The trailing number in each helper call equals how many entries the returned set ends up
        // holding: 2 foreign keys here, and 3 indices in the addAndNewSet call below.
        HashSet privaRioPhotosForeignKeys = NavigationHelpers.putAndNewSet(privaRioPhotosColumns, "photo_booth_size",
                new TableInfo.Column("photo_booth_size", "REAL", true, 0, null, 1), 2);

        // The users key is added directly and the components key goes through addAndNewSet next;
        // both are CASCADE, so a photo goes with its author or its component.
        privaRioPhotosForeignKeys.add(new TableInfo.ForeignKey("users", "CASCADE", "NO ACTION", Arrays.asList("userId"), Arrays.asList("id")));

        // addAndNewSet receives the foreign-key set and its last key; the set it returns is used
        // as the index set for this table.
        HashSet privaRioPhotosIndices = NavigationHelpers.addAndNewSet(privaRioPhotosForeignKeys,
                new TableInfo.ForeignKey("components", "CASCADE", "NO ACTION", Arrays.asList("componentId"), Arrays.asList("component_id")), 3);

        privaRioPhotosIndices.add(new TableInfo.Index("index_photo_booth_photos_photo_booth_photo_id", false, Arrays.asList("photo_booth_photo_id")));
        privaRioPhotosIndices.add(new TableInfo.Index("index_photo_booth_photos_componentId", false, Arrays.asList("componentId")));
        privaRioPhotosIndices.add(new TableInfo.Index("index_photo_booth_photos_userId", false, Arrays.asList("userId")));

        TableInfo privaRioPhotosInfo = new TableInfo("photo_booth_photos", privaRioPhotosColumns, privaRioPhotosForeignKeys, privaRioPhotosIndices);
        TableInfo privaRioPhotosExisting = TableInfo.read(supportSQLiteDatabase, "photo_booth_photos");

        // A mismatch here returns a message built by NavigationHelpers.concatInfos from the same
        // four parts the earlier checks join with +: table and entity class, expected description,
        // separator, found description.
        if (!privaRioPhotosInfo.equals(privaRioPhotosExisting)) {
            return new RoomOpenHelper.ValidationResult(false, NavigationHelpers.concatInfos("photo_booth_photos(com.quaderel.data.database.model.privario.PrivaRioPhotoDB).\n Expected:\n", privaRioPhotosInfo, "\n Found:\n", privaRioPhotosExisting));
        }

        // Expected audio_visuals_categories, built in variables named jalveTecCategory: four NOT
        // NULL columns, one CASCADE key to components and two indices.
        HashMap<String, TableInfo.Column> jalveTecCategoryColumns = new HashMap<>(4);
        jalveTecCategoryColumns.put("audio_visuals_category_id", new TableInfo.Column("audio_visuals_category_id", "INTEGER", true, 1, null, 1));
        jalveTecCategoryColumns.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 0, null, 1));
        jalveTecCategoryColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));

        HashSet jalveTecCategoryForeignKeys = NavigationHelpers.putAndNewSet(jalveTecCategoryColumns, "order",
                new TableInfo.Column("order", "INTEGER", true, 0, null, 1), 1);

        HashSet jalveTecCategoryIndices = NavigationHelpers.addAndNewSet(jalveTecCategoryForeignKeys,
                new TableInfo.ForeignKey("components", "CASCADE", "NO ACTION", Arrays.asList("componentId"), Arrays.asList("component_id")), 2);

        jalveTecCategoryIndices.add(new TableInfo.Index("index_audio_visuals_categories_audio_visuals_category_id", false, Arrays.asList("audio_visuals_category_id")));
        jalveTecCategoryIndices.add(new TableInfo.Index("index_audio_visuals_categories_componentId", false, Arrays.asList("componentId")));

        TableInfo jalveTecCategoryInfo = new TableInfo("audio_visuals_categories", jalveTecCategoryColumns, jalveTecCategoryForeignKeys, jalveTecCategoryIndices);
        TableInfo jalveTecCategoryExisting = TableInfo.read(supportSQLiteDatabase, "audio_visuals_categories");

        if (!jalveTecCategoryInfo.equals(jalveTecCategoryExisting)) {
            return new RoomOpenHelper.ValidationResult(false, NavigationHelpers.concatInfos("audio_visuals_categories(com.quaderel.data.database.model.jalvetec.JalveTecCategoryDB).\n Expected:\n", jalveTecCategoryInfo, "\n Found:\n", jalveTecCategoryExisting));
        }

        // Expected audio_visuals: fourteen columns, six plain and eight audio_visual_attachment_,
        // with linkUrl and the attachment group nullable.
        HashMap<String, TableInfo.Column> audioVisualColumns = new HashMap<>(14);
        audioVisualColumns.put("audio_visual_id", new TableInfo.Column("audio_visual_id", "INTEGER", true, 1, null, 1));
        audioVisualColumns.put("jalveTecCategoryId", new TableInfo.Column("jalveTecCategoryId", "INTEGER", true, 0, null, 1));
        audioVisualColumns.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
        audioVisualColumns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        audioVisualColumns.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        audioVisualColumns.put("linkUrl", new TableInfo.Column("linkUrl", "TEXT", false, 0, null, 1));
        audioVisualColumns.put("audio_visual_attachment_id", new TableInfo.Column("audio_visual_attachment_id", "INTEGER", false, 0, null, 1));
        audioVisualColumns.put("audio_visual_attachment_fileUrl", new TableInfo.Column("audio_visual_attachment_fileUrl", "TEXT", false, 0, null, 1));
        audioVisualColumns.put("audio_visual_attachment_thumbnail200Url", new TableInfo.Column("audio_visual_attachment_thumbnail200Url", "TEXT", false, 0, null, 1));
        audioVisualColumns.put("audio_visual_attachment_thumbnail750Url", new TableInfo.Column("audio_visual_attachment_thumbnail750Url", "TEXT", false, 0, null, 1));
        audioVisualColumns.put("audio_visual_attachment_contentType", new TableInfo.Column("audio_visual_attachment_contentType", "TEXT", false, 0, null, 1));
        audioVisualColumns.put("audio_visual_attachment_height", new TableInfo.Column("audio_visual_attachment_height", "INTEGER", false, 0, null, 1));
        audioVisualColumns.put("audio_visual_attachment_width", new TableInfo.Column("audio_visual_attachment_width", "INTEGER", false, 0, null, 1));

        HashSet audioVisualForeignKeys = NavigationHelpers.putAndNewSet(audioVisualColumns, "audio_visual_attachment_size",
                new TableInfo.Column("audio_visual_attachment_size", "REAL", false, 0, null, 1), 1);

        // The foreign key from jalveTecCategoryId targets audio_visuals_category_id with CASCADE,
        // so deleting a category removes its items.
        HashSet audioVisualIndices = NavigationHelpers.addAndNewSet(audioVisualForeignKeys,
                new TableInfo.ForeignKey("audio_visuals_categories", "CASCADE", "NO ACTION", Arrays.asList("jalveTecCategoryId"), Arrays.asList("audio_visuals_category_id")), 2);

        audioVisualIndices.add(new TableInfo.Index("index_audio_visuals_audio_visual_id", false, Arrays.asList("audio_visual_id")));
        audioVisualIndices.add(new TableInfo.Index("index_audio_visuals_jalveTecCategoryId", false, Arrays.asList("jalveTecCategoryId")));

        TableInfo audioVisualInfo = new TableInfo("audio_visuals", audioVisualColumns, audioVisualForeignKeys, audioVisualIndices);
        TableInfo audioVisualExisting = TableInfo.read(supportSQLiteDatabase, "audio_visuals");

        if (!audioVisualInfo.equals(audioVisualExisting)) {
            return new RoomOpenHelper.ValidationResult(false, NavigationHelpers.concatInfos("audio_visuals(com.quaderel.data.database.model.jalvetec.AudioVisualDB).\n Expected:\n", audioVisualInfo, "\n Found:\n", audioVisualExisting));
        }

        // Expected social_media_news: sixteen columns, eight plain and eight nullable image_, with
        // remoteUrl also nullable.
        HashMap<String, TableInfo.Column> socialMediaNewsColumns = new HashMap<>(16);
        socialMediaNewsColumns.put("social_media_news_id", new TableInfo.Column("social_media_news_id", "INTEGER", true, 1, null, 1));
        socialMediaNewsColumns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        socialMediaNewsColumns.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
        socialMediaNewsColumns.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, 1));
        socialMediaNewsColumns.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        socialMediaNewsColumns.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        socialMediaNewsColumns.put("remoteUrl", new TableInfo.Column("remoteUrl", "TEXT", false, 0, null, 1));
        socialMediaNewsColumns.put("channelId", new TableInfo.Column("channelId", "INTEGER", true, 0, null, 1));
        socialMediaNewsColumns.put("image_id", new TableInfo.Column("image_id", "INTEGER", false, 0, null, 1));
        socialMediaNewsColumns.put("image_fileUrl", new TableInfo.Column("image_fileUrl", "TEXT", false, 0, null, 1));
        socialMediaNewsColumns.put("image_thumbnail200Url", new TableInfo.Column("image_thumbnail200Url", "TEXT", false, 0, null, 1));
        socialMediaNewsColumns.put("image_thumbnail750Url", new TableInfo.Column("image_thumbnail750Url", "TEXT", false, 0, null, 1));
        socialMediaNewsColumns.put("image_contentType", new TableInfo.Column("image_contentType", "TEXT", false, 0, null, 1));
        socialMediaNewsColumns.put("image_height", new TableInfo.Column("image_height", "INTEGER", false, 0, null, 1));
        socialMediaNewsColumns.put("image_width", new TableInfo.Column("image_width", "INTEGER", false, 0, null, 1));

        HashSet socialMediaNewsForeignKeys = NavigationHelpers.putAndNewSet(socialMediaNewsColumns, "image_size",
                new TableInfo.Column("image_size", "REAL", false, 0, null, 1), 1);

        // The channelId key targets social_media_channel, which is validated next, after its
        // child; the order of checks does not matter for the result.
        HashSet socialMediaNewsIndices = NavigationHelpers.addAndNewSet(socialMediaNewsForeignKeys,
                new TableInfo.ForeignKey("social_media_channel", "CASCADE", "NO ACTION", Arrays.asList("channelId"), Arrays.asList("social_media_channel_id")), 2);

        socialMediaNewsIndices.add(new TableInfo.Index("index_social_media_news_social_media_news_id", false, Arrays.asList("social_media_news_id")));
        socialMediaNewsIndices.add(new TableInfo.Index("index_social_media_news_channelId", false, Arrays.asList("channelId")));

        TableInfo socialMediaNewsInfo = new TableInfo("social_media_news", socialMediaNewsColumns, socialMediaNewsForeignKeys, socialMediaNewsIndices);
        TableInfo socialMediaNewsExisting = TableInfo.read(supportSQLiteDatabase, "social_media_news");

        if (!socialMediaNewsInfo.equals(socialMediaNewsExisting)) {
            return new RoomOpenHelper.ValidationResult(false, NavigationHelpers.concatInfos("social_media_news(com.quaderel.data.database.model.socialmedia.SocialMediaNewsDB).\n Expected:\n", socialMediaNewsInfo, "\n Found:\n", socialMediaNewsExisting));
        }

        // Expected social_media_channel: four NOT NULL columns, a CASCADE key to components and
        // two indices.
        HashMap<String, TableInfo.Column> socialMediaChannelColumns = new HashMap<>(4);
        socialMediaChannelColumns.put("social_media_channel_id", new TableInfo.Column("social_media_channel_id", "INTEGER", true, 1, null, 1));
        socialMediaChannelColumns.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 0, null, 1));
        socialMediaChannelColumns.put("channelType", new TableInfo.Column("channelType", "TEXT", true, 0, null, 1));

        HashSet socialMediaChannelForeignKeys = NavigationHelpers.putAndNewSet(socialMediaChannelColumns, "name",
                new TableInfo.Column("name", "TEXT", true, 0, null, 1), 1);

        HashSet socialMediaChannelIndices = NavigationHelpers.addAndNewSet(socialMediaChannelForeignKeys,
                new TableInfo.ForeignKey("components", "CASCADE", "NO ACTION", Arrays.asList("componentId"), Arrays.asList("component_id")), 2);

        socialMediaChannelIndices.add(new TableInfo.Index("index_social_media_channel_social_media_channel_id", false, Arrays.asList("social_media_channel_id")));
        socialMediaChannelIndices.add(new TableInfo.Index("index_social_media_channel_componentId", false, Arrays.asList("componentId")));

        TableInfo socialMediaChannelInfo = new TableInfo("social_media_channel", socialMediaChannelColumns, socialMediaChannelForeignKeys, socialMediaChannelIndices);
        TableInfo socialMediaChannelExisting = TableInfo.read(supportSQLiteDatabase, "social_media_channel");

        if (!socialMediaChannelInfo.equals(socialMediaChannelExisting)) {
            return new RoomOpenHelper.ValidationResult(false, NavigationHelpers.concatInfos("social_media_channel(com.quaderel.data.database.model.socialmedia.SocialMediaChannelDB).\n Expected:\n", socialMediaChannelInfo, "\n Found:\n", socialMediaChannelExisting));
        }

        // Expected meeting_sessions: eleven NOT NULL columns, eight plain plus the three day_
        // columns, which carry no foreign key to event_days.
        HashMap<String, TableInfo.Column> meetingSessionsColumns = new HashMap<>(11);
        meetingSessionsColumns.put("meeting_session_id", new TableInfo.Column("meeting_session_id", "INTEGER", true, 1, null, 1));
        meetingSessionsColumns.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 0, null, 1));
        meetingSessionsColumns.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, 1));
        meetingSessionsColumns.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, 1));
        meetingSessionsColumns.put("timePeriod", new TableInfo.Column("timePeriod", "INTEGER", true, 0, null, 1));
        meetingSessionsColumns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        meetingSessionsColumns.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
        meetingSessionsColumns.put("places", new TableInfo.Column("places", "TEXT", true, 0, null, 1));
        meetingSessionsColumns.put("day_event_day_id", new TableInfo.Column("day_event_day_id", "INTEGER", true, 0, null, 1));
        meetingSessionsColumns.put("day_eventId", new TableInfo.Column("day_eventId", "INTEGER", true, 0, null, 1));

        HashSet meetingSessionsForeignKeys = NavigationHelpers.putAndNewSet(meetingSessionsColumns, "day_date",
                new TableInfo.Column("day_date", "TEXT", true, 0, null, 1), 1);

        HashSet meetingSessionsIndices = NavigationHelpers.addAndNewSet(meetingSessionsForeignKeys,
                new TableInfo.ForeignKey("components", "CASCADE", "NO ACTION", Arrays.asList("componentId"), Arrays.asList("component_id")), 2);

        meetingSessionsIndices.add(new TableInfo.Index("index_meeting_sessions_meeting_session_id", false, Arrays.asList("meeting_session_id")));
        meetingSessionsIndices.add(new TableInfo.Index("index_meeting_sessions_componentId", false, Arrays.asList("componentId")));

        TableInfo meetingSessionsInfo = new TableInfo("meeting_sessions", meetingSessionsColumns, meetingSessionsForeignKeys, meetingSessionsIndices);
        TableInfo meetingSessionsExisting = TableInfo.read(supportSQLiteDatabase, "meeting_sessions");

        if (!meetingSessionsInfo.equals(meetingSessionsExisting)) {
            return new RoomOpenHelper.ValidationResult(false, NavigationHelpers.concatInfos("meeting_sessions(com.quaderel.data.database.model.pelravan.PelraVanMeetingSessionDB).\n Expected:\n", meetingSessionsInfo, "\n Found:\n", meetingSessionsExisting));
        }

        // Expected bm_meetings: fifteen columns, eleven plain plus four nullable place_ columns,
        // with four foreign keys, so putAndNewSet gets 4.
        HashMap<String, TableInfo.Column> bmMeetingsColumns = new HashMap<>(15);
        bmMeetingsColumns.put("meeting_id", new TableInfo.Column("meeting_id", "INTEGER", true, 1, null, 1));
        bmMeetingsColumns.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 0, null, 1));
        bmMeetingsColumns.put("meetingSessionId", new TableInfo.Column("meetingSessionId", "INTEGER", false, 0, null, 1));
        bmMeetingsColumns.put("fromUserId", new TableInfo.Column("fromUserId", "TEXT", true, 0, null, 1));
        bmMeetingsColumns.put("toUserId", new TableInfo.Column("toUserId", "TEXT", true, 0, null, 1));
        bmMeetingsColumns.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        bmMeetingsColumns.put("startTimestamp", new TableInfo.Column("startTimestamp", "INTEGER", false, 0, null, 1));
        bmMeetingsColumns.put("endTimestamp", new TableInfo.Column("endTimestamp", "INTEGER", false, 0, null, 1));
        bmMeetingsColumns.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
        bmMeetingsColumns.put("customPlaceName", new TableInfo.Column("customPlaceName", "TEXT", false, 0, null, 1));
        bmMeetingsColumns.put("pelraVanType", new TableInfo.Column("pelraVanType", "TEXT", true, 0, null, 1));
        bmMeetingsColumns.put("place_id", new TableInfo.Column("place_id", "INTEGER", false, 0, null, 1));
        bmMeetingsColumns.put("place_title", new TableInfo.Column("place_title", "TEXT", false, 0, null, 1));
        bmMeetingsColumns.put("place_priority", new TableInfo.Column("place_priority", "INTEGER", false, 0, null, 1));

        HashSet bmMeetingsForeignKeys = NavigationHelpers.putAndNewSet(bmMeetingsColumns, "place_colorHex",
                new TableInfo.Column("place_colorHex", "TEXT", false, 0, null, 1), 4);

        bmMeetingsForeignKeys.add(new TableInfo.ForeignKey("components", "CASCADE", "NO ACTION", Arrays.asList("componentId"), Arrays.asList("component_id")));
        bmMeetingsForeignKeys.add(new TableInfo.ForeignKey("meeting_sessions", "CASCADE", "NO ACTION", Arrays.asList("meetingSessionId"), Arrays.asList("meeting_session_id")));
        // users appears twice in this set, once for toUserId and once for fromUserId; the two
        // ForeignKey objects differ in their local column, so the HashSet keeps both.
        bmMeetingsForeignKeys.add(new TableInfo.ForeignKey("users", "CASCADE", "NO ACTION", Arrays.asList("toUserId"), Arrays.asList("id")));

        HashSet bmMeetingsIndices = NavigationHelpers.addAndNewSet(bmMeetingsForeignKeys,
                new TableInfo.ForeignKey("users", "CASCADE", "NO ACTION", Arrays.asList("fromUserId"), Arrays.asList("id")), 2);

        bmMeetingsIndices.add(new TableInfo.Index("index_bm_meetings_meeting_id", false, Arrays.asList("meeting_id")));
        bmMeetingsIndices.add(new TableInfo.Index("index_bm_meetings_meetingSessionId", false, Arrays.asList("meetingSessionId")));

        TableInfo bmMeetingsInfo = new TableInfo("bm_meetings", bmMeetingsColumns, bmMeetingsForeignKeys, bmMeetingsIndices);
        TableInfo bmMeetingsExisting = TableInfo.read(supportSQLiteDatabase, "bm_meetings");

        if (!bmMeetingsInfo.equals(bmMeetingsExisting)) {
            return new RoomOpenHelper.ValidationResult(false, NavigationHelpers.concatInfos("bm_meetings(com.quaderel.data.database.model.pelravan.PelraVanMeetingDB).\n Expected:\n", bmMeetingsInfo, "\n Found:\n", bmMeetingsExisting));
        }

        // Expected interactive_maps: twelve columns, four NOT NULL plus the nullable image_ group,
        // a CASCADE key to components and two indices.
        HashMap<String, TableInfo.Column> interactiveMapsColumns = new HashMap<>(12);
        interactiveMapsColumns.put("interactive_map_id", new TableInfo.Column("interactive_map_id", "INTEGER", true, 1, null, 1));
        interactiveMapsColumns.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 0, null, 1));
        interactiveMapsColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        interactiveMapsColumns.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
        interactiveMapsColumns.put("image_id", new TableInfo.Column("image_id", "INTEGER", false, 0, null, 1));
        interactiveMapsColumns.put("image_fileUrl", new TableInfo.Column("image_fileUrl", "TEXT", false, 0, null, 1));
        interactiveMapsColumns.put("image_thumbnail200Url", new TableInfo.Column("image_thumbnail200Url", "TEXT", false, 0, null, 1));
        interactiveMapsColumns.put("image_thumbnail750Url", new TableInfo.Column("image_thumbnail750Url", "TEXT", false, 0, null, 1));
        interactiveMapsColumns.put("image_contentType", new TableInfo.Column("image_contentType", "TEXT", false, 0, null, 1));
        interactiveMapsColumns.put("image_height", new TableInfo.Column("image_height", "INTEGER", false, 0, null, 1));
        interactiveMapsColumns.put("image_width", new TableInfo.Column("image_width", "INTEGER", false, 0, null, 1));

        HashSet interactiveMapsForeignKeys = NavigationHelpers.putAndNewSet(interactiveMapsColumns, "image_size",
                new TableInfo.Column("image_size", "REAL", false, 0, null, 1), 1);

        HashSet interactiveMapsIndices = NavigationHelpers.addAndNewSet(interactiveMapsForeignKeys,
                new TableInfo.ForeignKey("components", "CASCADE", "NO ACTION", Arrays.asList("componentId"), Arrays.asList("component_id")), 2);

        interactiveMapsIndices.add(new TableInfo.Index("index_interactive_maps_interactive_map_id", false, Arrays.asList("interactive_map_id")));
        interactiveMapsIndices.add(new TableInfo.Index("index_interactive_maps_componentId", false, Arrays.asList("componentId")));

        TableInfo interactiveMapsInfo = new TableInfo("interactive_maps", interactiveMapsColumns, interactiveMapsForeignKeys, interactiveMapsIndices);
        TableInfo interactiveMapsExisting = TableInfo.read(supportSQLiteDatabase, "interactive_maps");

        if (!interactiveMapsInfo.equals(interactiveMapsExisting)) {
            return new RoomOpenHelper.ValidationResult(false, NavigationHelpers.concatInfos("interactive_maps(com.quaderel.data.database.model.interactivemap.InteractiveMapDB).\n Expected:\n", interactiveMapsInfo, "\n Found:\n", interactiveMapsExisting));
        }

        // Expected interactive_map_locations: three NOT NULL columns and a CASCADE key to
        // interactive_maps.
        HashMap<String, TableInfo.Column> interactiveMapLocationsColumns = new HashMap<>(3);
        interactiveMapLocationsColumns.put("interactive_map_location_id", new TableInfo.Column("interactive_map_location_id", "INTEGER", true, 1, null, 1));
        interactiveMapLocationsColumns.put("interactiveMapId", new TableInfo.Column("interactiveMapId", "INTEGER", true, 0, null, 1));

        HashSet interactiveMapLocationsForeignKeys = NavigationHelpers.putAndNewSet(interactiveMapLocationsColumns, "name",
                new TableInfo.Column("name", "TEXT", true, 0, null, 1), 1);

        HashSet interactiveMapLocationsIndices = NavigationHelpers.addAndNewSet(interactiveMapLocationsForeignKeys,
                new TableInfo.ForeignKey("interactive_maps", "CASCADE", "NO ACTION", Arrays.asList("interactiveMapId"), Arrays.asList("interactive_map_id")), 2);

        interactiveMapLocationsIndices.add(new TableInfo.Index("index_interactive_map_locations_interactive_map_location_id", false, Arrays.asList("interactive_map_location_id")));
        interactiveMapLocationsIndices.add(new TableInfo.Index("index_interactive_map_locations_interactiveMapId", false, Arrays.asList("interactiveMapId")));

        TableInfo interactiveMapLocationsInfo = new TableInfo("interactive_map_locations", interactiveMapLocationsColumns, interactiveMapLocationsForeignKeys, interactiveMapLocationsIndices);
        TableInfo interactiveMapLocationsExisting = TableInfo.read(supportSQLiteDatabase, "interactive_map_locations");

        if (!interactiveMapLocationsInfo.equals(interactiveMapLocationsExisting)) {
            return new RoomOpenHelper.ValidationResult(false, NavigationHelpers.concatInfos("interactive_map_locations(com.quaderel.data.database.model.interactivemap.InteractiveMapLocationDB).\n Expected:\n", interactiveMapLocationsInfo, "\n Found:\n", interactiveMapLocationsExisting));
        }

        // Expected interactive_map_shapes: fourteen columns. type, color, thickness and
        // isTransparent are required; angle, points and the six center_, size_ and radius_ values
        // are nullable.
        HashMap<String, TableInfo.Column> interactiveMapShapesColumns = new HashMap<>(14);
        interactiveMapShapesColumns.put("interactive_map_shape_id", new TableInfo.Column("interactive_map_shape_id", "INTEGER", true, 1, null, 1));
        interactiveMapShapesColumns.put("interactiveMapLocationId", new TableInfo.Column("interactiveMapLocationId", "INTEGER", true, 0, null, 1));
        interactiveMapShapesColumns.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        interactiveMapShapesColumns.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, 1));
        interactiveMapShapesColumns.put("thickness", new TableInfo.Column("thickness", "INTEGER", true, 0, null, 1));
        interactiveMapShapesColumns.put("angle", new TableInfo.Column("angle", "REAL", false, 0, null, 1));
        interactiveMapShapesColumns.put("isTransparent", new TableInfo.Column("isTransparent", "INTEGER", true, 0, null, 1));
        interactiveMapShapesColumns.put("points", new TableInfo.Column("points", "TEXT", false, 0, null, 1));
        interactiveMapShapesColumns.put("center_x", new TableInfo.Column("center_x", "REAL", false, 0, null, 1));
        interactiveMapShapesColumns.put("center_y", new TableInfo.Column("center_y", "REAL", false, 0, null, 1));
        interactiveMapShapesColumns.put("size_x", new TableInfo.Column("size_x", "REAL", false, 0, null, 1));
        interactiveMapShapesColumns.put("size_y", new TableInfo.Column("size_y", "REAL", false, 0, null, 1));
        interactiveMapShapesColumns.put("radius_x", new TableInfo.Column("radius_x", "REAL", false, 0, null, 1));

        HashSet interactiveMapShapesForeignKeys = NavigationHelpers.putAndNewSet(interactiveMapShapesColumns, "radius_y",
                new TableInfo.Column("radius_y", "REAL", false, 0, null, 1), 1);

        HashSet interactiveMapShapesIndices = NavigationHelpers.addAndNewSet(interactiveMapShapesForeignKeys,
                new TableInfo.ForeignKey("interactive_map_locations", "CASCADE", "NO ACTION", Arrays.asList("interactiveMapLocationId"), Arrays.asList("interactive_map_location_id")), 2);

        interactiveMapShapesIndices.add(new TableInfo.Index("index_interactive_map_shapes_interactive_map_shape_id", false, Arrays.asList("interactive_map_shape_id")));
        interactiveMapShapesIndices.add(new TableInfo.Index("index_interactive_map_shapes_interactiveMapLocationId", false, Arrays.asList("interactiveMapLocationId")));

        TableInfo interactiveMapShapesInfo = new TableInfo("interactive_map_shapes", interactiveMapShapesColumns, interactiveMapShapesForeignKeys, interactiveMapShapesIndices);
        TableInfo interactiveMapShapesExisting = TableInfo.read(supportSQLiteDatabase, "interactive_map_shapes");

        if (!interactiveMapShapesInfo.equals(interactiveMapShapesExisting)) {
            return new RoomOpenHelper.ValidationResult(false, NavigationHelpers.concatInfos("interactive_map_shapes(com.quaderel.data.database.model.interactivemap.InteractiveMapShapeDB).\n Expected:\n", interactiveMapShapesInfo, "\n Found:\n", interactiveMapShapesExisting));
        }

        // Key positions mirror PRIMARY KEY(`exhibitorId`, `interactiveMapLocationId`):
        // interactiveMapLocationId is 2 and exhibitorId is 1, even though interactiveMapLocationId
        // comes first among the columns.
        HashMap<String, TableInfo.Column> interactiveMapLocationExhibitorJoinColumns = new HashMap<>(2);
        interactiveMapLocationExhibitorJoinColumns.put("interactiveMapLocationId", new TableInfo.Column("interactiveMapLocationId", "INTEGER", true, 2, null, 1));

        HashSet interactiveMapLocationExhibitorJoinForeignKeys = NavigationHelpers.putAndNewSet(interactiveMapLocationExhibitorJoinColumns, "exhibitorId",
                new TableInfo.Column("exhibitorId", "INTEGER", true, 1, null, 1), 2);

        interactiveMapLocationExhibitorJoinForeignKeys.add(new TableInfo.ForeignKey("interactive_map_locations", "CASCADE", "NO ACTION", Arrays.asList("interactiveMapLocationId"), Arrays.asList("interactive_map_location_id")));

        // The bravano side cascades here, unlike the coupon and moderator joins, where the bravano
        // key uses NO ACTION.
        HashSet interactiveMapLocationExhibitorJoinIndices = NavigationHelpers.addAndNewSet(interactiveMapLocationExhibitorJoinForeignKeys,
                new TableInfo.ForeignKey("bravano", "CASCADE", "NO ACTION", Arrays.asList("exhibitorId"), Arrays.asList("id")), 2);

        interactiveMapLocationExhibitorJoinIndices.add(new TableInfo.Index("index_interactive_map_location_exhibitor_join_exhibitorId", false, Arrays.asList("exhibitorId")));
        interactiveMapLocationExhibitorJoinIndices.add(new TableInfo.Index("index_interactive_map_location_exhibitor_join_interactiveMapLocationId", false, Arrays.asList("interactiveMapLocationId")));

        TableInfo interactiveMapLocationExhibitorJoinInfo = new TableInfo("interactive_map_location_exhibitor_join", interactiveMapLocationExhibitorJoinColumns, interactiveMapLocationExhibitorJoinForeignKeys, interactiveMapLocationExhibitorJoinIndices);
        TableInfo interactiveMapLocationExhibitorJoinExisting = TableInfo.read(supportSQLiteDatabase, "interactive_map_location_exhibitor_join");

        if (!interactiveMapLocationExhibitorJoinInfo.equals(interactiveMapLocationExhibitorJoinExisting)) {
            return new RoomOpenHelper.ValidationResult(false, NavigationHelpers.concatInfos("interactive_map_location_exhibitor_join(com.quaderel.data.database.model.interactivemap.InteractiveMapLocationExhibitorJoinDB).\n Expected:\n", interactiveMapLocationExhibitorJoinInfo, "\n Found:\n", interactiveMapLocationExhibitorJoinExisting));
        }

        // Expected banners: sixteen columns, eight plain and eight image_. There is one foreign
        // key but three indices, so addAndNewSet gets 3; the targetComponentId index has no
        // foreign key behind it.
        HashMap<String, TableInfo.Column> bannersColumns = new HashMap<>(16);
        bannersColumns.put("banner_id", new TableInfo.Column("banner_id", "INTEGER", true, 1, null, 1));
        bannersColumns.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 0, null, 1));
        bannersColumns.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 0, null, 1));
        bannersColumns.put("targetComponentId", new TableInfo.Column("targetComponentId", "INTEGER", false, 0, null, 1));
        bannersColumns.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
        bannersColumns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        bannersColumns.put("placement", new TableInfo.Column("placement", "TEXT", true, 0, null, 1));
        bannersColumns.put("redirectUrl", new TableInfo.Column("redirectUrl", "TEXT", true, 0, null, 1));
        bannersColumns.put("image_id", new TableInfo.Column("image_id", "INTEGER", false, 0, null, 1));
        bannersColumns.put("image_fileUrl", new TableInfo.Column("image_fileUrl", "TEXT", false, 0, null, 1));
        bannersColumns.put("image_thumbnail200Url", new TableInfo.Column("image_thumbnail200Url", "TEXT", false, 0, null, 1));
        bannersColumns.put("image_thumbnail750Url", new TableInfo.Column("image_thumbnail750Url", "TEXT", false, 0, null, 1));
        bannersColumns.put("image_contentType", new TableInfo.Column("image_contentType", "TEXT", false, 0, null, 1));
        bannersColumns.put("image_height", new TableInfo.Column("image_height", "INTEGER", false, 0, null, 1));
        bannersColumns.put("image_width", new TableInfo.Column("image_width", "INTEGER", false, 0, null, 1));

        HashSet bannersForeignKeys = NavigationHelpers.putAndNewSet(bannersColumns, "image_size",
                new TableInfo.Column("image_size", "REAL", false, 0, null, 1), 1);

        HashSet bannersIndices = NavigationHelpers.addAndNewSet(bannersForeignKeys,
                new TableInfo.ForeignKey("components", "CASCADE", "NO ACTION", Arrays.asList("componentId"), Arrays.asList("component_id")), 3);

        bannersIndices.add(new TableInfo.Index("index_banners_banner_id", false, Arrays.asList("banner_id")));
        bannersIndices.add(new TableInfo.Index("index_banners_componentId", false, Arrays.asList("componentId")));
        bannersIndices.add(new TableInfo.Index("index_banners_targetComponentId", false, Arrays.asList("targetComponentId")));

        TableInfo bannersInfo = new TableInfo("banners", bannersColumns, bannersForeignKeys, bannersIndices);
        TableInfo bannersExisting = TableInfo.read(supportSQLiteDatabase, "banners");

        if (!bannersInfo.equals(bannersExisting)) {
            return new RoomOpenHelper.ValidationResult(false, NavigationHelpers.concatInfos("banners(com.quaderel.data.database.model.banner.BannerDB).\n Expected:\n", bannersInfo, "\n Found:\n", bannersExisting));
        }

        // Expected check_in_users: seventeen columns with no foreign keys and no indices, so the
        // helper-built set is sized 0.
        HashMap<String, TableInfo.Column> checkInUsersColumns = new HashMap<>(17);
        checkInUsersColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        checkInUsersColumns.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, 1));
        checkInUsersColumns.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, 1));
        checkInUsersColumns.put("qrCode", new TableInfo.Column("qrCode", "TEXT", true, 0, null, 1));
        checkInUsersColumns.put("position", new TableInfo.Column("position", "TEXT", false, 0, null, 1));
        checkInUsersColumns.put("company", new TableInfo.Column("company", "TEXT", false, 0, null, 1));
        checkInUsersColumns.put("checkedIn", new TableInfo.Column("checkedIn", "INTEGER", true, 0, null, 1));
        checkInUsersColumns.put("groupTags", new TableInfo.Column("groupTags", "TEXT", true, 0, null, 1));
        checkInUsersColumns.put("ticketName", new TableInfo.Column("ticketName", "TEXT", false, 0, null, 1));
        checkInUsersColumns.put("attachment_id", new TableInfo.Column("attachment_id", "INTEGER", false, 0, null, 1));
        checkInUsersColumns.put("attachment_fileUrl", new TableInfo.Column("attachment_fileUrl", "TEXT", false, 0, null, 1));
        checkInUsersColumns.put("attachment_thumbnail200Url", new TableInfo.Column("attachment_thumbnail200Url", "TEXT", false, 0, null, 1));
        checkInUsersColumns.put("attachment_thumbnail750Url", new TableInfo.Column("attachment_thumbnail750Url", "TEXT", false, 0, null, 1));
        checkInUsersColumns.put("attachment_contentType", new TableInfo.Column("attachment_contentType", "TEXT", false, 0, null, 1));
        checkInUsersColumns.put("attachment_height", new TableInfo.Column("attachment_height", "INTEGER", false, 0, null, 1));
        checkInUsersColumns.put("attachment_width", new TableInfo.Column("attachment_width", "INTEGER", false, 0, null, 1));

        HashSet checkInUsersForeignKeys = NavigationHelpers.putAndNewSet(checkInUsersColumns, "attachment_size",
                new TableInfo.Column("attachment_size", "REAL", false, 0, null, 1), 0);

        // The index set is a fresh empty HashSet rather than one from addAndNewSet, since there is
        // no foreign key to add.
        HashSet<TableInfo.Index> checkInUsersIndices = new HashSet<>(0);

        TableInfo checkInUsersInfo = new TableInfo("check_in_users", checkInUsersColumns, checkInUsersForeignKeys, checkInUsersIndices);
        TableInfo checkInUsersExisting = TableInfo.read(supportSQLiteDatabase, "check_in_users");

        if (!checkInUsersInfo.equals(checkInUsersExisting)) {
            return new RoomOpenHelper.ValidationResult(false, NavigationHelpers.concatInfos("check_in_users(com.quaderel.data.database.model.checkin.CheckInUserDB).\n Expected:\n", checkInUsersInfo, "\n Found:\n", checkInUsersExisting));
        }

        // Expected user_tags: five NOT NULL columns, a CASCADE key to events and indices on
        // eventId and user_tag_id.
        HashMap<String, TableInfo.Column> userTagsColumns = new HashMap<>(5);
        userTagsColumns.put("user_tag_id", new TableInfo.Column("user_tag_id", "INTEGER", true, 1, null, 1));
        userTagsColumns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        userTagsColumns.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, 1));
        userTagsColumns.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 0, null, 1));

        HashSet userTagsForeignKeys = NavigationHelpers.putAndNewSet(userTagsColumns, "colorHex",
                new TableInfo.Column("colorHex", "TEXT", true, 0, null, 1), 1);

        HashSet userTagsIndices = NavigationHelpers.addAndNewSet(userTagsForeignKeys,
                new TableInfo.ForeignKey("events", "CASCADE", "NO ACTION", Arrays.asList("eventId"), Arrays.asList("event_id")), 2);

        userTagsIndices.add(new TableInfo.Index("index_user_tags_eventId", false, Arrays.asList("eventId")));
        userTagsIndices.add(new TableInfo.Index("index_user_tags_user_tag_id", false, Arrays.asList("user_tag_id")));

        TableInfo userTagsInfo = new TableInfo("user_tags", userTagsColumns, userTagsForeignKeys, userTagsIndices);
        TableInfo userTagsExisting = TableInfo.read(supportSQLiteDatabase, "user_tags");

        if (!userTagsInfo.equals(userTagsExisting)) {
            return new RoomOpenHelper.ValidationResult(false, NavigationHelpers.concatInfos("user_tags(com.quaderel.data.database.model.user.UserTagDB).\n Expected:\n", userTagsInfo, "\n Found:\n", userTagsExisting));
        }

        // Expected exhibitor_contact_users: twenty-seven columns, nineteen plain and eight
        // attachment_, with the TEXT key exhibitor_contact_user_id at position 1.
        HashMap<String, TableInfo.Column> exhibitorContactUsersColumns = new HashMap<>(27);
        exhibitorContactUsersColumns.put("exhibitor_contact_user_id", new TableInfo.Column("exhibitor_contact_user_id", "TEXT", true, 1, null, 1));
        exhibitorContactUsersColumns.put("exhibitorId", new TableInfo.Column("exhibitorId", "INTEGER", true, 0, null, 1));
        exhibitorContactUsersColumns.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, 1));
        exhibitorContactUsersColumns.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, 1));
        exhibitorContactUsersColumns.put("company", new TableInfo.Column("company", "TEXT", false, 0, null, 1));
        exhibitorContactUsersColumns.put("position", new TableInfo.Column("position", "TEXT", false, 0, null, 1));
        exhibitorContactUsersColumns.put("biography", new TableInfo.Column("biography", "TEXT", false, 0, null, 1));
        exhibitorContactUsersColumns.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
        exhibitorContactUsersColumns.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        exhibitorContactUsersColumns.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
        exhibitorContactUsersColumns.put("whatIOffer", new TableInfo.Column("whatIOffer", "TEXT", false, 0, null, 1));
        exhibitorContactUsersColumns.put("whatINeed", new TableInfo.Column("whatINeed", "TEXT", false, 0, null, 1));
        exhibitorContactUsersColumns.put("facebookProfile", new TableInfo.Column("facebookProfile", "TEXT", false, 0, null, 1));
        exhibitorContactUsersColumns.put("twitterProfile", new TableInfo.Column("twitterProfile", "TEXT", false, 0, null, 1));
        exhibitorContactUsersColumns.put("linkedInProfile", new TableInfo.Column("linkedInProfile", "TEXT", false, 0, null, 1));
        exhibitorContactUsersColumns.put("youtubeProfile", new TableInfo.Column("youtubeProfile", "TEXT", false, 0, null, 1));
        exhibitorContactUsersColumns.put("instagramProfile", new TableInfo.Column("instagramProfile", "TEXT", false, 0, null, 1));
        exhibitorContactUsersColumns.put("showContactDetails", new TableInfo.Column("showContactDetails", "INTEGER", true, 0, null, 1));
        exhibitorContactUsersColumns.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, 1));
        exhibitorContactUsersColumns.put("attachment_id", new TableInfo.Column("attachment_id", "INTEGER", false, 0, null, 1));
        exhibitorContactUsersColumns.put("attachment_fileUrl", new TableInfo.Column("attachment_fileUrl", "TEXT", false, 0, null, 1));
        exhibitorContactUsersColumns.put("attachment_thumbnail200Url", new TableInfo.Column("attachment_thumbnail200Url", "TEXT", false, 0, null, 1));
        exhibitorContactUsersColumns.put("attachment_thumbnail750Url", new TableInfo.Column("attachment_thumbnail750Url", "TEXT", false, 0, null, 1));
        exhibitorContactUsersColumns.put("attachment_contentType", new TableInfo.Column("attachment_contentType", "TEXT", false, 0, null, 1));
        exhibitorContactUsersColumns.put("attachment_height", new TableInfo.Column("attachment_height", "INTEGER", false, 0, null, 1));
        exhibitorContactUsersColumns.put("attachment_width", new TableInfo.Column("attachment_width", "INTEGER", false, 0, null, 1));

        HashSet exhibitorContactUsersForeignKeys = NavigationHelpers.putAndNewSet(exhibitorContactUsersColumns, "attachment_size",
                new TableInfo.Column("attachment_size", "REAL", false, 0, null, 1), 1);

        HashSet exhibitorContactUsersIndices = NavigationHelpers.addAndNewSet(exhibitorContactUsersForeignKeys,
                new TableInfo.ForeignKey("bravano", "CASCADE", "NO ACTION", Arrays.asList("exhibitorId"), Arrays.asList("id")), 2);

        exhibitorContactUsersIndices.add(new TableInfo.Index("index_exhibitor_contact_users_exhibitor_contact_user_id", false, Arrays.asList("exhibitor_contact_user_id")));
        exhibitorContactUsersIndices.add(new TableInfo.Index("index_exhibitor_contact_users_exhibitorId", false, Arrays.asList("exhibitorId")));

        TableInfo exhibitorContactUsersInfo = new TableInfo("exhibitor_contact_users", exhibitorContactUsersColumns, exhibitorContactUsersForeignKeys, exhibitorContactUsersIndices);
        TableInfo exhibitorContactUsersExisting = TableInfo.read(supportSQLiteDatabase, "exhibitor_contact_users");

        if (!exhibitorContactUsersInfo.equals(exhibitorContactUsersExisting)) {
            return new RoomOpenHelper.ValidationResult(false, NavigationHelpers.concatInfos("exhibitor_contact_users(com.quaderel.data.database.model.bravano.ExhibitorContactUserDB).\n Expected:\n", exhibitorContactUsersInfo, "\n Found:\n", exhibitorContactUsersExisting));
        }

        // Expected booking_reservations: thirteen NOT NULL columns; the foreign key's local and
        // referenced columns are both named component_id.
        HashMap<String, TableInfo.Column> bookingReservationsColumns = new HashMap<>(13);
        bookingReservationsColumns.put("booking_reservation_id", new TableInfo.Column("booking_reservation_id", "INTEGER", true, 1, null, 1));
        bookingReservationsColumns.put("component_id", new TableInfo.Column("component_id", "INTEGER", true, 0, null, 1));
        bookingReservationsColumns.put("booking_session_id", new TableInfo.Column("booking_session_id", "INTEGER", true, 0, null, 1));
        bookingReservationsColumns.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        bookingReservationsColumns.put("time_start", new TableInfo.Column("time_start", "INTEGER", true, 0, null, 1));
        bookingReservationsColumns.put("time_end", new TableInfo.Column("time_end", "INTEGER", true, 0, null, 1));
        bookingReservationsColumns.put("day_id", new TableInfo.Column("day_id", "INTEGER", true, 0, null, 1));
        bookingReservationsColumns.put("day_date", new TableInfo.Column("day_date", "TEXT", true, 0, null, 1));
        bookingReservationsColumns.put("filter_id", new TableInfo.Column("filter_id", "INTEGER", true, 0, null, 1));
        bookingReservationsColumns.put("filter_name", new TableInfo.Column("filter_name", "TEXT", true, 0, null, 1));
        bookingReservationsColumns.put("place_id", new TableInfo.Column("place_id", "INTEGER", true, 0, null, 1));
        bookingReservationsColumns.put("place_buildingName", new TableInfo.Column("place_buildingName", "TEXT", true, 0, null, 1));

        HashSet bookingReservationsForeignKeys = NavigationHelpers.putAndNewSet(bookingReservationsColumns, "place_roomName",
                new TableInfo.Column("place_roomName", "TEXT", true, 0, null, 1), 1);

        HashSet bookingReservationsIndices = NavigationHelpers.addAndNewSet(bookingReservationsForeignKeys,
                new TableInfo.ForeignKey("components", "CASCADE", "NO ACTION", Arrays.asList("component_id"), Arrays.asList("component_id")), 2);

        bookingReservationsIndices.add(new TableInfo.Index("index_booking_reservations_booking_reservation_id", false, Arrays.asList("booking_reservation_id")));
        bookingReservationsIndices.add(new TableInfo.Index("index_booking_reservations_component_id", false, Arrays.asList("component_id")));

        TableInfo bookingReservationsInfo = new TableInfo("booking_reservations", bookingReservationsColumns, bookingReservationsForeignKeys, bookingReservationsIndices);
        TableInfo bookingReservationsExisting = TableInfo.read(supportSQLiteDatabase, "booking_reservations");

        if (!bookingReservationsInfo.equals(bookingReservationsExisting)) {
            return new RoomOpenHelper.ValidationResult(false, NavigationHelpers.concatInfos("booking_reservations(com.quaderel.data.database.model.booking.BookingReservationDB).\n Expected:\n", bookingReservationsInfo, "\n Found:\n", bookingReservationsExisting));
        }

        // Expected event_coupons, built in variables named melroVio: fifteen columns and no keys
        // or indices; eventId is required but unlinked.
        HashMap<String, TableInfo.Column> melroVioColumns = new HashMap<>(15);
        melroVioColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        melroVioColumns.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 0, null, 1));
        melroVioColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        melroVioColumns.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        melroVioColumns.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", true, 0, null, 1));
        melroVioColumns.put("isUsed", new TableInfo.Column("isUsed", "INTEGER", true, 0, null, 1));
        melroVioColumns.put("qrCode", new TableInfo.Column("qrCode", "TEXT", true, 0, null, 1));
        melroVioColumns.put("picture_id", new TableInfo.Column("picture_id", "INTEGER", false, 0, null, 1));
        melroVioColumns.put("picture_fileUrl", new TableInfo.Column("picture_fileUrl", "TEXT", false, 0, null, 1));
        melroVioColumns.put("picture_thumbnail200Url", new TableInfo.Column("picture_thumbnail200Url", "TEXT", false, 0, null, 1));
        melroVioColumns.put("picture_thumbnail750Url", new TableInfo.Column("picture_thumbnail750Url", "TEXT", false, 0, null, 1));
        melroVioColumns.put("picture_contentType", new TableInfo.Column("picture_contentType", "TEXT", false, 0, null, 1));
        melroVioColumns.put("picture_height", new TableInfo.Column("picture_height", "INTEGER", false, 0, null, 1));
        melroVioColumns.put("picture_width", new TableInfo.Column("picture_width", "INTEGER", false, 0, null, 1));

        HashSet melroVioForeignKeys = NavigationHelpers.putAndNewSet(melroVioColumns, "picture_size",
                new TableInfo.Column("picture_size", "REAL", false, 0, null, 1), 0);

        HashSet<TableInfo.Index> melroVioIndices = new HashSet<>(0);

        // The entity class in the message uses the name BelraRix, while the variables here use
        // melroVio; only the table name event_coupons ties them to the CREATE text.
        TableInfo melroVioInfo = new TableInfo("event_coupons", melroVioColumns, melroVioForeignKeys, melroVioIndices);
        TableInfo melroVioExisting = TableInfo.read(supportSQLiteDatabase, "event_coupons");

        if (!melroVioInfo.equals(melroVioExisting)) {
            return new RoomOpenHelper.ValidationResult(false, NavigationHelpers.concatInfos("event_coupons(com.quaderel.data.database.model.belrarix.BelraRixDB).\n Expected:\n", melroVioInfo, "\n Found:\n", melroVioExisting));
        }

        // Expected event_coupon_categories: thirteen columns with no keys or indices; the picture_
        // group is nullable and redeemedByExhibitorCount is a required INTEGER.
        HashMap<String, TableInfo.Column> belraRixCategoriesColumns = new HashMap<>(13);
        belraRixCategoriesColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        belraRixCategoriesColumns.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 0, null, 1));
        belraRixCategoriesColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        belraRixCategoriesColumns.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        belraRixCategoriesColumns.put("redeemedByExhibitorCount", new TableInfo.Column("redeemedByExhibitorCount", "INTEGER", true, 0, null, 1));
        belraRixCategoriesColumns.put("picture_id", new TableInfo.Column("picture_id", "INTEGER", false, 0, null, 1));
        belraRixCategoriesColumns.put("picture_fileUrl", new TableInfo.Column("picture_fileUrl", "TEXT", false, 0, null, 1));
        belraRixCategoriesColumns.put("picture_thumbnail200Url", new TableInfo.Column("picture_thumbnail200Url", "TEXT", false, 0, null, 1));
        belraRixCategoriesColumns.put("picture_thumbnail750Url", new TableInfo.Column("picture_thumbnail750Url", "TEXT", false, 0, null, 1));
        belraRixCategoriesColumns.put("picture_contentType", new TableInfo.Column("picture_contentType", "TEXT", false, 0, null, 1));
        belraRixCategoriesColumns.put("picture_height", new TableInfo.Column("picture_height", "INTEGER", false, 0, null, 1));
        belraRixCategoriesColumns.put("picture_width", new TableInfo.Column("picture_width", "INTEGER", false, 0, null, 1));

        HashSet belraRixCategoriesForeignKeys = NavigationHelpers.putAndNewSet(belraRixCategoriesColumns, "picture_size",
                new TableInfo.Column("picture_size", "REAL", false, 0, null, 1), 0);

        HashSet<TableInfo.Index> belraRixCategoriesIndices = new HashSet<>(0);

        TableInfo belraRixCategoriesInfo = new TableInfo("event_coupon_categories", belraRixCategoriesColumns, belraRixCategoriesForeignKeys, belraRixCategoriesIndices);
        TableInfo belraRixCategoriesExisting = TableInfo.read(supportSQLiteDatabase, "event_coupon_categories");

        if (!belraRixCategoriesInfo.equals(belraRixCategoriesExisting)) {
            return new RoomOpenHelper.ValidationResult(false, NavigationHelpers.concatInfos("event_coupon_categories(com.quaderel.data.database.model.belrarix.BelraRixCategoryDB).\n Expected:\n", belraRixCategoriesInfo, "\n Found:\n", belraRixCategoriesExisting));
        }

        // Expected coupon category to exhibitor join: two INTEGER columns, two foreign keys and
        // two indices.
        HashMap<String, TableInfo.Column> belraRixCategoryExhibitorJoinColumns = new HashMap<>(2);
        // belraRixCategoryId is first in the key and exhibitorId is second. This order is the
        // reverse of the map-location join above.
        belraRixCategoryExhibitorJoinColumns.put("belraRixCategoryId", new TableInfo.Column("belraRixCategoryId", "INTEGER", true, 1, null, 1));

        HashSet belraRixCategoryExhibitorJoinForeignKeys = NavigationHelpers.putAndNewSet(belraRixCategoryExhibitorJoinColumns, "exhibitorId",
                new TableInfo.Column("exhibitorId", "INTEGER", true, 2, null, 1), 2);

        belraRixCategoryExhibitorJoinForeignKeys.add(new TableInfo.ForeignKey("event_coupon_categories", "CASCADE", "NO ACTION", Arrays.asList("belraRixCategoryId"), Arrays.asList("id")));

        // The bravano key carries NO ACTION for delete while the category key just above carries
        // CASCADE; validation keeps the two actions apart, so a file where both cascade fails
        // here.
        HashSet belraRixCategoryExhibitorJoinIndices = NavigationHelpers.addAndNewSet(belraRixCategoryExhibitorJoinForeignKeys,
                new TableInfo.ForeignKey("bravano", "NO ACTION", "NO ACTION", Arrays.asList("exhibitorId"), Arrays.asList("id")), 2);

        belraRixCategoryExhibitorJoinIndices.add(new TableInfo.Index("index_event_coupon_category_exhibitor_join_belraRixCategoryId", false, Arrays.asList("belraRixCategoryId")));
        belraRixCategoryExhibitorJoinIndices.add(new TableInfo.Index("index_event_coupon_category_exhibitor_join_exhibitorId", false, Arrays.asList("exhibitorId")));

        TableInfo belraRixCategoryExhibitorJoinInfo = new TableInfo("event_coupon_category_exhibitor_join", belraRixCategoryExhibitorJoinColumns, belraRixCategoryExhibitorJoinForeignKeys, belraRixCategoryExhibitorJoinIndices);
        TableInfo belraRixCategoryExhibitorJoinExisting = TableInfo.read(supportSQLiteDatabase, "event_coupon_category_exhibitor_join");

        if (!belraRixCategoryExhibitorJoinInfo.equals(belraRixCategoryExhibitorJoinExisting)) {
            return new RoomOpenHelper.ValidationResult(false, NavigationHelpers.concatInfos("event_coupon_category_exhibitor_join(com.quaderel.data.database.model.belrarix.BelraRixCategoryExhibitorJoinDB).\n Expected:\n", belraRixCategoryExhibitorJoinInfo, "\n Found:\n", belraRixCategoryExhibitorJoinExisting));
        }

        // Expected speaker_moderators: userId at key position 1 and speakerId at 2, matching
        // PRIMARY KEY(`userId`, `speakerId`) rather than the column order.
        HashMap<String, TableInfo.Column> speakerModeratorsColumns = new HashMap<>(2);
        speakerModeratorsColumns.put("speakerId", new TableInfo.Column("speakerId", "TEXT", true, 2, null, 1));

        HashSet speakerModeratorsForeignKeys = NavigationHelpers.putAndNewSet(speakerModeratorsColumns, "userId",
                new TableInfo.Column("userId", "TEXT", true, 1, null, 1), 2);

        // Both keys here use NO ACTION for delete and update, which is what lets a moderator row
        // block deletion of its speaker or user.
        speakerModeratorsForeignKeys.add(new TableInfo.ForeignKey("speakers", "NO ACTION", "NO ACTION", Arrays.asList("speakerId"), Arrays.asList("speaker_id")));

        HashSet speakerModeratorsIndices = NavigationHelpers.addAndNewSet(speakerModeratorsForeignKeys,
                new TableInfo.ForeignKey("users", "NO ACTION", "NO ACTION", Arrays.asList("userId"), Arrays.asList("id")), 2);

        speakerModeratorsIndices.add(new TableInfo.Index("index_speaker_moderators_speakerId", false, Arrays.asList("speakerId")));
        speakerModeratorsIndices.add(new TableInfo.Index("index_speaker_moderators_userId", false, Arrays.asList("userId")));

        TableInfo speakerModeratorsInfo = new TableInfo("speaker_moderators", speakerModeratorsColumns, speakerModeratorsForeignKeys, speakerModeratorsIndices);
        TableInfo speakerModeratorsExisting = TableInfo.read(supportSQLiteDatabase, "speaker_moderators");

        if (!speakerModeratorsInfo.equals(speakerModeratorsExisting)) {
            return new RoomOpenHelper.ValidationResult(false, NavigationHelpers.concatInfos("speaker_moderators(com.quaderel.data.database.model.moderator.SpeakerModeratorDB).\n Expected:\n", speakerModeratorsInfo, "\n Found:\n", speakerModeratorsExisting));
        }

        // Expected exhibitor_moderators: userId at key position 1 and the INTEGER exhibitorId at
        // 2, with NO ACTION keys to bravano and users.
        HashMap<String, TableInfo.Column> exhibitorModeratorsColumns = new HashMap<>(2);
        exhibitorModeratorsColumns.put("exhibitorId", new TableInfo.Column("exhibitorId", "INTEGER", true, 2, null, 1));

        HashSet exhibitorModeratorsForeignKeys = NavigationHelpers.putAndNewSet(exhibitorModeratorsColumns, "userId",
                new TableInfo.Column("userId", "TEXT", true, 1, null, 1), 2);

        exhibitorModeratorsForeignKeys.add(new TableInfo.ForeignKey("bravano", "NO ACTION", "NO ACTION", Arrays.asList("exhibitorId"), Arrays.asList("id")));

        HashSet exhibitorModeratorsIndices = NavigationHelpers.addAndNewSet(exhibitorModeratorsForeignKeys,
                new TableInfo.ForeignKey("users", "NO ACTION", "NO ACTION", Arrays.asList("userId"), Arrays.asList("id")), 2);

        exhibitorModeratorsIndices.add(new TableInfo.Index("index_exhibitor_moderators_exhibitorId", false, Arrays.asList("exhibitorId")));
        exhibitorModeratorsIndices.add(new TableInfo.Index("index_exhibitor_moderators_userId", false, Arrays.asList("userId")));

        TableInfo exhibitorModeratorsInfo = new TableInfo("exhibitor_moderators", exhibitorModeratorsColumns, exhibitorModeratorsForeignKeys, exhibitorModeratorsIndices);
        TableInfo exhibitorModeratorsExisting = TableInfo.read(supportSQLiteDatabase, "exhibitor_moderators");

        if (!exhibitorModeratorsInfo.equals(exhibitorModeratorsExisting)) {
            return new RoomOpenHelper.ValidationResult(false, NavigationHelpers.concatInfos("exhibitor_moderators(com.quaderel.data.database.model.moderator.ExhibitorModeratorDB).\n Expected:\n", exhibitorModeratorsInfo, "\n Found:\n", exhibitorModeratorsExisting));
        }

        // Expected event_badge_configs: twenty-five columns, of which topText and bottomText are
        // the only nullable ones, a CASCADE key to events and two indices.
        HashMap<String, TableInfo.Column> eventBadgeConfigsColumns = new HashMap<>(25);
        eventBadgeConfigsColumns.put("event_badge_config_id", new TableInfo.Column("event_badge_config_id", "INTEGER", true, 1, null, 1));
        eventBadgeConfigsColumns.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 0, null, 1));
        eventBadgeConfigsColumns.put("printerDeviceName", new TableInfo.Column("printerDeviceName", "TEXT", true, 0, null, 1));
        eventBadgeConfigsColumns.put("printerLabelSize", new TableInfo.Column("printerLabelSize", "TEXT", true, 0, null, 1));
        eventBadgeConfigsColumns.put("automaticPrinting", new TableInfo.Column("automaticPrinting", "INTEGER", true, 0, null, 1));
        eventBadgeConfigsColumns.put("topText", new TableInfo.Column("topText", "TEXT", false, 0, null, 1));
        eventBadgeConfigsColumns.put("topTextFontSize", new TableInfo.Column("topTextFontSize", "INTEGER", true, 0, null, 1));
        eventBadgeConfigsColumns.put("topTextFontStyle", new TableInfo.Column("topTextFontStyle", "TEXT", true, 0, null, 1));
        eventBadgeConfigsColumns.put("bottomText", new TableInfo.Column("bottomText", "TEXT", false, 0, null, 1));
        eventBadgeConfigsColumns.put("bottomTextSize", new TableInfo.Column("bottomTextSize", "INTEGER", true, 0, null, 1));
        eventBadgeConfigsColumns.put("bottomTextStyle", new TableInfo.Column("bottomTextStyle", "TEXT", true, 0, null, 1));
        eventBadgeConfigsColumns.put("userNameFontSize", new TableInfo.Column("userNameFontSize", "INTEGER", true, 0, null, 1));
        eventBadgeConfigsColumns.put("userNameFontStyle", new TableInfo.Column("userNameFontStyle", "TEXT", true, 0, null, 1));
        eventBadgeConfigsColumns.put("userPositionFontSize", new TableInfo.Column("userPositionFontSize", "INTEGER", true, 0, null, 1));
        eventBadgeConfigsColumns.put("userPositionFontStyle", new TableInfo.Column("userPositionFontStyle", "TEXT", true, 0, null, 1));
        eventBadgeConfigsColumns.put("userCompanyFontSize", new TableInfo.Column("userCompanyFontSize", "INTEGER", true, 0, null, 1));
        eventBadgeConfigsColumns.put("userCompanyFontStyle", new TableInfo.Column("userCompanyFontStyle", "TEXT", true, 0, null, 1));
        eventBadgeConfigsColumns.put("qrCodeSize", new TableInfo.Column("qrCodeSize", "INTEGER", true, 0, null, 1));
        eventBadgeConfigsColumns.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, 1));
        eventBadgeConfigsColumns.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", true, 0, null, 1));
        eventBadgeConfigsColumns.put("userPositionVisible", new TableInfo.Column("userPositionVisible", "INTEGER", true, 0, null, 1));
        eventBadgeConfigsColumns.put("userCompanyVisible", new TableInfo.Column("userCompanyVisible", "INTEGER", true, 0, null, 1));
        eventBadgeConfigsColumns.put("userFirstNameVisible", new TableInfo.Column("userFirstNameVisible", "INTEGER", true, 0, null, 1));
        eventBadgeConfigsColumns.put("userLastNameVisible", new TableInfo.Column("userLastNameVisible", "INTEGER", true, 0, null, 1));

        HashSet eventBadgeConfigsForeignKeys = NavigationHelpers.putAndNewSet(eventBadgeConfigsColumns, "qrCodeVisible",
                new TableInfo.Column("qrCodeVisible", "INTEGER", true, 0, null, 1), 1);

        HashSet eventBadgeConfigsIndices = NavigationHelpers.addAndNewSet(eventBadgeConfigsForeignKeys,
                new TableInfo.ForeignKey("events", "CASCADE", "NO ACTION", Arrays.asList("eventId"), Arrays.asList("event_id")), 2);

        eventBadgeConfigsIndices.add(new TableInfo.Index("index_event_badge_configs_event_badge_config_id", false, Arrays.asList("event_badge_config_id")));
        eventBadgeConfigsIndices.add(new TableInfo.Index("index_event_badge_configs_eventId", false, Arrays.asList("eventId")));

        TableInfo eventBadgeConfigsInfo = new TableInfo("event_badge_configs", eventBadgeConfigsColumns, eventBadgeConfigsForeignKeys, eventBadgeConfigsIndices);
        TableInfo eventBadgeConfigsExisting = TableInfo.read(supportSQLiteDatabase, "event_badge_configs");

        if (!eventBadgeConfigsInfo.equals(eventBadgeConfigsExisting)) {
            return new RoomOpenHelper.ValidationResult(false, NavigationHelpers.concatInfos("event_badge_configs(com.quaderel.data.database.model.checkin.EventBadgeConfigDB).\n Expected:\n", eventBadgeConfigsInfo, "\n Found:\n", eventBadgeConfigsExisting));
        }

        // Expected event_addons: three NOT NULL columns and a CASCADE key to
        // event_ticket_reservations.
        HashMap<String, TableInfo.Column> eventAddonsColumns = new HashMap<>(3);
        eventAddonsColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        eventAddonsColumns.put("eventTicketReservationId", new TableInfo.Column("eventTicketReservationId", "INTEGER", true, 0, null, 1));

        HashSet eventAddonsForeignKeys = NavigationHelpers.putAndNewSet(eventAddonsColumns, "name",
                new TableInfo.Column("name", "TEXT", true, 0, null, 1), 1);

        HashSet eventAddonsIndices = NavigationHelpers.addAndNewSet(eventAddonsForeignKeys,
                new TableInfo.ForeignKey("event_ticket_reservations", "CASCADE", "NO ACTION", Arrays.asList("eventTicketReservationId"), Arrays.asList("event_ticket_reservation_id")), 2);

        eventAddonsIndices.add(new TableInfo.Index("index_event_addons_id", false, Arrays.asList("id")));
        eventAddonsIndices.add(new TableInfo.Index("index_event_addons_eventTicketReservationId", false, Arrays.asList("eventTicketReservationId")));

        TableInfo eventAddonsInfo = new TableInfo("event_addons", eventAddonsColumns, eventAddonsForeignKeys, eventAddonsIndices);
        TableInfo eventAddonsExisting = TableInfo.read(supportSQLiteDatabase, "event_addons");

        if (!eventAddonsInfo.equals(eventAddonsExisting)) {
            return new RoomOpenHelper.ValidationResult(false, NavigationHelpers.concatInfos("event_addons(com.quaderel.data.database.model.ticket.EventAddonDB).\n Expected:\n", eventAddonsInfo, "\n Found:\n", eventAddonsExisting));
        }

        // Expected meeting_filter_groups: eight NOT NULL columns, one key to events and a single
        // index on eventId, so addAndNewSet gets 1; no index on id is expected.
        HashMap<String, TableInfo.Column> meetingFilterGroupsColumns = new HashMap<>(8);
        meetingFilterGroupsColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        meetingFilterGroupsColumns.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 0, null, 1));
        meetingFilterGroupsColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        meetingFilterGroupsColumns.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
        meetingFilterGroupsColumns.put("multiChoice", new TableInfo.Column("multiChoice", "INTEGER", true, 0, null, 1));
        meetingFilterGroupsColumns.put("required", new TableInfo.Column("required", "INTEGER", true, 0, null, 1));
        meetingFilterGroupsColumns.put("question", new TableInfo.Column("question", "TEXT", true, 0, null, 1));

        HashSet meetingFilterGroupsForeignKeys = NavigationHelpers.putAndNewSet(meetingFilterGroupsColumns, "questionVisible",
                new TableInfo.Column("questionVisible", "INTEGER", true, 0, null, 1), 1);

        HashSet meetingFilterGroupsIndices = NavigationHelpers.addAndNewSet(meetingFilterGroupsForeignKeys,
                new TableInfo.ForeignKey("events", "CASCADE", "NO ACTION", Arrays.asList("eventId"), Arrays.asList("event_id")), 1);

        meetingFilterGroupsIndices.add(new TableInfo.Index("index_meeting_filter_groups_eventId", false, Arrays.asList("eventId")));

        TableInfo meetingFilterGroupsInfo = new TableInfo("meeting_filter_groups", meetingFilterGroupsColumns, meetingFilterGroupsForeignKeys, meetingFilterGroupsIndices);
        TableInfo meetingFilterGroupsExisting = TableInfo.read(supportSQLiteDatabase, "meeting_filter_groups");

        if (!meetingFilterGroupsInfo.equals(meetingFilterGroupsExisting)) {
            return new RoomOpenHelper.ValidationResult(false, NavigationHelpers.concatInfos("meeting_filter_groups(com.quaderel.data.database.model.pelravan.PelraVanFilterGroupDB).\n Expected:\n", meetingFilterGroupsInfo, "\n Found:\n", meetingFilterGroupsExisting));
        }

        // Expected meeting_filter_tags: eight NOT NULL columns, including value, hex, selected and
        // groupOrder.
        HashMap<String, TableInfo.Column> meetingFilterTagsColumns = new HashMap<>(8);
        meetingFilterTagsColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        meetingFilterTagsColumns.put("pelraVanFilterGroupId", new TableInfo.Column("pelraVanFilterGroupId", "INTEGER", true, 0, null, 1));
        meetingFilterTagsColumns.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
        meetingFilterTagsColumns.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
        meetingFilterTagsColumns.put("groupOrder", new TableInfo.Column("groupOrder", "INTEGER", true, 0, null, 1));
        meetingFilterTagsColumns.put("hex", new TableInfo.Column("hex", "TEXT", true, 0, null, 1));
        meetingFilterTagsColumns.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, 1));

        // eventId is stored but has no foreign key. The only constraint is on
        // pelraVanFilterGroupId.
        HashSet meetingFilterTagsForeignKeys = NavigationHelpers.putAndNewSet(meetingFilterTagsColumns, "eventId",
                new TableInfo.Column("eventId", "INTEGER", true, 0, null, 1), 1);

        // Only one index, on pelraVanFilterGroupId, is expected, so addAndNewSet gets 1.
        HashSet meetingFilterTagsIndices = NavigationHelpers.addAndNewSet(meetingFilterTagsForeignKeys,
                new TableInfo.ForeignKey("meeting_filter_groups", "CASCADE", "NO ACTION", Arrays.asList("pelraVanFilterGroupId"), Arrays.asList("id")), 1);

        meetingFilterTagsIndices.add(new TableInfo.Index("index_meeting_filter_tags_pelraVanFilterGroupId", false, Arrays.asList("pelraVanFilterGroupId")));

        TableInfo meetingFilterTagsInfo = new TableInfo("meeting_filter_tags", meetingFilterTagsColumns, meetingFilterTagsForeignKeys, meetingFilterTagsIndices);
        TableInfo meetingFilterTagsExisting = TableInfo.read(supportSQLiteDatabase, "meeting_filter_tags");

        if (!meetingFilterTagsInfo.equals(meetingFilterTagsExisting)) {
            return new RoomOpenHelper.ValidationResult(false, NavigationHelpers.concatInfos("meeting_filter_tags(com.quaderel.data.database.model.pelravan.PelraVanFilterTagDB).\n Expected:\n", meetingFilterTagsInfo, "\n Found:\n", meetingFilterTagsExisting));
        }

        // This is a join table with a composite key: pelraVanFilterGroupId first, then
        // componentId second.
        HashMap<String, TableInfo.Column> meetingFilterGroupsComponentJoinsColumns = new HashMap<>(2);
        meetingFilterGroupsComponentJoinsColumns.put("pelraVanFilterGroupId", new TableInfo.Column("pelraVanFilterGroupId", "INTEGER", true, 1, null, 1));

        HashSet meetingFilterGroupsComponentJoinsForeignKeys = NavigationHelpers.putAndNewSet(meetingFilterGroupsComponentJoinsColumns, "componentId",
                new TableInfo.Column("componentId", "INTEGER", true, 2, null, 1), 2);

        meetingFilterGroupsComponentJoinsForeignKeys.add(new TableInfo.ForeignKey("meeting_filter_groups", "CASCADE", "NO ACTION", Arrays.asList("pelraVanFilterGroupId"), Arrays.asList("id")));

        // Both keys cascade: the link goes when either the filter group or the component is
        // deleted.
        HashSet meetingFilterGroupsComponentJoinsIndices = NavigationHelpers.addAndNewSet(meetingFilterGroupsComponentJoinsForeignKeys,
                new TableInfo.ForeignKey("components", "CASCADE", "NO ACTION", Arrays.asList("componentId"), Arrays.asList("component_id")), 2);

        meetingFilterGroupsComponentJoinsIndices.add(new TableInfo.Index("index_meeting_filter_groups_component_joins_pelraVanFilterGroupId", false, Arrays.asList("pelraVanFilterGroupId")));
        meetingFilterGroupsComponentJoinsIndices.add(new TableInfo.Index("index_meeting_filter_groups_component_joins_componentId", false, Arrays.asList("componentId")));

        TableInfo meetingFilterGroupsComponentJoinsInfo = new TableInfo("meeting_filter_groups_component_joins", meetingFilterGroupsComponentJoinsColumns, meetingFilterGroupsComponentJoinsForeignKeys, meetingFilterGroupsComponentJoinsIndices);
        TableInfo meetingFilterGroupsComponentJoinsExisting = TableInfo.read(supportSQLiteDatabase, "meeting_filter_groups_component_joins");

        if (!meetingFilterGroupsComponentJoinsInfo.equals(meetingFilterGroupsComponentJoinsExisting)) {
            return new RoomOpenHelper.ValidationResult(false, NavigationHelpers.concatInfos("meeting_filter_groups_component_joins(com.quaderel.data.database.model.pelravan.PelraVanFilterGroupComponentJoinDB).\n Expected:\n", meetingFilterGroupsComponentJoinsInfo, "\n Found:\n", meetingFilterGroupsComponentJoinsExisting));
        }

        // Expected forms: seven columns with subtitle the only nullable one, a CASCADE key to
        // components and two indices.
        HashMap<String, TableInfo.Column> formsColumns = new HashMap<>(7);
        formsColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        formsColumns.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 0, null, 1));
        formsColumns.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
        formsColumns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        formsColumns.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, 1));
        formsColumns.put("jsonConfig", new TableInfo.Column("jsonConfig", "TEXT", true, 0, null, 1));

        HashSet formsForeignKeys = NavigationHelpers.putAndNewSet(formsColumns, "completed",
                new TableInfo.Column("completed", "INTEGER", true, 0, null, 1), 1);

        HashSet formsIndices = NavigationHelpers.addAndNewSet(formsForeignKeys,
                new TableInfo.ForeignKey("components", "CASCADE", "NO ACTION", Arrays.asList("componentId"), Arrays.asList("component_id")), 2);

        formsIndices.add(new TableInfo.Index("index_forms_id", false, Arrays.asList("id")));
        formsIndices.add(new TableInfo.Index("index_forms_componentId", false, Arrays.asList("componentId")));

        TableInfo formsInfo = new TableInfo("forms", formsColumns, formsForeignKeys, formsIndices);
        TableInfo formsExisting = TableInfo.read(supportSQLiteDatabase, "forms");

        if (!formsInfo.equals(formsExisting)) {
            return new RoomOpenHelper.ValidationResult(false, NavigationHelpers.concatInfos("forms(com.quaderel.data.database.model.forms.FormDB).\n Expected:\n", formsInfo, "\n Found:\n", formsExisting));
        }

        // Expected lead_scans: twenty-three columns, eleven NOT NULL and twelve nullable profile
        // and contact fields, with a CASCADE key to components.
        HashMap<String, TableInfo.Column> leadScansColumns = new HashMap<>(23);
        leadScansColumns.put("lead_scan_id", new TableInfo.Column("lead_scan_id", "INTEGER", true, 1, null, 1));
        leadScansColumns.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 0, null, 1));
        leadScansColumns.put("userIdentityToken", new TableInfo.Column("userIdentityToken", "TEXT", true, 0, null, 1));
        leadScansColumns.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, 1));
        leadScansColumns.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, 1));
        leadScansColumns.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, 1));
        leadScansColumns.put("position", new TableInfo.Column("position", "TEXT", false, 0, null, 1));
        leadScansColumns.put("company", new TableInfo.Column("company", "TEXT", false, 0, null, 1));
        leadScansColumns.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
        leadScansColumns.put("biography", new TableInfo.Column("biography", "TEXT", false, 0, null, 1));
        leadScansColumns.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, 1));
        leadScansColumns.put("whatIOffer", new TableInfo.Column("whatIOffer", "TEXT", false, 0, null, 1));
        leadScansColumns.put("whatINeed", new TableInfo.Column("whatINeed", "TEXT", false, 0, null, 1));
        leadScansColumns.put("facebookUrl", new TableInfo.Column("facebookUrl", "TEXT", false, 0, null, 1));
        leadScansColumns.put("twitterUrl", new TableInfo.Column("twitterUrl", "TEXT", false, 0, null, 1));
        leadScansColumns.put("linkedInUrl", new TableInfo.Column("linkedInUrl", "TEXT", false, 0, null, 1));
        leadScansColumns.put("youtubeUrl", new TableInfo.Column("youtubeUrl", "TEXT", false, 0, null, 1));
        leadScansColumns.put("instagramUrl", new TableInfo.Column("instagramUrl", "TEXT", false, 0, null, 1));
        leadScansColumns.put("createdAtTimestamp", new TableInfo.Column("createdAtTimestamp", "INTEGER", true, 0, null, 1));
        leadScansColumns.put("updatedAtTimestamp", new TableInfo.Column("updatedAtTimestamp", "INTEGER", true, 0, null, 1));
        leadScansColumns.put("note", new TableInfo.Column("note", "TEXT", true, 0, null, 1));
        leadScansColumns.put("rating", new TableInfo.Column("rating", "INTEGER", true, 0, null, 1));

        HashSet leadScansForeignKeys = NavigationHelpers.putAndNewSet(leadScansColumns, "responses",
                new TableInfo.Column("responses", "TEXT", true, 0, null, 1), 1);

        HashSet leadScansIndices = NavigationHelpers.addAndNewSet(leadScansForeignKeys,
                new TableInfo.ForeignKey("components", "CASCADE", "NO ACTION", Arrays.asList("componentId"), Arrays.asList("component_id")), 2);

        leadScansIndices.add(new TableInfo.Index("index_lead_scans_lead_scan_id", false, Arrays.asList("lead_scan_id")));
        leadScansIndices.add(new TableInfo.Index("index_lead_scans_componentId", false, Arrays.asList("componentId")));

        TableInfo leadScansInfo = new TableInfo("lead_scans", leadScansColumns, leadScansForeignKeys, leadScansIndices);
        TableInfo leadScansExisting = TableInfo.read(supportSQLiteDatabase, "lead_scans");

        if (!leadScansInfo.equals(leadScansExisting)) {
            return new RoomOpenHelper.ValidationResult(false, NavigationHelpers.concatInfos("lead_scans(com.quaderel.data.database.model.tormetor.TormeTorDB).\n Expected:\n", leadScansInfo, "\n Found:\n", leadScansExisting));
        }

        // Expected lead_scan_forms: nine columns, with a CASCADE key to components and two
        // indices.
        HashMap<String, TableInfo.Column> tormeTorFormsColumns = new HashMap<>(9);
        // lead_scan_form_id is compared with notNull false and key position 1, matching its
        // declaration without NOT NULL; changing either flag fails against the existing table.
        tormeTorFormsColumns.put("lead_scan_form_id", new TableInfo.Column("lead_scan_form_id", "INTEGER", false, 1, null, 1));
        tormeTorFormsColumns.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 0, null, 1));
        tormeTorFormsColumns.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
        tormeTorFormsColumns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        tormeTorFormsColumns.put("formConfig", new TableInfo.Column("formConfig", "TEXT", true, 0, null, 1));
        tormeTorFormsColumns.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, 1));
        tormeTorFormsColumns.put("isDraft", new TableInfo.Column("isDraft", "INTEGER", true, 0, null, 1));
        tormeTorFormsColumns.put("createdAtTimestamp", new TableInfo.Column("createdAtTimestamp", "INTEGER", true, 0, null, 1));

        HashSet tormeTorFormsForeignKeys = NavigationHelpers.putAndNewSet(tormeTorFormsColumns, "updatedAtTimestamp",
                new TableInfo.Column("updatedAtTimestamp", "INTEGER", true, 0, null, 1), 1);

        HashSet tormeTorFormsIndices = NavigationHelpers.addAndNewSet(tormeTorFormsForeignKeys,
                new TableInfo.ForeignKey("components", "CASCADE", "NO ACTION", Arrays.asList("componentId"), Arrays.asList("component_id")), 2);

        tormeTorFormsIndices.add(new TableInfo.Index("index_lead_scan_forms_lead_scan_form_id", false, Arrays.asList("lead_scan_form_id")));
        tormeTorFormsIndices.add(new TableInfo.Index("index_lead_scan_forms_componentId", false, Arrays.asList("componentId")));

        TableInfo tormeTorFormsInfo = new TableInfo("lead_scan_forms", tormeTorFormsColumns, tormeTorFormsForeignKeys, tormeTorFormsIndices);
        TableInfo tormeTorFormsExisting = TableInfo.read(supportSQLiteDatabase, "lead_scan_forms");

        if (!tormeTorFormsInfo.equals(tormeTorFormsExisting)) {
            return new RoomOpenHelper.ValidationResult(false, NavigationHelpers.concatInfos("lead_scan_forms(com.quaderel.data.database.model.tormetor.TormeTorFormDB).\n Expected:\n", tormeTorFormsInfo, "\n Found:\n", tormeTorFormsExisting));
        }

        // Expected lead_scan_form_fields: six columns with the same nullable INTEGER key at
        // position 1, and a CASCADE key to lead_scan_forms through tormeTorFormId.
        HashMap<String, TableInfo.Column> tormeTorFormFieldsColumns = new HashMap<>(6);
        tormeTorFormFieldsColumns.put("lead_scan_form_field_id", new TableInfo.Column("lead_scan_form_field_id", "INTEGER", false, 1, null, 1));
        tormeTorFormFieldsColumns.put("fieldId", new TableInfo.Column("fieldId", "TEXT", true, 0, null, 1));
        tormeTorFormFieldsColumns.put("tormeTorFormId", new TableInfo.Column("tormeTorFormId", "INTEGER", true, 0, null, 1));
        tormeTorFormFieldsColumns.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
        tormeTorFormFieldsColumns.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, 1));

        HashSet tormeTorFormFieldsForeignKeys = NavigationHelpers.putAndNewSet(tormeTorFormFieldsColumns, "type",
                new TableInfo.Column("type", "TEXT", true, 0, null, 1), 1);

        HashSet tormeTorFormFieldsIndices = NavigationHelpers.addAndNewSet(tormeTorFormFieldsForeignKeys,
                new TableInfo.ForeignKey("lead_scan_forms", "CASCADE", "NO ACTION", Arrays.asList("tormeTorFormId"), Arrays.asList("lead_scan_form_id")), 2);

        tormeTorFormFieldsIndices.add(new TableInfo.Index("index_lead_scan_form_fields_lead_scan_form_field_id", false, Arrays.asList("lead_scan_form_field_id")));
        tormeTorFormFieldsIndices.add(new TableInfo.Index("index_lead_scan_form_fields_tormeTorFormId", false, Arrays.asList("tormeTorFormId")));

        TableInfo tormeTorFormFieldsInfo = new TableInfo("lead_scan_form_fields", tormeTorFormFieldsColumns, tormeTorFormFieldsForeignKeys, tormeTorFormFieldsIndices);
        TableInfo tormeTorFormFieldsExisting = TableInfo.read(supportSQLiteDatabase, "lead_scan_form_fields");

        if (!tormeTorFormFieldsInfo.equals(tormeTorFormFieldsExisting)) {
            return new RoomOpenHelper.ValidationResult(false, NavigationHelpers.concatInfos("lead_scan_form_fields(com.quaderel.data.database.model.tormetor.TormeTorFormFieldDB).\n Expected:\n", tormeTorFormFieldsInfo, "\n Found:\n", tormeTorFormFieldsExisting));
        }

        // Reached only when all thirty tables match; onValidateSchema then reports the whole
        // schema valid.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
