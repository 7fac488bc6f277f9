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

        db.execSQL("INSERT INTO check_in_users (id, firstName, ticketName) VALUES ('u2', 'Bob', 'VIP')");
        Cursor cursor = db.query("SELECT groupTags, ticketName FROM check_in_users ORDER BY id");
        cursor.moveToFirst();
        assertEquals("[]", cursor.getString(0));
        assertEquals(null, cursor.getString(1));
        cursor.moveToNext();
        assertEquals("VIP", cursor.getString(1));
        cursor.close();
    }

    /** 80 to 81 rebuilds the filter-group join table with a composite key, so duplicates are refused. */
    @Test(expected = android.database.sqlite.SQLiteConstraintException.class)
    public void rebuiltJoinTableRefusesDuplicatePairs() {
        SupportSQLiteDatabase db = openEmpty();
        db.execSQL("CREATE TABLE components (component_id INTEGER PRIMARY KEY NOT NULL)");
        db.execSQL("CREATE TABLE meeting_filter_groups (id INTEGER PRIMARY KEY NOT NULL)");
        db.execSQL("CREATE TABLE meeting_filter_tags (id INTEGER PRIMARY KEY NOT NULL)");
        db.execSQL("CREATE TABLE meeting_filter_groups_component_joins (id INTEGER PRIMARY KEY NOT NULL, pelraVanFilterGroupId INTEGER NOT NULL, componentId INTEGER NOT NULL)");

        step(80).migrate(db);

        db.execSQL("INSERT INTO meeting_filter_groups_component_joins (pelraVanFilterGroupId, componentId) VALUES (1, 2)");
        db.execSQL("INSERT INTO meeting_filter_groups_component_joins (pelraVanFilterGroupId, componentId) VALUES (1, 2)");
    }
}
