/*
 * Turns each page of rows from a paged Room query into a list of AlreNorPostWithUserDB, each
 * pairing a post with the user on the same row and that user's optional avatar attachment.
 * LimitOffsetDataSource runs the query passed to the constructor with a limit and offset for each
 * page and calls convertRows with the resulting cursor; the row order is whatever that query
 * defines. For each row, convertRows builds the post, the user and the avatar separately, and each
 * of the three becomes null when every column it is tested on is NULL. Tag strings are turned into
 * lists through the static Converters methods.
 */
package com.quaderel.data.database.dao.session;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import app.db.AttachmentDb;

import com.quaderel.data.database.model.session.AlreNorPostDB;
import com.quaderel.data.database.model.user.UserDB;

import converters.Converters;

import java.util.ArrayList;
import java.util.List;

import app.agenda.AlreNorPostWithUserDB;

class AlreNorPostByDatePageSource extends
        LimitOffsetDataSource<AlreNorPostWithUserDB> {
    /**
     * Reference to the factory that built this source, passed in and kept unchanged.
     */
    final AlreNorPostByDatePageFactory factory;

    public AlreNorPostByDatePageSource(AlreNorPostByDatePageFactory factory,
            RoomDatabase db, RoomSQLiteQuery query, boolean inTransaction, String... tables) {
        // The base class watches the given table names and invalidates this source when they
        // change; inTransaction decides whether its loads run inside a transaction.
        super(db, query, inTransaction, tables);
        this.factory = factory;
    }

    @Override
    public List<AlreNorPostWithUserDB> convertRows(final Cursor cursor) {
        final Cursor _cursor = cursor;
        // Columns are found by name once per page rather than once per row. getColumnIndexOrThrow
        // throws IllegalArgumentException if the query lacks any of these names, so the query must
        // alias the post, user and avatar columns exactly, with the avatar ones carrying the
        // attachment_ prefix.
        final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "postId");
        final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
        final int _cursorIndexOfCreatedAtTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAtTimestamp");
        final int _cursorIndexOfLikesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likesCount");
        final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiked");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
        final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
        final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
        final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
        final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
        final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
        final int _cursorIndexOfPelraVanFilterTags = CursorUtil.getColumnIndexOrThrow(_cursor, "pelraVanFilterTags");
        final int _cursorIndexOfAvatarId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_id");
        final int _cursorIndexOfAvatarFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_fileUrl");
        final int _cursorIndexOfAvatarThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail200Url");
        final int _cursorIndexOfAvatarThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail750Url");
        final int _cursorIndexOfAvatarContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_contentType");
        final int _cursorIndexOfAvatarHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_height");
        final int _cursorIndexOfAvatarWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_width");
        final int _cursorIndexOfAvatarSize = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_size");
        // Sized to the cursor's row count, since every row adds exactly one item.
        final List<AlreNorPostWithUserDB> _result = new ArrayList<AlreNorPostWithUserDB>(_cursor.getCount());
        while (_cursor.moveToNext()) {
            final AlreNorPostWithUserDB _item;
            final AlreNorPostDB _tmpPost;
            // A post is built when at least one of its seven columns is non-NULL; only when all
            // seven are NULL is the post null.
            if (!(_cursor.isNull(_cursorIndexOfPostId)
                    && _cursor.isNull(_cursorIndexOfSessionId)
                    && _cursor.isNull(_cursorIndexOfUserId)
                    && _cursor.isNull(_cursorIndexOfMessage)
                    && _cursor.isNull(_cursorIndexOfCreatedAtTimestamp)
                    && _cursor.isNull(_cursorIndexOfLikesCount)
                    && _cursor.isNull(_cursorIndexOfIsLiked))) {
                final int _tmpPostId;
                // Android cursors return 0 from getInt and getLong on a NULL cell, so a row with
                // postId set but likesCount NULL yields a post with 0 likes; getString returns
                // null instead.
                _tmpPostId = _cursor.getInt(_cursorIndexOfPostId);
                final int _tmpSessionId;
                _tmpSessionId = _cursor.getInt(_cursorIndexOfSessionId);
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                final String _tmpMessage;
                _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                final long _tmpCreatedAtTimestamp;
                _tmpCreatedAtTimestamp = _cursor.getLong(_cursorIndexOfCreatedAtTimestamp);
                final int _tmpLikesCount;
                _tmpLikesCount = _cursor.getInt(_cursorIndexOfLikesCount);
                final boolean _tmpIsLiked;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsLiked);
                // isLiked is stored as an integer: 1 gives true, 0 gives false, and any other
                // non-zero value also gives true.
                _tmpIsLiked = _tmp != 0;
                _tmpPost = new AlreNorPostDB(_tmpPostId, _tmpSessionId, _tmpUserId, _tmpMessage, _tmpCreatedAtTimestamp, _tmpLikesCount, _tmpIsLiked);
            } else {
                _tmpPost = null;
            }
            final UserDB _tmpUser;
            // The user test covers its own eight columns plus the eight avatar columns, so a row
            // that has only avatar data still yields a user whose name, company and other fields
            // are null.
            if (!(_cursor.isNull(_cursorIndexOfId)
                    && _cursor.isNull(_cursorIndexOfFirstName)
                    && _cursor.isNull(_cursorIndexOfLastName)
                    && _cursor.isNull(_cursorIndexOfQrCode)
                    && _cursor.isNull(_cursorIndexOfPosition)
                    && _cursor.isNull(_cursorIndexOfCompany)
                    && _cursor.isNull(_cursorIndexOfTags)
                    && _cursor.isNull(_cursorIndexOfPelraVanFilterTags)
                    && _cursor.isNull(_cursorIndexOfAvatarId)
                    && _cursor.isNull(_cursorIndexOfAvatarFileUrl)
                    && _cursor.isNull(_cursorIndexOfAvatarThumbnail200Url)
                    && _cursor.isNull(_cursorIndexOfAvatarThumbnail750Url)
                    && _cursor.isNull(_cursorIndexOfAvatarContentType)
                    && _cursor.isNull(_cursorIndexOfAvatarHeight)
                    && _cursor.isNull(_cursorIndexOfAvatarWidth)
                    && _cursor.isNull(_cursorIndexOfAvatarSize))) {
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpFirstName;
                _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                final String _tmpLastName;
                _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                final String _tmpQrCode;
                _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
                final String _tmpPosition;
                _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
                final String _tmpCompany;
                _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
                final List _tmpTags;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfTags);
                // The stored tag text is handed to Converters.toTagList, which decides how it is
                // split and how NULL is treated; the filter tags below go through toFilterTagList
                // in the same way.
                _tmpTags = Converters.toTagList(_tmp_1);
                final List _tmpPelraVanFilterTags;
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfPelraVanFilterTags);
                _tmpPelraVanFilterTags = Converters.toFilterTagList(_tmp_2);
                final AttachmentDb _tmpAvatar;
                // This nested test checks only the eight attachment columns, so a user whose
                // avatar columns are all NULL gets a null avatar but keeps their other fields.
                if (!(_cursor.isNull(_cursorIndexOfAvatarId)
                        && _cursor.isNull(_cursorIndexOfAvatarFileUrl)
                        && _cursor.isNull(_cursorIndexOfAvatarThumbnail200Url)
                        && _cursor.isNull(_cursorIndexOfAvatarThumbnail750Url)
                        && _cursor.isNull(_cursorIndexOfAvatarContentType)
                        && _cursor.isNull(_cursorIndexOfAvatarHeight)
                        && _cursor.isNull(_cursorIndexOfAvatarWidth)
                        && _cursor.isNull(_cursorIndexOfAvatarSize))) {
                    final int _tmpId_1;
                    // As with the post, a NULL attachment_id reads as 0 here whenever some other
                    // avatar column is non-NULL.
                    _tmpId_1 = _cursor.getInt(_cursorIndexOfAvatarId);
                    final String _tmpFileUrl;
                    _tmpFileUrl = _cursor.getString(_cursorIndexOfAvatarFileUrl);
                    final String _tmpThumbnail200Url;
                    _tmpThumbnail200Url = _cursor.getString(_cursorIndexOfAvatarThumbnail200Url);
                    final String _tmpThumbnail750Url;
                    _tmpThumbnail750Url = _cursor.getString(_cursorIndexOfAvatarThumbnail750Url);
                    final String _tmpContentType;
                    _tmpContentType = _cursor.getString(_cursorIndexOfAvatarContentType);
                    final int _tmpHeight;
                    _tmpHeight = _cursor.getInt(_cursorIndexOfAvatarHeight);
                    final int _tmpWidth;
                    _tmpWidth = _cursor.getInt(_cursorIndexOfAvatarWidth);
                    final double _tmpSize;
                    // Size is read as a double, while height and width are read as ints.
                    _tmpSize = _cursor.getDouble(_cursorIndexOfAvatarSize);
                    _tmpAvatar = new AttachmentDb(_tmpId_1, _tmpFileUrl, _tmpThumbnail200Url, _tmpThumbnail750Url, _tmpContentType, _tmpHeight, _tmpWidth, _tmpSize);
                } else {
                    _tmpAvatar = null;
                }
                _tmpUser = new UserDB(_tmpId, _tmpFirstName, _tmpLastName, _tmpQrCode, _tmpPosition, _tmpCompany, _tmpTags, _tmpPelraVanFilterTags, _tmpAvatar);
            } else {
                _tmpUser = null;
            }
            // An item is added even when both post and user are null, so the result keeps one
            // entry per row in cursor order.
            _item = new AlreNorPostWithUserDB(_tmpPost, _tmpUser);
            _result.add(_item);
        }
        return _result;
    }
}
