/*
 * Builds and binds the delete or update statement that Room runs for an event badge configuration
 * row, chosen by the kind fixed at construction. createQuery returns the SQL, and bindStatement
 * fills its placeholders from an EventBadgeConfigDB in the exact order of the SQL text. The delete
 * binds only the id. The update binds twenty-five column values, then the id again at index 26 for
 * its WHERE clause. Text fields bind null when absent, numbers bind as integers, and flags bind as
 * 1 or 0.
 */
package app.database.checkin;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.checkin.EventBadgeConfigDB;

public final class EventBadgeConfigMutationAdapter extends EntityDeletionOrUpdateAdapter {

    public final int kind;

    // Kind 0 deletes a config by id; any other kind updates every column of the config by id.

    public EventBadgeConfigMutationAdapter(RoomDatabase __db, int kind) {
        super(__db);
        this.kind = kind;
    }
    @Override
    public final String createQuery() {
        // Only 0 selects the delete; every other kind, such as 1, selects the update.
        switch (kind) {
            case 0: { // event_badge_configs DELETE STATEMENT
                return "DELETE FROM `event_badge_configs` WHERE `event_badge_config_id` = ?";
            }default: { // event_badge_configs UPDATE STATEMENT
                // The twenty-five SET placeholders come first and the WHERE id is the 26th, so
                // adding a column here means renumbering every later binding.
                return "UPDATE OR ABORT `event_badge_configs` SET `event_badge_config_id` = ?,`eventId` = ?,`printerDeviceName` = ?,`printerLabelSize` = ?,`automaticPrinting` = ?,`topText` = ?,`topTextFontSize` = ?,`topTextFontStyle` = ?,`bottomText` = ?,`bottomTextSize` = ?,`bottomTextStyle` = ?,`userNameFontSize` = ?,`userNameFontStyle` = ?,`userPositionFontSize` = ?,`userPositionFontStyle` = ?,`userCompanyFontSize` = ?,`userCompanyFontStyle` = ?,`qrCodeSize` = ?,`updatedAt` = ?,`isEnabled` = ?,`userPositionVisible` = ?,`userCompanyVisible` = ?,`userFirstNameVisible` = ?,`userLastNameVisible` = ?,`qrCodeVisible` = ? WHERE `event_badge_config_id` = ?";
            }
        }
    }
    public final void bindStatement(SupportSQLiteStatement statement, EventBadgeConfigDB entity) {
        switch (kind) {
            case 0: { // event_badge_configs DELETE BINDING
                // The id is bound as a number with no null branch, unlike the text columns.
                long
                        _tmp =
                        entity.id;
                statement.bindLong(1, _tmp);
                // The delete has one placeholder, so binding ends after the id.
                return;
            }default: { // event_badge_configs UPDATE BINDING
                long
                        _tmp2 =
                        entity.id;
                statement.bindLong(1, _tmp2);
                // Leaves the switch to bind the remaining update columns from index 2.
                break;
            }
        }

        long
                _tmp3 =
                entity.eventId;
        // eventId fills index 2, matching its place right after the id in the SET list.
        statement.bindLong(2, _tmp3);
        if (
                entity.printerDeviceName
                        == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.printerDeviceName);
        }
        if (
                entity.printerLabelSize
                        == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.printerLabelSize);
        }
        // A boolean flag is stored as 1 for true and 0 for false.
        long
                _tmp4 =
                entity.automaticPrinting
                        ? 1L : 0L;
        statement.bindLong(5, _tmp4);
        if (
                entity.topText
                        == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.topText);
        }
        // Font sizes go through bindLong, the integer binding that a SQLite statement offers.
        long
                _tmp5 =
                entity.topTextFontSize;
        statement.bindLong(7, _tmp5);
        if (
                entity.topTextFontStyle
                        == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, entity.topTextFontStyle);
        }
        if (
                entity.bottomText
                        == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, entity.bottomText);
        }
        long
                _tmp6 =
                entity.bottomTextSize;
        // bottomTextSize sits at index 10, between bottomText and bottomTextStyle as in the SQL.
        statement.bindLong(10, _tmp6);
        if (
                entity.bottomTextStyle
                        == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, entity.bottomTextStyle);
        }
        long
                _tmp7 =
                entity.userNameFontSize;
        statement.bindLong(12, _tmp7);
        if (
                entity.userNameFontStyle
                        == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, entity.userNameFontStyle);
        }
        long
                _tmp8 =
                entity.userPositionFontSize;
        statement.bindLong(14, _tmp8);
        if (
                entity.userPositionFontStyle
                        == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, entity.userPositionFontStyle);
        }
        long
                _tmp9 =
                entity.userCompanyFontSize;
        statement.bindLong(16, _tmp9);
        if (
                entity.userCompanyFontStyle
                        == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, entity.userCompanyFontStyle);
        }
        long
                _tmp10 =
                entity.qrCodeSize;
        statement.bindLong(18, _tmp10);
        // The update time is stored as text, exactly as held on the entity; a null leaves the
        // column null.
        if (
                entity.updatedAt
                        == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, entity.updatedAt);
        }
        // The enabled flag and the five visibility flags fill indexes 20 to 25 as 1 or 0, in the
        // order of the SQL.
        long
                _tmp11 =
                entity.isEnabled
                        ? 1L : 0L;
        statement.bindLong(20, _tmp11);
        long
                _tmp12 =
                entity.userPositionVisible
                        ? 1L : 0L;
        statement.bindLong(21, _tmp12);
        long
                _tmp13 =
                entity.userCompanyVisible
                        ? 1L : 0L;
        statement.bindLong(22, _tmp13);
        long
                _tmp14 =
                entity.userFirstNameVisible
                        ? 1L : 0L;
        statement.bindLong(23, _tmp14);
        long
                _tmp15 =
                entity.userLastNameVisible
                        ? 1L : 0L;
        statement.bindLong(24, _tmp15);
        long
                _tmp16 =
                entity.qrCodeVisible
                        ? 1L : 0L;
        statement.bindLong(25, _tmp16);
        // Index 26 repeats the id for WHERE, so setting the id column keeps the key unchanged.
        long
                _tmp17 =
                entity.id;
        statement.bindLong(26, _tmp17);
    }
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Both branches are identical; the choice between delete and update is made inside
        // bindStatement.
        switch (kind) {
            case 0:
                bindStatement(statement, (EventBadgeConfigDB) entity);
                return;
            default:
                bindStatement(statement, (EventBadgeConfigDB) entity);
                return;
        }
    }
}
