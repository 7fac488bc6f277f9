/*
 * Binds a SpeakerModeratorDB entity into either the delete or the update statement for
 * speaker_moderators, fixed at construction by adapterType. Room takes the SQL from createQuery
 * and fills its placeholders through bind, which hands off to bindEntity. Both keys are strings
 * here, so every position has a null branch.
 */
package moderators;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.moderator.SpeakerModeratorDB;

public final class SpeakerModeratorStatementBinder extends EntityDeletionOrUpdateAdapter {
    // 0 binds the delete statement, any other value the update statement
    public final int adapterType;

    public SpeakerModeratorStatementBinder(RoomDatabase roomDatabase, int adapterType) {
        super(roomDatabase);
        this.adapterType = adapterType;
    }

    /**
     * The order of bindings must match createQuery. Delete uses 1 for userId and 2 for speakerId.
     * Update uses 1 for speakerId and 2 for userId in SET, then 3 for userId and 4 for speakerId
     * in WHERE.
     */
    public final void bindEntity(SupportSQLiteStatement supportSQLiteStatement, SpeakerModeratorDB value) {
        switch (this.adapterType) {
            case 0: {
                String userId = value.userId;
                // Nulls go in as SQL NULL; in a WHERE clause `= NULL` is never true, so an entity
                // with a null key deletes or updates nothing.
                if (userId == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, userId);
                }
                String speakerId = value.speakerId;
                if (speakerId == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, speakerId);
                }
                return;
            }
            default: {
                String speakerId = value.speakerId;
                if (speakerId == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, speakerId);
                }
                String userId = value.userId;
                if (userId == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, userId);
                }
                // The same userId fills the WHERE slot, so the update targets the row with the
                // entity's own keys and writes those same keys back.
                if (userId == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, userId);
                }
                String whereSpeakerId = value.speakerId;
                if (whereSpeakerId == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, whereSpeakerId);
                }
                return;
            }
        }
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        int type = this.adapterType;
        SpeakerModeratorDB value = (SpeakerModeratorDB) obj;
        // Both cases call bindEntity, which makes the choice itself from adapterType.
        switch (type) {
            case 0:
                bindEntity(supportSQLiteStatement, value);
                return;
            default:
                bindEntity(supportSQLiteStatement, value);
                return;
        }
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final String createQuery() {
        int type = this.adapterType;
        switch (type) {
            case 0:
                return "DELETE FROM `speaker_moderators` WHERE `userId` = ? AND `speakerId` = ?";
            default:
                // OR ABORT turns a constraint conflict into an error that stops this statement.
                return "UPDATE OR ABORT `speaker_moderators` SET `speakerId` = ?,`userId` = ? WHERE `userId` = ? AND `speakerId` = ?";
        }
    }
}
