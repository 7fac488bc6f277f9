/*
 * Static helpers that each run a short, fixed sequence of library calls in one call: Kotlin null
 * checks through Intrinsics, Room query and statement building, string building and formatting,
 * Dagger provider wrapping, RxJava scheduler choice, LiveData updates, view show, hide and lookup,
 * and a dp-to-px conversion. The class has no fields, so no method depends on another's earlier
 * call; each works only on its arguments and on library-wide objects such as Schedulers,
 * AndroidSchedulers and the system Resources. Several methods run the same steps under a second
 * name: some delegate to their twin, others repeat its body, so a change to one may need matching
 * in the other. A failing null check throws before any later step runs.
 */
package app.ui.util;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;
import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obvovan.ptouch.sdk.Logging;
import com.obvovan.ptouch.sdk.Printer;
import com.obvovan.ptouch.sdk.PrinterStatus;
import com.obvovan.sdk.lmprinter.Log;
import com.google.android.gms.internal.measurement.h3_2;
import com.google.android.gms.internal.measurement.n4_2;
import com.google.android.gms.internal.measurement.r3_2;
import com.google.android.gms.internal.measurement.Operation;
import com.google.android.material.button.MaterialButton;
import com.quaderel.app.ui.global.settings.licenses.LicenseView;
import com.quaderel.app.ui.global.settings.licenses.LicensesFragment;
import com.quaderel.domain.event.model.EventColorsDomainModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import optional.BannerOptional;

import com.quaderel.domain.base.SchedulersFacade;

import app.rest.repositories.RestDomainRepository;

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import com.quaderel.domain.repository.LeadScanRepository;

import m0.ValueSource;

import io.reactivex.Scheduler;

import routes.ComponentRouteFactory;

import app.di.DaoProvider;
import app.di.DaoProvider2;
import app.di.ModuleBackedProvider;

import io.reactivex.schedulers.Schedulers;

import qr.Descriptor;

import app.descriptor.FieldDescriptor;

import app.heartbeat.ProviderModule;

import app.navigation.NavigationHelpers;

import com.quaderel.app.extension.UiExtensionsKt;

import io.reactivex.android.schedulers.AndroidSchedulers;

public abstract class CommonUtils {

    /**
     * Throws when motionEvent is null, with str as the parameter name in the message; otherwise
     * returns a new empty Rect, and none of the event's values are read.
     */
    public static final Rect newRectChecked(MotionEvent motionEvent, String str) {
        Intrinsics.checkNotNullParameter(motionEvent, str);
        return new Rect();
    }

    /**
     * Hides the checked button (a row's button that does not apply to it) and looks up the view
     * with the given id.
     */
    public static final View findViewByIdChecked(MaterialButton materialButton, String str, MaterialButton materialButton2, View view, int i) {
        // str is the message text if materialButton is null; the check runs first, so hide never
        // receives null.
        Intrinsics.checkNotNullExpressionValue(materialButton, str);
        hide(materialButton);
        // The lookup runs on view, not on either button, and returns null when no descendant of
        // view has id i.
        return view.findViewById(i);
    }

    /**
     * Updates title and header, switches the view to the Apache license text, then returns
     * whatever the fragment's findCachedView gives for id i.
     */
    public static final View showLicense(LicenseView licenseView, String str, String str2, LicensesFragment licensesFragment, int i) {
        licenseView.setTitle(str);
        licenseView.setHeader(str2);
        licenseView.showApacheLicense();
        return licensesFragment.findCachedView(i);
    }

    /**
     * sb must already hold the query up to the opening of the IN list; one "?" per element is
     * appended, comma-separated, then str. For example, three ids after "WHERE id IN (" with str
     * ")" give "WHERE id IN (?,?,?)". An empty list appends no placeholders. The caller binds each
     * placeholder on the returned statement in list order.
     */
    public static final SupportSQLiteStatement compileInClauseStatement(ArrayList arrayList, StringBuilder sb, String str, RoomDatabase roomDatabase) {
        StringUtil.appendPlaceholders(sb, arrayList.size());
        sb.append(str);
        return roomDatabase.compileStatement(sb.toString());
    }

    /**
     * Sends a log entry tagged with the line Logging.getCurrentLine reports, then returns
     * Printer.getResult().
     */
    public static final PrinterStatus sendPrinterLog(Log.Level level, String str, int i, String str2) {
        Logging.sendLogWithLevelV3(level, str, i, str2, Logging.getCurrentLine());
        return Printer.getResult();
    }

    /**
     * The element returned is at i2, which need not equal i; an i2 outside the list throws
     * IndexOutOfBoundsException after the call on r3_2 has run.
     */
    public static final Object getFromListChecked(Operation item, int i, ArrayList arrayList, int i2) {
        r3_2.D(i, arrayList, item.name());
        return arrayList.get(i2);
    }

    /**
     * Appends the model's toString(), or "null" for a null model, then c2, and returns the whole
     * buffer; sb keeps the appended text.
     */
    public static final String appendColors(StringBuilder sb, EventColorsDomainModel eventColorsDomainModel, char c2) {
        sb.append((Object) eventColorsDomainModel);
        sb.append(c2);
        return sb.toString();
    }

    /**
     * For example, sb holding "Foo(id=", str "7" and c2 ')' returns "Foo(id=7)"; a null str
     * appends "null".
     */
    public static final String appendWithSeparator(StringBuilder sb, String str, char c2) {
        sb.append(str);
        sb.append(c2);
        return sb.toString();
    }

    /**
     * Only the first i elements of objArr become format arguments, and copyOf pads with nulls
     * (printed "null") when i exceeds its length. For example, {5, "x"} with i 1 and "%d items"
     * gives "5 items"; a format that needs more than i arguments throws
     * MissingFormatArgumentException. str2 only labels the null check.
     */
    public static final String formatChecked(Object[] objArr, int i, String str, String str2) {
        String strFormat = String.format(str, Arrays.copyOf(objArr, i));
        Intrinsics.checkNotNullExpressionValue(strFormat, str2);
        return strFormat;
    }

    /**
     * Room's assertNotSuspendingTransaction runs before any text is built, so a call made where
     * Room forbids the query fails here rather than later at execution.
     */
    public static final StringBuilder newQueryBuilder(RoomDatabase roomDatabase, String str) {
        roomDatabase.assertNotSuspendingTransaction();
        return StringUtil.newStringBuilder().append(str);
    }

    /**
     * str must not be null, since StringBuilder(String) throws on null; the marker is added
     * through toString(), so a null marker adds "null".
     */
    public static final StringBuilder concatMarker(String str, SimpleTypeMarker simpleTypeMarker, String str2) {
        return new StringBuilder(str).append(simpleTypeMarker).append(str2);
    }

    /**
     * Builds the child name of fqName; for example, str "Bar" under "foo" gives "foo.Bar".
     */
    public static final FqName childFqName(String str, FqName fqName, String str2) {
        FqName fqNameChild = fqName.child(Name.identifier(str));
        Intrinsics.checkNotNullExpressionValue(fqNameChild, str2);
        return fqNameChild;
    }

    /**
     * DoubleCheck.provider makes the wrapped get() run at most once, with every later call
     * returning that first instance, even across threads; i is handed to DaoProvider unchanged.
     */
    public static final Provider wrapAsShared(ComponentRouteFactory componentRouteFactory, Provider provider, int i) {
        return DoubleCheck.provider(new DaoProvider(componentRouteFactory, provider, i));
    }

    /**
     * Same caching as wrapAsShared, around a ModuleBackedProvider.
     */
    public static final Provider wrapDelegateShared(ProviderModule module, Provider provider, int i) {
        return DoubleCheck.provider(new ModuleBackedProvider(module, provider, i));
    }

    /**
     * Only null-checks the repository and the facade; the scheduler comes from Schedulers.io(),
     * not from the facade.
     */
    public static final Scheduler emptyResultChecked(RestDomainRepository restDomainRepository, String str, SchedulersFacade schedulersFacade, String str2) {
        Intrinsics.checkNotNullParameter(restDomainRepository, str);
        Intrinsics.checkNotNullParameter(schedulersFacade, str2);
        return Schedulers.io();
    }

    /**
     * Same steps as emptyResultChecked for a LeadScanRepository.
     */
    public static final Scheduler emptyResultForTrack(LeadScanRepository tormeTorRepository, String str, SchedulersFacade schedulersFacade, String str2) {
        Intrinsics.checkNotNullParameter(tormeTorRepository, str);
        Intrinsics.checkNotNullParameter(schedulersFacade, str2);
        return Schedulers.io();
    }

    public static final FieldDescriptor buildAnalyticsEvent(ValueSource valueSource, h3_2 builder) {
        builder.u(valueSource.value());
        return builder.f();
    }

    /**
     * Each int is boxed to Integer. If two keys are equal, the later put wins: str equal to str3
     * leaves i3 under that key.
     */
    public static final void putFourEntries(int i, HashMap map, String str, int i2, String str2, int i3, String str3, int i4, String str4) {
        map.put(str, i);
        map.put(str2, i2);
        map.put(str3, i3);
        map.put(str4, i4);
    }

    /**
     * Returns normally only for null; any non-null argument throws ClassCastException.
     */
    public static final void checkNullParcelable(Parcelable parcelable) {
        if (parcelable != null) throw new ClassCastException();
    }

    /**
     * Same rule as checkNullParcelable: only null returns normally.
     */
    public static final void checkNullMeasurement(n4_2 measurement) {
        if (measurement != null) throw new ClassCastException();
    }

    /**
     * setValue must be called on the main thread, and observers get the new wrapper at once; a
     * null obj still stores a non-null BannerOptional.
     */
    public static final void postWrappedValue(Object obj, MutableLiveData mutableLiveData) {
        mutableLiveData.setValue(new BannerOptional(obj));
    }

    /**
     * Each odd argument is a value and the next one its parameter name; checks run in argument
     * order, and the first null throws before the rest are checked.
     */
    public static final void checkNotNullPairs(String str, String str2, String str3, String str4, String str5, String str6) {
        Intrinsics.checkNotNullParameter(str, str2);
        Intrinsics.checkNotNullParameter(str3, str4);
        Intrinsics.checkNotNullParameter(str5, str6);
    }

    /**
     * Same rule as checkNullParcelable: only null returns normally.
     */
    public static final void checkNullDescriptor(Descriptor descriptor) {
        if (descriptor != null) throw new ClassCastException();
    }

    /**
     * get returns a boxed Boolean; the check fails with a message naming str instead of a bare
     * NullPointerException at unboxing.
     */
    public static final boolean getBooleanFlag(Flags.BooleanFlagField booleanFlagField, int i, String str) {
        Boolean bool = booleanFlagField.get(i);
        Intrinsics.checkNotNullExpressionValue(bool, str);
        return bool.booleanValue();
    }

    public static final Provider wrapWithSharedState(ComponentRouteFactory componentRouteFactory, Provider provider, int i) {
        // Same caching as wrapAsShared, around a DaoProvider2.
        return DoubleCheck.provider(new DaoProvider2(componentRouteFactory, provider, i));
    }

    // The toString tails of the app's data and argument classes: the value, then the closing char.

    // Kotlin's null checks as the app's compiled Kotlin calls them.

    public static final boolean areEqual(Object first, Object second) {
        // Null-safe: two nulls are equal, one null is not, and otherwise the result is
        // first.equals(second).
        return Intrinsics.areEqual(first, second);
    }

    public static final void checkNotNull(Object value) {
        // Throws NullPointerException without a custom message when value is null.
        Intrinsics.checkNotNull(value);
    }

    public static final void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static final void requireValue(Object value, String expression) {
        // Identical to checkNotNullExpressionValue.
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static final void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static final void requireParameter(Object value, String name) {
        // Identical to checkNotNullParameter.
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static final void checkNotNullParameters(Object first, String firstName, Object second, String secondName,
            Object third, String thirdName) {
        // Checks run in argument order; the first null throws, so later arguments go unchecked.
        Intrinsics.checkNotNullParameter(first, firstName);
        Intrinsics.checkNotNullParameter(second, secondName);
        Intrinsics.checkNotNullParameter(third, thirdName);
    }

    /** Throws for a lateinit property read before it was set; callers follow it with throw null. */
    public static final void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static final void throwUninitializedProperty(String propertyName) {
        // Same as throwUninitialized: Intrinsics.throwUninitializedPropertyAccessException always
        // throws, so neither method returns normally.
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    // The scheduler a use case subscribes on: the arguments are only null-checked.

    public static final Scheduler checkArgsAndGetScheduler(Object repository, String repositoryName,
            SchedulersFacade schedulersFacade, String facadeName) {
        Intrinsics.checkNotNullParameter(repository, repositoryName);
        Intrinsics.checkNotNullParameter(schedulersFacade, facadeName);
        return Schedulers.io();
    }

    /** As checkArgsAndGetScheduler, checking the facade first. */
    public static final Scheduler checkArgsReversedAndGetScheduler(Object repository, String repositoryName,
            SchedulersFacade schedulersFacade, String facadeName) {
        // The order matters only for which name appears in the message when both arguments are
        // null.
        Intrinsics.checkNotNullParameter(schedulersFacade, facadeName);
        Intrinsics.checkNotNullParameter(repository, repositoryName);
        return Schedulers.io();
    }

    public static final Scheduler checkParametersAndGetScheduler(Object repository, String repositoryName,
            SchedulersFacade schedulersFacade, String facadeName) {
        // Delegates, so any change to checkArgsAndGetScheduler applies here too.
        return checkArgsAndGetScheduler(repository, repositoryName, schedulersFacade, facadeName);
    }

    public static final Scheduler checkParamsAndGetComputationScheduler(Object repository, String repositoryName,
            SchedulersFacade schedulersFacade, String facadeName) {
        Intrinsics.checkNotNullParameter(repository, repositoryName);
        Intrinsics.checkNotNullParameter(schedulersFacade, facadeName);
        // Returns Schedulers.computation(), the pool sized for CPU-bound work, instead of io().
        return Schedulers.computation();
    }

    public static final Scheduler checkNotNullAndGetMainThread(Object repository, String repositoryName,
            SchedulersFacade schedulersFacade, String facadeName) {
        Intrinsics.checkNotNullParameter(repository, repositoryName);
        Intrinsics.checkNotNullParameter(schedulersFacade, facadeName);
        // AndroidSchedulers.mainThread() runs work on the main thread's looper, where views may be
        // touched.
        return AndroidSchedulers.mainThread();
    }

    // The same steps under the other names their callers use.

    public static final boolean bundleContainsKey(Bundle bundle, String bundleName, Class argsClass, String key) {
        return NavigationHelpers.containsKeyWithClassLoader(bundle, bundleName, argsClass, key);
    }

    public static final String format(Object[] args, int count, String format, String expression) {
        // Delegates to formatChecked, so the same argument-count rule holds.
        return formatChecked(args, count, format, expression);
    }

    public static final View inflateView(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot, String expression) {
        return NavigationHelpers.inflate(parent, layoutId, root, attachToRoot, expression);
    }

    public static final Rect touchBounds(MotionEvent motionEvent, String name) {
        // Returns an empty Rect after the null check, not the event's bounds.
        return newRectChecked(motionEvent, name);
    }

    /**
     * Same steps as compileInClauseStatement for any List, written out separately, so an edit to
     * one does not reach the other.
     */
    public static final SupportSQLiteStatement compileInStatement(List ids, StringBuilder sb, String suffix, RoomDatabase roomDatabase) {
        StringUtil.appendPlaceholders(sb, ids.size());
        sb.append(suffix);
        return roomDatabase.compileStatement(sb.toString());
    }

    public static final void updateOptional(Object value, MutableLiveData liveData) {
        // Delegates to postWrappedValue, so it must also run on the main thread.
        postWrappedValue(value, liveData);
    }

    public static final void show(View view) {
        UiExtensionsKt.show(view);
    }

    public static final void hide(View view) {
        UiExtensionsKt.hide(view);
    }

    /** Density-independent pixels to pixels on this device's screen. */
    public static final int dpToPx(int dp) {
        // Multiplies by the system density and rounds to the nearest int. For example, at density
        // 2.75, 16 dp gives 44 px and 3 dp gives 8 (from 8.25). Resources.getSystem() uses the
        // default display metrics, not any override in an app context.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
