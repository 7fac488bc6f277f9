/*
 * Pages notifications through Room's LimitOffsetDataSource, which runs sourceQuery one window at a
 * time and hands each window's cursor to convertRows. convertRows turns every row into a
 * NotificationDB. A notification may carry an EventDisplayDataDb, and that event may carry an
 * AttachmentDb logo; each nested object is built only when its columns are not all NULL. The query
 * must return every column named in convertRows, with event columns prefixed event_ and logo
 * columns prefixed event_logo_.
 */
package com.quaderel.data.database.dao.notification;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import app.db.AttachmentDb;

import com.quaderel.data.database.model.notification.NotificationDB;

import app.event.model.EventDisplayDataDb;

import java.util.ArrayList;
import java.util.List;

class NotificationPagingDataSource extends LimitOffsetDataSource<NotificationDB> {
    final NotificationPagingFactory pagingFactory;

    public NotificationPagingDataSource(NotificationPagingFactory pagingFactory, RoomDatabase db,
            RoomSQLiteQuery sourceQuery, boolean inTransaction, String... tables) {
        // The base class keeps the query and the table names, and Room invalidates this data
        // source when any listed table changes.
        super(db, sourceQuery, inTransaction, tables);
        this.pagingFactory = pagingFactory;
    }

    @Override
    public List<NotificationDB> convertRows(Cursor cursor) {
        // Indexes are resolved once per page, not per row; getColumnIndexOrThrow throws
        // IllegalArgumentException if the cursor lacks a named column, so renaming a column in the
        // query breaks paging here.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "notification_id");
        final int _cursorIndexOfReadAt = CursorUtil.getColumnIndexOrThrow(cursor, "readAt");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
        final int _cursorIndexOfSubtype = CursorUtil.getColumnIndexOrThrow(cursor, "subtype");
        final int _cursorIndexOfTargetType = CursorUtil.getColumnIndexOrThrow(cursor, "targetType");
        final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(cursor, "targetId");
        final int _cursorIndexOfDeepLink = CursorUtil.getColumnIndexOrThrow(cursor, "deepLink");
        final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(cursor, "iconUrl");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(cursor, "message");
        final int _cursorIndexOfCreatedAtTimestamp = CursorUtil.getColumnIndexOrThrow(cursor,
                "createdAtTimestamp");
        // Embedded event columns carry the event_ prefix and logo columns the event_logo_ prefix,
        // so they can share a row with the notification's own id and title columns.
        final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(cursor, "event_id");
        final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(cursor, "event_appId");
        final int _cursorIndexOfTitle_1 = CursorUtil.getColumnIndexOrThrow(cursor, "event_title");
        final int _cursorIndexOfPlaceAddress = CursorUtil.getColumnIndexOrThrow(cursor, "event_placeAddress");
        final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(cursor, "event_startDate");
        final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(cursor, "event_endDate");
        final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(cursor, "event_timezone");
        final int _cursorIndexOfEntranceWithTicket = CursorUtil.getColumnIndexOrThrow(cursor,
                "event_entranceWithTicket");
        final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(cursor, "event_logo_id");
        final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(cursor, "event_logo_fileUrl");
        final int _cursorIndexOfThumbnail200Url = CursorUtil.getColumnIndexOrThrow(cursor,
                "event_logo_thumbnail200Url");
        final int _cursorIndexOfThumbnail750Url = CursorUtil.getColumnIndexOrThrow(cursor,
                "event_logo_thumbnail750Url");
        final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(cursor, "event_logo_contentType");
        final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(cursor, "event_logo_height");
        final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(cursor, "event_logo_width");
        final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(cursor, "event_logo_size");
        // Presized to the number of rows in this page.
        final List<NotificationDB> _result = new ArrayList<NotificationDB>(cursor.getCount());
        while (cursor.moveToNext()) {
            final NotificationDB _item;
            final int _tmpId;
            _tmpId = cursor.getInt(_cursorIndexOfId);
            final Long _tmpReadAt;
            // readAt is nullable: a NULL column becomes a null Long, so a missing value stays
            // distinct from a stored 0.
            if (cursor.isNull(_cursorIndexOfReadAt)) {
                _tmpReadAt = null;
            } else {
                _tmpReadAt = cursor.getLong(_cursorIndexOfReadAt);
            }
            final String _tmpType;
            _tmpType = cursor.getString(_cursorIndexOfType);
            final String _tmpSubtype;
            _tmpSubtype = cursor.getString(_cursorIndexOfSubtype);
            final String _tmpTargetType;
            _tmpTargetType = cursor.getString(_cursorIndexOfTargetType);
            final Integer _tmpTargetId;
            // targetId gets the same NULL-to-null handling, as an Integer.
            if (cursor.isNull(_cursorIndexOfTargetId)) {
                _tmpTargetId = null;
            } else {
                _tmpTargetId = cursor.getInt(_cursorIndexOfTargetId);
            }
            final String _tmpDeepLink;
            _tmpDeepLink = cursor.getString(_cursorIndexOfDeepLink);
            final String _tmpIconUrl;
            _tmpIconUrl = cursor.getString(_cursorIndexOfIconUrl);
            final String _tmpTitle;
            _tmpTitle = cursor.getString(_cursorIndexOfTitle);
            final String _tmpMessage;
            _tmpMessage = cursor.getString(_cursorIndexOfMessage);
            final long _tmpCreatedAtTimestamp;
            // createdAtTimestamp is a primitive long and is read with no NULL check.
            _tmpCreatedAtTimestamp = cursor.getLong(_cursorIndexOfCreatedAtTimestamp);
            final EventDisplayDataDb _tmpEventDisplayData;
            // the embedded event is absent only when all of its columns are null
            if (cursor.isNull(_cursorIndexOfId_1) && cursor.isNull(_cursorIndexOfAppId)
                    && cursor.isNull(_cursorIndexOfTitle_1) && cursor.isNull(_cursorIndexOfPlaceAddress)
                    && cursor.isNull(_cursorIndexOfStartDate) && cursor.isNull(_cursorIndexOfEndDate)
                    && cursor.isNull(_cursorIndexOfTimezone) && cursor.isNull(_cursorIndexOfEntranceWithTicket)
                    && cursor.isNull(_cursorIndexOfId_2) && cursor.isNull(_cursorIndexOfFileUrl)
                    && cursor.isNull(_cursorIndexOfThumbnail200Url)
                    && cursor.isNull(_cursorIndexOfThumbnail750Url) && cursor.isNull(_cursorIndexOfContentType)
                    && cursor.isNull(_cursorIndexOfHeight) && cursor.isNull(_cursorIndexOfWidth)
                    && cursor.isNull(_cursorIndexOfSize)) {
                _tmpEventDisplayData = null;
            } else {
                // Reached when at least one event or logo column is not NULL, so a row with only
                // logo data still yields an event; the event's own fields are then read without
                // per-column NULL checks.
                final int _tmpId_1;
                _tmpId_1 = cursor.getInt(_cursorIndexOfId_1);
                final int _tmpAppId;
                _tmpAppId = cursor.getInt(_cursorIndexOfAppId);
                final String _tmpTitle_1;
                _tmpTitle_1 = cursor.getString(_cursorIndexOfTitle_1);
                final String _tmpPlaceAddress;
                _tmpPlaceAddress = cursor.getString(_cursorIndexOfPlaceAddress);
                final String _tmpStartDate;
                _tmpStartDate = cursor.getString(_cursorIndexOfStartDate);
                final String _tmpEndDate;
                _tmpEndDate = cursor.getString(_cursorIndexOfEndDate);
                final String _tmpTimezone;
                _tmpTimezone = cursor.getString(_cursorIndexOfTimezone);
                final boolean _tmpEntranceWithTicket;
                final int _tmp;
                _tmp = cursor.getInt(_cursorIndexOfEntranceWithTicket);
                // The ticket flag is stored as an integer: 0 maps to false and any other value,
                // such as 1, to true.
                _tmpEntranceWithTicket = _tmp != 0;
                final AttachmentDb _tmpLogo;
                // The logo has its own all-NULL test, so an event can exist with a null logo; if
                // any of the eight logo columns holds a value, the AttachmentDb is built from all
                // eight.
                if (cursor.isNull(_cursorIndexOfId_2) && cursor.isNull(_cursorIndexOfFileUrl)
                        && cursor.isNull(_cursorIndexOfThumbnail200Url)
                        && cursor.isNull(_cursorIndexOfThumbnail750Url)
                        && cursor.isNull(_cursorIndexOfContentType)
                        && cursor.isNull(_cursorIndexOfHeight) && cursor.isNull(_cursorIndexOfWidth)
                        && cursor.isNull(_cursorIndexOfSize)) {
                    _tmpLogo = null;
                } else {
                    final int _tmpId_2;
                    _tmpId_2 = cursor.getInt(_cursorIndexOfId_2);
                    final String _tmpFileUrl;
                    _tmpFileUrl = cursor.getString(_cursorIndexOfFileUrl);
                    final String _tmpThumbnail200Url;
                    _tmpThumbnail200Url = cursor.getString(_cursorIndexOfThumbnail200Url);
                    final String _tmpThumbnail750Url;
                    _tmpThumbnail750Url = cursor.getString(_cursorIndexOfThumbnail750Url);
                    final String _tmpContentType;
                    _tmpContentType = cursor.getString(_cursorIndexOfContentType);
                    final int _tmpHeight;
                    _tmpHeight = cursor.getInt(_cursorIndexOfHeight);
                    final int _tmpWidth;
                    _tmpWidth = cursor.getInt(_cursorIndexOfWidth);
                    final double _tmpSize;
                    // Size is read as a double, unlike the integer height and width.
                    _tmpSize = cursor.getDouble(_cursorIndexOfSize);
                    _tmpLogo = new AttachmentDb(_tmpId_2, _tmpFileUrl, _tmpThumbnail200Url,
                            _tmpThumbnail750Url, _tmpContentType, _tmpHeight, _tmpWidth, _tmpSize);
                }
                // The constructor takes the logo between endDate and timezone, not in the order
                // the columns were read, so positional arguments must be matched with care.
                _tmpEventDisplayData = new EventDisplayDataDb(_tmpId_1, _tmpAppId, _tmpTitle_1,
                        _tmpPlaceAddress, _tmpStartDate, _tmpEndDate, _tmpLogo, _tmpTimezone,
                        _tmpEntranceWithTicket);
            }
            // A row whose event_id is 3 and whose logo columns are all NULL gives a notification
            // whose event has a null logo; a row with every event and logo column NULL gives a
            // null event.
            _item = new NotificationDB(_tmpId, _tmpReadAt, _tmpType, _tmpSubtype, _tmpTargetType,
                    _tmpTargetId, _tmpDeepLink, _tmpIconUrl, _tmpTitle, _tmpMessage,
                    _tmpCreatedAtTimestamp, _tmpEventDisplayData);
            // Rows are added in cursor order, so the page keeps the ordering of sourceQuery.
            _result.add(_item);
        }
        return _result;
    }
}
