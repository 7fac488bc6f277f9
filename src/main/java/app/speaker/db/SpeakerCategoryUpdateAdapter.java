/*
 * Supplies Room with either a DELETE or an UPDATE statement for speaker_categories and binds a
 * SpeakerCategoryDB to its placeholders. Index 0 selects the delete by id and any other index
 * selects the full-row update. createQuery and bindCategory switch on the same index, so the
 * number and order of bound values must match the chosen SQL.
 */
package app.speaker.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.speaker.SpeakerCategoryDB;

public final class SpeakerCategoryUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final int index;

    public SpeakerCategoryUpdateAdapter(final RoomDatabase database, final int index) {
        super(database);
        this.index = index;
    }

    /**
     * For the update, positions 1 to 5 receive the SET values in column order, with booleans as 1
     * or 0 and a null title as SQL NULL. Position 6 receives the id again for the WHERE clause.
     */
    public final void bindCategory(final SupportSQLiteStatement statement, final SpeakerCategoryDB speakerCategoryDB) {
        switch (index) {
            case 0: {
                statement.bindLong(1, speakerCategoryDB.id);
                return;
            }
            default: {
                statement.bindLong(1, speakerCategoryDB.id);
                final String title = speakerCategoryDB.title;
                if (title == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, title);
                }
                statement.bindLong(3, speakerCategoryDB.order);
                statement.bindLong(4, (long) (speakerCategoryDB.visibleOnList ? 1 : 0));
                statement.bindLong(5, (long) (speakerCategoryDB.visibleInDetails ? 1 : 0));
                // Because SET and WHERE use the same id, this update never moves a row to a
                // different id.
                statement.bindLong(6, speakerCategoryDB.id);
                return;
            }
        }
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object value) {
        switch (index) {
            case 0:
                bindCategory(statement, (SpeakerCategoryDB) value);
                return;
            default:
                bindCategory(statement, (SpeakerCategoryDB) value);
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (index) {
            default: {
                // OR ABORT makes a constraint violation abort this statement and throw.
                return "UPDATE OR ABORT `speaker_categories` SET `id` = ?,`title` = ?,`order` = ?,`visibleOnList` = ?,`visibleInDetails` = ? WHERE `id` = ?";
            }
            case 0: {
                return "DELETE FROM `speaker_categories` WHERE `id` = ?";
            }
        }
    }
}
