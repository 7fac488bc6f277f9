/*
 * Binds TormeTorDB fields into a Room delete or update statement on lead_scans, with the statement
 * chosen by the variant number. createQuery() gives the SQL and bindEntity() fills its ?
 * placeholders by position. Room's EntityDeletionOrUpdateAdapter base prepares that SQL and calls
 * bind() for each entity it is given. Variant 0 binds only the id for the DELETE. Any other value
 * binds all 23 columns and then the id again for the WHERE clause.
 */
package app.database.tormetor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.tormetor.TormeTorDB;

import converters.Converters;

public final class TormeTorWriteAdapter extends EntityDeletionOrUpdateAdapter {
    // 0: delete by id; otherwise: update every column
    public final int variant;
    public final TormeTorDao dao;

    /**
     * The RoomDatabase goes to the base class, which prepares statements from createQuery()
     * against it.
     */
    public TormeTorWriteAdapter(TormeTorDao tormeTorDao, RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.variant = i;
        this.dao = tormeTorDao;
    }

    /**
     * Base-class hook; the object is cast to TormeTorDB, so passing any other type throws
     * ClassCastException.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        int i = this.variant;
        switch (i) {
            case 0:
                bindEntity(statement, (TormeTorDB) obj);
                return;
            default:
                bindEntity(statement, (TormeTorDB) obj);
                return;
        }
    }

    /**
     * Placeholder indices are 1-based and must match the order of the ? marks in createQuery() for
     * the same variant.
     */
    public final void bindEntity(SupportSQLiteStatement statement, TormeTorDB tormeTorDB) {
        int i = this.variant;
        switch (i) {
            case 0:
                // The DELETE has a single placeholder, the id in its WHERE clause.
                statement.bindLong(1, tormeTorDB.id);
                return;
            default:
                // Positions 1 to 23 follow the SET list in the same order.
                statement.bindLong(1, tormeTorDB.id);
                statement.bindLong(2, tormeTorDB.componentId);
                String userIdentityToken = tormeTorDB.userIdentityToken;
                // Each nullable text field takes bindNull when null, because bindString does not
                // accept a null value.
                if (userIdentityToken == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, userIdentityToken);
                }
                String email = tormeTorDB.email;
                if (email == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, email);
                }
                String firstName = tormeTorDB.firstName;
                if (firstName == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, firstName);
                }
                String lastName = tormeTorDB.lastName;
                if (lastName == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, lastName);
                }
                String position = tormeTorDB.position;
                if (position == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, position);
                }
                String company = tormeTorDB.company;
                if (company == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, company);
                }
                String country = tormeTorDB.country;
                if (country == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, country);
                }
                String biography = tormeTorDB.biography;
                if (biography == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, biography);
                }
                String phoneNumber = tormeTorDB.phoneNumber;
                if (phoneNumber == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, phoneNumber);
                }
                String whatIOffer = tormeTorDB.whatIOffer;
                if (whatIOffer == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, whatIOffer);
                }
                String whatINeed = tormeTorDB.whatINeed;
                if (whatINeed == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, whatINeed);
                }
                String facebookUrl = tormeTorDB.facebookUrl;
                if (facebookUrl == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, facebookUrl);
                }
                String twitterUrl = tormeTorDB.twitterUrl;
                if (twitterUrl == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, twitterUrl);
                }
                String linkedInUrl = tormeTorDB.linkedInUrl;
                if (linkedInUrl == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, linkedInUrl);
                }
                String youtubeUrl = tormeTorDB.youtubeUrl;
                if (youtubeUrl == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, youtubeUrl);
                }
                String instagramUrl = tormeTorDB.instagramUrl;
                if (instagramUrl == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, instagramUrl);
                }
                // Timestamps and rating are primitives, so they are bound directly with no null
                // check.
                statement.bindLong(19, tormeTorDB.createdAtTimestamp);
                statement.bindLong(20, tormeTorDB.updatedAtTimestamp);
                String note = tormeTorDB.note;
                if (note == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, note);
                }
                statement.bindLong(22, tormeTorDB.rating);
                // The converter turns responses into text, which is bound with bindString without
                // a null check, unlike the other text columns.
                statement.bindString(23, Converters.fromSpecificFields(tormeTorDB.responses));
                // Position 24 is the WHERE key. With id 7 the statement sets lead_scan_id to 7 and
                // matches the row whose lead_scan_id is 7, so the key stays the same.
                statement.bindLong(24, tormeTorDB.id);
                return;
        }
    }

    /**
     * The base class builds its statement from this string, so the SQL depends only on the variant
     * and never on an entity.
     */
    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "DELETE FROM `lead_scans` WHERE `lead_scan_id` = ?";
            default:
                // OR ABORT undoes just this statement when a constraint is broken and reports the
                // failure as an exception, leaving earlier changes in an enclosing transaction in
                // place.
                return "UPDATE OR ABORT `lead_scans` SET `lead_scan_id` = ?,`componentId` = ?,`userIdentityToken` = ?,`email` = ?,`firstName` = ?,`lastName` = ?,`position` = ?,`company` = ?,`country` = ?,`biography` = ?,`phoneNumber` = ?,`whatIOffer` = ?,`whatINeed` = ?,`facebookUrl` = ?,`twitterUrl` = ?,`linkedInUrl` = ?,`youtubeUrl` = ?,`instagramUrl` = ?,`createdAtTimestamp` = ?,`updatedAtTimestamp` = ?,`note` = ?,`rating` = ?,`responses` = ? WHERE `lead_scan_id` = ?";
        }
    }
}
