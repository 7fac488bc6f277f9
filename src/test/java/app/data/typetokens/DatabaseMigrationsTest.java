/*
 * Checks single Room migration steps from DatabaseMigrations.ALL_MIGRATIONS against a blank
 * in-memory SQLite database under Robolectric. Each test creates by hand only the tables and
 * columns the steps start from, runs the steps that step picks, then writes and reads rows to see
 * which columns and defaults the steps leave behind.
 */
package app.data.typetokens;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DatabaseMigrationsTest {

    /**
     * Returns the first migration starting at from and asserts that it ends at from + 1, so a step
     * that skips versions fails; with no match, the AssertionError names the missing start
     * version.
     */
    private static Migration step(int from) {
        for (Migration migration : DatabaseMigrations.ALL_MIGRATIONS) {
            if (migration.startVersion == from) {
                assertEquals(from + 1, migration.endVersion);
                return migration;
            }
        }
        throw new AssertionError("no migration from " + from);
    }

    private static SupportSQLiteDatabase openEmpty() {
        // A null name makes the database in-memory, so nothing outlives the test; the version 1
        // callback creates and upgrades nothing, leaving the whole schema to the test.
        SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
                        .name(null)
                        .callback(new SupportSQLiteOpenHelper.Callback(1) {
                            @Override public void onCreate(SupportSQLiteDatabase db) { }
                            @Override public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) { }
                        })
                        .build());
        return helper.getWritableDatabase();
    }

    /** 78 to 79 adds check-in group tags; rows already stored get the '[]' default. */
    @Test
    public void stepKeepsExistingRowsWithTheColumnDefault() {
        SupportSQLiteDatabase db = openEmpty();
        db.execSQL("CREATE TABLE check_in_users (id TEXT PRIMARY KEY NOT NULL, firstName TEXT NOT NULL)");
        db.execSQL("INSERT INTO check_in_users VALUES ('u1', 'Ann')");

        step(78).migrate(db);

        // This insert names ticketName, so it also fails unless the step adds that column; u2 is
        // written after the step to check a value given explicitly.
        db.execSQL("INSERT INTO check_in_users (id, firstName, ticketName) VALUES ('u2', 'Bob', 'VIP')");
        Cursor cursor = db.query("SELECT groupTags, ticketName FROM check_in_users ORDER BY id");
        // ORDER BY id puts u1 first: its groupTags holds the default and its ticketName reads back
        // as null.
        cursor.moveToFirst();
        assertEquals("[]", cursor.getString(0));
        assertEquals(null, cursor.getString(1));
        cursor.moveToNext();
        assertEquals("VIP", cursor.getString(1));
        cursor.close();
    }

    /** The badge-config steps 74 to 76 and 85 to 86 run one after another on the table 74 to 75 creates. */
    @Test
    public void badgeConfigStepsChainWithoutClashingColumns() {
        SupportSQLiteDatabase db = openEmpty();
        db.execSQL("CREATE TABLE events (event_id INTEGER PRIMARY KEY NOT NULL)");
        // The order matters: each step runs on the schema the previous one left, and in SQLite
        // adding a column that already exists throws from execSQL, failing the test.
        for (int from : new int[] {74, 75, 76, 85}) {
            step(from).migrate(db);
        }

        // The insert leaves out printerDeviceName, userFirstNameVisible, qrCodeVisible and
        // isEnabled, so the reads below see the defaults the steps declared: empty text, 1, 1 and
        // 0.
        db.execSQL("INSERT INTO event_badge_configs (event_badge_config_id, eventId, printerLabelSize, automaticPrinting, topTextFontSize, topTextFontStyle, bottomTextSize, bottomTextStyle, userNameFontSize, userNameFontStyle, userPositionFontSize, userPositionFontStyle, userCompanyFontSize, userCompanyFontStyle, qrCodeSize, updatedAt) VALUES (1, 1, '62', 0, 1, 'n', 1, 'n', 1, 'n', 1, 'n', 1, 'n', 1, 'x')");
        Cursor cursor = db.query("SELECT printerDeviceName, userFirstNameVisible, qrCodeVisible, isEnabled FROM event_badge_configs");
        cursor.moveToFirst();
        assertEquals("", cursor.getString(0));
        assertEquals(1, cursor.getInt(1));
        assertEquals(1, cursor.getInt(2));
        assertEquals(0, cursor.getInt(3));
        cursor.close();
    }
}
