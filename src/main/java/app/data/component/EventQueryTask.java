/*
 * Runs one prepared Room query and turns its cursor rows into event objects, with queryType
 * choosing the shape of the result. Type 0 gives a single EventWithComponentsDb or null. Types 1
 * to 3 give lists of EventDB, type 4 gives a list of EventWithComponentsDb, and any other value
 * gives a list of nullable Integer read from the first column. call is the entry point: it handles
 * 0 itself and sends every other value to fetchEvents, which switches on queryType again and hands
 * 3 and 4 to two private helpers. The two paths that attach components run inside a transaction
 * and read the rows twice: first to collect each distinct event id, then, after passing that id
 * map to the DAO's loadComponentsByEventIds, to build the objects. Every path closes its cursor in
 * a finally block, while the query itself is released only in finalize.
 */
package app.data.component;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.db.AttachmentDb;
import app.event.model.EventWithComponentsDb;

import com.quaderel.data.database.model.event.ComponentDB;
import com.quaderel.data.database.model.event.EventDB;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Implements the raw Callable, so call returns Object and the caller has to cast it to the shape
 * that matches queryType. The task keeps no result between calls. Each call runs the query again
 * and builds a fresh result.
 */
public final class EventQueryTask implements Callable {
    /**
     * Read by call and fetchEvents to choose the branch. It is final, so one task always produces
     * the same result shape. finalize switches on it too, but every label there ends in the same
     * release.
     */
    public final int queryType;
    /**
     * The prepared statement that every branch passes unchanged to DBUtil.query. finalize releases
     * it, so its release is tied to the task being collected rather than to the end of call.
     */
    public final RoomSQLiteQuery query;
    /**
     * Source of the RoomDatabase (its __db field) that every branch queries. It also supplies
     * loadComponentsByEventIds, which the two component-loading paths call with their id map.
     */
    public final EventDao database;

    /**
     * Only stores the three values. Nothing is checked here, so a null database or query shows up
     * as an exception the first time call dereferences it.
     */
    public EventQueryTask(EventDao database, RoomSQLiteQuery query, int queryType) {
        this.queryType = queryType;
        this.database = database;
        this.query = query;
    }


    /**
     * Runs when the garbage collector finalizes the task. Every switch label, default included,
     * falls through to query.release(), so the query is released whatever queryType holds. The
     * release does not depend on call having run or finished.
     */
    @Override
    public final void finalize() {
        int queryType = this.queryType;
        RoomSQLiteQuery query = this.query;
        switch (queryType) {
            default:
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                query.release();
                return;
        }
    }

    /**
     * Entry point for executors. queryType 0 is handled inline and returns one
     * EventWithComponentsDb or null. Every other value returns whatever fetchEvents builds for it.
     * Nothing here catches exceptions, so database errors and missing-column errors reach the
     * caller unchanged.
     */
    @Override
    public final Object call() {
        switch (queryType) {
            // Values outside 0 to 4 land here. fetchEvents has no case for them either, so they
            // end in its default branch and yield a list of Integer from the first column.
            default:
                return fetchEvents();

            // Reads the first row as one event plus its components. Only the first row becomes the
            // result, but the first pass below still walks every row. So the id map and the
            // component lookup cover every event id the query returns.
            case 0: {
                // The same RoomDatabase instance runs the query and owns the transaction opened
                // next.
                final RoomDatabase roomDatabase = database.__db;
                // The cursor read, the component lookup by loadComponentsByEventIds and the
                // mapping all run inside this one transaction. It is ended in the outer finally,
                // so it closes even when a step throws.
                roomDatabase.beginTransaction();
                try {
                    // Passes true as the third argument, unlike the branches of fetchEvents that
                    // skip the transaction. Passes null as the cancellation signal, so nothing
                    // outside can cancel the read.
                    final Cursor cursor = DBUtil.query(roomDatabase, query, true, null);
                    try {
                        // Each index is looked up by name once, before any row is read.
                        // CursorUtil.getColumnIndexOrThrow throws when a name is absent, so the
                        // query must project every one of these columns under exactly these names,
                        // or call fails before reading data.
                        final int eventIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_id");
                        final int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        final int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                        final int placeAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "placeAddress");
                        final int accessModeTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "accessModeType");
                        final int accessCodeRequiredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "accessCodeRequired");
                        final int startDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startDateTimestamp");
                        final int endDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endDateTimestamp");
                        final int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                        final int formattedDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "formattedDate");
                        final int entranceWithTicketIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entranceWithTicket");
                        final int hasUserTagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasUserTags");
                        final int latIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
                        final int lonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lon");
                        final int qrCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "qrCode");
                        final int timezoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timezone");
                        final int websiteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "website");
                        final int highlightedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "highlighted");
                        final int facebookIndex = CursorUtil.getColumnIndexOrThrow(cursor, "facebookProfile");
                        final int twitterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "twitterProfile");
                        final int linkedInIndex = CursorUtil.getColumnIndexOrThrow(cursor, "linkedInProfile");
                        final int instagramIndex = CursorUtil.getColumnIndexOrThrow(cursor, "instagramProfile");
                        final int youtubeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "youtubeProfile");
                        final int mainColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mainColor");
                        final int mainTextColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mainTextColor");
                        final int menuItemTextColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "menuItemTextColor");
                        final int selectedTextColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "selectedMenuItemTextColor");
                        final int selectedBackgroundColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "selectedMenuItemBackgroundColor");
                        final int sideMenuBackgroundIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sideMenuBackgroundColor");
                        // Each of the three attachments is flattened into eight columns sharing a
                        // prefix: logo_, banner_ and mobile_side_menu_. Each group later becomes
                        // one AttachmentDb, or null when all eight of its columns are NULL.
                        final int logoIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logo_id");
                        final int logoFileUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logo_fileUrl");
                        final int logoThumb200Index = CursorUtil.getColumnIndexOrThrow(cursor, "logo_thumbnail200Url");
                        final int logoThumb750Index = CursorUtil.getColumnIndexOrThrow(cursor, "logo_thumbnail750Url");
                        final int logoContentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logo_contentType");
                        final int logoHeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logo_height");
                        final int logoWidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logo_width");
                        final int logoSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logo_size");
                        final int bannerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "banner_id");
                        final int bannerFileUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "banner_fileUrl");
                        final int bannerThumb200Index = CursorUtil.getColumnIndexOrThrow(cursor, "banner_thumbnail200Url");
                        final int bannerThumb750Index = CursorUtil.getColumnIndexOrThrow(cursor, "banner_thumbnail750Url");
                        final int bannerContentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "banner_contentType");
                        final int bannerHeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "banner_height");
                        final int bannerWidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "banner_width");
                        final int bannerSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "banner_size");
                        final int sideMenuIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mobile_side_menu_id");
                        final int sideMenuFileUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mobile_side_menu_fileUrl");
                        final int sideMenuThumb200Index = CursorUtil.getColumnIndexOrThrow(cursor, "mobile_side_menu_thumbnail200Url");
                        final int sideMenuThumb750Index = CursorUtil.getColumnIndexOrThrow(cursor, "mobile_side_menu_thumbnail750Url");
                        final int sideMenuContentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mobile_side_menu_contentType");
                        final int sideMenuHeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mobile_side_menu_height");
                        final int sideMenuWidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mobile_side_menu_width");
                        final int sideMenuSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mobile_side_menu_size");
                        // Collect all event ids first so their components can be loaded in one go.
                        final LongSparseArray<ArrayList<ComponentDB>> componentsByEventId = new LongSparseArray<>();
                        // First pass over every row, reading only the event id. For rows with ids
                        // 5, 5 and 9, the map ends with two keys, 5 and 9, each holding one empty
                        // list.
                        while (cursor.moveToNext()) {
                            final long eventId = cursor.getLong(eventIdIndex);
                            // The null check keeps the first list created for a repeated id. Rows
                            // that share an id therefore later receive the same list instance, not
                            // separate lists.
                            if (componentsByEventId.get(eventId) == null) {
                                componentsByEventId.put(eventId, new ArrayList());
                            }
                        }
                        // Puts the cursor back before the first row, since the pass above left it
                        // past the last one. moveToFirst below would reposition it anyway. In
                        // queryEventsInTransaction the same step is what lets the second while
                        // loop see any rows.
                        cursor.moveToPosition(-1);
                        // Hands the map to the DAO before any row is mapped. The lists in it are
                        // looked up again after this call, so whatever the DAO puts into them is
                        // what the result carries. With an empty cursor the map is empty, and this
                        // call still runs before the empty check below.
                        database.loadComponentsByEventIds(componentsByEventId);
                        // Stays null if the cursor has no rows, and that null is what callers of
                        // type 0 receive.
                        EventWithComponentsDb eventWithComponentsDb = null;
                        // With no rows, the transaction is still marked successful and null is
                        // returned. An empty result is a normal outcome here, not an error.
                        if (!cursor.moveToFirst()) {
                            roomDatabase.setTransactionSuccessful();
                            return eventWithComponentsDb;
                        }
                        EventDB eventDb;
                        // A row whose every mapped column is NULL becomes a null EventDB rather
                        // than an object full of defaults. The && chain stops at the first
                        // non-null column, so a row with a non-null event_id is decided after one
                        // check. Only an all-null row makes the whole chain run.
                        if (cursor.isNull(eventIdIndex) && cursor.isNull(titleIndex)
                                && cursor.isNull(descriptionIndex) && cursor.isNull(placeAddressIndex)
                                && cursor.isNull(accessModeTypeIndex) && cursor.isNull(accessCodeRequiredIndex)
                                && cursor.isNull(startDateIndex) && cursor.isNull(endDateIndex)
                                && cursor.isNull(updatedAtIndex)
                                && cursor.isNull(formattedDateIndex)
                                && cursor.isNull(entranceWithTicketIndex)
                                && cursor.isNull(hasUserTagsIndex)
                                && cursor.isNull(latIndex) && cursor.isNull(lonIndex) && cursor.isNull(qrCodeIndex) && cursor.isNull(timezoneIndex) && cursor.isNull(websiteIndex) && cursor.isNull(highlightedIndex) && cursor.isNull(facebookIndex) && cursor.isNull(twitterIndex) && cursor.isNull(linkedInIndex) && cursor.isNull(instagramIndex) && cursor.isNull(youtubeIndex) && cursor.isNull(mainColorIndex) && cursor.isNull(mainTextColorIndex) && cursor.isNull(menuItemTextColorIndex) && cursor.isNull(selectedTextColorIndex) && cursor.isNull(selectedBackgroundColorIndex) && cursor.isNull(sideMenuBackgroundIndex) && cursor.isNull(logoIdIndex) && cursor.isNull(logoFileUrlIndex) && cursor.isNull(logoThumb200Index) && cursor.isNull(logoThumb750Index) && cursor.isNull(logoContentTypeIndex) && cursor.isNull(logoHeightIndex) && cursor.isNull(logoWidthIndex) && cursor.isNull(logoSizeIndex) && cursor.isNull(bannerIdIndex) && cursor.isNull(bannerFileUrlIndex) && cursor.isNull(bannerThumb200Index) && cursor.isNull(bannerThumb750Index) && cursor.isNull(bannerContentTypeIndex) && cursor.isNull(bannerHeightIndex) && cursor.isNull(bannerWidthIndex) && cursor.isNull(bannerSizeIndex) && cursor.isNull(sideMenuIdIndex) && cursor.isNull(sideMenuFileUrlIndex) && cursor.isNull(sideMenuThumb200Index) && cursor.isNull(sideMenuThumb750Index) && cursor.isNull(sideMenuContentTypeIndex) && cursor.isNull(sideMenuHeightIndex) && cursor.isNull(sideMenuWidthIndex) && cursor.isNull(sideMenuSizeIndex)) {
                            eventDb = null;
                        } else {
                            // Builds the event from the first row. The three attachment arguments
                            // sit between hasUserTags and lat in the argument order, and each is
                            // chosen by its own all-null test over its eight prefixed columns.
                            // Integer flags become booleans by comparing with zero: 0 gives false,
                            // and any other value, such as 1 or 2, gives true.
                            eventDb = new EventDB(cursor.getInt(eventIdIndex), cursor.getString(titleIndex), cursor.getString(descriptionIndex), cursor.getString(placeAddressIndex), cursor.getString(accessModeTypeIndex), cursor.getInt(accessCodeRequiredIndex) != 0, cursor.getLong(startDateIndex), cursor.getLong(endDateIndex), cursor.getString(updatedAtIndex), cursor.getString(formattedDateIndex), cursor.getInt(entranceWithTicketIndex) != 0, cursor.getInt(hasUserTagsIndex) != 0, cursor.isNull(logoIdIndex) && cursor.isNull(logoFileUrlIndex) && cursor.isNull(logoThumb200Index) && cursor.isNull(logoThumb750Index) && cursor.isNull(logoContentTypeIndex) && cursor.isNull(logoHeightIndex) && cursor.isNull(logoWidthIndex) && cursor.isNull(logoSizeIndex) ? null : new AttachmentDb(cursor.getInt(logoIdIndex), cursor.getString(logoFileUrlIndex), cursor.getString(logoThumb200Index), cursor.getString(logoThumb750Index), cursor.getString(logoContentTypeIndex), cursor.getInt(logoHeightIndex), cursor.getInt(logoWidthIndex), cursor.getDouble(logoSizeIndex)), cursor.isNull(bannerIdIndex) && cursor.isNull(bannerFileUrlIndex) && cursor.isNull(bannerThumb200Index) && cursor.isNull(bannerThumb750Index) && cursor.isNull(bannerContentTypeIndex) && cursor.isNull(bannerHeightIndex) && cursor.isNull(bannerWidthIndex) && cursor.isNull(bannerSizeIndex) ? null : new AttachmentDb(cursor.getInt(bannerIdIndex), cursor.getString(bannerFileUrlIndex), cursor.getString(bannerThumb200Index), cursor.getString(bannerThumb750Index), cursor.getString(bannerContentTypeIndex), cursor.getInt(bannerHeightIndex), cursor.getInt(bannerWidthIndex), cursor.getDouble(bannerSizeIndex)), cursor.isNull(sideMenuIdIndex) && cursor.isNull(sideMenuFileUrlIndex) && cursor.isNull(sideMenuThumb200Index) && cursor.isNull(sideMenuThumb750Index) && cursor.isNull(sideMenuContentTypeIndex) && cursor.isNull(sideMenuHeightIndex) && cursor.isNull(sideMenuWidthIndex) && cursor.isNull(sideMenuSizeIndex) ? null : new AttachmentDb(cursor.getInt(sideMenuIdIndex), cursor.getString(sideMenuFileUrlIndex), cursor.getString(sideMenuThumb200Index), cursor.getString(sideMenuThumb750Index), cursor.getString(sideMenuContentTypeIndex), cursor.getInt(sideMenuHeightIndex), cursor.getInt(sideMenuWidthIndex), cursor.getDouble(sideMenuSizeIndex)), cursor.getDouble(latIndex), cursor.getDouble(lonIndex), cursor.getString(qrCodeIndex), cursor.getString(timezoneIndex), cursor.getString(websiteIndex), cursor.getInt(highlightedIndex) != 0, cursor.getString(facebookIndex), cursor.getString(twitterIndex), cursor.getString(linkedInIndex), cursor.getString(instagramIndex), cursor.getString(youtubeIndex), cursor.getString(mainColorIndex), cursor.getString(mainTextColorIndex), cursor.getString(menuItemTextColorIndex), cursor.getString(selectedTextColorIndex), cursor.getString(selectedBackgroundColorIndex), cursor.getString(sideMenuBackgroundIndex));
                        }
                        // Looks up the list for this row's id as a long, the same key type the
                        // first pass used. The fallback below ensures EventWithComponentsDb never
                        // receives a null list, even if the id has no entry in the map after the
                        // DAO call.
                        ArrayList components = componentsByEventId.get(cursor.getLong(eventIdIndex));
                        if (components == null) {
                            components = new ArrayList<>();
                        }
                        // Only the first row reaches the result. Later rows were walked in the
                        // first pass and their ids went to the DAO, but no object is built for
                        // them.
                        eventWithComponentsDb = new EventWithComponentsDb(eventDb, components);
                        // Marking the transaction successful before returning makes endTransaction
                        // commit it. If any earlier step throws, this line is skipped and
                        // endTransaction ends the transaction without the mark, so it is rolled
                        // back.
                        roomDatabase.setTransactionSuccessful();
                        return eventWithComponentsDb;
                    } finally {
                        // The inner finally closes the cursor before the outer finally ends the
                        // transaction, on both normal and exceptional exits.
                        cursor.close();
                    }
                } finally {
                    // Runs on every exit from the block. Whether it commits or rolls back depends
                    // only on whether setTransactionSuccessful was reached.
                    roomDatabase.endTransaction();
                }
            }
            // Cases 1 to 4 all delegate to fetchEvents, which switches on the same queryType again
            // and picks the matching branch.
            case 1: {
                return fetchEvents();
            }
            case 2: {
                return fetchEvents();
            }
            case 3: {
                return fetchEvents();
            }
            case 4: {
                return fetchEvents();
            }
        }
    }

    /**
     * Public, so it can also be called directly. A direct call with queryType 0 matches no case
     * here and takes the default branch, returning Integer values from the first column instead of
     * an event. Only case 4 opens a transaction; every other branch queries directly.
     */
    public final ArrayList fetchEvents() {
        switch (queryType) {
            default: {
                // Reads without a transaction, with false as the third argument. The value is
                // taken from column position 0, not by name, so no column-name check happens on
                // this path.
                final Cursor cursor = DBUtil.query(database.__db, query, false, null);
                try {
                    // Initial capacity equals the row count, so the list is sized once. An empty
                    // cursor gives an empty list, never null.
                    final ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Integer value;
                        // NULL values are kept as null entries instead of being turned into 0.
                        // Rows 3, NULL and 7 give the list [3, null, 7].
                        if (cursor.isNull(0)) {
                            value = null;
                        } else {
                            value = cursor.getInt(0);
                        }
                        list.add(value);
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
            // Maps each row to a plain EventDB, with no components and no transaction. Case 2 and
            // queryEvents repeat this mapping, so a change to the columns or to the EventDB
            // constructor has to be made in all three places.
            case 1: {
                final Cursor cursor = DBUtil.query(database.__db, query, false, null);
                try {
                    final int eventIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_id");
                    final int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    final int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    final int placeAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "placeAddress");
                    final int accessModeTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "accessModeType");
                    final int accessCodeRequiredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "accessCodeRequired");
                    final int startDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startDateTimestamp");
                    final int endDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endDateTimestamp");
                    final int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    final int formattedDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "formattedDate");
                    final int entranceWithTicketIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entranceWithTicket");
                    final int hasUserTagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasUserTags");
                    final int latIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
                    final int lonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lon");
                    final int qrCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "qrCode");
                    final int timezoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timezone");
                    final int websiteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "website");
                    final int highlightedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "highlighted");
                    final int facebookIndex = CursorUtil.getColumnIndexOrThrow(cursor, "facebookProfile");
                    final int twitterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "twitterProfile");
                    final int linkedInIndex = CursorUtil.getColumnIndexOrThrow(cursor, "linkedInProfile");
                    final int instagramIndex = CursorUtil.getColumnIndexOrThrow(cursor, "instagramProfile");
                    final int youtubeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "youtubeProfile");
                    final int mainColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mainColor");
                    final int mainTextColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mainTextColor");
                    final int menuItemTextColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "menuItemTextColor");
                    final int selectedTextColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "selectedMenuItemTextColor");
                    final int selectedBackgroundColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "selectedMenuItemBackgroundColor");
                    final int sideMenuBackgroundIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sideMenuBackgroundColor");
                    final int logoIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logo_id");
                    final int logoFileUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logo_fileUrl");
                    final int logoThumb200Index = CursorUtil.getColumnIndexOrThrow(cursor, "logo_thumbnail200Url");
                    final int logoThumb750Index = CursorUtil.getColumnIndexOrThrow(cursor, "logo_thumbnail750Url");
                    final int logoContentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logo_contentType");
                    final int logoHeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logo_height");
                    final int logoWidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logo_width");
                    final int logoSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logo_size");
                    final int bannerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "banner_id");
                    final int bannerFileUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "banner_fileUrl");
                    final int bannerThumb200Index = CursorUtil.getColumnIndexOrThrow(cursor, "banner_thumbnail200Url");
                    final int bannerThumb750Index = CursorUtil.getColumnIndexOrThrow(cursor, "banner_thumbnail750Url");
                    final int bannerContentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "banner_contentType");
                    final int bannerHeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "banner_height");
                    final int bannerWidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "banner_width");
                    final int bannerSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "banner_size");
                    final int sideMenuIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mobile_side_menu_id");
                    final int sideMenuFileUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mobile_side_menu_fileUrl");
                    final int sideMenuThumb200Index = CursorUtil.getColumnIndexOrThrow(cursor, "mobile_side_menu_thumbnail200Url");
                    final int sideMenuThumb750Index = CursorUtil.getColumnIndexOrThrow(cursor, "mobile_side_menu_thumbnail750Url");
                    final int sideMenuContentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mobile_side_menu_contentType");
                    final int sideMenuHeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mobile_side_menu_height");
                    final int sideMenuWidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mobile_side_menu_width");
                    final int sideMenuSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mobile_side_menu_size");
                    final ArrayList list = new ArrayList(cursor.getCount());
                    // Unlike types 0 and 4, there is no all-null check for the whole row here.
                    // Every row yields an EventDB, even one whose columns are all NULL.
                    while (cursor.moveToNext()) {
                        // The id is read as an int for EventDB. The component-loading paths read
                        // the same column as a long for their map key.
                        final int eventId = cursor.getInt(eventIdIndex);
                        final String title = cursor.getString(titleIndex);
                        final String description = cursor.getString(descriptionIndex);
                        final String placeAddress = cursor.getString(placeAddressIndex);
                        final String accessModeType = cursor.getString(accessModeTypeIndex);
                        boolean accessCodeRequired;
                        // Any non-zero value counts as true. The other flag columns are converted
                        // the same way, inline in the constructor call below.
                        if (cursor.getInt(accessCodeRequiredIndex) != 0) {
                            accessCodeRequired = true;
                        } else {
                            accessCodeRequired = false;
                        }
                        AttachmentDb logo;
                        // The logo is null only when all eight logo_ columns are NULL. If even one
                        // is set, say only logo_fileUrl, an AttachmentDb is built, and the other
                        // seven are read with the cursor's getters as they are.
                        if (cursor.isNull(logoIdIndex) && cursor.isNull(logoFileUrlIndex) && cursor.isNull(logoThumb200Index) && cursor.isNull(logoThumb750Index) && cursor.isNull(logoContentTypeIndex) && cursor.isNull(logoHeightIndex) && cursor.isNull(logoWidthIndex) && cursor.isNull(logoSizeIndex)) {
                            logo = null;
                        } else {
                            logo = new AttachmentDb(cursor.getInt(logoIdIndex), cursor.getString(logoFileUrlIndex), cursor.getString(logoThumb200Index), cursor.getString(logoThumb750Index), cursor.getString(logoContentTypeIndex), cursor.getInt(logoHeightIndex), cursor.getInt(logoWidthIndex), cursor.getDouble(logoSizeIndex));
                        }
                        AttachmentDb banner;
                        // Same eight-column rule as the logo, applied to the banner_ columns.
                        if (cursor.isNull(bannerIdIndex) && cursor.isNull(bannerFileUrlIndex) && cursor.isNull(bannerThumb200Index) && cursor.isNull(bannerThumb750Index) && cursor.isNull(bannerContentTypeIndex) && cursor.isNull(bannerHeightIndex) && cursor.isNull(bannerWidthIndex) && cursor.isNull(bannerSizeIndex)) {
                            banner = null;
                        } else {
                            banner = new AttachmentDb(cursor.getInt(bannerIdIndex), cursor.getString(bannerFileUrlIndex), cursor.getString(bannerThumb200Index), cursor.getString(bannerThumb750Index), cursor.getString(bannerContentTypeIndex), cursor.getInt(bannerHeightIndex), cursor.getInt(bannerWidthIndex), cursor.getDouble(bannerSizeIndex));
                        }
                        AttachmentDb sideMenuImage;
                        // Same rule again, for the mobile_side_menu_ columns.
                        if (cursor.isNull(sideMenuIdIndex) && cursor.isNull(sideMenuFileUrlIndex) && cursor.isNull(sideMenuThumb200Index) && cursor.isNull(sideMenuThumb750Index) && cursor.isNull(sideMenuContentTypeIndex) && cursor.isNull(sideMenuHeightIndex) && cursor.isNull(sideMenuWidthIndex) && cursor.isNull(sideMenuSizeIndex)) {
                            sideMenuImage = null;
                        } else {
                            sideMenuImage = new AttachmentDb(cursor.getInt(sideMenuIdIndex), cursor.getString(sideMenuFileUrlIndex), cursor.getString(sideMenuThumb200Index), cursor.getString(sideMenuThumb750Index), cursor.getString(sideMenuContentTypeIndex), cursor.getInt(sideMenuHeightIndex), cursor.getInt(sideMenuWidthIndex), cursor.getDouble(sideMenuSizeIndex));
                        }
                        // Start and end timestamps are read as long, and lat and lon as double.
                        // The remaining text fields pass straight from getString into the
                        // constructor.
                        list.add(new EventDB(eventId, title, description, placeAddress, accessModeType, accessCodeRequired, cursor.getLong(startDateIndex), cursor.getLong(endDateIndex), cursor.getString(updatedAtIndex), cursor.getString(formattedDateIndex), cursor.getInt(entranceWithTicketIndex) != 0, cursor.getInt(hasUserTagsIndex) != 0, logo, banner, sideMenuImage, cursor.getDouble(latIndex), cursor.getDouble(lonIndex), cursor.getString(qrCodeIndex), cursor.getString(timezoneIndex), cursor.getString(websiteIndex), cursor.getInt(highlightedIndex) != 0, cursor.getString(facebookIndex), cursor.getString(twitterIndex), cursor.getString(linkedInIndex), cursor.getString(instagramIndex), cursor.getString(youtubeIndex), cursor.getString(mainColorIndex), cursor.getString(mainTextColorIndex), cursor.getString(menuItemTextColorIndex), cursor.getString(selectedTextColorIndex), cursor.getString(selectedBackgroundColorIndex), cursor.getString(sideMenuBackgroundIndex)));
                    }
                    // Returned after the finally has closed the cursor. The EventDB objects hold
                    // only values already read out of it, so they stay usable.
                    return list;
                } finally {
                    cursor.close();
                }
            }
            // Identical to case 1, column for column and step for step. Only the queryType that
            // selects it differs.
            case 2: {
                // Also runs outside any transaction, with false as the third argument, like case
                // 1.
                final Cursor cursor = DBUtil.query(database.__db, query, false, null);
                try {
                    final int eventIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_id");
                    final int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    final int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    final int placeAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "placeAddress");
                    final int accessModeTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "accessModeType");
                    final int accessCodeRequiredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "accessCodeRequired");
                    final int startDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startDateTimestamp");
                    final int endDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endDateTimestamp");
                    final int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    final int formattedDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "formattedDate");
                    final int entranceWithTicketIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entranceWithTicket");
                    final int hasUserTagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasUserTags");
                    final int latIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
                    final int lonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lon");
                    final int qrCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "qrCode");
                    final int timezoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timezone");
                    final int websiteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "website");
                    final int highlightedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "highlighted");
                    final int facebookIndex = CursorUtil.getColumnIndexOrThrow(cursor, "facebookProfile");
                    final int twitterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "twitterProfile");
                    final int linkedInIndex = CursorUtil.getColumnIndexOrThrow(cursor, "linkedInProfile");
                    final int instagramIndex = CursorUtil.getColumnIndexOrThrow(cursor, "instagramProfile");
                    final int youtubeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "youtubeProfile");
                    final int mainColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mainColor");
                    final int mainTextColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mainTextColor");
                    final int menuItemTextColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "menuItemTextColor");
                    final int selectedTextColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "selectedMenuItemTextColor");
                    final int selectedBackgroundColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "selectedMenuItemBackgroundColor");
                    final int sideMenuBackgroundIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sideMenuBackgroundColor");
                    final int logoIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logo_id");
                    final int logoFileUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logo_fileUrl");
                    final int logoThumb200Index = CursorUtil.getColumnIndexOrThrow(cursor, "logo_thumbnail200Url");
                    final int logoThumb750Index = CursorUtil.getColumnIndexOrThrow(cursor, "logo_thumbnail750Url");
                    final int logoContentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logo_contentType");
                    final int logoHeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logo_height");
                    final int logoWidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logo_width");
                    final int logoSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logo_size");
                    final int bannerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "banner_id");
                    final int bannerFileUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "banner_fileUrl");
                    final int bannerThumb200Index = CursorUtil.getColumnIndexOrThrow(cursor, "banner_thumbnail200Url");
                    final int bannerThumb750Index = CursorUtil.getColumnIndexOrThrow(cursor, "banner_thumbnail750Url");
                    final int bannerContentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "banner_contentType");
                    final int bannerHeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "banner_height");
                    final int bannerWidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "banner_width");
                    final int bannerSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "banner_size");
                    final int sideMenuIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mobile_side_menu_id");
                    final int sideMenuFileUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mobile_side_menu_fileUrl");
                    final int sideMenuThumb200Index = CursorUtil.getColumnIndexOrThrow(cursor, "mobile_side_menu_thumbnail200Url");
                    final int sideMenuThumb750Index = CursorUtil.getColumnIndexOrThrow(cursor, "mobile_side_menu_thumbnail750Url");
                    final int sideMenuContentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mobile_side_menu_contentType");
                    final int sideMenuHeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mobile_side_menu_height");
                    final int sideMenuWidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mobile_side_menu_width");
                    final int sideMenuSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mobile_side_menu_size");
                    final ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final int eventId = cursor.getInt(eventIdIndex);
                        final String title = cursor.getString(titleIndex);
                        final String description = cursor.getString(descriptionIndex);
                        final String placeAddress = cursor.getString(placeAddressIndex);
                        final String accessModeType = cursor.getString(accessModeTypeIndex);
                        boolean accessCodeRequired;
                        if (cursor.getInt(accessCodeRequiredIndex) != 0) {
                            accessCodeRequired = true;
                        } else {
                            accessCodeRequired = false;
                        }
                        AttachmentDb logo;
                        if (cursor.isNull(logoIdIndex) && cursor.isNull(logoFileUrlIndex) && cursor.isNull(logoThumb200Index) && cursor.isNull(logoThumb750Index) && cursor.isNull(logoContentTypeIndex) && cursor.isNull(logoHeightIndex) && cursor.isNull(logoWidthIndex) && cursor.isNull(logoSizeIndex)) {
                            logo = null;
                        } else {
                            logo = new AttachmentDb(cursor.getInt(logoIdIndex), cursor.getString(logoFileUrlIndex), cursor.getString(logoThumb200Index), cursor.getString(logoThumb750Index), cursor.getString(logoContentTypeIndex), cursor.getInt(logoHeightIndex), cursor.getInt(logoWidthIndex), cursor.getDouble(logoSizeIndex));
                        }
                        AttachmentDb banner;
                        if (cursor.isNull(bannerIdIndex) && cursor.isNull(bannerFileUrlIndex) && cursor.isNull(bannerThumb200Index) && cursor.isNull(bannerThumb750Index) && cursor.isNull(bannerContentTypeIndex) && cursor.isNull(bannerHeightIndex) && cursor.isNull(bannerWidthIndex) && cursor.isNull(bannerSizeIndex)) {
                            banner = null;
                        } else {
                            banner = new AttachmentDb(cursor.getInt(bannerIdIndex), cursor.getString(bannerFileUrlIndex), cursor.getString(bannerThumb200Index), cursor.getString(bannerThumb750Index), cursor.getString(bannerContentTypeIndex), cursor.getInt(bannerHeightIndex), cursor.getInt(bannerWidthIndex), cursor.getDouble(bannerSizeIndex));
                        }
                        AttachmentDb sideMenuImage;
                        if (cursor.isNull(sideMenuIdIndex) && cursor.isNull(sideMenuFileUrlIndex) && cursor.isNull(sideMenuThumb200Index) && cursor.isNull(sideMenuThumb750Index) && cursor.isNull(sideMenuContentTypeIndex) && cursor.isNull(sideMenuHeightIndex) && cursor.isNull(sideMenuWidthIndex) && cursor.isNull(sideMenuSizeIndex)) {
                            sideMenuImage = null;
                        } else {
                            sideMenuImage = new AttachmentDb(cursor.getInt(sideMenuIdIndex), cursor.getString(sideMenuFileUrlIndex), cursor.getString(sideMenuThumb200Index), cursor.getString(sideMenuThumb750Index), cursor.getString(sideMenuContentTypeIndex), cursor.getInt(sideMenuHeightIndex), cursor.getInt(sideMenuWidthIndex), cursor.getDouble(sideMenuSizeIndex));
                        }
                        // Rows are added in cursor order, so the list keeps whatever ordering the
                        // query itself defines.
                        list.add(new EventDB(eventId, title, description, placeAddress, accessModeType, accessCodeRequired, cursor.getLong(startDateIndex), cursor.getLong(endDateIndex), cursor.getString(updatedAtIndex), cursor.getString(formattedDateIndex), cursor.getInt(entranceWithTicketIndex) != 0, cursor.getInt(hasUserTagsIndex) != 0, logo, banner, sideMenuImage, cursor.getDouble(latIndex), cursor.getDouble(lonIndex), cursor.getString(qrCodeIndex), cursor.getString(timezoneIndex), cursor.getString(websiteIndex), cursor.getInt(highlightedIndex) != 0, cursor.getString(facebookIndex), cursor.getString(twitterIndex), cursor.getString(linkedInIndex), cursor.getString(instagramIndex), cursor.getString(youtubeIndex), cursor.getString(mainColorIndex), cursor.getString(mainTextColorIndex), cursor.getString(menuItemTextColorIndex), cursor.getString(selectedTextColorIndex), cursor.getString(selectedBackgroundColorIndex), cursor.getString(sideMenuBackgroundIndex)));
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
            // Type 3 gives the same list of EventDB as types 1 and 2, built by queryEvents.
            case 3: {
                return queryEvents();
            }
            // Type 4 is the only branch here that returns events with components, and the only one
            // that opens a transaction.
            case 4: {
                return queryEventsInTransaction();
            }
        }
    }

    /**
     * Produces the same list of EventDB as cases 1 and 2 of fetchEvents, without a transaction. It
     * reads every scalar column into a named local first, then passes the locals to the
     * constructor. That makes the EventDB argument order easy to check against the column names.
     */
    private ArrayList queryEvents() {
        // The cursor is closed in the finally block even when a column lookup or a getter throws.
        final Cursor cursor = DBUtil.query(database.__db, query, false, null);
        try {
            final int eventIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_id");
            final int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int placeAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "placeAddress");
            final int accessModeTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "accessModeType");
            final int accessCodeRequiredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "accessCodeRequired");
            final int startDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startDateTimestamp");
            final int endDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endDateTimestamp");
            final int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            final int formattedDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "formattedDate");
            final int entranceWithTicketIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entranceWithTicket");
            final int hasUserTagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasUserTags");
            final int latIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
            final int lonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lon");
            final int qrCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "qrCode");
            final int timezoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timezone");
            final int websiteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "website");
            final int highlightedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "highlighted");
            final int facebookIndex = CursorUtil.getColumnIndexOrThrow(cursor, "facebookProfile");
            final int twitterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "twitterProfile");
            final int linkedInIndex = CursorUtil.getColumnIndexOrThrow(cursor, "linkedInProfile");
            final int instagramIndex = CursorUtil.getColumnIndexOrThrow(cursor, "instagramProfile");
            final int youtubeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "youtubeProfile");
            final int mainColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mainColor");
            final int mainTextColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mainTextColor");
            final int menuItemTextColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "menuItemTextColor");
            final int selectedTextColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "selectedMenuItemTextColor");
            final int selectedBackgroundColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "selectedMenuItemBackgroundColor");
            final int sideMenuBackgroundIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sideMenuBackgroundColor");
            final int logoIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logo_id");
            final int logoFileUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logo_fileUrl");
            final int logoThumb200Index = CursorUtil.getColumnIndexOrThrow(cursor, "logo_thumbnail200Url");
            final int logoThumb750Index = CursorUtil.getColumnIndexOrThrow(cursor, "logo_thumbnail750Url");
            final int logoContentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logo_contentType");
            final int logoHeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logo_height");
            final int logoWidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logo_width");
            final int logoSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logo_size");
            final int bannerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "banner_id");
            final int bannerFileUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "banner_fileUrl");
            final int bannerThumb200Index = CursorUtil.getColumnIndexOrThrow(cursor, "banner_thumbnail200Url");
            final int bannerThumb750Index = CursorUtil.getColumnIndexOrThrow(cursor, "banner_thumbnail750Url");
            final int bannerContentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "banner_contentType");
            final int bannerHeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "banner_height");
            final int bannerWidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "banner_width");
            final int bannerSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "banner_size");
            final int sideMenuIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mobile_side_menu_id");
            final int sideMenuFileUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mobile_side_menu_fileUrl");
            final int sideMenuThumb200Index = CursorUtil.getColumnIndexOrThrow(cursor, "mobile_side_menu_thumbnail200Url");
            final int sideMenuThumb750Index = CursorUtil.getColumnIndexOrThrow(cursor, "mobile_side_menu_thumbnail750Url");
            final int sideMenuContentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mobile_side_menu_contentType");
            final int sideMenuHeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mobile_side_menu_height");
            final int sideMenuWidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mobile_side_menu_width");
            final int sideMenuSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mobile_side_menu_size");
            final ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                final int eventId = cursor.getInt(eventIdIndex);
                final String title = cursor.getString(titleIndex);
                final String description = cursor.getString(descriptionIndex);
                final String placeAddress = cursor.getString(placeAddressIndex);
                final String accessModeType = cursor.getString(accessModeTypeIndex);
                // Non-zero means true. accessCodeRequired, entranceWithTicket, hasUserTags and
                // highlighted all follow this rule.
                final boolean accessCodeRequired = cursor.getInt(accessCodeRequiredIndex) != 0;
                // Both timestamps are read as long.
                final long startDate = cursor.getLong(startDateIndex);
                final long endDate = cursor.getLong(endDateIndex);
                final String updatedAt = cursor.getString(updatedAtIndex);
                final String formattedDate = cursor.getString(formattedDateIndex);
                final boolean entranceWithTicket = cursor.getInt(entranceWithTicketIndex) != 0;
                final boolean hasUserTags = cursor.getInt(hasUserTagsIndex) != 0;
                // Coordinates are read as double, as are the attachment sizes further down;
                // attachment heights and widths are read as int.
                final double lat = cursor.getDouble(latIndex);
                final double lon = cursor.getDouble(lonIndex);
                final String qrCode = cursor.getString(qrCodeIndex);
                final String timezone = cursor.getString(timezoneIndex);
                final String website = cursor.getString(websiteIndex);
                final boolean highlighted = cursor.getInt(highlightedIndex) != 0;
                final String facebookProfile = cursor.getString(facebookIndex);
                final String twitterProfile = cursor.getString(twitterIndex);
                final String linkedInProfile = cursor.getString(linkedInIndex);
                final String instagramProfile = cursor.getString(instagramIndex);
                final String youtubeProfile = cursor.getString(youtubeIndex);
                final String mainColor = cursor.getString(mainColorIndex);
                final String mainTextColor = cursor.getString(mainTextColorIndex);
                final String menuItemTextColor = cursor.getString(menuItemTextColorIndex);
                final String selectedMenuItemTextColor = cursor.getString(selectedTextColorIndex);
                final String selectedMenuItemBackgroundColor = cursor.getString(selectedBackgroundColorIndex);
                final String sideMenuBackgroundColor = cursor.getString(sideMenuBackgroundIndex);
                // Each attachment follows the all-eight-NULL rule: any non-null column in a prefix
                // group yields an AttachmentDb.
                AttachmentDb logo;
                if (cursor.isNull(logoIdIndex) && cursor.isNull(logoFileUrlIndex) && cursor.isNull(logoThumb200Index) && cursor.isNull(logoThumb750Index) && cursor.isNull(logoContentTypeIndex) && cursor.isNull(logoHeightIndex) && cursor.isNull(logoWidthIndex) && cursor.isNull(logoSizeIndex)) {
                    logo = null;
                } else {
                    logo = new AttachmentDb(cursor.getInt(logoIdIndex), cursor.getString(logoFileUrlIndex), cursor.getString(logoThumb200Index), cursor.getString(logoThumb750Index), cursor.getString(logoContentTypeIndex), cursor.getInt(logoHeightIndex), cursor.getInt(logoWidthIndex), cursor.getDouble(logoSizeIndex));
                }
                AttachmentDb banner;
                if (cursor.isNull(bannerIdIndex) && cursor.isNull(bannerFileUrlIndex) && cursor.isNull(bannerThumb200Index) && cursor.isNull(bannerThumb750Index) && cursor.isNull(bannerContentTypeIndex) && cursor.isNull(bannerHeightIndex) && cursor.isNull(bannerWidthIndex) && cursor.isNull(bannerSizeIndex)) {
                    banner = null;
                } else {
                    banner = new AttachmentDb(cursor.getInt(bannerIdIndex), cursor.getString(bannerFileUrlIndex), cursor.getString(bannerThumb200Index), cursor.getString(bannerThumb750Index), cursor.getString(bannerContentTypeIndex), cursor.getInt(bannerHeightIndex), cursor.getInt(bannerWidthIndex), cursor.getDouble(bannerSizeIndex));
                }
                AttachmentDb sideMenuImage;
                if (cursor.isNull(sideMenuIdIndex) && cursor.isNull(sideMenuFileUrlIndex) && cursor.isNull(sideMenuThumb200Index) && cursor.isNull(sideMenuThumb750Index) && cursor.isNull(sideMenuContentTypeIndex) && cursor.isNull(sideMenuHeightIndex) && cursor.isNull(sideMenuWidthIndex) && cursor.isNull(sideMenuSizeIndex)) {
                    sideMenuImage = null;
                } else {
                    sideMenuImage = new AttachmentDb(cursor.getInt(sideMenuIdIndex), cursor.getString(sideMenuFileUrlIndex), cursor.getString(sideMenuThumb200Index), cursor.getString(sideMenuThumb750Index), cursor.getString(sideMenuContentTypeIndex), cursor.getInt(sideMenuHeightIndex), cursor.getInt(sideMenuWidthIndex), cursor.getDouble(sideMenuSizeIndex));
                }
                // The three attachments are passed after hasUserTags and before lat, the same
                // position used by the other branches.
                list.add(new EventDB(eventId, title, description, placeAddress, accessModeType, accessCodeRequired, startDate, endDate, updatedAt, formattedDate, entranceWithTicket, hasUserTags, logo, banner, sideMenuImage, lat, lon, qrCode, timezone, website, highlighted, facebookProfile, twitterProfile, linkedInProfile, instagramProfile, youtubeProfile, mainColor, mainTextColor, menuItemTextColor, selectedMenuItemTextColor, selectedMenuItemBackgroundColor, sideMenuBackgroundColor));
            }
            return list;
        } finally {
            cursor.close();
        }
    }

    /**
     * List counterpart of type 0. Every row becomes an EventWithComponentsDb, all inside one
     * transaction that covers both the event read and the component lookup.
     */
    private ArrayList queryEventsInTransaction() {
        final EventDao dao = database;
        final RoomDatabase roomDatabase = dao.__db;
        // Started before the query and ended by the outer finally on every exit.
        roomDatabase.beginTransaction();
        try {
            // Queries with true as the third argument, the same as type 0.
            final Cursor cursor = DBUtil.query(roomDatabase, query, true, null);
            try {
                final int eventIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_id");
                final int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                final int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                final int placeAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "placeAddress");
                final int accessModeTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "accessModeType");
                final int accessCodeRequiredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "accessCodeRequired");
                final int startDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startDateTimestamp");
                final int endDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endDateTimestamp");
                final int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                final int formattedDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "formattedDate");
                final int entranceWithTicketIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entranceWithTicket");
                final int hasUserTagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasUserTags");
                final int latIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
                final int lonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lon");
                final int qrCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "qrCode");
                final int timezoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timezone");
                final int websiteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "website");
                final int highlightedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "highlighted");
                final int facebookIndex = CursorUtil.getColumnIndexOrThrow(cursor, "facebookProfile");
                final int twitterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "twitterProfile");
                final int linkedInIndex = CursorUtil.getColumnIndexOrThrow(cursor, "linkedInProfile");
                final int instagramIndex = CursorUtil.getColumnIndexOrThrow(cursor, "instagramProfile");
                final int youtubeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "youtubeProfile");
                final int mainColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mainColor");
                final int mainTextColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mainTextColor");
                final int menuItemTextColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "menuItemTextColor");
                final int selectedTextColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "selectedMenuItemTextColor");
                final int selectedBackgroundColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "selectedMenuItemBackgroundColor");
                final int sideMenuBackgroundIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sideMenuBackgroundColor");
                final int logoIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logo_id");
                final int logoFileUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logo_fileUrl");
                final int logoThumb200Index = CursorUtil.getColumnIndexOrThrow(cursor, "logo_thumbnail200Url");
                final int logoThumb750Index = CursorUtil.getColumnIndexOrThrow(cursor, "logo_thumbnail750Url");
                final int logoContentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logo_contentType");
                final int logoHeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logo_height");
                final int logoWidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logo_width");
                final int logoSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logo_size");
                final int bannerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "banner_id");
                final int bannerFileUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "banner_fileUrl");
                final int bannerThumb200Index = CursorUtil.getColumnIndexOrThrow(cursor, "banner_thumbnail200Url");
                final int bannerThumb750Index = CursorUtil.getColumnIndexOrThrow(cursor, "banner_thumbnail750Url");
                final int bannerContentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "banner_contentType");
                final int bannerHeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "banner_height");
                final int bannerWidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "banner_width");
                final int bannerSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "banner_size");
                final int sideMenuIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mobile_side_menu_id");
                final int sideMenuFileUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mobile_side_menu_fileUrl");
                final int sideMenuThumb200Index = CursorUtil.getColumnIndexOrThrow(cursor, "mobile_side_menu_thumbnail200Url");
                final int sideMenuThumb750Index = CursorUtil.getColumnIndexOrThrow(cursor, "mobile_side_menu_thumbnail750Url");
                final int sideMenuContentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mobile_side_menu_contentType");
                final int sideMenuHeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mobile_side_menu_height");
                final int sideMenuWidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mobile_side_menu_width");
                final int sideMenuSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mobile_side_menu_size");
                // Collect all event ids first so their components can be loaded in one go.
                final LongSparseArray<ArrayList<ComponentDB>> componentsByEventId = new LongSparseArray<>();
                // Reads only the ids. When the pass ends, the map has one key per distinct id,
                // each with an empty list.
                while (cursor.moveToNext()) {
                    final long eventId = cursor.getLong(eventIdIndex);
                    if (componentsByEventId.get(eventId) == null) {
                        componentsByEventId.put(eventId, new ArrayList());
                    }
                }
                // Required here: the first pass leaves the cursor after the last row. Without this
                // rewind, the second while loop would call moveToNext on an exhausted cursor and
                // return an empty list.
                cursor.moveToPosition(-1);
                // The DAO gets the map between the two passes, and the second pass reads the lists
                // back by id. Whatever the DAO puts into them is what each entry carries.
                dao.loadComponentsByEventIds(componentsByEventId);
                // Sized to the row count, so the result has one entry per row, including rows that
                // repeat an id.
                final ArrayList list = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    EventDB eventDb;
                    // Unlike cases 1 to 3 of fetchEvents, a row with every column NULL gives a
                    // null EventDB. It still adds an EventWithComponentsDb to the list, so an
                    // entry can hold a null event.
                    if (cursor.isNull(eventIdIndex) && cursor.isNull(titleIndex) && cursor.isNull(descriptionIndex) && cursor.isNull(placeAddressIndex) && cursor.isNull(accessModeTypeIndex) && cursor.isNull(accessCodeRequiredIndex) && cursor.isNull(startDateIndex) && cursor.isNull(endDateIndex) && cursor.isNull(updatedAtIndex) && cursor.isNull(formattedDateIndex) && cursor.isNull(entranceWithTicketIndex) && cursor.isNull(hasUserTagsIndex) && cursor.isNull(latIndex) && cursor.isNull(lonIndex) && cursor.isNull(qrCodeIndex) && cursor.isNull(timezoneIndex) && cursor.isNull(websiteIndex) && cursor.isNull(highlightedIndex) && cursor.isNull(facebookIndex) && cursor.isNull(twitterIndex) && cursor.isNull(linkedInIndex) && cursor.isNull(instagramIndex) && cursor.isNull(youtubeIndex) && cursor.isNull(mainColorIndex) && cursor.isNull(mainTextColorIndex) && cursor.isNull(menuItemTextColorIndex) && cursor.isNull(selectedTextColorIndex) && cursor.isNull(selectedBackgroundColorIndex) && cursor.isNull(sideMenuBackgroundIndex) && cursor.isNull(logoIdIndex) && cursor.isNull(logoFileUrlIndex) && cursor.isNull(logoThumb200Index) && cursor.isNull(logoThumb750Index) && cursor.isNull(logoContentTypeIndex) && cursor.isNull(logoHeightIndex) && cursor.isNull(logoWidthIndex) && cursor.isNull(logoSizeIndex) && cursor.isNull(bannerIdIndex) && cursor.isNull(bannerFileUrlIndex) && cursor.isNull(bannerThumb200Index) && cursor.isNull(bannerThumb750Index) && cursor.isNull(bannerContentTypeIndex) && cursor.isNull(bannerHeightIndex) && cursor.isNull(bannerWidthIndex) && cursor.isNull(bannerSizeIndex) && cursor.isNull(sideMenuIdIndex) && cursor.isNull(sideMenuFileUrlIndex) && cursor.isNull(sideMenuThumb200Index) && cursor.isNull(sideMenuThumb750Index) && cursor.isNull(sideMenuContentTypeIndex) && cursor.isNull(sideMenuHeightIndex) && cursor.isNull(sideMenuWidthIndex) && cursor.isNull(sideMenuSizeIndex)) {
                        eventDb = null;
                    } else {
                        // Same construction as the first-row mapping of type 0, applied here to
                        // every row.
                        eventDb = new EventDB(cursor.getInt(eventIdIndex), cursor.getString(titleIndex), cursor.getString(descriptionIndex), cursor.getString(placeAddressIndex), cursor.getString(accessModeTypeIndex), cursor.getInt(accessCodeRequiredIndex) != 0, cursor.getLong(startDateIndex), cursor.getLong(endDateIndex), cursor.getString(updatedAtIndex), cursor.getString(formattedDateIndex), cursor.getInt(entranceWithTicketIndex) != 0, cursor.getInt(hasUserTagsIndex) != 0, cursor.isNull(logoIdIndex) && cursor.isNull(logoFileUrlIndex) && cursor.isNull(logoThumb200Index) && cursor.isNull(logoThumb750Index) && cursor.isNull(logoContentTypeIndex) && cursor.isNull(logoHeightIndex) && cursor.isNull(logoWidthIndex) && cursor.isNull(logoSizeIndex) ? null : new AttachmentDb(cursor.getInt(logoIdIndex), cursor.getString(logoFileUrlIndex), cursor.getString(logoThumb200Index), cursor.getString(logoThumb750Index), cursor.getString(logoContentTypeIndex), cursor.getInt(logoHeightIndex), cursor.getInt(logoWidthIndex), cursor.getDouble(logoSizeIndex)), cursor.isNull(bannerIdIndex) && cursor.isNull(bannerFileUrlIndex) && cursor.isNull(bannerThumb200Index) && cursor.isNull(bannerThumb750Index) && cursor.isNull(bannerContentTypeIndex) && cursor.isNull(bannerHeightIndex) && cursor.isNull(bannerWidthIndex) && cursor.isNull(bannerSizeIndex) ? null : new AttachmentDb(cursor.getInt(bannerIdIndex), cursor.getString(bannerFileUrlIndex), cursor.getString(bannerThumb200Index), cursor.getString(bannerThumb750Index), cursor.getString(bannerContentTypeIndex), cursor.getInt(bannerHeightIndex), cursor.getInt(bannerWidthIndex), cursor.getDouble(bannerSizeIndex)), cursor.isNull(sideMenuIdIndex) && cursor.isNull(sideMenuFileUrlIndex) && cursor.isNull(sideMenuThumb200Index) && cursor.isNull(sideMenuThumb750Index) && cursor.isNull(sideMenuContentTypeIndex) && cursor.isNull(sideMenuHeightIndex) && cursor.isNull(sideMenuWidthIndex) && cursor.isNull(sideMenuSizeIndex) ? null : new AttachmentDb(cursor.getInt(sideMenuIdIndex), cursor.getString(sideMenuFileUrlIndex), cursor.getString(sideMenuThumb200Index), cursor.getString(sideMenuThumb750Index), cursor.getString(sideMenuContentTypeIndex), cursor.getInt(sideMenuHeightIndex), cursor.getInt(sideMenuWidthIndex), cursor.getDouble(sideMenuSizeIndex)), cursor.getDouble(latIndex), cursor.getDouble(lonIndex), cursor.getString(qrCodeIndex), cursor.getString(timezoneIndex), cursor.getString(websiteIndex), cursor.getInt(highlightedIndex) != 0, cursor.getString(facebookIndex), cursor.getString(twitterIndex), cursor.getString(linkedInIndex), cursor.getString(instagramIndex), cursor.getString(youtubeIndex), cursor.getString(mainColorIndex), cursor.getString(mainTextColorIndex), cursor.getString(menuItemTextColorIndex), cursor.getString(selectedTextColorIndex), cursor.getString(selectedBackgroundColorIndex), cursor.getString(sideMenuBackgroundIndex));
                    }
                    // Rows with the same id share one list instance from the map. For ids 5, 5 and
                    // 9, the first two entries point to the same list.
                    ArrayList components = componentsByEventId.get(cursor.getLong(eventIdIndex));
                    if (components == null) {
                        components = new ArrayList<>();
                    }
                    // Each entry pairs the row's event, possibly null, with a list that is never
                    // null.
                    list.add(new EventWithComponentsDb(eventDb, components));
                }
                // The commit mark comes after the loop, so a failure on any row skips it and the
                // whole read is rolled back. An empty cursor still commits and returns an empty
                // list.
                roomDatabase.setTransactionSuccessful();
                return list;
            } finally {
                // Closed before endTransaction runs, since the inner finally completes first.
                cursor.close();
            }
        } finally {
            // Commits if the mark above was reached and rolls back otherwise; it runs after the
            // cursor is already closed.
            roomDatabase.endTransaction();
        }
    }
}
