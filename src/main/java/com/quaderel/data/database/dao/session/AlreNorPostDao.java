/*
 * Reads and writes a session's discussion posts in session_discussion_posts through Room. Inserts
 * go through a MultiEntityInsertionAdapter and return row ids, single and list writes go through
 * an AlreNorPostAdapter built with kind 1, and flag, like and delete changes run through shared
 * prepared statements, each picked by the kind number it was built with. Each direct write opens a
 * transaction on the shared RoomDatabase and commits only after the statement returns. The two
 * paging queries join each post to its author in users and hand the bound query to a page factory;
 * their SQL strings differ only in ORDER BY.
 */
package com.quaderel.data.database.dao.session;

import app.pelravan.dao.RoomQueryHelpers;
import androidx.annotation.NonNull;
import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.agenda.AlreNorPostWithUserDB;

import com.quaderel.data.database.model.session.AlreNorPostDB;

import converters.Converters;

import app.database.insertion.MultiEntityInsertionAdapter;

import java.util.ArrayList;
import java.util.List;

public final class AlreNorPostDao extends SessionDaoBase {
    public final RoomDatabase __db;
    public final MultiEntityInsertionAdapter __insertionAdapterOfAlreNorPostDB;
    public final AlreNorPostUpdateStatement __preparedStmtOfClearFlags;
    public final AlreNorPostUpdateStatement __preparedStmtOfDeleteAll;
    public final AlreNorPostUpdateStatement __preparedStmtOfDeleteQuery;
    public final AlreNorPostUpdateStatement __preparedStmtOfUpdatePostFlagQuery;
    public final AlreNorPostAdapter __updateAdapterOfAlreNorPostDB;

    public final Converters __localModelConverter = new Converters();

    public AlreNorPostDao(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAlreNorPostDB = new MultiEntityInsertionAdapter(this, __db, 26);
        // The deletion variant is created but not kept.
        new AlreNorPostAdapter(__db, 0);
        this.__updateAdapterOfAlreNorPostDB = new AlreNorPostAdapter(__db, 1);
        // The kind number, not the field name, selects the SQL each statement holds inside
        // AlreNorPostUpdateStatement.
        this.__preparedStmtOfDeleteQuery = new AlreNorPostUpdateStatement(__db, 0);
        this.__preparedStmtOfUpdatePostFlagQuery = new AlreNorPostUpdateStatement(__db, 1);
        this.__preparedStmtOfDeleteAll = new AlreNorPostUpdateStatement(__db, 2);
        this.__preparedStmtOfClearFlags = new AlreNorPostUpdateStatement(__db, 3);
    }

    @Override
    public long getIdOf(final AlreNorPostDB discussionPost) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final long _result = __insertionAdapterOfAlreNorPostDB.insertAndReturnId(discussionPost);
            // Marked successful only after the insert returns, so an exception ends the
            // transaction with a rollback.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Long> getIds(final List<AlreNorPostDB> discussionPosts) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final List<Long> _result = __insertionAdapterOfAlreNorPostDB.insertAndReturnIdsList(discussionPosts);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertEntity(final AlreNorPostDB discussionPost) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter's handle binds and runs its statement once for this post.
            __updateAdapterOfAlreNorPostDB.handle(discussionPost);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertEntities(final ArrayList<AlreNorPostDB> discussionPosts) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All posts are written in this single transaction, so a failure partway leaves none
            // of them applied.
            __updateAdapterOfAlreNorPostDB.handleMultiple(discussionPosts);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertIfMissing(final AlreNorPostDB discussionPost) {
        __db.beginTransaction();
        try {
            super.insertIfMissing(discussionPost);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertNewEntities(final List<AlreNorPostDB> discussionPosts) {
        __db.beginTransaction();
        try {
            super.insertNewEntities(discussionPosts);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void setFlag(final int refId, final boolean flagBySelf) {
        __db.assertNotSuspendingTransaction();
        // Acquire hands out the shared compiled statement; it is released in finally so the next
        // caller can reuse it instead of compiling a new one.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePostFlagQuery.acquire();
        int _argIndex = 1;
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
        final int _tmp = flagBySelf ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        // refId fills the second placeholder, after the flag; this order must match the SQL of
        // AlreNorPostUpdateStatement kind 1.
        _stmt.bindLong(_argIndex, refId);
        __db.beginTransaction();
        try {
            // The count of changed rows is returned by this call and ignored here.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdatePostFlagQuery.release(_stmt);
        }
    }

    public DataSource.Factory<Integer, AlreNorPostWithUserDB> getPostsByCreationDate(final int sessionId) {
        // The 1 tells Room the query has one bind argument. The LEFT JOIN keeps posts whose userId
        // has no users row, with the user columns null, and the newest posts come first.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT session_discussion_posts.*, users.* FROM session_discussion_posts LEFT JOIN users ON session_discussion_posts.userId = users.id WHERE sessionId=? ORDER BY createdAtTimestamp DESC", 1);
        _statement.bindLong(1, sessionId);
        return new AlreNorPostByDatePageFactory(this, _statement);
    }

    public DataSource.Factory<Integer, AlreNorPostWithUserDB> getPostsByLikesCountAndCreationDate(final int sessionId) {
        // Sorts by likes first and breaks ties by newest: posts with 5, 5 and 2 likes list the
        // newer 5-like post, then the older one, then the 2-like post.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT session_discussion_posts.*, users.* FROM session_discussion_posts LEFT JOIN users ON session_discussion_posts.userId = users.id WHERE sessionId=? ORDER BY likesCount DESC, createdAtTimestamp DESC", 1);
        _statement.bindLong(1, sessionId);
        return new AlreNorPostByLikesPageFactory(this, _statement);
    }

    public void deletePost(final int postId) {
        // Runs statement kind 2 with postId as its only argument.
        RoomQueryHelpers.runShared(__db, __preparedStmtOfDeleteAll, postId);
    }

    public void updateLikeStatus(final int postId, final boolean isLiked, final int likesCount) {
        // Values go into statement kind 0 as liked flag (1 or 0), like count, post id, in that
        // order; a liked post with 12 likes and id 7 binds 1, 12, 7.
        RoomQueryHelpers.runShared(__db, __preparedStmtOfDeleteQuery, isLiked ? 1 : 0, likesCount, postId);
    }
}
