package app.data.typetokens;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.quaderel.data.database.RoomDB_Impl;

import helpers.CommonHelpers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Room open-helper delegate for schema version 94. It checks every table read from disk against
 * the layout this build expects.
 */
public final class DatabaseSchemaValidator extends RoomOpenHelper.Delegate {

    /**
     * Kept only to hold the generated database. The schema check below is static and does not read
     * it.
     */
    public final RoomDB_Impl database;

    public DatabaseSchemaValidator(RoomDB_Impl impl) {
        // Room compares 94 with the version stored in the file to decide whether migrations run.
        // Changing any table below without raising this number leaves existing installs failing
        // validation.
        super(94); // database version
        this.database = impl;
    }

    // Compares the expected layout of each table with the one read from the database.
    public static RoomOpenHelper.ValidationResult validateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
        // The capacity equals the column count, 14 puts plus photo_booth_size through the helper,
        // giving 15. Keep it in step when adding columns.
        HashMap<String, TableInfo.Column> privaRioPhotosColumns = new HashMap<>(15);
        // In each Column, the fourth argument is the 1-based primary-key position and 0 means "not
        // in the key". The third argument is NOT NULL.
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

        // The last column goes in through the helper, and the set it returns is used as this
        // table's foreign-key set. The trailing number differs per table and tracks how many keys
        // follow; here there are two.
        HashSet privaRioPhotosForeignKeys = CommonHelpers.putAndCreateSet(privaRioPhotosColumns, "photo_booth_size",
                new TableInfo.Column("photo_booth_size", "REAL", true, 0, null, 1), 2);

        // Deleting a user cascades to that user's booth photos. Updates to the referenced id are
        // not propagated.
        privaRioPhotosForeignKeys.add(new TableInfo.ForeignKey("users", "CASCADE", "NO ACTION", Arrays.asList("userId"), Arrays.asList("id")));

        // The set returned here is passed to TableInfo as the index set, so the three Index
        // entries below must all go into it.
        HashSet privaRioPhotosIndices = CommonHelpers.addAndCreateSet(privaRioPhotosForeignKeys,
                new TableInfo.ForeignKey("components", "CASCADE", "NO ACTION", Arrays.asList("componentId"), Arrays.asList("component_id")), 3);

        // Index names must match the names in the database exactly, because Room compares indices
        // by name, uniqueness and column list.
        privaRioPhotosIndices.add(new TableInfo.Index("index_photo_booth_photos_photo_booth_photo_id", false, Arrays.asList("photo_booth_photo_id")));
        privaRioPhotosIndices.add(new TableInfo.Index("index_photo_booth_photos_componentId", false, Arrays.asList("componentId")));
        privaRioPhotosIndices.add(new TableInfo.Index("index_photo_booth_photos_userId", false, Arrays.asList("userId")));

        // The table name is the first argument and must be the same string passed to
        // TableInfo.read on the next line. Otherwise the two sides describe different tables.
        TableInfo privaRioPhotosInfo = new TableInfo("photo_booth_photos", privaRioPhotosColumns, privaRioPhotosForeignKeys, privaRioPhotosIndices);
        TableInfo privaRioPhotosExisting = TableInfo.read(supportSQLiteDatabase, "photo_booth_photos");

        // A mismatch stops validation here. The message lists expected and found layouts so the
        // differing column, key or index can be spotted.
        if (!privaRioPhotosInfo.equals(privaRioPhotosExisting)) {
            return new RoomOpenHelper.ValidationResult(false, CommonHelpers.concatWithRoomInfo("photo_booth_photos(com.quaderel.data.database.model.privario.PrivaRioPhotoDB).\n Expected:\n", privaRioPhotosInfo, "\n Found:\n", privaRioPhotosExisting));
        }

        // Four columns: the id, componentId, name, and order (order is added through the helper).
        HashMap<String, TableInfo.Column> jalveTecCategoryColumns = new HashMap<>(4);
        jalveTecCategoryColumns.put("audio_visuals_category_id", new TableInfo.Column("audio_visuals_category_id", "INTEGER", true, 1, null, 1));
        jalveTecCategoryColumns.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 0, null, 1));
        jalveTecCategoryColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));

        // "order" is an SQL keyword but is stored as a plain column name. Room quotes it in its
        // own SQL, so raw queries elsewhere must quote it too.
        HashSet jalveTecCategoryForeignKeys = CommonHelpers.putAndCreateSet(jalveTecCategoryColumns, "order",
                new TableInfo.Column("order", "INTEGER", true, 0, null, 1), 1);

        // Categories are removed with their component through CASCADE. Audio-visual rows then
        // follow through their own cascade on the category id.
        HashSet jalveTecCategoryIndices = CommonHelpers.addAndCreateSet(jalveTecCategoryForeignKeys,
                new TableInfo.ForeignKey("components", "CASCADE", "NO ACTION", Arrays.asList("componentId"), Arrays.asList("component_id")), 2);

        jalveTecCategoryIndices.add(new TableInfo.Index("index_audio_visuals_categories_audio_visuals_category_id", false, Arrays.asList("audio_visuals_category_id")));
        jalveTecCategoryIndices.add(new TableInfo.Index("index_audio_visuals_categories_componentId", false, Arrays.asList("componentId")));

        TableInfo jalveTecCategoryInfo = new TableInfo("audio_visuals_categories", jalveTecCategoryColumns, jalveTecCategoryForeignKeys, jalveTecCategoryIndices);
        TableInfo jalveTecCategoryExisting = TableInfo.read(supportSQLiteDatabase, "audio_visuals_categories");

        if (!jalveTecCategoryInfo.equals(jalveTecCategoryExisting)) {
            return new RoomOpenHelper.ValidationResult(false, CommonHelpers.concatWithRoomInfo("audio_visuals_categories(com.quaderel.data.database.model.jalvetec.JalveTecCategoryDB).\n Expected:\n", jalveTecCategoryInfo, "\n Found:\n", jalveTecCategoryExisting));
        }

        // Fourteen columns: 13 puts plus the attachment size.
        HashMap<String, TableInfo.Column> audioVisualColumns = new HashMap<>(14);
        audioVisualColumns.put("audio_visual_id", new TableInfo.Column("audio_visual_id", "INTEGER", true, 1, null, 1));
        audioVisualColumns.put("jalveTecCategoryId", new TableInfo.Column("jalveTecCategoryId", "INTEGER", true, 0, null, 1));
        audioVisualColumns.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
        audioVisualColumns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        audioVisualColumns.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        // linkUrl and every attachment_* column are nullable. A row may carry a link, an
        // attachment, both or neither, and the flattened attachment fields are null together when
        // there is no attachment.
        audioVisualColumns.put("linkUrl", new TableInfo.Column("linkUrl", "TEXT", false, 0, null, 1));
        audioVisualColumns.put("audio_visual_attachment_id", new TableInfo.Column("audio_visual_attachment_id", "INTEGER", false, 0, null, 1));
        audioVisualColumns.put("audio_visual_attachment_fileUrl", new TableInfo.Column("audio_visual_attachment_fileUrl", "TEXT", false, 0, null, 1));
        audioVisualColumns.put("audio_visual_attachment_thumbnail200Url", new TableInfo.Column("audio_visual_attachment_thumbnail200Url", "TEXT", false, 0, null, 1));
        audioVisualColumns.put("audio_visual_attachment_thumbnail750Url", new TableInfo.Column("audio_visual_attachment_thumbnail750Url", "TEXT", false, 0, null, 1));
        audioVisualColumns.put("audio_visual_attachment_contentType", new TableInfo.Column("audio_visual_attachment_contentType", "TEXT", false, 0, null, 1));
        audioVisualColumns.put("audio_visual_attachment_height", new TableInfo.Column("audio_visual_attachment_height", "INTEGER", false, 0, null, 1));
        audioVisualColumns.put("audio_visual_attachment_width", new TableInfo.Column("audio_visual_attachment_width", "INTEGER", false, 0, null, 1));

        HashSet audioVisualForeignKeys = CommonHelpers.putAndCreateSet(audioVisualColumns, "audio_visual_attachment_size",
                new TableInfo.Column("audio_visual_attachment_size", "REAL", false, 0, null, 1), 1);

        // The only foreign key points at audio_visuals_categories. Deleting a category therefore
        // deletes its items.
        HashSet audioVisualIndices = CommonHelpers.addAndCreateSet(audioVisualForeignKeys,
                new TableInfo.ForeignKey("audio_visuals_categories", "CASCADE", "NO ACTION", Arrays.asList("jalveTecCategoryId"), Arrays.asList("audio_visuals_category_id")), 2);

        audioVisualIndices.add(new TableInfo.Index("index_audio_visuals_audio_visual_id", false, Arrays.asList("audio_visual_id")));
        audioVisualIndices.add(new TableInfo.Index("index_audio_visuals_jalveTecCategoryId", false, Arrays.asList("jalveTecCategoryId")));

        TableInfo audioVisualInfo = new TableInfo("audio_visuals", audioVisualColumns, audioVisualForeignKeys, audioVisualIndices);
        TableInfo audioVisualExisting = TableInfo.read(supportSQLiteDatabase, "audio_visuals");

        if (!audioVisualInfo.equals(audioVisualExisting)) {
            return new RoomOpenHelper.ValidationResult(false, CommonHelpers.concatWithRoomInfo("audio_visuals(com.quaderel.data.database.model.jalvetec.AudioVisualDB).\n Expected:\n", audioVisualInfo, "\n Found:\n", audioVisualExisting));
        }

        // Sixteen columns: 15 puts plus image_size.
        HashMap<String, TableInfo.Column> socialMediaNewsColumns = new HashMap<>(16);
        socialMediaNewsColumns.put("social_media_news_id", new TableInfo.Column("social_media_news_id", "INTEGER", true, 1, null, 1));
        socialMediaNewsColumns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        socialMediaNewsColumns.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
        socialMediaNewsColumns.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, 1));
        socialMediaNewsColumns.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        socialMediaNewsColumns.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        // remoteUrl and the image_* group are nullable, while title, message, uuid, type,
        // createdAt and channelId are required.
        socialMediaNewsColumns.put("remoteUrl", new TableInfo.Column("remoteUrl", "TEXT", false, 0, null, 1));
        socialMediaNewsColumns.put("channelId", new TableInfo.Column("channelId", "INTEGER", true, 0, null, 1));
        socialMediaNewsColumns.put("image_id", new TableInfo.Column("image_id", "INTEGER", false, 0, null, 1));
        socialMediaNewsColumns.put("image_fileUrl", new TableInfo.Column("image_fileUrl", "TEXT", false, 0, null, 1));
        socialMediaNewsColumns.put("image_thumbnail200Url", new TableInfo.Column("image_thumbnail200Url", "TEXT", false, 0, null, 1));
        socialMediaNewsColumns.put("image_thumbnail750Url", new TableInfo.Column("image_thumbnail750Url", "TEXT", false, 0, null, 1));
        socialMediaNewsColumns.put("image_contentType", new TableInfo.Column("image_contentType", "TEXT", false, 0, null, 1));
        socialMediaNewsColumns.put("image_height", new TableInfo.Column("image_height", "INTEGER", false, 0, null, 1));
        socialMediaNewsColumns.put("image_width", new TableInfo.Column("image_width", "INTEGER", false, 0, null, 1));

        HashSet socialMediaNewsForeignKeys = CommonHelpers.putAndCreateSet(socialMediaNewsColumns, "image_size",
                new TableInfo.Column("image_size", "REAL", false, 0, null, 1), 1);

        // The reference target is social_media_channel (singular), which matches the channel table
        // checked next.
        HashSet socialMediaNewsIndices = CommonHelpers.addAndCreateSet(socialMediaNewsForeignKeys,
                new TableInfo.ForeignKey("social_media_channel", "CASCADE", "NO ACTION", Arrays.asList("channelId"), Arrays.asList("social_media_channel_id")), 2);

        socialMediaNewsIndices.add(new TableInfo.Index("index_social_media_news_social_media_news_id", false, Arrays.asList("social_media_news_id")));
        socialMediaNewsIndices.add(new TableInfo.Index("index_social_media_news_channelId", false, Arrays.asList("channelId")));

        TableInfo socialMediaNewsInfo = new TableInfo("social_media_news", socialMediaNewsColumns, socialMediaNewsForeignKeys, socialMediaNewsIndices);
        TableInfo socialMediaNewsExisting = TableInfo.read(supportSQLiteDatabase, "social_media_news");

        if (!socialMediaNewsInfo.equals(socialMediaNewsExisting)) {
            return new RoomOpenHelper.ValidationResult(false, CommonHelpers.concatWithRoomInfo("social_media_news(com.quaderel.data.database.model.socialmedia.SocialMediaNewsDB).\n Expected:\n", socialMediaNewsInfo, "\n Found:\n", socialMediaNewsExisting));
        }

        // Four columns, with name added through the helper.
        HashMap<String, TableInfo.Column> socialMediaChannelColumns = new HashMap<>(4);
        socialMediaChannelColumns.put("social_media_channel_id", new TableInfo.Column("social_media_channel_id", "INTEGER", true, 1, null, 1));
        socialMediaChannelColumns.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 0, null, 1));
        socialMediaChannelColumns.put("channelType", new TableInfo.Column("channelType", "TEXT", true, 0, null, 1));

        HashSet socialMediaChannelForeignKeys = CommonHelpers.putAndCreateSet(socialMediaChannelColumns, "name",
                new TableInfo.Column("name", "TEXT", true, 0, null, 1), 1);

        HashSet socialMediaChannelIndices = CommonHelpers.addAndCreateSet(socialMediaChannelForeignKeys,
                new TableInfo.ForeignKey("components", "CASCADE", "NO ACTION", Arrays.asList("componentId"), Arrays.asList("component_id")), 2);

        socialMediaChannelIndices.add(new TableInfo.Index("index_social_media_channel_social_media_channel_id", false, Arrays.asList("social_media_channel_id")));
        socialMediaChannelIndices.add(new TableInfo.Index("index_social_media_channel_componentId", false, Arrays.asList("componentId")));

        TableInfo socialMediaChannelInfo = new TableInfo("social_media_channel", socialMediaChannelColumns, socialMediaChannelForeignKeys, socialMediaChannelIndices);
        TableInfo socialMediaChannelExisting = TableInfo.read(supportSQLiteDatabase, "social_media_channel");

        if (!socialMediaChannelInfo.equals(socialMediaChannelExisting)) {
            return new RoomOpenHelper.ValidationResult(false, CommonHelpers.concatWithRoomInfo("social_media_channel(com.quaderel.data.database.model.socialmedia.SocialMediaChannelDB).\n Expected:\n", socialMediaChannelInfo, "\n Found:\n", socialMediaChannelExisting));
        }

        // Eleven columns: 10 puts plus day_date.
        HashMap<String, TableInfo.Column> meetingSessionsColumns = new HashMap<>(11);
        meetingSessionsColumns.put("meeting_session_id", new TableInfo.Column("meeting_session_id", "INTEGER", true, 1, null, 1));
        meetingSessionsColumns.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 0, null, 1));
        meetingSessionsColumns.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, 1));
        meetingSessionsColumns.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, 1));
        meetingSessionsColumns.put("timePeriod", new TableInfo.Column("timePeriod", "INTEGER", true, 0, null, 1));
        meetingSessionsColumns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        meetingSessionsColumns.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
        meetingSessionsColumns.put("places", new TableInfo.Column("places", "TEXT", true, 0, null, 1));
        // The day_* columns are a flattened embedded day. All three are NOT NULL, so every session
        // must belong to a day.
        meetingSessionsColumns.put("day_event_day_id", new TableInfo.Column("day_event_day_id", "INTEGER", true, 0, null, 1));
        meetingSessionsColumns.put("day_eventId", new TableInfo.Column("day_eventId", "INTEGER", true, 0, null, 1));

        HashSet meetingSessionsForeignKeys = CommonHelpers.putAndCreateSet(meetingSessionsColumns, "day_date",
                new TableInfo.Column("day_date", "TEXT", true, 0, null, 1), 1);

        HashSet meetingSessionsIndices = CommonHelpers.addAndCreateSet(meetingSessionsForeignKeys,
                new TableInfo.ForeignKey("components", "CASCADE", "NO ACTION", Arrays.asList("componentId"), Arrays.asList("component_id")), 2);

        meetingSessionsIndices.add(new TableInfo.Index("index_meeting_sessions_meeting_session_id", false, Arrays.asList("meeting_session_id")));
        meetingSessionsIndices.add(new TableInfo.Index("index_meeting_sessions_componentId", false, Arrays.asList("componentId")));

        TableInfo meetingSessionsInfo = new TableInfo("meeting_sessions", meetingSessionsColumns, meetingSessionsForeignKeys, meetingSessionsIndices);
        TableInfo meetingSessionsExisting = TableInfo.read(supportSQLiteDatabase, "meeting_sessions");

        if (!meetingSessionsInfo.equals(meetingSessionsExisting)) {
            return new RoomOpenHelper.ValidationResult(false, CommonHelpers.concatWithRoomInfo("meeting_sessions(com.quaderel.data.database.model.pelravan.PelraVanMeetingSessionDB).\n Expected:\n", meetingSessionsInfo, "\n Found:\n", meetingSessionsExisting));
        }

        // Fifteen columns: 14 puts plus place_colorHex.
        HashMap<String, TableInfo.Column> bmMeetingsColumns = new HashMap<>(15);
        bmMeetingsColumns.put("meeting_id", new TableInfo.Column("meeting_id", "INTEGER", true, 1, null, 1));
        bmMeetingsColumns.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 0, null, 1));
        // meetingSessionId is nullable, so a meeting may exist without a session. Its foreign key
        // only applies when the value is set.
        bmMeetingsColumns.put("meetingSessionId", new TableInfo.Column("meetingSessionId", "INTEGER", false, 0, null, 1));
        bmMeetingsColumns.put("fromUserId", new TableInfo.Column("fromUserId", "TEXT", true, 0, null, 1));
        bmMeetingsColumns.put("toUserId", new TableInfo.Column("toUserId", "TEXT", true, 0, null, 1));
        bmMeetingsColumns.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        bmMeetingsColumns.put("startTimestamp", new TableInfo.Column("startTimestamp", "INTEGER", false, 0, null, 1));
        bmMeetingsColumns.put("endTimestamp", new TableInfo.Column("endTimestamp", "INTEGER", false, 0, null, 1));
        bmMeetingsColumns.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
        bmMeetingsColumns.put("customPlaceName", new TableInfo.Column("customPlaceName", "TEXT", false, 0, null, 1));
        bmMeetingsColumns.put("pelraVanType", new TableInfo.Column("pelraVanType", "TEXT", true, 0, null, 1));
        // The place_* group is nullable as a whole, for meetings with no fixed place.
        // customPlaceName is separate and also nullable.
        bmMeetingsColumns.put("place_id", new TableInfo.Column("place_id", "INTEGER", false, 0, null, 1));
        bmMeetingsColumns.put("place_title", new TableInfo.Column("place_title", "TEXT", false, 0, null, 1));
        bmMeetingsColumns.put("place_priority", new TableInfo.Column("place_priority", "INTEGER", false, 0, null, 1));

        // This table has four foreign keys: components, meeting_sessions, and users twice. That
        // explains the larger number passed here.
        HashSet bmMeetingsForeignKeys = CommonHelpers.putAndCreateSet(bmMeetingsColumns, "place_colorHex",
                new TableInfo.Column("place_colorHex", "TEXT", false, 0, null, 1), 4);

        bmMeetingsForeignKeys.add(new TableInfo.ForeignKey("components", "CASCADE", "NO ACTION", Arrays.asList("componentId"), Arrays.asList("component_id")));
        bmMeetingsForeignKeys.add(new TableInfo.ForeignKey("meeting_sessions", "CASCADE", "NO ACTION", Arrays.asList("meetingSessionId"), Arrays.asList("meeting_session_id")));
        // Both fromUserId and toUserId reference users.id with CASCADE. Deleting either
        // participant removes the meeting.
        bmMeetingsForeignKeys.add(new TableInfo.ForeignKey("users", "CASCADE", "NO ACTION", Arrays.asList("toUserId"), Arrays.asList("id")));

        HashSet bmMeetingsIndices = CommonHelpers.addAndCreateSet(bmMeetingsForeignKeys,
                new TableInfo.ForeignKey("users", "CASCADE", "NO ACTION", Arrays.asList("fromUserId"), Arrays.asList("id")), 2);

        // Only meeting_id and meetingSessionId are indexed. Adding an index on componentId or the
        // user columns changes the expected layout and needs a migration.
        bmMeetingsIndices.add(new TableInfo.Index("index_bm_meetings_meeting_id", false, Arrays.asList("meeting_id")));
        bmMeetingsIndices.add(new TableInfo.Index("index_bm_meetings_meetingSessionId", false, Arrays.asList("meetingSessionId")));

        TableInfo bmMeetingsInfo = new TableInfo("bm_meetings", bmMeetingsColumns, bmMeetingsForeignKeys, bmMeetingsIndices);
        TableInfo bmMeetingsExisting = TableInfo.read(supportSQLiteDatabase, "bm_meetings");

        if (!bmMeetingsInfo.equals(bmMeetingsExisting)) {
            return new RoomOpenHelper.ValidationResult(false, CommonHelpers.concatWithRoomInfo("bm_meetings(com.quaderel.data.database.model.pelravan.PelraVanMeetingDB).\n Expected:\n", bmMeetingsInfo, "\n Found:\n", bmMeetingsExisting));
        }

        // Twelve columns: 11 puts plus image_size.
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

        HashSet interactiveMapsForeignKeys = CommonHelpers.putAndCreateSet(interactiveMapsColumns, "image_size",
                new TableInfo.Column("image_size", "REAL", false, 0, null, 1), 1);

        HashSet interactiveMapsIndices = CommonHelpers.addAndCreateSet(interactiveMapsForeignKeys,
                new TableInfo.ForeignKey("components", "CASCADE", "NO ACTION", Arrays.asList("componentId"), Arrays.asList("component_id")), 2);

        interactiveMapsIndices.add(new TableInfo.Index("index_interactive_maps_interactive_map_id", false, Arrays.asList("interactive_map_id")));
        interactiveMapsIndices.add(new TableInfo.Index("index_interactive_maps_componentId", false, Arrays.asList("componentId")));

        TableInfo interactiveMapsInfo = new TableInfo("interactive_maps", interactiveMapsColumns, interactiveMapsForeignKeys, interactiveMapsIndices);
        TableInfo interactiveMapsExisting = TableInfo.read(supportSQLiteDatabase, "interactive_maps");

        if (!interactiveMapsInfo.equals(interactiveMapsExisting)) {
            return new RoomOpenHelper.ValidationResult(false, CommonHelpers.concatWithRoomInfo("interactive_maps(com.quaderel.data.database.model.interactivemap.InteractiveMapDB).\n Expected:\n", interactiveMapsInfo, "\n Found:\n", interactiveMapsExisting));
        }

        // Three columns, with name added through the helper.
        HashMap<String, TableInfo.Column> interactiveMapLocationsColumns = new HashMap<>(3);
        interactiveMapLocationsColumns.put("interactive_map_location_id", new TableInfo.Column("interactive_map_location_id", "INTEGER", true, 1, null, 1));
        interactiveMapLocationsColumns.put("interactiveMapId", new TableInfo.Column("interactiveMapId", "INTEGER", true, 0, null, 1));

        HashSet interactiveMapLocationsForeignKeys = CommonHelpers.putAndCreateSet(interactiveMapLocationsColumns, "name",
                new TableInfo.Column("name", "TEXT", true, 0, null, 1), 1);

        // Locations cascade from interactive_maps, and shapes cascade from locations. Deleting a
        // map therefore clears both levels.
        HashSet interactiveMapLocationsIndices = CommonHelpers.addAndCreateSet(interactiveMapLocationsForeignKeys,
                new TableInfo.ForeignKey("interactive_maps", "CASCADE", "NO ACTION", Arrays.asList("interactiveMapId"), Arrays.asList("interactive_map_id")), 2);

        interactiveMapLocationsIndices.add(new TableInfo.Index("index_interactive_map_locations_interactive_map_location_id", false, Arrays.asList("interactive_map_location_id")));
        interactiveMapLocationsIndices.add(new TableInfo.Index("index_interactive_map_locations_interactiveMapId", false, Arrays.asList("interactiveMapId")));

        TableInfo interactiveMapLocationsInfo = new TableInfo("interactive_map_locations", interactiveMapLocationsColumns, interactiveMapLocationsForeignKeys, interactiveMapLocationsIndices);
        TableInfo interactiveMapLocationsExisting = TableInfo.read(supportSQLiteDatabase, "interactive_map_locations");

        if (!interactiveMapLocationsInfo.equals(interactiveMapLocationsExisting)) {
            return new RoomOpenHelper.ValidationResult(false, CommonHelpers.concatWithRoomInfo("interactive_map_locations(com.quaderel.data.database.model.interactivemap.InteractiveMapLocationDB).\n Expected:\n", interactiveMapLocationsInfo, "\n Found:\n", interactiveMapLocationsExisting));
        }

        // Fourteen columns: 13 puts plus radius_y.
        HashMap<String, TableInfo.Column> interactiveMapShapesColumns = new HashMap<>(14);
        interactiveMapShapesColumns.put("interactive_map_shape_id", new TableInfo.Column("interactive_map_shape_id", "INTEGER", true, 1, null, 1));
        interactiveMapShapesColumns.put("interactiveMapLocationId", new TableInfo.Column("interactiveMapLocationId", "INTEGER", true, 0, null, 1));
        interactiveMapShapesColumns.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        interactiveMapShapesColumns.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, 1));
        interactiveMapShapesColumns.put("thickness", new TableInfo.Column("thickness", "INTEGER", true, 0, null, 1));
        // Geometry fields are nullable because only those used by the shape type are stored.
        // points, center, size and radius are each optional.
        interactiveMapShapesColumns.put("angle", new TableInfo.Column("angle", "REAL", false, 0, null, 1));
        interactiveMapShapesColumns.put("isTransparent", new TableInfo.Column("isTransparent", "INTEGER", true, 0, null, 1));
        interactiveMapShapesColumns.put("points", new TableInfo.Column("points", "TEXT", false, 0, null, 1));
        interactiveMapShapesColumns.put("center_x", new TableInfo.Column("center_x", "REAL", false, 0, null, 1));
        interactiveMapShapesColumns.put("center_y", new TableInfo.Column("center_y", "REAL", false, 0, null, 1));
        interactiveMapShapesColumns.put("size_x", new TableInfo.Column("size_x", "REAL", false, 0, null, 1));
        interactiveMapShapesColumns.put("size_y", new TableInfo.Column("size_y", "REAL", false, 0, null, 1));
        interactiveMapShapesColumns.put("radius_x", new TableInfo.Column("radius_x", "REAL", false, 0, null, 1));

        HashSet interactiveMapShapesForeignKeys = CommonHelpers.putAndCreateSet(interactiveMapShapesColumns, "radius_y",
                new TableInfo.Column("radius_y", "REAL", false, 0, null, 1), 1);

        HashSet interactiveMapShapesIndices = CommonHelpers.addAndCreateSet(interactiveMapShapesForeignKeys,
                new TableInfo.ForeignKey("interactive_map_locations", "CASCADE", "NO ACTION", Arrays.asList("interactiveMapLocationId"), Arrays.asList("interactive_map_location_id")), 2);

        interactiveMapShapesIndices.add(new TableInfo.Index("index_interactive_map_shapes_interactive_map_shape_id", false, Arrays.asList("interactive_map_shape_id")));
        interactiveMapShapesIndices.add(new TableInfo.Index("index_interactive_map_shapes_interactiveMapLocationId", false, Arrays.asList("interactiveMapLocationId")));

        TableInfo interactiveMapShapesInfo = new TableInfo("interactive_map_shapes", interactiveMapShapesColumns, interactiveMapShapesForeignKeys, interactiveMapShapesIndices);
        TableInfo interactiveMapShapesExisting = TableInfo.read(supportSQLiteDatabase, "interactive_map_shapes");

        if (!interactiveMapShapesInfo.equals(interactiveMapShapesExisting)) {
            return new RoomOpenHelper.ValidationResult(false, CommonHelpers.concatWithRoomInfo("interactive_map_shapes(com.quaderel.data.database.model.interactivemap.InteractiveMapShapeDB).\n Expected:\n", interactiveMapShapesInfo, "\n Found:\n", interactiveMapShapesExisting));
        }

        // This is a join table with a composite key of two columns.
        HashMap<String, TableInfo.Column> interactiveMapLocationExhibitorJoinColumns = new HashMap<>(2);
        // interactiveMapLocationId is second in the primary key (position 2) and exhibitorId is
        // first (position 1). Room compares these positions, so swapping them fails validation.
        interactiveMapLocationExhibitorJoinColumns.put("interactiveMapLocationId", new TableInfo.Column("interactiveMapLocationId", "INTEGER", true, 2, null, 1));

        HashSet interactiveMapLocationExhibitorJoinForeignKeys = CommonHelpers.putAndCreateSet(interactiveMapLocationExhibitorJoinColumns, "exhibitorId",
                new TableInfo.Column("exhibitorId", "INTEGER", true, 1, null, 1), 2);

        // Either side of the pair is removed with CASCADE, so join rows disappear when the
        // location or the exhibitor is deleted.
        interactiveMapLocationExhibitorJoinForeignKeys.add(new TableInfo.ForeignKey("interactive_map_locations", "CASCADE", "NO ACTION", Arrays.asList("interactiveMapLocationId"), Arrays.asList("interactive_map_location_id")));

        HashSet interactiveMapLocationExhibitorJoinIndices = CommonHelpers.addAndCreateSet(interactiveMapLocationExhibitorJoinForeignKeys,
                new TableInfo.ForeignKey("bravano", "CASCADE", "NO ACTION", Arrays.asList("exhibitorId"), Arrays.asList("id")), 2);

        interactiveMapLocationExhibitorJoinIndices.add(new TableInfo.Index("index_interactive_map_location_exhibitor_join_exhibitorId", false, Arrays.asList("exhibitorId")));
        interactiveMapLocationExhibitorJoinIndices.add(new TableInfo.Index("index_interactive_map_location_exhibitor_join_interactiveMapLocationId", false, Arrays.asList("interactiveMapLocationId")));

        TableInfo interactiveMapLocationExhibitorJoinInfo = new TableInfo("interactive_map_location_exhibitor_join", interactiveMapLocationExhibitorJoinColumns, interactiveMapLocationExhibitorJoinForeignKeys, interactiveMapLocationExhibitorJoinIndices);
        TableInfo interactiveMapLocationExhibitorJoinExisting = TableInfo.read(supportSQLiteDatabase, "interactive_map_location_exhibitor_join");

        if (!interactiveMapLocationExhibitorJoinInfo.equals(interactiveMapLocationExhibitorJoinExisting)) {
            return new RoomOpenHelper.ValidationResult(false, CommonHelpers.concatWithRoomInfo("interactive_map_location_exhibitor_join(com.quaderel.data.database.model.interactivemap.InteractiveMapLocationExhibitorJoinDB).\n Expected:\n", interactiveMapLocationExhibitorJoinInfo, "\n Found:\n", interactiveMapLocationExhibitorJoinExisting));
        }

        // Sixteen columns: 15 puts plus image_size.
        HashMap<String, TableInfo.Column> bannersColumns = new HashMap<>(16);
        bannersColumns.put("banner_id", new TableInfo.Column("banner_id", "INTEGER", true, 1, null, 1));
        bannersColumns.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 0, null, 1));
        bannersColumns.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 0, null, 1));
        // targetComponentId is nullable and indexed, but it has no foreign key. Only componentId
        // is constrained.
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

        HashSet bannersForeignKeys = CommonHelpers.putAndCreateSet(bannersColumns, "image_size",
                new TableInfo.Column("image_size", "REAL", false, 0, null, 1), 1);

        // The trailing 3 matches the three indices added below.
        HashSet bannersIndices = CommonHelpers.addAndCreateSet(bannersForeignKeys,
                new TableInfo.ForeignKey("components", "CASCADE", "NO ACTION", Arrays.asList("componentId"), Arrays.asList("component_id")), 3);

        bannersIndices.add(new TableInfo.Index("index_banners_banner_id", false, Arrays.asList("banner_id")));
        bannersIndices.add(new TableInfo.Index("index_banners_componentId", false, Arrays.asList("componentId")));
        bannersIndices.add(new TableInfo.Index("index_banners_targetComponentId", false, Arrays.asList("targetComponentId")));

        TableInfo bannersInfo = new TableInfo("banners", bannersColumns, bannersForeignKeys, bannersIndices);
        TableInfo bannersExisting = TableInfo.read(supportSQLiteDatabase, "banners");

        if (!bannersInfo.equals(bannersExisting)) {
            return new RoomOpenHelper.ValidationResult(false, CommonHelpers.concatWithRoomInfo("banners(com.quaderel.data.database.model.banner.BannerDB).\n Expected:\n", bannersInfo, "\n Found:\n", bannersExisting));
        }

        // Seventeen columns: 16 puts plus attachment_size. The primary key is a TEXT id.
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

        // The trailing 0 and the empty index set below mean this table expects no foreign keys and
        // no indices. Any added in the database would cause a mismatch.
        HashSet checkInUsersForeignKeys = CommonHelpers.putAndCreateSet(checkInUsersColumns, "attachment_size",
                new TableInfo.Column("attachment_size", "REAL", false, 0, null, 1), 0);

        // This is an empty set rather than null, so indices are compared and must also be absent
        // in the database.
        HashSet<TableInfo.Index> checkInUsersIndices = new HashSet<>(0);

        TableInfo checkInUsersInfo = new TableInfo("check_in_users", checkInUsersColumns, checkInUsersForeignKeys, checkInUsersIndices);
        TableInfo checkInUsersExisting = TableInfo.read(supportSQLiteDatabase, "check_in_users");

        if (!checkInUsersInfo.equals(checkInUsersExisting)) {
            return new RoomOpenHelper.ValidationResult(false, CommonHelpers.concatWithRoomInfo("check_in_users(com.quaderel.data.database.model.checkin.CheckInUserDB).\n Expected:\n", checkInUsersInfo, "\n Found:\n", checkInUsersExisting));
        }

        // Five columns, with colorHex added through the helper.
        HashMap<String, TableInfo.Column> userTagsColumns = new HashMap<>(5);
        userTagsColumns.put("user_tag_id", new TableInfo.Column("user_tag_id", "INTEGER", true, 1, null, 1));
        userTagsColumns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        userTagsColumns.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, 1));
        userTagsColumns.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 0, null, 1));

        HashSet userTagsForeignKeys = CommonHelpers.putAndCreateSet(userTagsColumns, "colorHex",
                new TableInfo.Column("colorHex", "TEXT", true, 0, null, 1), 1);

        // Tags cascade from events through events.event_id.
        HashSet userTagsIndices = CommonHelpers.addAndCreateSet(userTagsForeignKeys,
                new TableInfo.ForeignKey("events", "CASCADE", "NO ACTION", Arrays.asList("eventId"), Arrays.asList("event_id")), 2);

        userTagsIndices.add(new TableInfo.Index("index_user_tags_eventId", false, Arrays.asList("eventId")));
        userTagsIndices.add(new TableInfo.Index("index_user_tags_user_tag_id", false, Arrays.asList("user_tag_id")));

        TableInfo userTagsInfo = new TableInfo("user_tags", userTagsColumns, userTagsForeignKeys, userTagsIndices);
        TableInfo userTagsExisting = TableInfo.read(supportSQLiteDatabase, "user_tags");

        if (!userTagsInfo.equals(userTagsExisting)) {
            return new RoomOpenHelper.ValidationResult(false, CommonHelpers.concatWithRoomInfo("user_tags(com.quaderel.data.database.model.user.UserTagDB).\n Expected:\n", userTagsInfo, "\n Found:\n", userTagsExisting));
        }

        // Twenty-seven columns: 26 puts plus attachment_size. The primary key is TEXT.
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
        // showContactDetails and tags are the only required fields after the names. Contact and
        // profile fields may all be null.
        exhibitorContactUsersColumns.put("showContactDetails", new TableInfo.Column("showContactDetails", "INTEGER", true, 0, null, 1));
        exhibitorContactUsersColumns.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, 1));
        exhibitorContactUsersColumns.put("attachment_id", new TableInfo.Column("attachment_id", "INTEGER", false, 0, null, 1));
        exhibitorContactUsersColumns.put("attachment_fileUrl", new TableInfo.Column("attachment_fileUrl", "TEXT", false, 0, null, 1));
        exhibitorContactUsersColumns.put("attachment_thumbnail200Url", new TableInfo.Column("attachment_thumbnail200Url", "TEXT", false, 0, null, 1));
        exhibitorContactUsersColumns.put("attachment_thumbnail750Url", new TableInfo.Column("attachment_thumbnail750Url", "TEXT", false, 0, null, 1));
        exhibitorContactUsersColumns.put("attachment_contentType", new TableInfo.Column("attachment_contentType", "TEXT", false, 0, null, 1));
        exhibitorContactUsersColumns.put("attachment_height", new TableInfo.Column("attachment_height", "INTEGER", false, 0, null, 1));
        exhibitorContactUsersColumns.put("attachment_width", new TableInfo.Column("attachment_width", "INTEGER", false, 0, null, 1));

        HashSet exhibitorContactUsersForeignKeys = CommonHelpers.putAndCreateSet(exhibitorContactUsersColumns, "attachment_size",
                new TableInfo.Column("attachment_size", "REAL", false, 0, null, 1), 1);

        HashSet exhibitorContactUsersIndices = CommonHelpers.addAndCreateSet(exhibitorContactUsersForeignKeys,
                new TableInfo.ForeignKey("bravano", "CASCADE", "NO ACTION", Arrays.asList("exhibitorId"), Arrays.asList("id")), 2);

        exhibitorContactUsersIndices.add(new TableInfo.Index("index_exhibitor_contact_users_exhibitor_contact_user_id", false, Arrays.asList("exhibitor_contact_user_id")));
        exhibitorContactUsersIndices.add(new TableInfo.Index("index_exhibitor_contact_users_exhibitorId", false, Arrays.asList("exhibitorId")));

        TableInfo exhibitorContactUsersInfo = new TableInfo("exhibitor_contact_users", exhibitorContactUsersColumns, exhibitorContactUsersForeignKeys, exhibitorContactUsersIndices);
        TableInfo exhibitorContactUsersExisting = TableInfo.read(supportSQLiteDatabase, "exhibitor_contact_users");

        if (!exhibitorContactUsersInfo.equals(exhibitorContactUsersExisting)) {
            return new RoomOpenHelper.ValidationResult(false, CommonHelpers.concatWithRoomInfo("exhibitor_contact_users(com.quaderel.data.database.model.bravano.ExhibitorContactUserDB).\n Expected:\n", exhibitorContactUsersInfo, "\n Found:\n", exhibitorContactUsersExisting));
        }

        // Thirteen columns: 12 puts plus place_roomName.
        HashMap<String, TableInfo.Column> bookingReservationsColumns = new HashMap<>(13);
        bookingReservationsColumns.put("booking_reservation_id", new TableInfo.Column("booking_reservation_id", "INTEGER", true, 1, null, 1));
        // This table uses component_id as its own column name, the same name as the referenced
        // key, unlike the componentId used elsewhere.
        bookingReservationsColumns.put("component_id", new TableInfo.Column("component_id", "INTEGER", true, 0, null, 1));
        bookingReservationsColumns.put("booking_session_id", new TableInfo.Column("booking_session_id", "INTEGER", true, 0, null, 1));
        bookingReservationsColumns.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        bookingReservationsColumns.put("time_start", new TableInfo.Column("time_start", "INTEGER", true, 0, null, 1));
        bookingReservationsColumns.put("time_end", new TableInfo.Column("time_end", "INTEGER", true, 0, null, 1));
        // All the flattened day, filter and place fields are NOT NULL, so a reservation must carry
        // all three.
        bookingReservationsColumns.put("day_id", new TableInfo.Column("day_id", "INTEGER", true, 0, null, 1));
        bookingReservationsColumns.put("day_date", new TableInfo.Column("day_date", "TEXT", true, 0, null, 1));
        bookingReservationsColumns.put("filter_id", new TableInfo.Column("filter_id", "INTEGER", true, 0, null, 1));
        bookingReservationsColumns.put("filter_name", new TableInfo.Column("filter_name", "TEXT", true, 0, null, 1));
        bookingReservationsColumns.put("place_id", new TableInfo.Column("place_id", "INTEGER", true, 0, null, 1));
        bookingReservationsColumns.put("place_buildingName", new TableInfo.Column("place_buildingName", "TEXT", true, 0, null, 1));

        HashSet bookingReservationsForeignKeys = CommonHelpers.putAndCreateSet(bookingReservationsColumns, "place_roomName",
                new TableInfo.Column("place_roomName", "TEXT", true, 0, null, 1), 1);

        HashSet bookingReservationsIndices = CommonHelpers.addAndCreateSet(bookingReservationsForeignKeys,
                new TableInfo.ForeignKey("components", "CASCADE", "NO ACTION", Arrays.asList("component_id"), Arrays.asList("component_id")), 2);

        bookingReservationsIndices.add(new TableInfo.Index("index_booking_reservations_booking_reservation_id", false, Arrays.asList("booking_reservation_id")));
        bookingReservationsIndices.add(new TableInfo.Index("index_booking_reservations_component_id", false, Arrays.asList("component_id")));

        TableInfo bookingReservationsInfo = new TableInfo("booking_reservations", bookingReservationsColumns, bookingReservationsForeignKeys, bookingReservationsIndices);
        TableInfo bookingReservationsExisting = TableInfo.read(supportSQLiteDatabase, "booking_reservations");

        if (!bookingReservationsInfo.equals(bookingReservationsExisting)) {
            return new RoomOpenHelper.ValidationResult(false, CommonHelpers.concatWithRoomInfo("booking_reservations(com.quaderel.data.database.model.booking.BookingReservationDB).\n Expected:\n", bookingReservationsInfo, "\n Found:\n", bookingReservationsExisting));
        }

        // Fifteen columns: 14 puts plus picture_size.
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

        // The trailing 0 and the empty set below: coupons expect no foreign keys and no indices,
        // even though eventId is present.
        HashSet melroVioForeignKeys = CommonHelpers.putAndCreateSet(melroVioColumns, "picture_size",
                new TableInfo.Column("picture_size", "REAL", false, 0, null, 1), 0);

        HashSet<TableInfo.Index> melroVioIndices = new HashSet<>(0);

        TableInfo melroVioInfo = new TableInfo("event_coupons", melroVioColumns, melroVioForeignKeys, melroVioIndices);
        TableInfo melroVioExisting = TableInfo.read(supportSQLiteDatabase, "event_coupons");

        if (!melroVioInfo.equals(melroVioExisting)) {
            return new RoomOpenHelper.ValidationResult(false, CommonHelpers.concatWithRoomInfo("event_coupons(com.quaderel.data.database.model.belrarix.BelraRixDB).\n Expected:\n", melroVioInfo, "\n Found:\n", melroVioExisting));
        }

        // Thirteen columns: 12 puts plus picture_size. There are no keys or indices.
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

        HashSet belraRixCategoriesForeignKeys = CommonHelpers.putAndCreateSet(belraRixCategoriesColumns, "picture_size",
                new TableInfo.Column("picture_size", "REAL", false, 0, null, 1), 0);

        HashSet<TableInfo.Index> belraRixCategoriesIndices = new HashSet<>(0);

        TableInfo belraRixCategoriesInfo = new TableInfo("event_coupon_categories", belraRixCategoriesColumns, belraRixCategoriesForeignKeys, belraRixCategoriesIndices);
        TableInfo belraRixCategoriesExisting = TableInfo.read(supportSQLiteDatabase, "event_coupon_categories");

        if (!belraRixCategoriesInfo.equals(belraRixCategoriesExisting)) {
            return new RoomOpenHelper.ValidationResult(false, CommonHelpers.concatWithRoomInfo("event_coupon_categories(com.quaderel.data.database.model.belrarix.BelraRixCategoryDB).\n Expected:\n", belraRixCategoriesInfo, "\n Found:\n", belraRixCategoriesExisting));
        }

        // This is a join table with a composite primary key.
        HashMap<String, TableInfo.Column> belraRixCategoryExhibitorJoinColumns = new HashMap<>(2);
        // belraRixCategoryId is first in the key and exhibitorId is second. This order is the
        // reverse of the map-location join above.
        belraRixCategoryExhibitorJoinColumns.put("belraRixCategoryId", new TableInfo.Column("belraRixCategoryId", "INTEGER", true, 1, null, 1));

        HashSet belraRixCategoryExhibitorJoinForeignKeys = CommonHelpers.putAndCreateSet(belraRixCategoryExhibitorJoinColumns, "exhibitorId",
                new TableInfo.Column("exhibitorId", "INTEGER", true, 2, null, 1), 2);

        // Deleting a category cascades into this join.
        belraRixCategoryExhibitorJoinForeignKeys.add(new TableInfo.ForeignKey("event_coupon_categories", "CASCADE", "NO ACTION", Arrays.asList("belraRixCategoryId"), Arrays.asList("id")));

        // The exhibitor side uses NO ACTION on delete. Removing an exhibitor that still has join
        // rows is not cascaded here, and is rejected when foreign-key enforcement is on.
        HashSet belraRixCategoryExhibitorJoinIndices = CommonHelpers.addAndCreateSet(belraRixCategoryExhibitorJoinForeignKeys,
                new TableInfo.ForeignKey("bravano", "NO ACTION", "NO ACTION", Arrays.asList("exhibitorId"), Arrays.asList("id")), 2);

        belraRixCategoryExhibitorJoinIndices.add(new TableInfo.Index("index_event_coupon_category_exhibitor_join_belraRixCategoryId", false, Arrays.asList("belraRixCategoryId")));
        belraRixCategoryExhibitorJoinIndices.add(new TableInfo.Index("index_event_coupon_category_exhibitor_join_exhibitorId", false, Arrays.asList("exhibitorId")));

        TableInfo belraRixCategoryExhibitorJoinInfo = new TableInfo("event_coupon_category_exhibitor_join", belraRixCategoryExhibitorJoinColumns, belraRixCategoryExhibitorJoinForeignKeys, belraRixCategoryExhibitorJoinIndices);
        TableInfo belraRixCategoryExhibitorJoinExisting = TableInfo.read(supportSQLiteDatabase, "event_coupon_category_exhibitor_join");

        if (!belraRixCategoryExhibitorJoinInfo.equals(belraRixCategoryExhibitorJoinExisting)) {
            return new RoomOpenHelper.ValidationResult(false, CommonHelpers.concatWithRoomInfo("event_coupon_category_exhibitor_join(com.quaderel.data.database.model.belrarix.BelraRixCategoryExhibitorJoinDB).\n Expected:\n", belraRixCategoryExhibitorJoinInfo, "\n Found:\n", belraRixCategoryExhibitorJoinExisting));
        }

        // This is a join table keyed by userId (position 1) and then speakerId (position 2).
        HashMap<String, TableInfo.Column> speakerModeratorsColumns = new HashMap<>(2);
        speakerModeratorsColumns.put("speakerId", new TableInfo.Column("speakerId", "TEXT", true, 2, null, 1));

        HashSet speakerModeratorsForeignKeys = CommonHelpers.putAndCreateSet(speakerModeratorsColumns, "userId",
                new TableInfo.Column("userId", "TEXT", true, 1, null, 1), 2);

        // Both references use NO ACTION, so moderator rows are not removed when a speaker or user
        // is deleted.
        speakerModeratorsForeignKeys.add(new TableInfo.ForeignKey("speakers", "NO ACTION", "NO ACTION", Arrays.asList("speakerId"), Arrays.asList("speaker_id")));

        HashSet speakerModeratorsIndices = CommonHelpers.addAndCreateSet(speakerModeratorsForeignKeys,
                new TableInfo.ForeignKey("users", "NO ACTION", "NO ACTION", Arrays.asList("userId"), Arrays.asList("id")), 2);

        speakerModeratorsIndices.add(new TableInfo.Index("index_speaker_moderators_speakerId", false, Arrays.asList("speakerId")));
        speakerModeratorsIndices.add(new TableInfo.Index("index_speaker_moderators_userId", false, Arrays.asList("userId")));

        TableInfo speakerModeratorsInfo = new TableInfo("speaker_moderators", speakerModeratorsColumns, speakerModeratorsForeignKeys, speakerModeratorsIndices);
        TableInfo speakerModeratorsExisting = TableInfo.read(supportSQLiteDatabase, "speaker_moderators");

        if (!speakerModeratorsInfo.equals(speakerModeratorsExisting)) {
            return new RoomOpenHelper.ValidationResult(false, CommonHelpers.concatWithRoomInfo("speaker_moderators(com.quaderel.data.database.model.moderator.SpeakerModeratorDB).\n Expected:\n", speakerModeratorsInfo, "\n Found:\n", speakerModeratorsExisting));
        }

        // Same shape as speaker_moderators, keyed by userId and then exhibitorId, with NO ACTION
        // on both sides.
        HashMap<String, TableInfo.Column> exhibitorModeratorsColumns = new HashMap<>(2);
        exhibitorModeratorsColumns.put("exhibitorId", new TableInfo.Column("exhibitorId", "INTEGER", true, 2, null, 1));

        HashSet exhibitorModeratorsForeignKeys = CommonHelpers.putAndCreateSet(exhibitorModeratorsColumns, "userId",
                new TableInfo.Column("userId", "TEXT", true, 1, null, 1), 2);

        exhibitorModeratorsForeignKeys.add(new TableInfo.ForeignKey("bravano", "NO ACTION", "NO ACTION", Arrays.asList("exhibitorId"), Arrays.asList("id")));

        HashSet exhibitorModeratorsIndices = CommonHelpers.addAndCreateSet(exhibitorModeratorsForeignKeys,
                new TableInfo.ForeignKey("users", "NO ACTION", "NO ACTION", Arrays.asList("userId"), Arrays.asList("id")), 2);

        exhibitorModeratorsIndices.add(new TableInfo.Index("index_exhibitor_moderators_exhibitorId", false, Arrays.asList("exhibitorId")));
        exhibitorModeratorsIndices.add(new TableInfo.Index("index_exhibitor_moderators_userId", false, Arrays.asList("userId")));

        TableInfo exhibitorModeratorsInfo = new TableInfo("exhibitor_moderators", exhibitorModeratorsColumns, exhibitorModeratorsForeignKeys, exhibitorModeratorsIndices);
        TableInfo exhibitorModeratorsExisting = TableInfo.read(supportSQLiteDatabase, "exhibitor_moderators");

        if (!exhibitorModeratorsInfo.equals(exhibitorModeratorsExisting)) {
            return new RoomOpenHelper.ValidationResult(false, CommonHelpers.concatWithRoomInfo("exhibitor_moderators(com.quaderel.data.database.model.moderator.ExhibitorModeratorDB).\n Expected:\n", exhibitorModeratorsInfo, "\n Found:\n", exhibitorModeratorsExisting));
        }

        // Twenty-five columns: 24 puts plus qrCodeVisible.
        HashMap<String, TableInfo.Column> eventBadgeConfigsColumns = new HashMap<>(25);
        eventBadgeConfigsColumns.put("event_badge_config_id", new TableInfo.Column("event_badge_config_id", "INTEGER", true, 1, null, 1));
        eventBadgeConfigsColumns.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 0, null, 1));
        eventBadgeConfigsColumns.put("printerDeviceName", new TableInfo.Column("printerDeviceName", "TEXT", true, 0, null, 1));
        eventBadgeConfigsColumns.put("printerLabelSize", new TableInfo.Column("printerLabelSize", "TEXT", true, 0, null, 1));
        eventBadgeConfigsColumns.put("automaticPrinting", new TableInfo.Column("automaticPrinting", "INTEGER", true, 0, null, 1));
        // topText and bottomText are the only nullable fields. Their size and style columns are
        // required even when the text is absent.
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

        HashSet eventBadgeConfigsForeignKeys = CommonHelpers.putAndCreateSet(eventBadgeConfigsColumns, "qrCodeVisible",
                new TableInfo.Column("qrCodeVisible", "INTEGER", true, 0, null, 1), 1);

        HashSet eventBadgeConfigsIndices = CommonHelpers.addAndCreateSet(eventBadgeConfigsForeignKeys,
                new TableInfo.ForeignKey("events", "CASCADE", "NO ACTION", Arrays.asList("eventId"), Arrays.asList("event_id")), 2);

        eventBadgeConfigsIndices.add(new TableInfo.Index("index_event_badge_configs_event_badge_config_id", false, Arrays.asList("event_badge_config_id")));
        eventBadgeConfigsIndices.add(new TableInfo.Index("index_event_badge_configs_eventId", false, Arrays.asList("eventId")));

        TableInfo eventBadgeConfigsInfo = new TableInfo("event_badge_configs", eventBadgeConfigsColumns, eventBadgeConfigsForeignKeys, eventBadgeConfigsIndices);
        TableInfo eventBadgeConfigsExisting = TableInfo.read(supportSQLiteDatabase, "event_badge_configs");

        if (!eventBadgeConfigsInfo.equals(eventBadgeConfigsExisting)) {
            return new RoomOpenHelper.ValidationResult(false, CommonHelpers.concatWithRoomInfo("event_badge_configs(com.quaderel.data.database.model.checkin.EventBadgeConfigDB).\n Expected:\n", eventBadgeConfigsInfo, "\n Found:\n", eventBadgeConfigsExisting));
        }

        // Three columns, with name added through the helper.
        HashMap<String, TableInfo.Column> eventAddonsColumns = new HashMap<>(3);
        eventAddonsColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        eventAddonsColumns.put("eventTicketReservationId", new TableInfo.Column("eventTicketReservationId", "INTEGER", true, 0, null, 1));

        HashSet eventAddonsForeignKeys = CommonHelpers.putAndCreateSet(eventAddonsColumns, "name",
                new TableInfo.Column("name", "TEXT", true, 0, null, 1), 1);

        // Add-ons cascade from event_ticket_reservations through event_ticket_reservation_id.
        HashSet eventAddonsIndices = CommonHelpers.addAndCreateSet(eventAddonsForeignKeys,
                new TableInfo.ForeignKey("event_ticket_reservations", "CASCADE", "NO ACTION", Arrays.asList("eventTicketReservationId"), Arrays.asList("event_ticket_reservation_id")), 2);

        eventAddonsIndices.add(new TableInfo.Index("index_event_addons_id", false, Arrays.asList("id")));
        eventAddonsIndices.add(new TableInfo.Index("index_event_addons_eventTicketReservationId", false, Arrays.asList("eventTicketReservationId")));

        TableInfo eventAddonsInfo = new TableInfo("event_addons", eventAddonsColumns, eventAddonsForeignKeys, eventAddonsIndices);
        TableInfo eventAddonsExisting = TableInfo.read(supportSQLiteDatabase, "event_addons");

        if (!eventAddonsInfo.equals(eventAddonsExisting)) {
            return new RoomOpenHelper.ValidationResult(false, CommonHelpers.concatWithRoomInfo("event_addons(com.quaderel.data.database.model.ticket.EventAddonDB).\n Expected:\n", eventAddonsInfo, "\n Found:\n", eventAddonsExisting));
        }

        // Eight columns: seven puts plus questionVisible.
        HashMap<String, TableInfo.Column> meetingFilterGroupsColumns = new HashMap<>(8);
        meetingFilterGroupsColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        meetingFilterGroupsColumns.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 0, null, 1));
        meetingFilterGroupsColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        meetingFilterGroupsColumns.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
        meetingFilterGroupsColumns.put("multiChoice", new TableInfo.Column("multiChoice", "INTEGER", true, 0, null, 1));
        meetingFilterGroupsColumns.put("required", new TableInfo.Column("required", "INTEGER", true, 0, null, 1));
        meetingFilterGroupsColumns.put("question", new TableInfo.Column("question", "TEXT", true, 0, null, 1));

        HashSet meetingFilterGroupsForeignKeys = CommonHelpers.putAndCreateSet(meetingFilterGroupsColumns, "questionVisible",
                new TableInfo.Column("questionVisible", "INTEGER", true, 0, null, 1), 1);

        // The trailing 1 matches the single index added below. The group id itself is not indexed
        // here.
        HashSet meetingFilterGroupsIndices = CommonHelpers.addAndCreateSet(meetingFilterGroupsForeignKeys,
                new TableInfo.ForeignKey("events", "CASCADE", "NO ACTION", Arrays.asList("eventId"), Arrays.asList("event_id")), 1);

        meetingFilterGroupsIndices.add(new TableInfo.Index("index_meeting_filter_groups_eventId", false, Arrays.asList("eventId")));

        TableInfo meetingFilterGroupsInfo = new TableInfo("meeting_filter_groups", meetingFilterGroupsColumns, meetingFilterGroupsForeignKeys, meetingFilterGroupsIndices);
        TableInfo meetingFilterGroupsExisting = TableInfo.read(supportSQLiteDatabase, "meeting_filter_groups");

        if (!meetingFilterGroupsInfo.equals(meetingFilterGroupsExisting)) {
            return new RoomOpenHelper.ValidationResult(false, CommonHelpers.concatWithRoomInfo("meeting_filter_groups(com.quaderel.data.database.model.pelravan.PelraVanFilterGroupDB).\n Expected:\n", meetingFilterGroupsInfo, "\n Found:\n", meetingFilterGroupsExisting));
        }

        // Eight columns: seven puts plus eventId.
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
        HashSet meetingFilterTagsForeignKeys = CommonHelpers.putAndCreateSet(meetingFilterTagsColumns, "eventId",
                new TableInfo.Column("eventId", "INTEGER", true, 0, null, 1), 1);

        HashSet meetingFilterTagsIndices = CommonHelpers.addAndCreateSet(meetingFilterTagsForeignKeys,
                new TableInfo.ForeignKey("meeting_filter_groups", "CASCADE", "NO ACTION", Arrays.asList("pelraVanFilterGroupId"), Arrays.asList("id")), 1);

        meetingFilterTagsIndices.add(new TableInfo.Index("index_meeting_filter_tags_pelraVanFilterGroupId", false, Arrays.asList("pelraVanFilterGroupId")));

        TableInfo meetingFilterTagsInfo = new TableInfo("meeting_filter_tags", meetingFilterTagsColumns, meetingFilterTagsForeignKeys, meetingFilterTagsIndices);
        TableInfo meetingFilterTagsExisting = TableInfo.read(supportSQLiteDatabase, "meeting_filter_tags");

        if (!meetingFilterTagsInfo.equals(meetingFilterTagsExisting)) {
            return new RoomOpenHelper.ValidationResult(false, CommonHelpers.concatWithRoomInfo("meeting_filter_tags(com.quaderel.data.database.model.pelravan.PelraVanFilterTagDB).\n Expected:\n", meetingFilterTagsInfo, "\n Found:\n", meetingFilterTagsExisting));
        }

        // This is a join table with a composite key: pelraVanFilterGroupId first, then
        // componentId second.
        HashMap<String, TableInfo.Column> meetingFilterGroupsComponentJoinsColumns = new HashMap<>(2);
        meetingFilterGroupsComponentJoinsColumns.put("pelraVanFilterGroupId", new TableInfo.Column("pelraVanFilterGroupId", "INTEGER", true, 1, null, 1));

        HashSet meetingFilterGroupsComponentJoinsForeignKeys = CommonHelpers.putAndCreateSet(meetingFilterGroupsComponentJoinsColumns, "componentId",
                new TableInfo.Column("componentId", "INTEGER", true, 2, null, 1), 2);

        meetingFilterGroupsComponentJoinsForeignKeys.add(new TableInfo.ForeignKey("meeting_filter_groups", "CASCADE", "NO ACTION", Arrays.asList("pelraVanFilterGroupId"), Arrays.asList("id")));

        // Both sides cascade, so join rows go away when either the filter group or the component
        // is deleted.
        HashSet meetingFilterGroupsComponentJoinsIndices = CommonHelpers.addAndCreateSet(meetingFilterGroupsComponentJoinsForeignKeys,
                new TableInfo.ForeignKey("components", "CASCADE", "NO ACTION", Arrays.asList("componentId"), Arrays.asList("component_id")), 2);

        meetingFilterGroupsComponentJoinsIndices.add(new TableInfo.Index("index_meeting_filter_groups_component_joins_pelraVanFilterGroupId", false, Arrays.asList("pelraVanFilterGroupId")));
        meetingFilterGroupsComponentJoinsIndices.add(new TableInfo.Index("index_meeting_filter_groups_component_joins_componentId", false, Arrays.asList("componentId")));

        TableInfo meetingFilterGroupsComponentJoinsInfo = new TableInfo("meeting_filter_groups_component_joins", meetingFilterGroupsComponentJoinsColumns, meetingFilterGroupsComponentJoinsForeignKeys, meetingFilterGroupsComponentJoinsIndices);
        TableInfo meetingFilterGroupsComponentJoinsExisting = TableInfo.read(supportSQLiteDatabase, "meeting_filter_groups_component_joins");

        if (!meetingFilterGroupsComponentJoinsInfo.equals(meetingFilterGroupsComponentJoinsExisting)) {
            return new RoomOpenHelper.ValidationResult(false, CommonHelpers.concatWithRoomInfo("meeting_filter_groups_component_joins(com.quaderel.data.database.model.pelravan.PelraVanFilterGroupComponentJoinDB).\n Expected:\n", meetingFilterGroupsComponentJoinsInfo, "\n Found:\n", meetingFilterGroupsComponentJoinsExisting));
        }

        // Seven columns, with completed added through the helper.
        HashMap<String, TableInfo.Column> formsColumns = new HashMap<>(7);
        formsColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        formsColumns.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 0, null, 1));
        formsColumns.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
        formsColumns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        formsColumns.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, 1));
        // jsonConfig is a required TEXT column, so the form configuration is stored as one string.
        formsColumns.put("jsonConfig", new TableInfo.Column("jsonConfig", "TEXT", true, 0, null, 1));

        HashSet formsForeignKeys = CommonHelpers.putAndCreateSet(formsColumns, "completed",
                new TableInfo.Column("completed", "INTEGER", true, 0, null, 1), 1);

        HashSet formsIndices = CommonHelpers.addAndCreateSet(formsForeignKeys,
                new TableInfo.ForeignKey("components", "CASCADE", "NO ACTION", Arrays.asList("componentId"), Arrays.asList("component_id")), 2);

        formsIndices.add(new TableInfo.Index("index_forms_id", false, Arrays.asList("id")));
        formsIndices.add(new TableInfo.Index("index_forms_componentId", false, Arrays.asList("componentId")));

        TableInfo formsInfo = new TableInfo("forms", formsColumns, formsForeignKeys, formsIndices);
        TableInfo formsExisting = TableInfo.read(supportSQLiteDatabase, "forms");

        if (!formsInfo.equals(formsExisting)) {
            return new RoomOpenHelper.ValidationResult(false, CommonHelpers.concatWithRoomInfo("forms(com.quaderel.data.database.model.forms.FormDB).\n Expected:\n", formsInfo, "\n Found:\n", formsExisting));
        }

        // Twenty-three columns: 22 puts plus responses.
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
        // note, rating and responses are NOT NULL, so a scan needs values for them even before it
        // is annotated.
        leadScansColumns.put("note", new TableInfo.Column("note", "TEXT", true, 0, null, 1));
        leadScansColumns.put("rating", new TableInfo.Column("rating", "INTEGER", true, 0, null, 1));

        HashSet leadScansForeignKeys = CommonHelpers.putAndCreateSet(leadScansColumns, "responses",
                new TableInfo.Column("responses", "TEXT", true, 0, null, 1), 1);

        HashSet leadScansIndices = CommonHelpers.addAndCreateSet(leadScansForeignKeys,
                new TableInfo.ForeignKey("components", "CASCADE", "NO ACTION", Arrays.asList("componentId"), Arrays.asList("component_id")), 2);

        leadScansIndices.add(new TableInfo.Index("index_lead_scans_lead_scan_id", false, Arrays.asList("lead_scan_id")));
        leadScansIndices.add(new TableInfo.Index("index_lead_scans_componentId", false, Arrays.asList("componentId")));

        TableInfo leadScansInfo = new TableInfo("lead_scans", leadScansColumns, leadScansForeignKeys, leadScansIndices);
        TableInfo leadScansExisting = TableInfo.read(supportSQLiteDatabase, "lead_scans");

        if (!leadScansInfo.equals(leadScansExisting)) {
            return new RoomOpenHelper.ValidationResult(false, CommonHelpers.concatWithRoomInfo("lead_scans(com.quaderel.data.database.model.tormetor.TormeTorDB).\n Expected:\n", leadScansInfo, "\n Found:\n", leadScansExisting));
        }

        // Nine columns: eight puts plus updatedAtTimestamp.
        HashMap<String, TableInfo.Column> tormeTorFormsColumns = new HashMap<>(9);
        // The primary key is declared without NOT NULL. Room compares this flag, so the database
        // column must also allow null to match.
        tormeTorFormsColumns.put("lead_scan_form_id", new TableInfo.Column("lead_scan_form_id", "INTEGER", false, 1, null, 1));
        tormeTorFormsColumns.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 0, null, 1));
        tormeTorFormsColumns.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
        tormeTorFormsColumns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        tormeTorFormsColumns.put("formConfig", new TableInfo.Column("formConfig", "TEXT", true, 0, null, 1));
        tormeTorFormsColumns.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, 1));
        tormeTorFormsColumns.put("isDraft", new TableInfo.Column("isDraft", "INTEGER", true, 0, null, 1));
        tormeTorFormsColumns.put("createdAtTimestamp", new TableInfo.Column("createdAtTimestamp", "INTEGER", true, 0, null, 1));

        HashSet tormeTorFormsForeignKeys = CommonHelpers.putAndCreateSet(tormeTorFormsColumns, "updatedAtTimestamp",
                new TableInfo.Column("updatedAtTimestamp", "INTEGER", true, 0, null, 1), 1);

        // Forms cascade from components, and fields cascade from forms. Deleting a component
        // therefore clears both tables.
        HashSet tormeTorFormsIndices = CommonHelpers.addAndCreateSet(tormeTorFormsForeignKeys,
                new TableInfo.ForeignKey("components", "CASCADE", "NO ACTION", Arrays.asList("componentId"), Arrays.asList("component_id")), 2);

        tormeTorFormsIndices.add(new TableInfo.Index("index_lead_scan_forms_lead_scan_form_id", false, Arrays.asList("lead_scan_form_id")));
        tormeTorFormsIndices.add(new TableInfo.Index("index_lead_scan_forms_componentId", false, Arrays.asList("componentId")));

        TableInfo tormeTorFormsInfo = new TableInfo("lead_scan_forms", tormeTorFormsColumns, tormeTorFormsForeignKeys, tormeTorFormsIndices);
        TableInfo tormeTorFormsExisting = TableInfo.read(supportSQLiteDatabase, "lead_scan_forms");

        if (!tormeTorFormsInfo.equals(tormeTorFormsExisting)) {
            return new RoomOpenHelper.ValidationResult(false, CommonHelpers.concatWithRoomInfo("lead_scan_forms(com.quaderel.data.database.model.tormetor.TormeTorFormDB).\n Expected:\n", tormeTorFormsInfo, "\n Found:\n", tormeTorFormsExisting));
        }

        // Six columns, with type added through the helper.
        HashMap<String, TableInfo.Column> tormeTorFormFieldsColumns = new HashMap<>(6);
        // As with lead_scan_forms, the primary key here is expected without NOT NULL.
        tormeTorFormFieldsColumns.put("lead_scan_form_field_id", new TableInfo.Column("lead_scan_form_field_id", "INTEGER", false, 1, null, 1));
        tormeTorFormFieldsColumns.put("fieldId", new TableInfo.Column("fieldId", "TEXT", true, 0, null, 1));
        tormeTorFormFieldsColumns.put("tormeTorFormId", new TableInfo.Column("tormeTorFormId", "INTEGER", true, 0, null, 1));
        tormeTorFormFieldsColumns.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
        tormeTorFormFieldsColumns.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, 1));

        HashSet tormeTorFormFieldsForeignKeys = CommonHelpers.putAndCreateSet(tormeTorFormFieldsColumns, "type",
                new TableInfo.Column("type", "TEXT", true, 0, null, 1), 1);

        HashSet tormeTorFormFieldsIndices = CommonHelpers.addAndCreateSet(tormeTorFormFieldsForeignKeys,
                new TableInfo.ForeignKey("lead_scan_forms", "CASCADE", "NO ACTION", Arrays.asList("tormeTorFormId"), Arrays.asList("lead_scan_form_id")), 2);

        tormeTorFormFieldsIndices.add(new TableInfo.Index("index_lead_scan_form_fields_lead_scan_form_field_id", false, Arrays.asList("lead_scan_form_field_id")));
        tormeTorFormFieldsIndices.add(new TableInfo.Index("index_lead_scan_form_fields_tormeTorFormId", false, Arrays.asList("tormeTorFormId")));

        TableInfo tormeTorFormFieldsInfo = new TableInfo("lead_scan_form_fields", tormeTorFormFieldsColumns, tormeTorFormFieldsForeignKeys, tormeTorFormFieldsIndices);
        TableInfo tormeTorFormFieldsExisting = TableInfo.read(supportSQLiteDatabase, "lead_scan_form_fields");

        if (!tormeTorFormFieldsInfo.equals(tormeTorFormFieldsExisting)) {
            return new RoomOpenHelper.ValidationResult(false, CommonHelpers.concatWithRoomInfo("lead_scan_form_fields(com.quaderel.data.database.model.tormetor.TormeTorFormFieldDB).\n Expected:\n", tormeTorFormFieldsInfo, "\n Found:\n", tormeTorFormFieldsExisting));
        }

        // This is reached only when every table above matched. The null message is used only for a
        // passing result.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
