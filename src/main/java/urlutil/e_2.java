/*
 * Static helpers for several jobs: typed Bundle reads and writes, checking and patching SQLite
 * table schemas, and limiting the database file to its owner. It also blocks on SuccessTask
 * results, builds completed or executor-run tasks, combines tasks, and creates named single-thread
 * executors. The two await methods and whenAll register the same way. They add success and failure
 * listeners through the task's add methods, put a cancel adapter straight on listenerQueue, and
 * then call notifyListeners. finishedTaskResult turns a finished task into a value or an
 * exception. The deep-link predicates read numbered path segments through UriFactory.pathSegment
 * and compare them with fixed words.
 */
package urlutil;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.text.TextUtils;

import checks.DurationResult;

import concurrency.NamedThreadFactory;

import kotlin.jvm.internal.Intrinsics;


import listeners.NamedCountDownLatchListener;
import app.runner.TaskRunnable;

import kotlin.text.StringsKt;

import app.task.ShutdownRunnable;

import app.room.query.DatabaseHelper;
import app.room.query.Logger;

import app.crashlytics.SequenceCounter;

import tasks.AllTasksListener;
import com.google.android.gms.tasks.OnCanceledListener;
import tasks.SuccessTask;
import tasks.Task;
import tasks.TaskCompletionAdapter;
import tasks.TaskExecutor;
import tasks.Tasks;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

public abstract class e_2 {
    public static final SequenceCounter a = new SequenceCounter(3);

    public static Object getBundleValue(
            Bundle bundle, String key, Class clazz, Object fallback) {
        // A missing key and a key stored with a null value both give null here, so both return the
        // fallback.
        Object bundleValue = bundle.get(key);
        if (bundleValue == null) {
            return fallback;
        }
        // Bundle values come back boxed, so clazz must be the boxed type: Integer.class matches a
        // stored int, while int.class never matches and throws. A subclass of clazz is accepted.
        if (clazz.isAssignableFrom(bundleValue.getClass())) {
            return clazz.cast(bundleValue);
        } else {
            throw new IllegalStateException(
                    String.format(
                            "Invalid conditional user property field type. '%s' expected [%s]"
                                    + " but was [%s]",
                            key, clazz.getCanonicalName(), bundleValue.getClass().getCanonicalName
                            ()));
        }
    }

    /**
     * Precondition: the task has completed. Cancellation is only checked after success fails, and
     * that check casts to SuccessTask, so the task must be one.
     */
    public static Object finishedTaskResult(Task task) throws ExecutionException {
        if (task.isSuccessful()) {
            return task.getResult();
        }
        if (((SuccessTask) task).canceled) {
            throw new CancellationException("Task is already canceled");
        }
        // A failed task's own exception becomes the cause of the ExecutionException.
        throw new ExecutionException(task.getException());
    }

    public static void ensureTableColumns(DatabaseHelper db, SQLiteDatabase dbGen, String tableName, String createTableSql, String columns, String[] columnsToAddStatements) {
        final Logger l = db.warnLog;
        boolean tableExists;
        Cursor cursor = null;

        // Look the table up in SQLITE_MASTER; a failed lookup counts as a missing table.
        try {
            // Selects the name column from sqlite_master rows whose name equals tableName. The
            // name is bound as an argument, not spliced into the SQL.
            cursor =
                    dbGen.query(
                            "SQLITE_MASTER",
                            new String[]{"name"},
                            "name=?",
                            new String[]{tableName},
                            null,
                            null,
                            null);
            // moveToFirst is true only when at least one matching row exists.
            tableExists = cursor.moveToFirst();
        } catch (SQLiteException e) {
            tableExists = false;
            l.logWithDetail(tableName, "Error querying for table", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (!tableExists) {
            // Runs only for a missing table. An existing table is never recreated; it is only
            // checked below.
            dbGen.execSQL(createTableSql);
        }

        try {
            // Collect the column names the table has now.
            final Set<String> currentColumnsSet = new HashSet<>();
            // 22 is the length of "SELECT * FROM " (14) plus " LIMIT 0" (8). For a table named
            // users the capacity is 5 + 22 = 27.
            int cursorLength = tableName.length()+22;
            // LIMIT 0 returns no rows, but the cursor still carries the column names, so the
            // schema is read without fetching data.
            cursor = dbGen.rawQuery(new StringBuilder(cursorLength).append("SELECT * FROM ").append(tableName).append(" LIMIT 0").toString(), null);
            try {
                Collections.addAll(currentColumnsSet, cursor.getColumnNames());
            } finally {
                cursor.close();
            }

            // Check for each required column, remove matches from set
            final String[] columnArray = columns.split(",");
            // Names are compared exactly after splitting on commas, with no trimming. So "a, b"
            // yields " b", which matches no column. A name listed twice is removed on its first
            // pass, so its second pass reports it as missing.
            for (String columnDecl : columnArray) {
                String column = columnDecl;
                if (!currentColumnsSet.remove(column)) {
                    int tableLength2 = tableName.length();
                    int columnLength2 = String.valueOf(column).length();
                    // The SQLiteException thrown here is caught below, logged to errorLog and
                    // rethrown, so callers see it.
                    tableLength2 = new StringBuilder(columnLength2 + tableLength2 + 35).append("Table ").append(tableName).append(" is missing required column: ").append
                            (column).toString().length();throw new SQLiteException(new StringBuilder(tableLength2).append("Table ").append(tableName).append(" is missing required column: ").append
                            (column).toString());
                }
            }
            // Pairs of column name and the statement that adds the column.
            if (columnsToAddStatements != null) {
                // The array holds name/statement pairs: even indexes are column names, and the
                // next index holds the SQL that adds that column. Its length is expected to be
                // even.
                for (int i = 0; i < columnsToAddStatements.length; i += 2) {
                    // A name already in the table is removed from the set and its statement is
                    // skipped. So running this again on an upgraded table adds nothing.
                    if (!currentColumnsSet.remove(columnsToAddStatements[i])) {
                        dbGen.execSQL(columnsToAddStatements[i + 1]);
                    }
                }
            }

            // After all column checks, if there are still columns in the currentColumnsSet we have extra col.
            if (!currentColumnsSet.isEmpty()) {
                // Extra columns are only logged, not dropped or treated as errors.
                l.logWithDetail(tableName, "Table has extra columns. table, columns", TextUtils.join(", ", currentColumnsSet));
            }
        } catch (SQLiteException e) {
            // This handler covers every SQLiteException in the block, including failures of the
            // add statements, and always rethrows after logging.
            db.errorLog.logWithTag(tableName, "Failed to verify columns on table that was just created");
            throw e;
        }
    }

    public static void putValue(Object value, Bundle param) {
        // Double and Long keep their numeric type under the key "value". Every other type, such as
        // Integer 5, is stored as the string "5". value must not be null, because the last branch
        // calls toString on it.
        if (value instanceof Double) {
            param.putDouble("value", (Double) value);
        } else if (value instanceof Long) {
            param.putLong("value", (Long) value);
        } else {
            param.putString("value", value.toString());
        }
    }

    /**
     * Failures are logged one by one and never thrown, so every later step still runs.
     */
    public static void restrictFileToOwner(DatabaseHelper mbHelper, SQLiteDatabase db) {
        File dbFile = new File(db.getPath());
        boolean isGood;
        // The first two calls clear read and write for everyone, including the owner. The last two
        // give them back to the owner only. Doing it in the other order would leave the owner
        // without access. Execute bits are not touched.
        isGood = dbFile.setReadable(false, false);
        Logger l = mbHelper.warnLog;

        if (!isGood) { l.log("Failed to turn off database read permission"); }
        isGood = dbFile.setWritable(false, false);
        if (!isGood) { l.log("Failed to turn off database write permission"); }
        isGood = dbFile.setReadable(true, true);
        if (!isGood) {  l.log("Failed to turn on database read permission for owner");}
        isGood = dbFile.setWritable(true, true);
        if (!isGood) { l.log("Failed to turn on database write permission for owner"); }
    }

    /**
     * Blocks the calling thread until the task finishes. It is refused on the main and handler
     * threads.
     */
    public static Object await(Task task) {
        // Checked exceptions from waiting are passed on unchanged.
        try {
            DurationResult.checkNotMainThread("Must not be called on the main application thread");
            DurationResult.checkNotHandlerThread();
            if (task == null) {
                throw new NullPointerException("Task must not be null");
            }
            // An already finished task returns at once, without registering listeners.
            if (task.isComplete()) {
                return finishedTaskResult(task);
            }
            NamedCountDownLatchListener listener = new NamedCountDownLatchListener();
            TaskExecutor executor = Tasks.defaultExecutor;

            task.addOnSuccessListener(executor, listener);
            task.addOnFailureListener(executor, listener);
            SuccessTask successTask = (SuccessTask) task;
            // The cancel adapter wraps the same listener, so a canceled task also releases the
            // latch. Without it, a task that is neither successful nor failed would leave the
            // caller waiting.
            successTask.listenerQueue.add(new TaskCompletionAdapter(executor, (OnCanceledListener) listener));
            successTask.notifyListeners();

            // Waits with no time limit. InterruptedException is not declared here but still
            // reaches the caller through the catch below.
            listener.latch.await();
            return finishedTaskResult(task);
        } catch (Throwable e) {
            // Every Throwable, including ExecutionException, CancellationException and
            // InterruptedException, leaves this method as thrown, even though none is declared.
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Like await(Task), but waits at most timeout in unit and then throws TimeoutException. The task itself
     * is not canceled.
     */
    public static Object await(SuccessTask task, long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        DurationResult.checkNotMainThread("Must not be called on the main application thread");
        DurationResult.checkNotHandlerThread();
        if (task == null) {
            throw new NullPointerException("Task must not be null");
        }
        if (unit == null) {
            throw new NullPointerException("TimeUnit must not be null");
        }
        if (task.isComplete()) {
            return finishedTaskResult(task);
        }

        NamedCountDownLatchListener listener = new NamedCountDownLatchListener();
        TaskExecutor executor = Tasks.defaultExecutor;

        task.addOnSuccessListener(executor, listener);
        task.addOnFailureListener(executor, listener);
        task.listenerQueue.add(new TaskCompletionAdapter(executor, (OnCanceledListener) listener));
        task.notifyListeners();

        // latch.await returns false when the time runs out before any listener fires. That case
        // becomes a TimeoutException, and the task keeps running.
        if (listener.latch.await(timeout, unit)) {
            return finishedTaskResult(task);
        } else {
            throw new TimeoutException("Timed out waiting for Task");
        }
    }

    public static ExecutorService newSingleThreadExecutor(final String name) {
        // Core and maximum size are both 1, so exactly one worker thread runs tasks in submission
        // order from an unbounded queue. Because the queue never fills, DiscardPolicy only drops
        // tasks rejected after shutdown, and it does so without an error. The unconfigurable
        // wrapper hides the pool's setters from callers.
        final ExecutorService executorService =
                Executors.unconfigurableExecutorService(
                        new ThreadPoolExecutor(
                                /* corePoolSize= */ 1,
                                /* maximumPoolSize= */ 1,
                                /* keepAliveTime= */ 0L,
                                TimeUnit.MILLISECONDS,
                                new LinkedBlockingQueue<Runnable>(),
                                new NamedThreadFactory(name, new AtomicLong(1)),
                                new ThreadPoolExecutor.DiscardPolicy()));

        // Register a shutdown hook that shuts the executor down when the runtime exits.
        Runtime.getRuntime()
                .addShutdownHook(
                        new Thread(
                                new ShutdownRunnable(name, executorService, TimeUnit
                                        .SECONDS),
                                "Crashlytics Shutdown Hook for ".concat(name)));
        // Each call registers its own shutdown hook thread, so every executor created here gets
        // its own hook.
        return executorService;
    }

    /**
     * Returns the task at once; it is completed later by TaskRunnable on the executor's thread.
     * Only the executor is null-checked here.
     */
    public static SuccessTask call(Executor executor, Callable callable) {
        if (executor==null) {
            throw new NullPointerException("Executor must not be null");
        }
        SuccessTask task = new SuccessTask();
        executor.execute(new TaskRunnable(21, task, callable));
        return task;
    }

    public static SuccessTask forException(Exception e) {
        SuccessTask task = new SuccessTask();
        task.setException(e);
        return task;
    }

    /**
     * Returns a task that has already succeeded with result, which may be null; whenAll relies on this
     * for an empty list.
     */
    public static SuccessTask forResult(Object result) {
        // The task is completed before it is returned, so callers never see it pending.
        SuccessTask task = new SuccessTask();
        task.setResult(result);
        return task;
    }

    /** The segment as an integer; null when it is missing or no integer. */
    private static Integer toInt(String segment) {
        // "12" gives 12, while "abc" and "" give null.
        return segment != null ? StringsKt.toIntOrNull(segment) : null;
    }

    /** Entry 3 names the component and entry 4 is present and, when asInt, parses as an integer. */
    private static boolean componentLink(String str, String component, boolean asInt) {
        // With component venue_component, segments 3 = "venue_component" and 4 = "7" give true.
        // Segment 4 = "x" gives true only when asInt is false.
        String id = Intrinsics.areEqual(UriFactory.pathSegment(3, str), component) ? UriFactory.pathSegment(4, str) : null;
        return id != null && (!asInt || StringsKt.toIntOrNull(id) != null);
    }

    /**
     * Reads entry 4 (the fifth) of the deep link split at "/". With fewer than five entries the
     * result is null and the parser is not called.
     */
    public static Integer deepLinkEntry4AsInt(String str) {
        return toInt(UriFactory.pathSegment(4, str));
    }

    /**
     * Same as deepLinkEntry4AsInt but reads entry 2. deepLink must not be null.
     */
    public static Integer deepLinkEntry2AsInt(String deepLink) {
        // A null deepLink throws here instead of reaching the segment lookup.
        Intrinsics.checkNotNullParameter(deepLink, "deepLink");
        return toInt(UriFactory.pathSegment(2, deepLink));
    }

    public static String deepLinkEntry2(String str) {
        return UriFactory.pathSegment(2, str);
    }

    public static Integer deepLinkEntry0AsInt(String str) {
        return toInt(UriFactory.pathSegment(0, str));
    }

    /**
     * Keeps each element of list whose int value equals none in list1, in order and with
     * duplicates kept. For [1, 2, 3] minus [2] the result is [1, 3]. Both lists must hold Numbers.
     */
    public static ArrayList intsNotIn(List list, List list1) {
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            // Values are compared through intValue, so Long 5 matches Integer 5, and 5.7 counts as
            // 5.
            final int next = ((Number) obj).intValue();
            boolean found = true;
            // An empty list1 leaves found false for every element, so the result is a copy of
            // list.
            if (!list1.isEmpty()) {
                java.util.Iterator it = list1.iterator();
                while (true) {
                    if (it.hasNext()) {
                        if (next == ((Number) it.next()).intValue()) {
                            break;
                        }
                    } else {
                        found = false;
                        break;
                    }
                }
            } else {
                found = false;
            }
            if (!found) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    /**
     * Works like intsNotIn but compares strings with null-safe equality. A null in list is kept
     * unless list1 also holds a null.
     */
    public static ArrayList stringsNotIn(List list, List list1) {
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            final String value = (String) obj;
            boolean found = false;
            if (!list1.isEmpty()) {
                java.util.Iterator it = list1.iterator();
                while (true) {
                    if (it.hasNext()) {
                        if (Intrinsics.areEqual(value, (String) it.next())) {
                            found = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
            if (!found) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    public static String deepLinkEntry4(String str) {
        return UriFactory.pathSegment(4, str);
    }

    public static String deepLinkEntry3(String str) {
        return UriFactory.pathSegment(3, str);
    }

    /**
     * Gives the same result as deepLinkEntry2.
     */
    public static String o(String str) {
        // Reads the same segment, index 2, as deepLinkEntry2.
        return UriFactory.pathSegment(2, str);
    }

    public static boolean isComponentLink(String str) {
        return Intrinsics.areEqual(UriFactory.pathSegment(1, str), "component");
    }

    /**
     * Requires isComponentLink to hold and entry 4 to parse as an integer.
     */
    public static boolean isComponentLinkWithItemId(String str) {
        // toInt is null-safe, so a missing segment 4 gives false instead of an exception.
        return isComponentLink(str) && toInt(UriFactory.pathSegment(4, str)) != null;
    }

    /**
     * A null deepLink throws before any segment is read. Segments 2 and 3 only need to be present;
     * they are not parsed.
     */
    public static boolean isAgendaSessionReservationsLink(String deepLink) {
        Intrinsics.checkNotNullParameter(deepLink, "deepLink");
        return Intrinsics.areEqual(UriFactory.pathSegment( 1, deepLink), "agenda_session_reservations")
                && UriFactory.pathSegment( 2, deepLink) != null && UriFactory.pathSegment( 3, deepLink) != null;
    }

    /**
     * Segment 2 only needs to be present; it is not parsed.
     */
    public static boolean isCouponLink(String str) {
        return Intrinsics.areEqual(UriFactory.pathSegment(1, str), "coupon") && UriFactory.pathSegment(2, str) != null;
    }

    /**
     * Same shape as isAgendaSessionReservationsLink, with "reservations" as segment 1.
     */
    public static boolean isReservationsLink(String deepLink) {
        Intrinsics.checkNotNullParameter(deepLink, "deepLink");
        return Intrinsics.areEqual(UriFactory.pathSegment( 1, deepLink), "reservations") && UriFactory.pathSegment( 2,
                deepLink) != null && UriFactory.pathSegment( 3, deepLink) != null;
    }

    public static boolean isFeedWallComponentLink(String str) {
        return componentLink(str, "feed_wall_component", true);
    }

    public static boolean isWwwResourcesComponentLink(String str) {
        return componentLink(str, "www_resources_component", true);
    }

    public static boolean isUserLink(String deepLink) {
        Intrinsics.checkNotNullParameter(deepLink, "deepLink");
        return Intrinsics.areEqual(UriFactory.pathSegment(1, deepLink), "user");
    }

    public static boolean isVenueComponentLink(String str) {
        return componentLink(str, "venue_component", true);
    }

    /**
     * Entry 4 only needs to be present; unlike isVenueComponentLink, it is not parsed.
     */
    public static boolean isQrCodeComponentLink(String str) {
        return componentLink(str, "qr_code_component", false);
    }

    /**
     * A null or empty list yields an already-succeeded task with a null result.
     */
    public static SuccessTask whenAll(List list) {
        if (list == null || list.isEmpty()) {
            return forResult(null);
        }
        // Every element is checked for null before any listener is attached, so a rejected list
        // leaves no task with a listener.
        for (Object task : list) {
            if (task == null) {
                throw new NullPointerException("null tasks are not accepted");
            }
        }
        SuccessTask successTask = new SuccessTask();
        // The listener is given the count of tasks, and the same instance is registered on each of
        // them.
        AllTasksListener allTasksListener = new AllTasksListener(list.size(), successTask);

        for (Object element : list) {
            Task task = (Task) element;

            TaskExecutor executor = Tasks.defaultExecutor;

            task.addOnSuccessListener(executor, allTasksListener);
            task.addOnFailureListener(executor, allTasksListener);
            // Each element must be a SuccessTask, because the cancel adapter is added to its
            // listenerQueue directly.
            SuccessTask taskImpl = (SuccessTask) task;
            taskImpl.listenerQueue.add(new TaskCompletionAdapter(executor, (OnCanceledListener) allTasksListener));
            taskImpl.notifyListeners();
        }
        return successTask;
    }

    // Throws the given throwable as is, without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and has no effect at run time, so the original throwable is
        // thrown as it is. The RuntimeException return type lets callers write throw
        // rethrowUnchecked(e), which ends the calling method, although this method never returns.
        throw (T) thrown;
    }
}
