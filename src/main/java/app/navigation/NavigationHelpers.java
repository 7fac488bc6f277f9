/*
 * Stateless static helpers, each bundling a short fixed sequence of calls: binding SQL nulls,
 * Kotlin parameter checks, string and StringBuilder concatenation, layout inflation, Room schema
 * collection and running SQL statements. No method depends on another or on shared state. The
 * append helpers mutate the builder the caller passes in, and the collection helpers mutate the
 * given map or set. Those collection helpers then return a new empty collection for the caller's
 * next step.
 */
package app.navigation;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.domain.base.SchedulersFacade;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import repository.Repository;
import com.quaderel.domain.base.SchedulersFacade;

// Shared helpers for argument checks, string building and database setup.
public abstract class NavigationHelpers {

    /**
     * Binds SQL NULL to the four positions in the order given; SupportSQLiteStatement indices are
     * 1-based, so a first of 0 is out of range.
     */
    public static void bindNulls(SupportSQLiteStatement statement, int first, int second, int third, int fourth) {
        statement.bindNull(first);
        statement.bindNull(second);
        statement.bindNull(third);
        statement.bindNull(fourth);
    }

    /**
     * Returns normally only for null; any non-null argument, of whatever type, raises
     * ClassCastException.
     */
    public static void throwIfNotNull(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    /**
     * The str argument doubles as the null-check message; the class loader is set before
     * containsKey so later get calls can resolve classes visible to cls.
     */
    public static boolean containsKeyWithClassLoader(Bundle bundle, String str, Class cls, String str2) {
        Intrinsics.checkNotNullParameter(bundle, str);
        bundle.setClassLoader(cls.getClassLoader());
        return bundle.containsKey(str2);
    }

    public static String concatWithBuilder(String str, String str2) {
        return new StringBuilder(str).append(str2).toString();
    }

    /**
     * Linear remap: value 5, start 2, scale 3, offset 1 gives (5 - 2) * 3 + 1 = 10.
     */
    public static float scaleAndOffset(float value, float start, float scale, float offset) {
        return ((value - start) * scale) + offset;
    }

    /**
     * For "ab" the hash is 97 * 31 + 98 = 3105, so addend 1 and factor 31 give (3105 + 1) * 31 =
     * 96286; int overflow wraps silently.
     */
    public static int scaledHash(String str, int addend, int factor) {
        return (str.hashCode() + addend) * factor;
    }

    /**
     * Inflates with the context of viewGroup, while root and attachToRoot go straight to the
     * inflater; str is the message used if the result is null.
     */
    public static View inflate(ViewGroup viewGroup, int layoutId, ViewGroup root, boolean attachToRoot, String str) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, root, attachToRoot);
        Intrinsics.checkNotNullExpressionValue(inflate, str);
        return inflate;
    }

    /**
     * Appends to the caller's builder, which stays changed, and returns the builder's full text,
     * including anything it held before.
     */
    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder builder) {
        // RecyclerView.exceptionLabel() is package-private; these are the parts it joins.
        builder.append(" ").append(recyclerView).append(", adapter:").append(recyclerView.getAdapter())
                .append(", layout:").append(recyclerView.getLayoutManager()).append(", context:").append(recyclerView.getContext());
        return builder.toString();
    }

    public static String concatInt(String str, int value) {
        return new StringBuilder(str).append(value).toString();
    }

    public static String concatIntString(String str, int value, String str2) {
        return new StringBuilder(str).append(value).append(str2).toString();
    }

    public static String concatFragment(String str, Fragment fragment, String str2) {
        return new StringBuilder(str).append(fragment).append(str2).toString();
    }

    public static String concatInfos(String str, TableInfo expected, String str2, TableInfo found) {
        return new StringBuilder(str).append(expected).append(str2).append(found).toString();
    }

    public static String concat(String str, String str2) {
        return str + str2;
    }

    public static String concatThree(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3).toString();
    }

    /**
     * Like every append helper below, this mutates the given builder and returns its whole text: a
     * builder holding "x=", value 4 and ')' yields "x=4)".
     */
    public static String appendIntChar(StringBuilder builder, int value, char c) {
        builder.append(value);
        builder.append(c);
        return builder.toString();
    }

    public static String appendIntString(StringBuilder builder, int value, String str) {
        builder.append(value);
        builder.append(str);
        return builder.toString();
    }

    public static String appendTwo(StringBuilder builder, String str, String str2) {
        builder.append(str);
        builder.append(str2);
        return builder.toString();
    }

    public static String appendThree(StringBuilder builder, String str, String str2, String str3) {
        builder.append(str);
        builder.append(str2);
        builder.append(str3);
        return builder.toString();
    }

    public static String appendListChar(StringBuilder builder, List list, char c) {
        builder.append(list);
        builder.append(c);
        return builder.toString();
    }

    public static String appendObjectChar(StringBuilder builder, Object value, char c) {
        builder.append(value);
        builder.append(c);
        return builder.toString();
    }

    public static String appendBooleanChar(StringBuilder builder, boolean value, char c) {
        builder.append(value);
        builder.append(c);
        return builder.toString();
    }

    /**
     * Returns the builder itself, not a string, so the caller can keep appending.
     */
    public static StringBuilder builderOf(String str) {
        return new StringBuilder().append(str);
    }

    public static StringBuilder builderWithInt(String str, int value, String str2) {
        return new StringBuilder(str).append(value).append(str2);
    }

    public static StringBuilder builderOfPair(String str, String str2) {
        return new StringBuilder().append(str).append(str2);
    }

    public static StringBuilder builderOfThree(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3);
    }

    /**
     * Stores column under str in the caller's map, then returns a fresh empty set; capacity is
     * only an initial size, not a limit.
     */
    public static HashSet putAndNewSet(HashMap hashMap, String str, TableInfo.Column column, int capacity) {
        hashMap.put(str, column);
        return new HashSet(capacity);
    }

    /**
     * Adds entry to the given set, then returns a separate new empty set sized by capacity.
     */
    public static HashSet addAndNewSet(HashSet hashSet, TableInfo.ForeignKey entry, int capacity) {
        hashSet.add(entry);
        return new HashSet(capacity);
    }

    /**
     * Both arguments are null-checked, with str and str2 as the parameter names reported; the
     * result is a new empty insertion-ordered map.
     */
    public static LinkedHashMap checkAndNewMap(Context context, String str, AttributeSet attributeSet, String str2) {
        Intrinsics.checkNotNullParameter(context, str);
        Intrinsics.checkNotNullParameter(attributeSet, str2);
        return new LinkedHashMap();
    }

    /**
     * After the two null checks it always returns RxJava's shared IO scheduler, whatever the
     * facade or repository holds.
     */
    public static Scheduler checkAndGetScheduler(SchedulersFacade schedulersFacade, String str, Repository repository, String str2) {
        Intrinsics.checkNotNullParameter(schedulersFacade, str);
        Intrinsics.checkNotNullParameter(repository, str2);
        return Schedulers.io();
    }

    public static void noOp() {
    }

    /**
     * Runs the four statements in order with no transaction of its own; if one throws, the later
     * ones are not executed.
     */
    public static void execAll(SupportSQLiteDatabase database, String str, String str2, String str3, String str4) {
        database.execSQL(str);
        database.execSQL(str2);
        database.execSQL(str3);
        database.execSQL(str4);
    }
}
