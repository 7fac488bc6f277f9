/*
 * Writes users and their details to the local Room database as an upsert, and reads one user
 * joined with its details. Each write first runs an INSERT OR IGNORE through a UserInsertAdapter.
 * Any row whose insert returns -1 is then rewritten by the matching UserUpdateAdapter, with each
 * step in its own transaction. The public save methods wrap these steps in one outer transaction,
 * so under SQLite's nested transactions the insert and the update commit or roll back together.
 * Reads bind the id into a one-argument query and hand that query to UserWithDetailsQuery.
 */
package app.attendee.dao;

import app.pelravan.dao.RoomQueryHelpers;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import converters.Converters;
import io.reactivex.Maybe;
import kotlin.jvm.internal.Intrinsics;
import app.user.db.UserWithUserDetailsDB;

import com.quaderel.data.database.model.user.UserDB;
import com.quaderel.data.database.model.user.UserDetailsDB;

import java.util.ArrayList;
import java.util.List;

public final class UserDao {

    /**
     * Shared with the adapters, which reach it through their dao field before calling the static
     * Converters methods.
     */
    public final Converters converters = new Converters();

    public final RoomDatabase database;

    /**
     * Kind 0 binds UserDB rows into users; the details adapter below uses kind 1 for UserDetailsDB
     * rows in user_details.
     */
    public final UserInsertAdapter userInsertAdapter;

    public final UserInsertAdapter userDetailsInsertAdapter;

    /**
     * Same split as the insert adapters: kind 0 updates users by id, and kind 1 updates
     * user_details by userId.
     */
    public final UserUpdateAdapter userUpdateAdapter;

    public final UserUpdateAdapter userDetailsUpdateAdapter;

    /**
     * Kind 0 statement, which sets every avatar column of the user whose id is bound to null.
     */
    public final UserSqlStatement removeAttachmentStatement;

    public UserDao(RoomDatabase database) {
        this.database = database;
        this.userInsertAdapter = new UserInsertAdapter(this, database, 0);
        this.userDetailsInsertAdapter = new UserInsertAdapter(this, database, 1);
        this.userUpdateAdapter = new UserUpdateAdapter(this, database, 0);
        this.userDetailsUpdateAdapter = new UserUpdateAdapter(this, database, 1);
        this.removeAttachmentStatement = new UserSqlStatement(database, 0);
        new UserSqlStatement(database, 1);
    }

    /**
     * Upserts a list of UserDB in two phases, and the returned ids line up with the list by index,
     * so ids.get(i) belongs to list.get(i). A null list throws before any database work; an empty
     * list yields no ids and runs no update.
     */
    public static void upsertUsers(UserDao dao, List list) {
        Intrinsics.checkNotNullParameter(list, "users");
        RoomDatabase db = dao.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        List<Long> ids;
        try {
            ids = dao.userInsertAdapter.insertAndReturnIdsList(list);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // An id of -1 means the insert was ignored because the row already exists
        ArrayList<Object> existing = new ArrayList<>();
        int size = ids.size();
        // Example: three users whose inserts return [5, -1, 7] leave only the second user in
        // existing, so only that one is updated.
        for (int index = 0; index < size; index++) {
            if (((Number) ids.get(index)).longValue() == -1L) {
                existing.add(list.get(index));
            }
        }
        // When every insert succeeded, the second transaction and the update call are skipped
        // entirely.
        if (!existing.isEmpty()) {
            db.assertNotSuspendingTransaction();
            db.beginTransaction();
            try {
                dao.userUpdateAdapter.handleMultiple(existing);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }

    /**
     * Upserts the user row first and its details row second, each with the same insert-then-update
     * pattern; a null userDetails leaves user_details untouched.
     */
    public static void upsertUserWithDetails(UserDao dao, UserWithUserDetailsDB userWithDetails) {
        Intrinsics.checkNotNullParameter(userWithDetails, "userWithDetails");
        UserDB user = userWithDetails.user;
        RoomDatabase db = dao.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        long insertedId;
        try {
            insertedId = dao.userInsertAdapter.insertAndReturnId(user);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // A -1 from insertAndReturnId marks an ignored insert; the update then rewrites every
        // users column of the row with the same id.
        if (insertedId == -1L) {
            db.assertNotSuspendingTransaction();
            db.beginTransaction();
            try {
                dao.userUpdateAdapter.handle(user);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
        UserDetailsDB userDetails = userWithDetails.userDetails;
        if (userDetails != null) {
            db.assertNotSuspendingTransaction();
            db.beginTransaction();
            long insertedDetailsId;
            try {
                insertedDetailsId = dao.userDetailsInsertAdapter.insertAndReturnId(userDetails);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            if (insertedDetailsId == -1L) {
                db.assertNotSuspendingTransaction();
                db.beginTransaction();
                try {
                    dao.userDetailsUpdateAdapter.handle(userDetails);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            }
        }
    }

    /**
     * Builds and binds the query now, but runs it only when the returned Maybe is subscribed,
     * because Maybe.fromCallable defers the callable. A null userId is bound as SQL NULL, which
     * matches no row because NULL = id is never true.
     */
    public final Maybe getUserWithDetails(String userId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT users.*, user_details.* FROM users LEFT JOIN user_details ON users.id = user_details.userId WHERE ? = id LIMIT 1",
                1);
        if (userId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, userId);
        }
        // The bound query goes to UserWithDetailsQuery; the last argument is 1 here, while getById
        // passes 0.
        UserWithDetailsQuery callable = new UserWithDetailsQuery(this, query, 1);
        return Maybe.fromCallable(callable);
    }

    /**
     * Upserts a single UserDB inside an outer transaction; a null user throws inside it, and the
     * finally block then ends the transaction without marking it successful.
     */
    public final void saveUser(UserDB user) {
        RoomDatabase db = database;
        db.beginTransaction();
        try {
            Intrinsics.checkNotNullParameter(user, "user");
            db.assertNotSuspendingTransaction();
            db.beginTransaction();
            long insertedId;
            try {
                insertedId = userInsertAdapter.insertAndReturnId(user);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            if (insertedId == -1L) {
                db.assertNotSuspendingTransaction();
                db.beginTransaction();
                try {
                    userUpdateAdapter.handle(user);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            }
            // Marks the outer transaction successful only after both inner steps have returned; an
            // exception from the insert or the update skips this line and rolls everything back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Runs upsertUserWithDetails as one unit, so a failing details write also undoes the user
     * write.
     */
    public final void saveUserWithDetails(UserWithUserDetailsDB userWithDetails) {
        RoomDatabase db = database;
        db.beginTransaction();
        try {
            upsertUserWithDetails(this, userWithDetails);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Same wrapping for upsertUsers: the insert of the whole list and the update of the rows that
     * already existed commit together.
     */
    public final void saveUsers(List list) {
        RoomDatabase db = database;
        db.beginTransaction();
        try {
            upsertUsers(this, list);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The stored users with this id: one, or none when the user is not stored.
     */
    public final List<UserDB> getById(String userId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT users.*, user_details.* FROM users LEFT JOIN user_details ON users.id = user_details.userId WHERE ? = id LIMIT 1",
                1);
        if (userId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, userId);
        }
        // LIMIT 1 caps the result at one row, so the list holds zero or one user, and the details
        // half of each row is dropped.
        List<UserWithUserDetailsDB> rows = new UserWithDetailsQuery(this, query, 0).collectPairs();
        ArrayList<UserDB> users = new ArrayList<>(rows.size());
        for (UserWithUserDetailsDB row : rows) {
            users.add(row.user);
        }
        return users;
    }

    /**
     * Clears the avatar attachment of one user.
     */
    public final void removeAttachment(String userId) {
        RoomDatabase db = database;
        // Hands the kind-0 statement and userId to runShared; userId fills the statement's single
        // placeholder in WHERE id=?.
        RoomQueryHelpers.runShared(db, removeAttachmentStatement, userId);
    }
}
