/*
 * Defines one Room migration per schema step, chosen by a case index. The constructor turns the
 * index into a start version through startOf, and migrate runs the SQL for that same index. Each
 * instance moves the schema exactly one version forward, from startOf(index) to startOf(index) +
 * 1. The statements either create tables and indexes or add columns with defaults, so rows already
 * present stay valid. Several steps alter tables made at earlier versions, so they rely on being
 * applied in version order.
 */
package app.data.typetokens;

import androidx.sqlite.db.SupportSQLiteDatabase;

import app.navigation.NavigationHelpers;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.migration.Migration;

public final class VersionMigration extends Migration {

    /**
     * Holds the case index given to the constructor, not a schema version. Inside this class it
     * hides Migration's own startVersion field. So migrate switches on the index while the base
     * class keeps the real version: with index 15, this field is 15 and the base field is 72.
     */
    public final int startVersion;

    /**
     * Passes start and start + 1 to Migration, so every step spans exactly one version. Index 15
     * maps to 72 and gives 72 → 73. Index 0 falls to startOf's default and gives 77 → 78.
     */
    public VersionMigration(int index) {
        super(startOf(index), startOf(index) + 1);
        this.startVersion = index;
    }

    /**
     * Table from case index to start version. The values range from 67 to 91 but are not in index
     * order, e.g. 10 → 67, 12 → 68 and 1 → 78. Any index not listed returns 77, including 0 and
     * any out-of-range value such as 20 or -1.
     */
    private static int startOf(int index) {
        switch (index) {
            case 1: return 78;
            case 2: return 79;
            case 3: return 80;
            case 4: return 81;
            case 5: return 82;
            case 6: return 83;
            case 7: return 84;
            case 8: return 85;
            case 9: return 90;
            case 10: return 67;
            case 11: return 91;
            case 12: return 68;
            case 13: return 70;
            case 14: return 71;
            case 15: return 72;
            case 16: return 73;
            case 17: return 74;
            case 18: return 75;
            case 19: return 76;
            default: return 77;
        }
    }

    /**
     * Runs the statements for the stored index. The cases line up with startOf except that case 0
     * here pairs with startOf's default (77), and this switch's default pairs with index 19 (76 →
     * 77). Each case first throws through checkNotNullParameter if database is null. SQLite
     * accepts NOT NULL on an added column only when a non-null DEFAULT is given, so every NOT NULL
     * column added below carries one.
     */
    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        switch (this.startVersion) {
            // 77 → 78: event_addons rows are deleted with their reservation through ON DELETE
            // CASCADE. The table statement tolerates an existing table, but the two CREATE INDEX
            // statements do not and throw if those indexes already exist.
            case 0: {
                Intrinsics.checkNotNullParameter(database, "database");
                database.execSQL("CREATE TABLE IF NOT EXISTS event_addons (id INTEGER PRIMARY KEY NOT NULL,eventTicketReservationId INTEGER NOT NULL,price INTEGER NOT NULL,name TEXT NOT NULL,description TEXT NOT NULL,currency TEXT NOT NULL,FOREIGN KEY(eventTicketReservationId) REFERENCES event_ticket_reservations (event_ticket_reservation_id) ON DELETE CASCADE)");
                database.execSQL("CREATE INDEX index_event_addons_id ON event_addons (id)");
                database.execSQL("CREATE INDEX index_event_addons_eventTicketReservationId ON event_addons (eventTicketReservationId)");
                return;
            }
            // 78 → 79: existing check_in_users rows get '[]' for groupTags. ticketName is
            // nullable, so those rows get NULL.
            case 1: {
                Intrinsics.checkNotNullParameter(database, "database");
                database.execSQL("ALTER TABLE check_in_users ADD COLUMN `groupTags` TEXT NOT NULL DEFAULT '[]'");
                database.execSQL("ALTER TABLE check_in_users ADD COLUMN `ticketName` TEXT");
                return;
            }
            // 79 → 80: meeting_filter_groups is created before meeting_filter_tags and the
            // component join table, which both reference it. Deleting a group cascades to its tags
            // and join rows, and deleting a component cascades to its join rows.
            case 2: {
                Intrinsics.checkNotNullParameter(database, "database");
                SupportSQLiteDatabase db = database;
                NavigationHelpers.execAll(db, "CREATE TABLE IF NOT EXISTS meeting_filter_groups (id INTEGER PRIMARY KEY NOT NULL,eventId INTEGER NOT NULL,name TEXT NOT NULL,`order` INTEGER NOT NULL,multiChoice INTEGER NOT NULL,FOREIGN KEY(eventId) REFERENCES events (event_id) ON DELETE CASCADE)", "CREATE INDEX index_meeting_filter_groups_eventId ON meeting_filter_groups (eventId)", "CREATE TABLE IF NOT EXISTS meeting_filter_tags (id INTEGER PRIMARY KEY NOT NULL,pelraVanFilterGroupId INTEGER NOT NULL,value TEXT NOT NULL,`order` INTEGER NOT NULL,hex TEXT NOT NULL,FOREIGN KEY(pelraVanFilterGroupId) REFERENCES meeting_filter_groups (id) ON DELETE CASCADE)", "CREATE INDEX index_meeting_filter_tags_pelraVanFilterGroupId ON meeting_filter_tags (pelraVanFilterGroupId)");
                db.execSQL("CREATE TABLE IF NOT EXISTS meeting_filter_groups_component_joins (id INTEGER PRIMARY KEY NOT NULL,pelraVanFilterGroupId INTEGER NOT NULL,componentId INTEGER NOT NULL,FOREIGN KEY(pelraVanFilterGroupId) REFERENCES meeting_filter_groups (id) ON DELETE CASCADE,FOREIGN KEY(componentId) REFERENCES components (component_id) ON DELETE CASCADE)");
                db.execSQL("CREATE INDEX index_meeting_filter_groups_component_joins_pelraVanFilterGroupId ON meeting_filter_groups_component_joins (pelraVanFilterGroupId)");
                db.execSQL("CREATE INDEX index_meeting_filter_groups_component_joins_componentId ON meeting_filter_groups_component_joins (componentId)");
                return;
            }
            // 80 → 81: the join table is dropped and recreated with the composite primary key
            // (pelraVanFilterGroupId, componentId) in place of the id column. No rows are copied
            // across, so any joins stored under the 79 → 80 schema are gone afterwards. Existing
            // tags get selected = 0.
            case 3: {
                Intrinsics.checkNotNullParameter(database, "database");
                SupportSQLiteDatabase db = database;
                NavigationHelpers.execAll(db, "DROP TABLE IF EXISTS meeting_filter_groups_component_joins", "CREATE TABLE IF NOT EXISTS meeting_filter_groups_component_joins (pelraVanFilterGroupId INTEGER NOT NULL,componentId INTEGER NOT NULL,PRIMARY KEY(pelraVanFilterGroupId, componentId),FOREIGN KEY(pelraVanFilterGroupId) REFERENCES meeting_filter_groups (id) ON DELETE CASCADE,FOREIGN KEY(componentId) REFERENCES components (component_id) ON DELETE CASCADE)", "CREATE INDEX index_meeting_filter_groups_component_joins_pelraVanFilterGroupId ON meeting_filter_groups_component_joins (pelraVanFilterGroupId)", "CREATE INDEX index_meeting_filter_groups_component_joins_componentId ON meeting_filter_groups_component_joins (componentId)");
                db.execSQL("ALTER TABLE meeting_filter_tags ADD COLUMN `selected` INTEGER NOT NULL DEFAULT 0");
                return;
            }
            // 81 → 82: every existing user gets '[]' for pelraVanFilterTags.
            case 4: {
                Intrinsics.checkNotNullParameter(database, "database");
                database.execSQL("ALTER TABLE users ADD COLUMN `pelraVanFilterTags` TEXT NOT NULL DEFAULT '[]'");
                return;
            }
            // 82 → 83: existing groups become required = 0 with an empty question, and existing
            // tags get groupOrder 0.
            case 5: {
                Intrinsics.checkNotNullParameter(database, "database");
                SupportSQLiteDatabase db = database;
                db.execSQL("ALTER TABLE meeting_filter_groups ADD COLUMN required INTEGER NOT NULL DEFAULT 0");
                db.execSQL("ALTER TABLE meeting_filter_groups ADD COLUMN question TEXT NOT NULL DEFAULT ''");
                db.execSQL("ALTER TABLE meeting_filter_tags ADD COLUMN groupOrder INTEGER NOT NULL DEFAULT 0");
                return;
            }
            // 83 → 84: all existing tags get eventId 0, and the new column carries no foreign key
            // constraint.
            case 6: {
                Intrinsics.checkNotNullParameter(database, "database");
                database.execSQL("ALTER TABLE meeting_filter_tags ADD COLUMN eventId INTEGER NOT NULL DEFAULT 0");
                return;
            }
            // 84 → 85: groups already present start with questionVisible = 1.
            case 7: {
                Intrinsics.checkNotNullParameter(database, "database");
                database.execSQL("ALTER TABLE meeting_filter_groups ADD COLUMN questionVisible INTEGER NOT NULL DEFAULT 1");
                return;
            }
            // 85 → 86: alters event_badge_configs, which case 17 creates at 74 → 75. Existing
            // configs get an empty printerDeviceName and both name flags set to 1.
            case 8: {
                Intrinsics.checkNotNullParameter(database, "database");
                SupportSQLiteDatabase db = database;
                db.execSQL("ALTER TABLE event_badge_configs ADD COLUMN printerDeviceName TEXT NOT NULL DEFAULT ''");
                db.execSQL("ALTER TABLE event_badge_configs ADD COLUMN userFirstNameVisible INTEGER NOT NULL DEFAULT 1");
                db.execSQL("ALTER TABLE event_badge_configs ADD COLUMN userLastNameVisible INTEGER NOT NULL DEFAULT 1");
                return;
            }
            // 90 → 91: lead_scans rows cascade away with their component. position through
            // instagramUrl are nullable, while userIdentityToken, email, both names, note, rating
            // and both timestamps are NOT NULL.
            case 9: {
                Intrinsics.checkNotNullParameter(database, "database");
                SupportSQLiteDatabase db = database;
                db.execSQL("CREATE TABLE IF NOT EXISTS lead_scans (lead_scan_id INTEGER PRIMARY KEY NOT NULL, componentId INTEGER NOT NULL, userIdentityToken TEXT NOT NULL, email TEXT NOT NULL, firstName TEXT NOT NULL, lastName TEXT NOT NULL, position TEXT, company TEXT, country TEXT, biography TEXT, phoneNumber TEXT, whatIOffer TEXT, whatINeed TEXT, facebookUrl TEXT, twitterUrl TEXT, linkedInUrl TEXT, youtubeUrl TEXT, instagramUrl TEXT, note TEXT NOT NULL, rating INTEGER NOT NULL, createdAtTimestamp INTEGER NOT NULL, updatedAtTimestamp INTEGER NOT NULL, FOREIGN KEY (componentId) REFERENCES components(component_id) ON DELETE CASCADE)");
                db.execSQL("CREATE INDEX index_lead_scans_lead_scan_id ON lead_scans (lead_scan_id)");
                db.execSQL("CREATE INDEX index_lead_scans_componentId ON lead_scans (componentId)");
                return;
            }
            // 67 → 68, the earliest step: adds eight nullable mobile_side_menu_* columns to events
            // through two execAll calls of four statements each. None is NOT NULL, so no defaults
            // are needed.
            case 10: {
                Intrinsics.checkNotNullParameter(database, "database");
                SupportSQLiteDatabase db = database;
                NavigationHelpers.execAll(db, "ALTER TABLE events ADD COLUMN mobile_side_menu_id INTEGER", "ALTER TABLE events ADD COLUMN mobile_side_menu_fileUrl TEXT", "ALTER TABLE events ADD COLUMN mobile_side_menu_thumbnail200Url TEXT", "ALTER TABLE events ADD COLUMN mobile_side_menu_thumbnail750Url TEXT");
                NavigationHelpers.execAll(db, "ALTER TABLE events ADD COLUMN mobile_side_menu_contentType TEXT", "ALTER TABLE events ADD COLUMN mobile_side_menu_height INTEGER", "ALTER TABLE events ADD COLUMN mobile_side_menu_width INTEGER", "ALTER TABLE events ADD COLUMN mobile_side_menu_size REAL");
                return;
            }
            // 91 → 92: depends on lead_scans from 90 → 91, whose new responses column fills
            // existing scans with '{}'. Form fields cascade with their form, and forms cascade
            // with their component.
            case 11: {
                Intrinsics.checkNotNullParameter(database, "database");
                SupportSQLiteDatabase db = database;
                NavigationHelpers.execAll(db, "CREATE TABLE IF NOT EXISTS lead_scan_forms (lead_scan_form_id INTEGER PRIMARY KEY, componentId INTEGER NOT NULL, title TEXT NOT NULL, formConfig TEXT NOT NULL, `order` INTEGER NOT NULL, isDefault INTEGER NOT NULL, isDraft INTEGER NOT NULL, createdAtTimestamp INTEGER NOT NULL, updatedAtTimestamp INTEGER NOT NULL, FOREIGN KEY (componentId) REFERENCES components(component_id) ON DELETE CASCADE)", "CREATE TABLE IF NOT EXISTS lead_scan_form_fields (lead_scan_form_field_id INTEGER PRIMARY KEY, fieldId TEXT NOT NULL, tormeTorFormId INTEGER NOT NULL, label TEXT NOT NULL, type TEXT NOT NULL, `order` INTEGER NOT NULL, FOREIGN KEY (tormeTorFormId) REFERENCES lead_scan_forms(lead_scan_form_id) ON DELETE CASCADE)", "ALTER TABLE lead_scans ADD COLUMN responses TEXT NOT NULL DEFAULT '{}'", "CREATE INDEX index_lead_scan_forms_lead_scan_form_id ON lead_scan_forms (lead_scan_form_id)");
                db.execSQL("CREATE INDEX index_lead_scan_forms_componentId ON lead_scan_forms (componentId)");
                db.execSQL("CREATE INDEX index_lead_scan_form_fields_lead_scan_form_field_id ON lead_scan_form_fields (lead_scan_form_field_id)");
                db.execSQL("CREATE INDEX index_lead_scan_form_fields_tormeTorFormId ON lead_scan_form_fields (tormeTorFormId)");
                return;
            }
            // 68 → 69: existing events get '#ffffff' as sideMenuBackgroundColor.
            case 12: {
                Intrinsics.checkNotNullParameter(database, "database");
                database.execSQL("ALTER TABLE events ADD COLUMN sideMenuBackgroundColor TEXT NOT NULL DEFAULT '#ffffff'");
                return;
            }
            // 70 → 71: the two coupon tables use plain CREATE TABLE, so this step throws if either
            // already exists, and they declare no foreign keys. The exhibitor join cascades when a
            // category is deleted but uses NO ACTION toward bravano.
            case 13: {
                Intrinsics.checkNotNullParameter(database, "database");
                SupportSQLiteDatabase db = database;
                NavigationHelpers.execAll(db, "CREATE TABLE event_coupon_categories (`id` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `redeemedByExhibitorCount` INTEGER NOT NULL, `picture_id` INTEGER, `picture_fileUrl` TEXT,`picture_thumbnail200Url` TEXT,`picture_thumbnail750Url` TEXT,`picture_contentType` TEXT,`picture_height` INTEGER,`picture_width` INTEGER,`picture_size` REAL, PRIMARY KEY(`id`))", "CREATE TABLE event_coupons (`id` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `expiresAt` TEXT NOT NULL, `isUsed` INTEGER NOT NULL, `picture_id` INTEGER, `picture_fileUrl` TEXT,`picture_thumbnail200Url` TEXT,`picture_thumbnail750Url` TEXT,`picture_contentType` TEXT,`picture_height` INTEGER,`picture_width` INTEGER,`picture_size` REAL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS event_coupon_category_exhibitor_join (belraRixCategoryId INTEGER NOT NULL,exhibitorId INTEGER NOT NULL,PRIMARY KEY(belraRixCategoryId, exhibitorId),FOREIGN KEY(belraRixCategoryId) REFERENCES event_coupon_categories (id) ON DELETE CASCADE,FOREIGN KEY(exhibitorId) REFERENCES bravano (id) ON DELETE NO ACTION)", "CREATE INDEX index_event_coupon_category_exhibitor_join_belraRixCategoryId ON event_coupon_category_exhibitor_join (belraRixCategoryId)");
                db.execSQL("CREATE INDEX index_event_coupon_category_exhibitor_join_exhibitorId ON event_coupon_category_exhibitor_join (exhibitorId)");
                return;
            }
            // 71 → 72: each moderator table is keyed on the pair of userId and the exhibitor or
            // speaker id. Their foreign keys use NO ACTION, so no delete of a user, exhibitor or
            // speaker cascades into these rows.
            case 14: {
                Intrinsics.checkNotNullParameter(database, "database");
                SupportSQLiteDatabase db = database;
                NavigationHelpers.execAll(db, "CREATE TABLE IF NOT EXISTS exhibitor_moderators (exhibitorId INTEGER NOT NULL,userId TEXT NOT NULL,PRIMARY KEY(userId, exhibitorId),FOREIGN KEY(exhibitorId) REFERENCES bravano (id) ON DELETE NO ACTION,FOREIGN KEY(userId) REFERENCES users (id) ON DELETE NO ACTION)", "CREATE INDEX index_exhibitor_moderators_exhibitorId ON exhibitor_moderators (exhibitorId)", "CREATE INDEX index_exhibitor_moderators_userId ON exhibitor_moderators (userId)", "CREATE TABLE IF NOT EXISTS speaker_moderators (speakerId TEXT NOT NULL,userId TEXT NOT NULL,PRIMARY KEY(userId, speakerId),FOREIGN KEY(speakerId) REFERENCES speakers (speaker_id) ON DELETE NO ACTION,FOREIGN KEY(userId) REFERENCES users (id) ON DELETE NO ACTION)");
                db.execSQL("CREATE INDEX index_speaker_moderators_speakerId ON speaker_moderators (speakerId)");
                db.execSQL("CREATE INDEX index_speaker_moderators_userId ON speaker_moderators (userId)");
                return;
            }
            // Version 72 to 73: soldOut is nullable with a NULL default, so existing bravano
            // read as unknown rather than false.
            case 15: {
                Intrinsics.checkNotNullParameter(database, "database");
                database.execSQL("ALTER TABLE bravano ADD COLUMN `soldOut` INTEGER DEFAULT NULL");
                return;
            }
            // 73 → 74: event_coupons comes from 70 → 71, and existing coupons get an empty qrCode.
            case 16: {
                Intrinsics.checkNotNullParameter(database, "database");
                database.execSQL("ALTER TABLE event_coupons ADD COLUMN `qrCode` TEXT NOT NULL DEFAULT ''");
                return;
            }
            // 74 → 75: creates event_badge_configs, which the steps 75 → 76, 76 → 77 and 85 → 86
            // later extend with columns. Configs cascade away with their event.
            case 17: {
                Intrinsics.checkNotNullParameter(database, "database");
                SupportSQLiteDatabase db = database;
                db.execSQL("CREATE TABLE IF NOT EXISTS event_badge_configs (event_badge_config_id INTEGER PRIMARY KEY NOT NULL,eventId INTEGER NOT NULL,printerLabelSize TEXT NOT NULL,automaticPrinting INTEGER NOT NULL,topText TEXT,topTextFontSize INTEGER NOT NULL,topTextFontStyle TEXT NOT NULL,bottomText TEXT,bottomTextSize INTEGER NOT NULL,bottomTextStyle TEXT NOT NULL,userNameFontSize INTEGER NOT NULL,userNameFontStyle TEXT NOT NULL,userPositionFontSize INTEGER NOT NULL,userPositionFontStyle TEXT NOT NULL,userCompanyFontSize INTEGER NOT NULL,userCompanyFontStyle TEXT NOT NULL,qrCodeSize INTEGER NOT NULL,updatedAt TEXT NOT NULL,FOREIGN KEY(eventId) REFERENCES events (event_id) ON DELETE CASCADE)");
                db.execSQL("CREATE INDEX index_event_badge_configs_event_badge_config_id ON event_badge_configs (event_badge_config_id)");
                db.execSQL("CREATE INDEX index_event_badge_configs_eventId ON event_badge_configs (eventId)");
                return;
            }
            // 75 → 76: existing configs get isEnabled = 0 and both visibility flags set to 1.
            case 18: {
                Intrinsics.checkNotNullParameter(database, "database");
                SupportSQLiteDatabase db = database;
                db.execSQL("ALTER TABLE event_badge_configs ADD COLUMN `isEnabled` INTEGER NOT NULL DEFAULT 0");
                db.execSQL("ALTER TABLE event_badge_configs ADD COLUMN `userPositionVisible` INTEGER NOT NULL DEFAULT 1");
                db.execSQL("ALTER TABLE event_badge_configs ADD COLUMN `userCompanyVisible` INTEGER NOT NULL DEFAULT 1");
                return;
            }
            // Reached by index 19 (76 → 77) and by any index outside 0–18. Existing configs get
            // qrCodeVisible = 1.
            default: {
                Intrinsics.checkNotNullParameter(database, "database");
                database.execSQL("ALTER TABLE event_badge_configs ADD COLUMN `qrCodeVisible` INTEGER NOT NULL DEFAULT 1");
            }
        }
    }
}
