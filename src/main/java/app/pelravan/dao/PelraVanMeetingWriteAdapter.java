/*
 * Binds PelraVanMeetingDB fields for one of two bm_meetings statements, chosen by operation. 0
 * deletes a row by meeting_id, and any other value rewrites all 15 columns of the row with that
 * id. The update flattens the entity: status and type pass through Converters as text, the
 * optional place spreads over four place_ columns, and nullable fields become SQL NULL. bind hands
 * every call to bindEntity, whose parameter positions must stay in step with the column order in
 * createQuery.
 */
package app.pelravan.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteProgram;

import com.quaderel.data.database.model.pelravan.PelraVanMeetingDB;

import converters.Converters;

import app.db.TagDb;

import app.navigation.NavigationHelpers;

public final class PelraVanMeetingWriteAdapter extends EntityDeletionOrUpdateAdapter {
    
    /**
     * 0 selects the delete by meeting_id, and every other value selects the full-row update.
     */
    public final int operation;
    
    public final PelraVanMeetingDao dao;
    
    public PelraVanMeetingWriteAdapter(PelraVanMeetingDao dao,
            RoomDatabase database, int operation) {
        super(database);
        this.operation = operation;
        this.dao = dao;
    }
    
    public final void bindEntity(final SupportSQLiteStatement statement, final PelraVanMeetingDB entity) {
        switch (operation) {
            case 0:
                statement.bindLong(1, entity.id);
                return;
            default:
                // Indexes 1 to 15 follow the SET list in createQuery, and index 16 repeats the id
                // for the WHERE clause.
                statement.bindLong(1, entity.id);
                statement.bindLong(2, (long) entity.componentId);
                if (entity.meetingSessionId == null) {
                    statement.bindNull(3);
                } else {
                    // meetingSessionId is a nullable Integer and is widened to long only when
                    // present.
                    final long _tmp = (long) entity.meetingSessionId.intValue();
                    statement.bindLong(3, _tmp);
                }
                if (entity.fromUserId == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.fromUserId);
                }
                if (entity.toUserId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.toUserId);
                }
                // Bound with bindString and no null check, so Converters.fromPelraVanStatus must
                // return a non-null string for every status.
                statement.bindString(6, Converters.fromPelraVanStatus(entity.status));
                if (entity.startTimestamp == null) {
                    statement.bindNull(7);
                } else {
                    // The Long is unboxed here only after the null case above has been handled.
                    statement.bindLong(7, entity.startTimestamp);
                }
                if (entity.endTimestamp == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, entity.endTimestamp);
                }
                if (entity.message == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.message);
                }
                if (entity.customPlaceName == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.customPlaceName);
                }
                // Like status, the type is written as converter text with no null check.
                statement.bindString(11, Converters.fromPelraVanType(entity.pelraVanType));
                // The embedded place maps tagId and priority to 12 and 14, and title and colorHex
                // to 13 and 15, with null strings bound as SQL NULL.
                final TagDb _tmpPlace = entity.place;
                if (_tmpPlace != null) {
                    long _tmp_1 = (long) _tmpPlace.tagId;
                    statement.bindLong(12, _tmp_1);
                    if (_tmpPlace.title == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, _tmpPlace.title);
                    }
                    _tmp_1 = (long) _tmpPlace.priority;
                    statement.bindLong(14, _tmp_1);
                    if (_tmpPlace.colorHex == null) {
                        statement.bindNull(15);
                    } else {
                        statement.bindString(15, _tmpPlace.colorHex);
                    }
                } else {
                    // With no place, indexes 12 to 15 are handed to NavigationHelpers.bindNulls in
                    // place of the four place fields.
                    NavigationHelpers.bindNulls(statement, 12, 13, 14, 15);
                }
                statement.bindLong(16, (long) entity.id);
                return;
        }
    }
    
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (operation) {
            case 0:
                bindEntity(statement, (PelraVanMeetingDB) entity);
                return;
            default:
                bindEntity(statement, (PelraVanMeetingDB) entity);
                return;
        }
    }
    
    @Override
    public final String createQuery() {
        switch (operation) {
            case 0: return "DELETE FROM `bm_meetings` WHERE `meeting_id` = ?";
            // OR ABORT ends the statement on a constraint conflict and undoes its change. The
            // exception also skips setTransactionSuccessful in the DAO, which rolls back the whole
            // batch.
            default: return "UPDATE OR ABORT `bm_meetings` SET `meeting_id` = ?,`componentId` = ?,`meetingSessionId` = ?,`fromUserId` = ?,`toUserId` = ?,`status` = ?,`startTimestamp` = ?,`endTimestamp` = ?,`message` = ?,`customPlaceName` = ?,`pelraVanType` = ?,`place_id` = ?,`place_title` = ?,`place_priority` = ?,`place_colorHex` = ? WHERE `meeting_id` = ?";
        }
    }
}
