/*
 * Runs a prepared Room query against the DAO's database and turns every row of the resulting
 * cursor into a TormeTorDB, returning them as a list. call() is the entry point and hands off to
 * queryLeadScans() whatever the variant, so the integer only picks between identical branches. The
 * RoomSQLiteQuery is kept for the object's whole life. Each call() opens and closes its own
 * cursor, and the query itself is released only when finalize() runs. Column positions are looked
 * up by name on every run before any row is read, so the column order of the SQL does not matter.
 */
package app.database.tormetor;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.quaderel.data.database.model.tormetor.TormeTorDB;

import converters.Converters;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Callable that runs a prepared lead_scans query and maps each row to a TormeTorDB; the three
 * variants share the same code path.
 */
public final class TormeTorQuery implements Callable {
    // Every variant reads the same lead_scans columns
    public final int variant;
    /**
     * The prepared statement, with its arguments already bound by whoever built this object; every
     * call() reuses it, and it goes back to Room only in finalize().
     */
    public final RoomSQLiteQuery roomQuery;
    /**
     * Only its database field is read here, as the connection the query runs against.
     */
    public final TormeTorDao dao;

    /**
     * The DAO, query and variant are stored as given; nothing touches the database until call().
     */
    public TormeTorQuery(TormeTorDao tormeTorDao, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.variant = i;
        this.dao = tormeTorDao;
        this.roomQuery = roomSQLiteQuery;
    }

    /**
     * Returns the list built by queryLeadScans(). Any runtime exception from opening the cursor,
     * looking up a column or converting responses leaves call() unchanged, and the cursor is still
     * closed.
     */
    @Override
    public final Object call() {
        int i = this.variant;
        // All three cases take the same path, so any variant number, including negative or unknown
        // ones, yields the same list.
        switch (i) {
            case 0:
                return queryLeadScans();
            case 1:
                return queryLeadScans();
            default:
                return queryLeadScans();
        }
    }

    /**
     * release() hands the statement back to Room's shared query pool, after which it must not be
     * run again. Doing it here rather than after each call() keeps the query usable for repeated
     * calls on this object.
     */
    @Override
    public final void finalize() {
        switch (this.variant) {
            case 0:
                this.roomQuery.release();
                return;
            case 1:
                this.roomQuery.release();
                return;
            default:
                this.roomQuery.release();
                return;
        }
    }

    /**
     * Builds one TormeTorDB per cursor row, in the order the query returns them; an empty result
     * gives an empty list, never null.
     */
    public final ArrayList queryLeadScans() {
        int i = this.variant;
        RoomSQLiteQuery roomSQLiteQuery = this.roomQuery;
        TormeTorDao tormeTorDao = this.dao;
        switch (i) {
            case 0: {
                // Passing false for maybeCopy keeps the live cursor instead of copying it into
                // memory first, and the null signal means this query cannot be cancelled from
                // outside.
                Cursor cursor = DBUtil.query(tormeTorDao.database, roomSQLiteQuery, false, null);
                try {
                    // Each index is resolved by column name and throws IllegalArgumentException if
                    // the result lacks that column. A SELECT that omits any of these 23 columns
                    // therefore fails before a single row is read.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lead_scan_id");
                    int componentIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "componentId");
                    int userIdentityTokenColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userIdentityToken");
                    int emailColumn = CursorUtil.getColumnIndexOrThrow(cursor, "email");
                    int firstNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
                    int lastNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
                    int positionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "position");
                    int companyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "company");
                    int countryColumn = CursorUtil.getColumnIndexOrThrow(cursor, "country");
                    int biographyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "biography");
                    int phoneNumberColumn = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
                    int whatIOfferColumn = CursorUtil.getColumnIndexOrThrow(cursor, "whatIOffer");
                    int whatINeedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "whatINeed");
                    int facebookUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "facebookUrl");
                    int twitterUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "twitterUrl");
                    int linkedInUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "linkedInUrl");
                    int youtubeUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "youtubeUrl");
                    int instagramUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "instagramUrl");
                    int createdAtTimestampColumn = CursorUtil.getColumnIndexOrThrow(cursor, "createdAtTimestamp");
                    int updatedAtTimestampColumn = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAtTimestamp");
                    int noteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "note");
                    int ratingColumn = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
                    int responsesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "responses");
                    // Sizing the list to the row count avoids regrowth. With 0 rows it starts
                    // empty and the loop below never runs.
                    ArrayList leadScans = new ArrayList(cursor.getCount());
                    // The cursor starts before the first row, so the first moveToNext() lands on
                    // row 0 and the loop stops when it returns false after the last row.
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idColumn);
                        int componentId = cursor.getInt(componentIdColumn);
                        // Text columns come from getString, which gives null for SQL NULL, so any
                        // of these string values may reach the constructor as null.
                        String userIdentityToken = cursor.getString(userIdentityTokenColumn);
                        String email = cursor.getString(emailColumn);
                        String firstName = cursor.getString(firstNameColumn);
                        String lastName = cursor.getString(lastNameColumn);
                        String position = cursor.getString(positionColumn);
                        String company = cursor.getString(companyColumn);
                        String country = cursor.getString(countryColumn);
                        String biography = cursor.getString(biographyColumn);
                        String phoneNumber = cursor.getString(phoneNumberColumn);
                        String whatIOffer = cursor.getString(whatIOfferColumn);
                        String whatINeed = cursor.getString(whatINeedColumn);
                        String facebookUrl = cursor.getString(facebookUrlColumn);
                        String twitterUrl = cursor.getString(twitterUrlColumn);
                        String linkedInUrl = cursor.getString(linkedInUrlColumn);
                        String youtubeUrl = cursor.getString(youtubeUrlColumn);
                        String instagramUrl = cursor.getString(instagramUrlColumn);
                        // Both timestamps are read as long, so values beyond the int range keep
                        // their full width.
                        long createdAtTimestamp = cursor.getLong(createdAtTimestampColumn);
                        long updatedAtTimestamp = cursor.getLong(updatedAtTimestampColumn);
                        String note = cursor.getString(noteColumn);
                        int rating = cursor.getInt(ratingColumn);
                        // responses is read as one text value and is not stored directly; it goes
                        // through Converters.toResponses before reaching the entity.
                        String responses = cursor.getString(responsesColumn);
                        // The arguments follow the TormeTorDB constructor's parameter order,
                        // matching the reads above. Swapping two neighbouring String arguments
                        // would compile and silently put values in the wrong fields.
                        leadScans.add(new TormeTorDB(id, componentId, userIdentityToken, email, firstName, lastName, position, company, country, biography, phoneNumber, whatIOffer, whatINeed, facebookUrl, twitterUrl, linkedInUrl, youtubeUrl, instagramUrl, createdAtTimestamp, updatedAtTimestamp, note, rating, Converters.toResponses(responses)));
                    }
                    return leadScans;
                } finally {
                    // Closing in finally frees the cursor whether the loop finishes or a lookup,
                    // read or converter call throws.
                    cursor.close();
                }
            }
            // Same mapping as variant 0. A change to the columns or to the constructor has to be
            // made in all three branches to keep them in step.
            case 1: {
                // A fresh cursor is opened from the shared query on every run, so repeated calls
                // read the table's current contents.
                Cursor cursor = DBUtil.query(tormeTorDao.database, roomSQLiteQuery, false, null);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lead_scan_id");
                    int componentIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "componentId");
                    int userIdentityTokenColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userIdentityToken");
                    int emailColumn = CursorUtil.getColumnIndexOrThrow(cursor, "email");
                    int firstNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
                    int lastNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
                    int positionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "position");
                    int companyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "company");
                    int countryColumn = CursorUtil.getColumnIndexOrThrow(cursor, "country");
                    int biographyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "biography");
                    int phoneNumberColumn = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
                    int whatIOfferColumn = CursorUtil.getColumnIndexOrThrow(cursor, "whatIOffer");
                    int whatINeedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "whatINeed");
                    int facebookUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "facebookUrl");
                    int twitterUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "twitterUrl");
                    int linkedInUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "linkedInUrl");
                    int youtubeUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "youtubeUrl");
                    int instagramUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "instagramUrl");
                    int createdAtTimestampColumn = CursorUtil.getColumnIndexOrThrow(cursor, "createdAtTimestamp");
                    int updatedAtTimestampColumn = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAtTimestamp");
                    int noteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "note");
                    int ratingColumn = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
                    int responsesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "responses");
                    // An empty result set returns an empty list here as well.
                    ArrayList leadScans = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idColumn);
                        int componentId = cursor.getInt(componentIdColumn);
                        String userIdentityToken = cursor.getString(userIdentityTokenColumn);
                        String email = cursor.getString(emailColumn);
                        String firstName = cursor.getString(firstNameColumn);
                        String lastName = cursor.getString(lastNameColumn);
                        String position = cursor.getString(positionColumn);
                        String company = cursor.getString(companyColumn);
                        String country = cursor.getString(countryColumn);
                        String biography = cursor.getString(biographyColumn);
                        String phoneNumber = cursor.getString(phoneNumberColumn);
                        String whatIOffer = cursor.getString(whatIOfferColumn);
                        String whatINeed = cursor.getString(whatINeedColumn);
                        String facebookUrl = cursor.getString(facebookUrlColumn);
                        String twitterUrl = cursor.getString(twitterUrlColumn);
                        String linkedInUrl = cursor.getString(linkedInUrlColumn);
                        String youtubeUrl = cursor.getString(youtubeUrlColumn);
                        String instagramUrl = cursor.getString(instagramUrlColumn);
                        long createdAtTimestamp = cursor.getLong(createdAtTimestampColumn);
                        long updatedAtTimestamp = cursor.getLong(updatedAtTimestampColumn);
                        String note = cursor.getString(noteColumn);
                        int rating = cursor.getInt(ratingColumn);
                        String responses = cursor.getString(responsesColumn);
                        // If a later row throws, the rows already added exist only in this local
                        // list, which is dropped as the exception leaves the method.
                        leadScans.add(new TormeTorDB(id, componentId, userIdentityToken, email, firstName, lastName, position, company, country, biography, phoneNumber, whatIOffer, whatINeed, facebookUrl, twitterUrl, linkedInUrl, youtubeUrl, instagramUrl, createdAtTimestamp, updatedAtTimestamp, note, rating, Converters.toResponses(responses)));
                    }
                    return leadScans;
                } finally {
                    // Runs before the return value is handed back, so the caller never receives
                    // anything tied to an open cursor.
                    cursor.close();
                }
            }
            // Any variant other than 0 or 1 lands here, with the same column lookups and row
            // mapping.
            default: {
                Cursor cursor = DBUtil.query(tormeTorDao.database, roomSQLiteQuery, false, null);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lead_scan_id");
                    int componentIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "componentId");
                    int userIdentityTokenColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userIdentityToken");
                    int emailColumn = CursorUtil.getColumnIndexOrThrow(cursor, "email");
                    int firstNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
                    int lastNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
                    int positionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "position");
                    int companyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "company");
                    int countryColumn = CursorUtil.getColumnIndexOrThrow(cursor, "country");
                    int biographyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "biography");
                    int phoneNumberColumn = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
                    int whatIOfferColumn = CursorUtil.getColumnIndexOrThrow(cursor, "whatIOffer");
                    int whatINeedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "whatINeed");
                    int facebookUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "facebookUrl");
                    int twitterUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "twitterUrl");
                    int linkedInUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "linkedInUrl");
                    int youtubeUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "youtubeUrl");
                    int instagramUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "instagramUrl");
                    int createdAtTimestampColumn = CursorUtil.getColumnIndexOrThrow(cursor, "createdAtTimestamp");
                    int updatedAtTimestampColumn = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAtTimestamp");
                    int noteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "note");
                    int ratingColumn = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
                    int responsesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "responses");
                    // Presized to the row count as in the other branches.
                    ArrayList leadScans = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idColumn);
                        int componentId = cursor.getInt(componentIdColumn);
                        String userIdentityToken = cursor.getString(userIdentityTokenColumn);
                        String email = cursor.getString(emailColumn);
                        String firstName = cursor.getString(firstNameColumn);
                        String lastName = cursor.getString(lastNameColumn);
                        String position = cursor.getString(positionColumn);
                        String company = cursor.getString(companyColumn);
                        String country = cursor.getString(countryColumn);
                        String biography = cursor.getString(biographyColumn);
                        String phoneNumber = cursor.getString(phoneNumberColumn);
                        String whatIOffer = cursor.getString(whatIOfferColumn);
                        String whatINeed = cursor.getString(whatINeedColumn);
                        String facebookUrl = cursor.getString(facebookUrlColumn);
                        String twitterUrl = cursor.getString(twitterUrlColumn);
                        String linkedInUrl = cursor.getString(linkedInUrlColumn);
                        String youtubeUrl = cursor.getString(youtubeUrlColumn);
                        String instagramUrl = cursor.getString(instagramUrlColumn);
                        long createdAtTimestamp = cursor.getLong(createdAtTimestampColumn);
                        long updatedAtTimestamp = cursor.getLong(updatedAtTimestampColumn);
                        String note = cursor.getString(noteColumn);
                        int rating = cursor.getInt(ratingColumn);
                        String responses = cursor.getString(responsesColumn);
                        // Constructor order must stay aligned with the reads above, exactly as in
                        // variants 0 and 1.
                        leadScans.add(new TormeTorDB(id, componentId, userIdentityToken, email, firstName, lastName, position, company, country, biography, phoneNumber, whatIOffer, whatINeed, facebookUrl, twitterUrl, linkedInUrl, youtubeUrl, instagramUrl, createdAtTimestamp, updatedAtTimestamp, note, rating, Converters.toResponses(responses)));
                    }
                    return leadScans;
                } finally {
                    // Closed on every exit path, including exceptions thrown inside the loop.
                    cursor.close();
                }
            }
        }
    }
}
