/*
 * Turns each page of a comment query into BralaVoCommentWithUser objects. The paging base class
 * runs the query one LIMIT/OFFSET window at a time and hands that window's cursor to convertRows.
 * convertRows reads the comment columns first, then the user columns, with the user's avatar
 * nested inside the user. Columns are found by name, so the query must alias its columns exactly
 * as they are read here. The factory passed in is kept only to reach its dao's type converter,
 * which turns stored tag strings into lists.
 */
package com.quaderel.data.database.dao.bralavo;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import app.db.AttachmentDb;
import app.telvidor.BralaVoCommentWithUser;

import com.quaderel.data.database.model.bralavo.BralaVoCommentDB;
import com.quaderel.data.database.model.user.UserDB;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages comments joined with their author. Each row becomes one BralaVoCommentWithUser, and
 * either half may be null.
 */
class BralaVoCommentWithUserDataSource extends androidx.room.paging.LimitOffsetDataSource<BralaVoCommentWithUser> {

    /**
     * Used only to reach factory.dao.threadListImageTypeConverter while decoding tag columns. It
     * is dereferenced for every row that has a user, so it must already hold a dao with a
     * converter before the first page loads.
     */
    BralaVoCommentDataSourceFactory factory;

    /**
     * The base class receives the query and tableNames. It watches those tables and invalidates
     * this source when any of them changes, so paging then needs a fresh source. The factory is
     * stored only after the super call.
     */
    public BralaVoCommentWithUserDataSource(BralaVoCommentDataSourceFactory factory, RoomDatabase db, RoomSQLiteQuery query, boolean inTransaction, String... tableNames) {
        super(db, query, inTransaction, tableNames);
        this.factory = factory;
    }

    /**
     * Called by the base class with the cursor for one page. It reads forward from the cursor's
     * position to the end and returns one item per row, in cursor order; an empty cursor yields an
     * empty list.
     */
    @Override
    public List<BralaVoCommentWithUser> convertRows(Cursor cursor) {
        // Indexes are resolved once per page rather than once per row. Each lookup throws if the
        // query has no column of that name, so renaming an alias in the query fails here before
        // any row is read.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "comment_id");
        final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(cursor, "comment_message");
        final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(cursor, "comment_uuid");
        final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(cursor, "threadId");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "comment_user_id");
        final int _cursorIndexOfCreatedAtTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "createdAtTimeStamp");
        final int _cursorIndexOfUpdatedAtTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAtTimestamp");
        final int _cursorIndexOfIsFetchedFromRemote = CursorUtil.getColumnIndexOrThrow(cursor, "isFetchedFromRemote");
        // The user's id is the bare id column, while the comment's id is comment_id; both come
        // from the same joined row.
        final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
        final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
        final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(cursor, "qrCode");
        final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(cursor, "position");
        final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(cursor, "company");
        final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
        final int _cursorIndexOfFilterTags = CursorUtil.getColumnIndexOrThrow(cursor, "pelraVanFilterTags");
        // The attachment_ columns are the user's avatar and are read only inside the user branch
        // below.
        final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_id");
        final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_fileUrl");
        final int _cursorIndexOfThumbnail200Url = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_thumbnail200Url");
        final int _cursorIndexOfThumbnail750Url = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_thumbnail750Url");
        final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_contentType");
        final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_height");
        final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_width");
        final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_size");
        // Pre-sized to the number of rows in this page.
        final List<BralaVoCommentWithUser> _result = new ArrayList<BralaVoCommentWithUser>(cursor.getCount());
        while(cursor.moveToNext()) {
            final BralaVoCommentDB _tmpCommentDb;
            // The comment becomes null only when all eight comment columns are null, as in a row
            // where the join found no comment. If even one column is set, the object is built and
            // the remaining null columns go through the plain getters below.
            if (cursor.isNull(_cursorIndexOfId) && cursor.isNull(_cursorIndexOfMessage) && cursor.isNull(_cursorIndexOfUuid) && cursor.isNull(_cursorIndexOfThreadId) && cursor.isNull(_cursorIndexOfUserId) && cursor.isNull(_cursorIndexOfCreatedAtTimestamp) && cursor.isNull(_cursorIndexOfUpdatedAtTimestamp) && cursor.isNull(_cursorIndexOfIsFetchedFromRemote)) {
                _tmpCommentDb = null;
            } else {
                final int _tmpId;
                _tmpId = cursor.getInt(_cursorIndexOfId);
                final String _tmpMessage;
                _tmpMessage = cursor.getString(_cursorIndexOfMessage);
                final String _tmpUuid;
                _tmpUuid = cursor.getString(_cursorIndexOfUuid);
                final int _tmpThreadId;
                _tmpThreadId = cursor.getInt(_cursorIndexOfThreadId);
                final String _tmpUserId;
                _tmpUserId = cursor.getString(_cursorIndexOfUserId);
                final long _tmpCreatedAtTimestamp;
                _tmpCreatedAtTimestamp = cursor.getLong(_cursorIndexOfCreatedAtTimestamp);
                final long _tmpUpdatedAtTimestamp;
                _tmpUpdatedAtTimestamp = cursor.getLong(_cursorIndexOfUpdatedAtTimestamp);
                final boolean _tmpIsFetchedFromRemote;
                final int _tmp;
                // The flag is stored as an integer: 0 becomes false, and any other value, e.g. 1
                // or 2, becomes true.
                _tmp = cursor.getInt(_cursorIndexOfIsFetchedFromRemote);
                _tmpIsFetchedFromRemote = _tmp != 0;
                _tmpCommentDb = new BralaVoCommentDB(_tmpId, _tmpMessage, _tmpUuid, _tmpThreadId, _tmpUserId, _tmpCreatedAtTimestamp, _tmpUpdatedAtTimestamp, _tmpIsFetchedFromRemote);
            }
            final UserDB _tmpUsersDb;
            // This check also covers the eight avatar columns. A row whose user columns are all
            // null but whose attachment_id is set therefore still yields a UserDB holding null
            // strings and that avatar.
            if (cursor.isNull(_cursorIndexOfId_1) && cursor.isNull(_cursorIndexOfFirstName) && cursor.isNull(_cursorIndexOfLastName) && cursor.isNull(_cursorIndexOfQrCode) && cursor.isNull(_cursorIndexOfPosition) && cursor.isNull(_cursorIndexOfCompany) && cursor.isNull(_cursorIndexOfTags) && cursor.isNull(_cursorIndexOfFilterTags) && cursor.isNull(_cursorIndexOfId_2) && cursor.isNull(_cursorIndexOfFileUrl) && cursor.isNull(_cursorIndexOfThumbnail200Url) && cursor.isNull(_cursorIndexOfThumbnail750Url) && cursor.isNull(_cursorIndexOfContentType) && cursor.isNull(_cursorIndexOfHeight) && cursor.isNull(_cursorIndexOfWidth) && cursor.isNull(_cursorIndexOfSize)) {
                _tmpUsersDb = null;
            } else {
                final String _tmpId_1;
                _tmpId_1 = cursor.getString(_cursorIndexOfId_1);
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
                final String _tmp_1;
                _tmp_1 = cursor.getString(_cursorIndexOfTags);
                final List _tmpTagsDb;
                // Tags are stored as a single string and decoded by the dao's converter; filter
                // tags go through a separate converter method just below.
                _tmpTagsDb = factory.dao.threadListImageTypeConverter.toTagList(_tmp_1);
                final String _tmp_2;
                _tmp_2 = cursor.getString(_cursorIndexOfFilterTags);
                final List _tmpFilterTagsDb;
                _tmpFilterTagsDb = factory.dao.threadListImageTypeConverter.toFilterTagList(_tmp_2);
                final AttachmentDb _tmpAvatarDb;
                // The avatar is null when its eight attachment columns are all null, even if the
                // user itself exists, so a UserDB may carry no avatar.
                if (cursor.isNull(_cursorIndexOfId_2) && cursor.isNull(_cursorIndexOfFileUrl) && cursor.isNull(_cursorIndexOfThumbnail200Url) && cursor.isNull(_cursorIndexOfThumbnail750Url) && cursor.isNull(_cursorIndexOfContentType) && cursor.isNull(_cursorIndexOfHeight) && cursor.isNull(_cursorIndexOfWidth) && cursor.isNull(_cursorIndexOfSize)) {
                    _tmpAvatarDb = null;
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
                    // Size is read as a double, while height and width are read as ints.
                    _tmpSize = cursor.getDouble(_cursorIndexOfSize);
                    _tmpAvatarDb = new AttachmentDb(_tmpId_2, _tmpFileUrl, _tmpThumbnail200Url, _tmpThumbnail750Url, _tmpContentType, _tmpHeight, _tmpWidth, _tmpSize);
                }
                _tmpUsersDb = new UserDB(_tmpId_1, _tmpFirstName, _tmpLastName, _tmpQrCode, _tmpPosition, _tmpCompany, _tmpTagsDb, _tmpFilterTagsDb, _tmpAvatarDb);
            }
            // Built even when both halves are null, so the result has exactly one entry per cursor
            // row.
            final BralaVoCommentWithUser _item = new BralaVoCommentWithUser(_tmpCommentDb,_tmpUsersDb);
            _result.add(_item);
        }
        return _result;
    }
}
