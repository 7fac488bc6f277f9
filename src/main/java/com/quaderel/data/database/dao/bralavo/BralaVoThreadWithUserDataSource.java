/*
 * Turns each page of a thread query into BralaVoThreadWithUserDB objects. For each row it reads
 * the thread with its image_ columns, then the author with the author's attachment_ avatar
 * columns. The paging base class runs the query in LIMIT/OFFSET windows and passes each window's
 * cursor to convertRows. convertRows looks up every column index by name once, then builds one
 * item per row in cursor order. The factory is held only to reach its dao's converter for the
 * stored tag strings.
 */
package com.quaderel.data.database.dao.bralavo;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import app.db.AttachmentDb;
import app.telvidor.BralaVoThreadWithUserDB;

import com.quaderel.data.database.model.bralavo.BralaVoThreadDB;
import com.quaderel.data.database.model.user.UserDB;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages rows of a thread joined with its author. Each row becomes one BralaVoThreadWithUserDB,
 * and either half may be null when all of its columns are null.
 */
class BralaVoThreadWithUserDataSource extends LimitOffsetDataSource<BralaVoThreadWithUserDB> {

    /**
     * Used only to reach factory.dao.threadListImageTypeConverter when a row has an author, so it
     * must hold a dao with a converter before any page is converted.
     */
    BralaVoThreadDataSourceFactory factory;

    /**
     * The base class gets the query and tableNames and invalidates this source when any listed
     * table changes. The factory is stored after the super call.
     */
    public BralaVoThreadWithUserDataSource(BralaVoThreadDataSourceFactory factory, RoomDatabase db, RoomSQLiteQuery query, boolean inTransaction, String... tableNames) {
        super(db, query, inTransaction, tableNames);
        this.factory = factory;
    }

    /**
     * Called by the base class with one page's cursor; it reads forward to the end and returns
     * items in cursor order, or an empty list for an empty cursor.
     */
    @Override
    public List<BralaVoThreadWithUserDB> convertRows(Cursor cursor) {
        // Each index is found once per page by name, and a missing alias throws before any row is
        // read.
        final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(cursor, "thread_id");
        final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "thread_user_id");
        // The only thread column that is read as nullable below.
        final int _cursorIndexOfLastCommentId = CursorUtil.getColumnIndexOrThrow(cursor, "lastCommentId");
        final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(cursor, "thread_message");
        final int _cursorIndexOfIsHighlighted = CursorUtil.getColumnIndexOrThrow(cursor, "isHighlighted");
        final int _cursorIndexOfIsSticky = CursorUtil.getColumnIndexOrThrow(cursor, "isSticky");
        final int _cursorIndexOfLikesCounter = CursorUtil.getColumnIndexOrThrow(cursor, "likesCounter");
        final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(cursor, "isLiked");
        final int _cursorIndexOfCommentsCounter = CursorUtil.getColumnIndexOrThrow(cursor, "commentsCounter");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
        final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(cursor, "thread_uuid");
        // The thread's image uses image_ names and counts toward the thread's all-null check.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "image_id");
        final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(cursor, "image_fileUrl");
        final int _cursorIndexOfThumbnail200Url = CursorUtil.getColumnIndexOrThrow(cursor, "image_thumbnail200Url");
        final int _cursorIndexOfThumbnail750Url = CursorUtil.getColumnIndexOrThrow(cursor, "image_thumbnail750Url");
        final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(cursor, "image_contentType");
        final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(cursor, "image_height");
        final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(cursor, "image_width");
        final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(cursor, "image_size");
        // The author's id is the bare id column, kept apart from the thread's thread_id and from
        // the avatar's attachment_id.
        final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
        final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
        final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(cursor, "qrCode");
        final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(cursor, "position");
        final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(cursor, "company");
        final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
        final int _cursorIndexOfFilterTags = CursorUtil.getColumnIndexOrThrow(cursor, "pelraVanFilterTags");
        // The author's avatar columns are checked both as part of the author and again for the
        // nested avatar.
        final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_id");
        final int _cursorIndexOfFileUrl_1 = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_fileUrl");
        final int _cursorIndexOfThumbnail200Url_1 = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_thumbnail200Url");
        final int _cursorIndexOfThumbnail750Url_1 = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_thumbnail750Url");
        final int _cursorIndexOfContentType_1 = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_contentType");
        final int _cursorIndexOfHeight_1 = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_height");
        final int _cursorIndexOfWidth_1 = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_width");
        final int _cursorIndexOfSize_1 = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_size");
        // Pre-sized to the page's row count.
        final List<BralaVoThreadWithUserDB> _result = new ArrayList<BralaVoThreadWithUserDB>(cursor.getCount());
        while(cursor.moveToNext()) {
            final BralaVoThreadDB _tmpThreadDb;
            // The thread is null only when all 21 thread and image columns are null. If only an
            // image column is set, a thread is still built, and its own null columns go through
            // the plain getters.
            if (cursor.isNull(_cursorIndexOfThreadId) && cursor.isNull(_cursorIndexOfChannelId) && cursor.isNull(_cursorIndexOfUserId) && cursor.isNull(_cursorIndexOfLastCommentId) && cursor.isNull(_cursorIndexOfMessage) && cursor.isNull(_cursorIndexOfIsHighlighted) && cursor.isNull(_cursorIndexOfIsSticky) && cursor.isNull(_cursorIndexOfLikesCounter) && cursor.isNull(_cursorIndexOfIsLiked) && cursor.isNull(_cursorIndexOfCommentsCounter) && cursor.isNull(_cursorIndexOfCreatedAt) && cursor.isNull(_cursorIndexOfUpdatedAt) && cursor.isNull(_cursorIndexOfUuid) && cursor.isNull(_cursorIndexOfId) && cursor.isNull(_cursorIndexOfFileUrl) && cursor.isNull(_cursorIndexOfThumbnail200Url) && cursor.isNull(_cursorIndexOfThumbnail750Url) && cursor.isNull(_cursorIndexOfContentType) && cursor.isNull(_cursorIndexOfHeight) && cursor.isNull(_cursorIndexOfWidth) && cursor.isNull(_cursorIndexOfSize)) {
                _tmpThreadDb = null;
            } else {
                final int _tmpId;
                _tmpId = cursor.getInt(_cursorIndexOfThreadId);
                final int _tmpChannelId;
                _tmpChannelId = cursor.getInt(_cursorIndexOfChannelId);
                final String _tmpUserId;
                _tmpUserId = cursor.getString(_cursorIndexOfUserId);
                final Integer _tmpLastCommentId;
                // A null lastCommentId stays null instead of going through getInt; the other
                // numeric thread fields have no such check.
                if (cursor.isNull(_cursorIndexOfLastCommentId)) {
                    _tmpLastCommentId = null;
                } else {
                    _tmpLastCommentId = cursor.getInt(_cursorIndexOfLastCommentId);
                }
                final String _tmpMessage;
                _tmpMessage = cursor.getString(_cursorIndexOfMessage);
                final boolean _tmpIsHighlighted;
                final int _tmp;
                // The three flags are stored as integers: 0 gives false, and any non-zero value,
                // e.g. 1, gives true.
                _tmp = cursor.getInt(_cursorIndexOfIsHighlighted);
                _tmpIsHighlighted = _tmp != 0;
                final boolean _tmpIsSticky;
                final int _tmp_1;
                _tmp_1 = cursor.getInt(_cursorIndexOfIsSticky);
                _tmpIsSticky = _tmp_1 != 0;
                final int _tmpLikesCounter;
                _tmpLikesCounter = cursor.getInt(_cursorIndexOfLikesCounter);
                final boolean _tmpIsLiked;
                final int _tmp_2;
                _tmp_2 = cursor.getInt(_cursorIndexOfIsLiked);
                _tmpIsLiked = _tmp_2 != 0;
                final int _tmpCommentsCounter;
                _tmpCommentsCounter = cursor.getInt(_cursorIndexOfCommentsCounter);
                final long _tmpCreatedAt;
                _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt);
                final long _tmpUpdatedAt;
                _tmpUpdatedAt = cursor.getLong(_cursorIndexOfUpdatedAt);
                final String _tmpUuid;
                _tmpUuid = cursor.getString(_cursorIndexOfUuid);
                final AttachmentDb _tmpImage;
                // The image is null when its eight columns are all null; otherwise it is built
                // even if some of them are null.
                if (cursor.isNull(_cursorIndexOfId) && cursor.isNull(_cursorIndexOfFileUrl) && cursor.isNull(_cursorIndexOfThumbnail200Url) && cursor.isNull(_cursorIndexOfThumbnail750Url) && cursor.isNull(_cursorIndexOfContentType) && cursor.isNull(_cursorIndexOfHeight) && cursor.isNull(_cursorIndexOfWidth) && cursor.isNull(_cursorIndexOfSize)) {
                    _tmpImage = null;
                } else {
                    final int _tmpId_1;
                    _tmpId_1 = cursor.getInt(_cursorIndexOfId);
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
                    // Size is read as a double, while height and width are read as ints.
                    _tmpSize = cursor.getDouble(_cursorIndexOfSize);
                    _tmpImage = new AttachmentDb(_tmpId_1, _tmpFileUrl, _tmpThumbnail200Url, _tmpThumbnail750Url, _tmpContentType, _tmpHeight, _tmpWidth, _tmpSize);
                }
                _tmpThreadDb = new BralaVoThreadDB(_tmpId, _tmpChannelId, _tmpUserId, _tmpLastCommentId, _tmpMessage, _tmpIsHighlighted, _tmpIsSticky, _tmpLikesCounter, _tmpIsLiked, _tmpCommentsCounter, _tmpCreatedAt, _tmpUpdatedAt, _tmpUuid, _tmpImage);
            }
            final UserDB _tmpUsersDb;
            // The author is null only when all eight user columns and all eight avatar columns are
            // null, so an avatar value alone still produces a UserDB with null strings.
            if (cursor.isNull(_cursorIndexOfId_1) && cursor.isNull(_cursorIndexOfFirstName) && cursor.isNull(_cursorIndexOfLastName) && cursor.isNull(_cursorIndexOfQrCode) && cursor.isNull(_cursorIndexOfPosition) && cursor.isNull(_cursorIndexOfCompany) && cursor.isNull(_cursorIndexOfTags) && cursor.isNull(_cursorIndexOfFilterTags) && cursor.isNull(_cursorIndexOfId_2) && cursor.isNull(_cursorIndexOfFileUrl_1) && cursor.isNull(_cursorIndexOfThumbnail200Url_1) && cursor.isNull(_cursorIndexOfThumbnail750Url_1) && cursor.isNull(_cursorIndexOfContentType_1) && cursor.isNull(_cursorIndexOfHeight_1) && cursor.isNull(_cursorIndexOfWidth_1) && cursor.isNull(_cursorIndexOfSize_1)) {
                _tmpUsersDb = null;
            } else {
                final String _tmpId_2;
                _tmpId_2 = cursor.getString(_cursorIndexOfId_1);
                final String _tmpFirstName;
                _tmpFirstName = cursor.getString(_cursorIndexOfFirstName);
                final String _tmpLastName;
                _tmpLastName = cursor.getString(_cursorIndexOfLastName);
                final String _tmpQrCode;
                _tmpQrCode = cursor.getString(_cursorIndexOfQrCode);
                final String _tmpPosition;
                _tmpPosition = cursor.getString(_cursorIndexOfPosition);
                final String _tmpCompany;
                _tmpCompany = cursor.getString(_cursorIndexOfCompany);
                final String _tmp_3;
                _tmp_3 = cursor.getString(_cursorIndexOfTags);
                final List _tmpTags;
                // Tags and filter tags are stored as strings and turned into lists by two methods
                // of the dao's converter.
                _tmpTags = factory.dao.threadListImageTypeConverter.toTagList(_tmp_3);
                final String _tmp_4;
                _tmp_4 = cursor.getString(_cursorIndexOfFilterTags);
                final List _tmpFilterTagsDb;
                _tmpFilterTagsDb = factory.dao.threadListImageTypeConverter.toFilterTagList(_tmp_4);
                final AttachmentDb _tmpAvatar;
                // The avatar is null when its eight attachment_ columns are all null, even though
                // the author exists.
                if (cursor.isNull(_cursorIndexOfId_2) && cursor.isNull(_cursorIndexOfFileUrl_1) && cursor.isNull(_cursorIndexOfThumbnail200Url_1) && cursor.isNull(_cursorIndexOfThumbnail750Url_1) && cursor.isNull(_cursorIndexOfContentType_1) && cursor.isNull(_cursorIndexOfHeight_1) && cursor.isNull(_cursorIndexOfWidth_1) && cursor.isNull(_cursorIndexOfSize_1)) {
                    _tmpAvatar = null;
                } else {
                    final int _tmpId_3;
                    _tmpId_3 = cursor.getInt(_cursorIndexOfId_2);
                    final String _tmpFileUrl_1;
                    _tmpFileUrl_1 = cursor.getString(_cursorIndexOfFileUrl_1);
                    final String _tmpThumbnail200Url_1;
                    _tmpThumbnail200Url_1 = cursor.getString(_cursorIndexOfThumbnail200Url_1);
                    final String _tmpThumbnail750Url_1;
                    _tmpThumbnail750Url_1 = cursor.getString(_cursorIndexOfThumbnail750Url_1);
                    final String _tmpContentType_1;
                    _tmpContentType_1 = cursor.getString(_cursorIndexOfContentType_1);
                    final int _tmpHeight_1;
                    _tmpHeight_1 = cursor.getInt(_cursorIndexOfHeight_1);
                    final int _tmpWidth_1;
                    _tmpWidth_1 = cursor.getInt(_cursorIndexOfWidth_1);
                    final double _tmpSize_1;
                    _tmpSize_1 = cursor.getDouble(_cursorIndexOfSize_1);
                    _tmpAvatar = new AttachmentDb(_tmpId_3, _tmpFileUrl_1, _tmpThumbnail200Url_1, _tmpThumbnail750Url_1, _tmpContentType_1, _tmpHeight_1, _tmpWidth_1, _tmpSize_1);
                }
                // The avatar is passed last, after the two tag lists.
                _tmpUsersDb = new UserDB(_tmpId_2, _tmpFirstName, _tmpLastName, _tmpQrCode, _tmpPosition, _tmpCompany, _tmpTags, _tmpFilterTagsDb, _tmpAvatar);
            }
            // Built even when both halves are null, so every row yields one item.
            final BralaVoThreadWithUserDB _item = new BralaVoThreadWithUserDB(_tmpThreadDb,_tmpUsersDb);
            _result.add(_item);
        }
        // The list has as many items as the cursor had rows left.
        return _result;
    }
}
