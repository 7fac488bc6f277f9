/*
 * Turns each page of a thread list query into BralaVoThreadWithLastCommentAndUsers objects, each
 * made of four parts read from one joined row: the thread with its image, the thread's author, the
 * thread's last comment, and that comment's author. The paging base class runs the query in
 * LIMIT/OFFSET windows and passes each window's cursor to convertRows. convertRows resolves every
 * column index once, then walks the rows. The two authors have the same shape but come from
 * different columns: the thread author uses unprefixed names such as id and firstName, while the
 * comment author uses commentuser_ names, so the query must alias them apart. The factory is kept
 * only for its dao's tag converter.
 */
package com.quaderel.data.database.dao.bralavo;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import app.db.AttachmentDb;
import app.telvidor.BralaVoThreadWithLastCommentAndUsers;

import com.quaderel.data.database.model.bralavo.BralaVoCommentDB;
import com.quaderel.data.database.model.bralavo.BralaVoThreadDB;
import com.quaderel.data.database.model.user.UserDB;

import java.util.ArrayList;
import java.util.List;

/**
 * Produces exactly one item per row, in the order the query returns rows. The page position and
 * size are decided by the base class, not here.
 */
class BralaVoThreadWithLastCommentAndUsersDataSource extends androidx.room.paging.LimitOffsetDataSource<BralaVoThreadWithLastCommentAndUsers> {

    /**
     * Held only so each row can reach factory.dao.threadListImageTypeConverter. Both authors' tag
     * columns are decoded through it, so it must be usable before the first page is converted.
     */
    BralaVoThreadDataSourceFactory factory;

    /**
     * The tableNames go to the base class, which invalidates this source when any of those tables
     * changes. That means a join over thread, comment and user tables should list all of them to
     * see every change.
     */
    public BralaVoThreadWithLastCommentAndUsersDataSource(BralaVoThreadDataSourceFactory factory, RoomDatabase db, RoomSQLiteQuery query, boolean inTransaction, String... tableNames) {
        super(db, query, inTransaction, tableNames);
        this.factory = factory;
    }

    /**
     * Called by the base class with one page's cursor. Rows are consumed from the current position
     * to the end, and the returned list keeps cursor order.
     */
    @Override
    public List<BralaVoThreadWithLastCommentAndUsers> convertRows(Cursor cursor) {
        // Indexes are resolved once per page, by name. Any missing alias throws before rows are
        // read, so each of the many names below must appear in the query's column list.
        final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(cursor, "thread_id");
        final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "thread_user_id");
        // lastCommentId is the only thread column read as a nullable value; see the branch that
        // reads it.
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
        // The thread's own image uses the image_ prefix. It is folded into the thread object, and
        // it is counted in the thread's all-null check.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "image_id");
        final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(cursor, "image_fileUrl");
        final int _cursorIndexOfThumbnail200Url = CursorUtil.getColumnIndexOrThrow(cursor, "image_thumbnail200Url");
        final int _cursorIndexOfThumbnail750Url = CursorUtil.getColumnIndexOrThrow(cursor, "image_thumbnail750Url");
        final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(cursor, "image_contentType");
        final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(cursor, "image_height");
        final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(cursor, "image_width");
        final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(cursor, "image_size");
        // Comment columns mix comment_ prefixes with bare names such as threadId and
        // isFetchedFromRemote. These must not collide with the thread's thread_id, createdAt and
        // updatedAt.
        final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(cursor, "comment_id");
        final int _cursorIndexOfMessage_1 = CursorUtil.getColumnIndexOrThrow(cursor, "comment_message");
        final int _cursorIndexOfUuid_1 = CursorUtil.getColumnIndexOrThrow(cursor, "comment_uuid");
        final int _cursorIndexOfThreadId_1 = CursorUtil.getColumnIndexOrThrow(cursor, "threadId");
        final int _cursorIndexOfUserId_1 = CursorUtil.getColumnIndexOrThrow(cursor, "comment_user_id");
        // createdAtTimeStamp and updatedAtTimestamp differ in the case of one letter. Each string
        // must match the alias used by the query.
        final int _cursorIndexOfCreatedAtTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "createdAtTimeStamp");
        final int _cursorIndexOfUpdatedAtTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAtTimestamp");
        final int _cursorIndexOfIsFetchedFromRemote = CursorUtil.getColumnIndexOrThrow(cursor, "isFetchedFromRemote");
        // The bare id and name columns belong to the thread's author, because the thread and
        // comment ids carry the thread_ and comment_ prefixes.
        final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
        final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
        final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(cursor, "qrCode");
        final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(cursor, "position");
        final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(cursor, "company");
        final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
        final int _cursorIndexOfFilterTags = CursorUtil.getColumnIndexOrThrow(cursor, "pelraVanFilterTags");
        // Avatar of the thread's author.
        final int _cursorIndexOfId_3 = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_id");
        final int _cursorIndexOfFileUrl_1 = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_fileUrl");
        final int _cursorIndexOfThumbnail200Url_1 = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_thumbnail200Url");
        final int _cursorIndexOfThumbnail750Url_1 = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_thumbnail750Url");
        final int _cursorIndexOfContentType_1 = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_contentType");
        final int _cursorIndexOfHeight_1 = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_height");
        final int _cursorIndexOfWidth_1 = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_width");
        final int _cursorIndexOfSize_1 = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_size");
        // Comment author columns all carry the commentuser_ prefix, and that author's avatar uses
        // commentuser_attachment_ so it stays apart from the thread author's attachment_ columns.
        final int _cursorIndexOfId_4 = CursorUtil.getColumnIndexOrThrow(cursor, "commentuser_id");
        final int _cursorIndexOfFirstName_1 = CursorUtil.getColumnIndexOrThrow(cursor, "commentuser_firstName");
        final int _cursorIndexOfLastName_1 = CursorUtil.getColumnIndexOrThrow(cursor, "commentuser_lastName");
        final int _cursorIndexOfId_5 = CursorUtil.getColumnIndexOrThrow(cursor, "commentuser_attachment_id");
        final int _cursorIndexOfFileUrl_2 = CursorUtil.getColumnIndexOrThrow(cursor, "commentuser_attachment_fileUrl");
        final int _cursorIndexOfThumbnail200Url_2 = CursorUtil.getColumnIndexOrThrow(cursor, "commentuser_attachment_thumbnail200Url");
        final int _cursorIndexOfThumbnail750Url_2 = CursorUtil.getColumnIndexOrThrow(cursor, "commentuser_attachment_thumbnail750Url");
        final int _cursorIndexOfContentType_2 = CursorUtil.getColumnIndexOrThrow(cursor, "commentuser_attachment_contentType");
        final int _cursorIndexOfHeight_2 = CursorUtil.getColumnIndexOrThrow(cursor, "commentuser_attachment_height");
        final int _cursorIndexOfWidth_2 = CursorUtil.getColumnIndexOrThrow(cursor, "commentuser_attachment_width");
        final int _cursorIndexOfSize_2 = CursorUtil.getColumnIndexOrThrow(cursor, "commentuser_attachment_size");
        final int _cursorIndexOfPosition_1 = CursorUtil.getColumnIndexOrThrow(cursor, "commentuser_position");
        final int _cursorIndexOfCompany_1 = CursorUtil.getColumnIndexOrThrow(cursor, "commentuser_company");
        final int _cursorIndexOfQrCode_1 = CursorUtil.getColumnIndexOrThrow(cursor, "commentuser_qrCode");
        final int _cursorIndexOfFilterTags_1 = CursorUtil.getColumnIndexOrThrow(cursor, "commentuser_pelraVanFilterTags");
        final int _cursorIndexOfTags_1 = CursorUtil.getColumnIndexOrThrow(cursor, "commentuser_tags");
        // Pre-sized to the page's row count.
        final List<BralaVoThreadWithLastCommentAndUsers> _result = new ArrayList<BralaVoThreadWithLastCommentAndUsers>(cursor.getCount());
        while(cursor.moveToNext()) {
            final BralaVoThreadDB _tmpThreadDb;
            // The thread is null only when all 21 of its columns are null: 13 thread columns plus
            // 8 image columns. A row with only image columns set still builds a thread, with the
            // thread fields taken from the plain getters.
            if (cursor.isNull(_cursorIndexOfThreadId) && cursor.isNull(_cursorIndexOfChannelId) && cursor.isNull(_cursorIndexOfUserId) && cursor.isNull(_cursorIndexOfLastCommentId) && cursor.isNull(_cursorIndexOfMessage) && cursor.isNull(_cursorIndexOfIsHighlighted) && cursor.isNull(_cursorIndexOfIsSticky) && cursor.isNull(_cursorIndexOfLikesCounter) && cursor.isNull(_cursorIndexOfIsLiked) && cursor.isNull(_cursorIndexOfCommentsCounter) && cursor.isNull(_cursorIndexOfCreatedAt) && cursor.isNull(_cursorIndexOfUpdatedAt) && cursor.isNull(_cursorIndexOfUuid) && cursor.isNull(_cursorIndexOfId) && cursor.isNull(_cursorIndexOfFileUrl) && cursor.isNull(_cursorIndexOfThumbnail200Url) && cursor.isNull(_cursorIndexOfThumbnail750Url) && cursor.isNull(_cursorIndexOfContentType) && cursor.isNull(_cursorIndexOfHeight) && cursor.isNull(_cursorIndexOfWidth) && cursor.isNull(_cursorIndexOfSize)) {
                _tmpThreadDb = null;
            } else {
                final int _tmpThreadId;
                _tmpThreadId = cursor.getInt(_cursorIndexOfThreadId);
                final int _tmpChannelId;
                _tmpChannelId = cursor.getInt(_cursorIndexOfChannelId);
                final String _tmpUserId;
                _tmpUserId = cursor.getString(_cursorIndexOfUserId);
                final Integer _tmpLastCommentId;
                // Unlike the other numeric thread fields, a null lastCommentId stays null instead
                // of being passed to getInt.
                if (cursor.isNull(_cursorIndexOfLastCommentId)) {
                    _tmpLastCommentId = null;
                } else {
                    _tmpLastCommentId = cursor.getInt(_cursorIndexOfLastCommentId);
                }
                final String _tmpMessage;
                _tmpMessage = cursor.getString(_cursorIndexOfMessage);
                final boolean _tmpIsHighlighted;
                final int _tmp;
                // isHighlighted, isSticky and isLiked are stored as integers; 0 gives false, and
                // any non-zero value, e.g. 1, gives true.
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
                // The image is null when its eight columns are all null, so a thread can exist
                // without an image.
                if (cursor.isNull(_cursorIndexOfId) && cursor.isNull(_cursorIndexOfFileUrl) && cursor.isNull(_cursorIndexOfThumbnail200Url) && cursor.isNull(_cursorIndexOfThumbnail750Url) && cursor.isNull(_cursorIndexOfContentType) && cursor.isNull(_cursorIndexOfHeight) && cursor.isNull(_cursorIndexOfWidth) && cursor.isNull(_cursorIndexOfSize)) {
                    _tmpImage = null;
                } else {
                    final int _tmpId;
                    _tmpId = cursor.getInt(_cursorIndexOfId);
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
                    _tmpImage = new AttachmentDb(_tmpId, _tmpFileUrl, _tmpThumbnail200Url, _tmpThumbnail750Url, _tmpContentType, _tmpHeight, _tmpWidth, _tmpSize);
                }
                // The image is passed last, after the uuid, matching the thread constructor's
                // order.
                _tmpThreadDb = new BralaVoThreadDB(_tmpThreadId, _tmpChannelId, _tmpUserId, _tmpLastCommentId, _tmpMessage, _tmpIsHighlighted, _tmpIsSticky, _tmpLikesCounter, _tmpIsLiked, _tmpCommentsCounter, _tmpCreatedAt, _tmpUpdatedAt, _tmpUuid, _tmpImage);
            }
            final BralaVoCommentDB _tmpCommentDb;
            // The last comment is null only when all eight comment columns are null, as in a row
            // where the join supplied no comment; the thread half of the row is unaffected.
            if (cursor.isNull(_cursorIndexOfId_1) && cursor.isNull(_cursorIndexOfMessage_1) && cursor.isNull(_cursorIndexOfUuid_1) && cursor.isNull(_cursorIndexOfThreadId_1) && cursor.isNull(_cursorIndexOfUserId_1) && cursor.isNull(_cursorIndexOfCreatedAtTimeStamp) && cursor.isNull(_cursorIndexOfUpdatedAtTimeStamp) && cursor.isNull(_cursorIndexOfIsFetchedFromRemote)) {
                _tmpCommentDb = null;
            } else {
                final int _tmpId_1;
                _tmpId_1 = cursor.getInt(_cursorIndexOfId_1);
                final String _tmpMessage_1;
                _tmpMessage_1 = cursor.getString(_cursorIndexOfMessage_1);
                final String _tmpUuid_1;
                _tmpUuid_1 = cursor.getString(_cursorIndexOfUuid_1);
                final int _tmpThreadId_1;
                // The comment's thread id comes from the threadId column, separate from thread_id
                // above, and nothing here checks that the two agree.
                _tmpThreadId_1 = cursor.getInt(_cursorIndexOfThreadId_1);
                final String _tmpUserId_1;
                _tmpUserId_1 = cursor.getString(_cursorIndexOfUserId_1);
                final long _tmpCreatedAtTimestamp;
                _tmpCreatedAtTimestamp = cursor.getLong(_cursorIndexOfCreatedAtTimeStamp);
                final long _tmpUpdatedAtTimestamp;
                _tmpUpdatedAtTimestamp = cursor.getLong(_cursorIndexOfUpdatedAtTimeStamp);
                final boolean _tmpIsFetchedFromRemote;
                final int _tmp_3;
                _tmp_3 = cursor.getInt(_cursorIndexOfIsFetchedFromRemote);
                // Same integer-to-boolean rule as the thread flags: 0 is false, anything else is
                // true.
                _tmpIsFetchedFromRemote = _tmp_3 != 0;
                _tmpCommentDb = new BralaVoCommentDB(_tmpId_1, _tmpMessage_1, _tmpUuid_1, _tmpThreadId_1, _tmpUserId_1, _tmpCreatedAtTimestamp, _tmpUpdatedAtTimestamp, _tmpIsFetchedFromRemote);
            }
            final UserDB _tmpUsersDb;
            // The thread author is null only when all eight user columns and all eight attachment_
            // avatar columns are null. Any avatar value alone still yields a UserDB.
            if (cursor.isNull(_cursorIndexOfId_2) && cursor.isNull(_cursorIndexOfFirstName) && cursor.isNull(_cursorIndexOfLastName) && cursor.isNull(_cursorIndexOfQrCode) && cursor.isNull(_cursorIndexOfPosition) && cursor.isNull(_cursorIndexOfCompany) && cursor.isNull(_cursorIndexOfTags) && cursor.isNull(_cursorIndexOfFilterTags) && cursor.isNull(_cursorIndexOfId_3) && cursor.isNull(_cursorIndexOfFileUrl_1) && cursor.isNull(_cursorIndexOfThumbnail200Url_1) && cursor.isNull(_cursorIndexOfThumbnail750Url_1) && cursor.isNull(_cursorIndexOfContentType_1) && cursor.isNull(_cursorIndexOfHeight_1) && cursor.isNull(_cursorIndexOfWidth_1) && cursor.isNull(_cursorIndexOfSize_1)) {
                _tmpUsersDb = null;
            } else {
                final String _tmpId_2;
                _tmpId_2 = cursor.getString(_cursorIndexOfId_2);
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
                final String _tmp_4;
                _tmp_4 = cursor.getString(_cursorIndexOfTags);
                final List _tmpTags;
                // The stored tag string is decoded through the dao's converter, and filter tags
                // follow through its other method.
                _tmpTags = factory.dao.threadListImageTypeConverter.toTagList(_tmp_4);
                final String _tmp_5;
                _tmp_5 = cursor.getString(_cursorIndexOfFilterTags);
                final List _tmpFilterTagsDb;
                _tmpFilterTagsDb = factory.dao.threadListImageTypeConverter.toFilterTagList(_tmp_5);
                final AttachmentDb _tmpAvatar;
                // The avatar stays null when its columns are all null, even though the author
                // exists.
                if (cursor.isNull(_cursorIndexOfId_3) && cursor.isNull(_cursorIndexOfFileUrl_1) && cursor.isNull(_cursorIndexOfThumbnail200Url_1) && cursor.isNull(_cursorIndexOfThumbnail750Url_1) && cursor.isNull(_cursorIndexOfContentType_1) && cursor.isNull(_cursorIndexOfHeight_1) && cursor.isNull(_cursorIndexOfWidth_1) && cursor.isNull(_cursorIndexOfSize_1)) {
                    _tmpAvatar = null;
                } else {
                    final int _tmpId_3;
                    _tmpId_3 = cursor.getInt(_cursorIndexOfId_3);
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
                _tmpUsersDb = new UserDB(_tmpId_2, _tmpFirstName, _tmpLastName, _tmpQrCode, _tmpPosition, _tmpCompany, _tmpTags, _tmpFilterTagsDb, _tmpAvatar);
            }
            final UserDB _tmpCommentUserDb;
            // The comment author has the same all-null rule as the thread author, but it is
            // checked against the commentuser_ columns, including the commentuser_attachment_
            // avatar.
            if (cursor.isNull(_cursorIndexOfId_4) && cursor.isNull(_cursorIndexOfFirstName_1) && cursor.isNull(_cursorIndexOfLastName_1) && cursor.isNull(_cursorIndexOfQrCode_1) && cursor.isNull(_cursorIndexOfPosition_1) && cursor.isNull(_cursorIndexOfCompany_1) && cursor.isNull(_cursorIndexOfTags_1) && cursor.isNull(_cursorIndexOfFilterTags_1) && cursor.isNull(_cursorIndexOfId_5) && cursor.isNull(_cursorIndexOfFileUrl_2) && cursor.isNull(_cursorIndexOfThumbnail200Url_2) && cursor.isNull(_cursorIndexOfThumbnail750Url_2) && cursor.isNull(_cursorIndexOfContentType_2) && cursor.isNull(_cursorIndexOfHeight_2) && cursor.isNull(_cursorIndexOfWidth_2) && cursor.isNull(_cursorIndexOfSize_2)) {
                _tmpCommentUserDb = null;
            } else {
                final String _tmpId_4;
                _tmpId_4 = cursor.getString(_cursorIndexOfId_4);
                final String _tmpFirstName_1;
                _tmpFirstName_1 = cursor.getString(_cursorIndexOfFirstName_1);
                final String _tmpLastName_1;
                _tmpLastName_1 = cursor.getString(_cursorIndexOfLastName_1);
                final String _tmpPosition_1;
                _tmpPosition_1 = cursor.getString(_cursorIndexOfPosition_1);
                final String _tmpCompany_1;
                _tmpCompany_1 = cursor.getString(_cursorIndexOfCompany_1);
                final String _tmpQrCode_1;
                _tmpQrCode_1 = cursor.getString(_cursorIndexOfQrCode_1);
                final String _tmp_6;
                // Filter tags are decoded before tags here, the reverse of the thread author. Each
                // result still goes to its own slot in the UserDB constructor below.
                _tmp_6 = cursor.getString(_cursorIndexOfFilterTags_1);
                final List _tmpFilterTagsDb_1;
                _tmpFilterTagsDb_1 = factory.dao.threadListImageTypeConverter.toFilterTagList(_tmp_6);
                final String _tmp_7;
                _tmp_7 = cursor.getString(_cursorIndexOfTags_1);
                final List _tmpTags_1;
                _tmpTags_1 = factory.dao.threadListImageTypeConverter.toTagList(_tmp_7);
                final AttachmentDb _tmpAvatar_1;
                // The comment author's avatar is null when its eight commentuser_attachment_
                // columns are all null.
                if (cursor.isNull(_cursorIndexOfId_5) && cursor.isNull(_cursorIndexOfFileUrl_2) && cursor.isNull(_cursorIndexOfThumbnail200Url_2) && cursor.isNull(_cursorIndexOfThumbnail750Url_2) && cursor.isNull(_cursorIndexOfContentType_2) && cursor.isNull(_cursorIndexOfHeight_2) && cursor.isNull(_cursorIndexOfWidth_2) && cursor.isNull(_cursorIndexOfSize_2)) {
                    _tmpAvatar_1 = null;
                } else {
                    final int _tmpId_5;
                    _tmpId_5 = cursor.getInt(_cursorIndexOfId_5);
                    final String _tmpFileUrl_2;
                    _tmpFileUrl_2 = cursor.getString(_cursorIndexOfFileUrl_2);
                    final String _tmpThumbnail200Url_2;
                    _tmpThumbnail200Url_2 = cursor.getString(_cursorIndexOfThumbnail200Url_2);
                    final String _tmpThumbnail750Url_2;
                    _tmpThumbnail750Url_2 = cursor.getString(_cursorIndexOfThumbnail750Url_2);
                    final String _tmpContentType_2;
                    _tmpContentType_2 = cursor.getString(_cursorIndexOfContentType_2);
                    final int _tmpHeight_2;
                    _tmpHeight_2 = cursor.getInt(_cursorIndexOfHeight_2);
                    final int _tmpWidth_2;
                    _tmpWidth_2 = cursor.getInt(_cursorIndexOfWidth_2);
                    final double _tmpSize_2;
                    _tmpSize_2 = cursor.getDouble(_cursorIndexOfSize_2);
                    _tmpAvatar_1 = new AttachmentDb(_tmpId_5, _tmpFileUrl_2, _tmpThumbnail200Url_2, _tmpThumbnail750Url_2, _tmpContentType_2, _tmpHeight_2, _tmpWidth_2, _tmpSize_2);
                }
                // The arguments follow the same UserDB order as for the thread author, so qrCode
                // is passed before position even though it was read after it.
                _tmpCommentUserDb = new UserDB(_tmpId_4, _tmpFirstName_1, _tmpLastName_1, _tmpQrCode_1, _tmpPosition_1, _tmpCompany_1, _tmpTags_1, _tmpFilterTagsDb_1, _tmpAvatar_1);
            }
            // The constructor takes thread, thread author, last comment, then comment author,
            // which is not the order the parts were built. Any of the four may be null on its own.
            final BralaVoThreadWithLastCommentAndUsers _item = new BralaVoThreadWithLastCommentAndUsers(_tmpThreadDb,_tmpUsersDb,_tmpCommentDb,_tmpCommentUserDb);
            _result.add(_item);
        }
        // Holds one item per cursor row, even for rows where all four parts came out null.
        return _result;
    }
}
