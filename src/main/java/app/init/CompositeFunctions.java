/*
 * Stands in for many small callbacks: the kind chosen at construction picks the branch that apply,
 * versionFor, apply3 and continueWith run. Depending on kind, apply turns a value into bytes or
 * maps a throwable to false, versionFor reports a form factor or an installer name, apply3 groups
 * sessions under days or compares two passwords, and continueWith returns a fixed code.
 * extractComponents and onItemSelected ignore kind.
 */
package app.init;

import android.content.Context;
import android.os.Build;

import app.di2.ComponentExtractor;
import app.event.url.EventUrlModel;
import app.libraryversion.JsonEncoder;
import app.libraryversion.VersionSource;
import app.agenda2.CalendarDay;
import app.schedule.models.PelraVanDayWithSessionsModel;
import app.schedule.models.PelraVanSessionDomainModel;
import app.ui.callback.ItemSelectionCallback;
import app.ui.callback.Provider;
import app.validation.PasswordsMatch;
import app.validation.PasswordsMismatch;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.components.ComponentRegistrar;

import diagnostics.Holder;

import functional.BinaryOperation;
import io.reactivex.functions.Function;

import app.encoding.ErrorCodes;
import app.encoding.ProtobufEncoders;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.json.JsonEncoders;

import app.mapping.Mapper;

import app.serialization.AppSerializers;

import app.tasks.Task;
import app.tasks.TaskContinuation;

import app.observer.LoadingScreenObserver;

public final class CompositeFunctions implements VersionSource, ComponentExtractor, ItemSelectionCallback, Mapper, TaskContinuation, BinaryOperation, Function<Object, Object> {
    public final int kind;

    public CompositeFunctions(int i) {
        this.kind = i;
    }

    /**
     * Returns the registrar's list as given, for every kind.
     */
    @Override
    public final List extractComponents(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            // Kind 12 writes the model as JSON into a StringWriter and returns the UTF-8 bytes; an
            // IOException is dropped and whatever text was written by then is encoded, possibly as
            // an empty array.
            case 12:
                EventUrlModel it = (EventUrlModel) obj;
                // These getClass calls only force null checks on the static serializer and
                // encoder, which throw before anything is written if either is null.
                AppSerializers.serializer.getClass();
                JsonEncoder encoder = JsonEncoders.jsonEncoder;
                encoder.getClass();
                StringWriter stringWriter = new StringWriter();
                try {
                    encoder.write(stringWriter, it);
                } catch (IOException unused) {
                }
                String jsonStr = stringWriter.toString();
                return jsonStr.getBytes(Charset.forName("UTF-8"));
            // Kind 15 encodes the holder into an in-memory stream; an IOException is dropped and
            // the bytes written up to that point are returned.
            case 15:
                Holder holder = (Holder) obj;
                holder.getClass();
                LoadingScreenObserver observer = ProtobufEncoders.encoder;
                observer.getClass();
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                try {
                    observer.encode(holder, stream);
                } catch (IOException unused) {
                }
                return stream.toByteArray();
            // Kind 18 and every other kind throw on a null throwable and otherwise return false;
            // an argument that is not a Throwable fails the cast.
            case 18:
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                return Boolean.FALSE;
            default:
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                return Boolean.FALSE;

        }
    }

    @Override
    public final String versionFor(Context context) {
        String str;
        int i = this.kind;
        // Kind 0 reports a device form factor; any other kind passes the installer package name
        // through the registrar's safe-value rule (spaces and slashes become underscores).
        switch (i) {
            case 0:
                // Checks run in the order tv, watch, auto, embedded, so a device declaring both
                // watch and automotive reports watch.
                int i2 = Build.VERSION.SDK_INT;
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                    str = "tv";
                } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                    str = "watch";
                } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                    str = "auto";
                } else {
                    // The embedded feature is only queried from API 26 upward; below that, a
                    // device with none of the first three features gets the empty string.
                    if (i2 >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                        str = "embedded";
                    } else {
                        str = "";
                    }
                }
                return str;
            default:
                // A null installer name gives the empty string; otherwise a name such as a b/c
                // becomes a_b_c.
                String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                return installerPackageName != null ? installerPackageName.replace(' ', '_').replace('/', '_') : "";
        }
    }

    @Override
    public final Object apply3(Object obj, Object obj2) {
        // Kind 16 groups sessions by day, and any other kind compares two passwords.
        switch (this.kind) {
            case 16:
                List days = (List) obj;
                List fsRessults = (List) obj2;
                Intrinsics.checkNotNullParameter(days, "eventDays");
                Intrinsics.checkNotNullParameter(fsRessults, "meetingSessions");
                // Builds one entry per event day in the order of days, each holding, in session
                // order, the sessions whose day date equals that day's date. A day with no
                // sessions still gets an entry with an empty list, and a session matching no day
                // is dropped. The nested scan costs days times sessions comparisons.
                ArrayList result = new ArrayList();
                Iterator dayIterator = days.iterator();
                while (dayIterator.hasNext()) {
                    CalendarDay day = (CalendarDay) dayIterator.next();
                    ArrayList arrayList2 = new ArrayList();
                    Iterator sessionIterator = fsRessults.iterator();
                    while (sessionIterator.hasNext()) {
                        PelraVanSessionDomainModel session = (PelraVanSessionDomainModel) sessionIterator.next();
                        // Example: days D1, D2 with sessions s1 on D2, s2 on D1 and s3 on D2 give
                        // D1 with [s2] and D2 with [s1, s3].
                        if (Intrinsics.areEqual(session.day.date, day.date)) {
                            arrayList2.add(session);
                        }
                    }
                    result.add(new PelraVanDayWithSessionsModel(day, arrayList2));
                }
                return result;
            default:
                String password = (String) obj;
                String repeatPassword = (String) obj2;
                // Either argument being null throws here before any trimming. Only surrounding
                // whitespace is removed and the comparison is case-sensitive, so " abc" and "abc "
                // match while "abc" and "ABC" do not.
                Intrinsics.checkNotNullParameter(password, "password");
                Intrinsics.checkNotNullParameter(repeatPassword, "repeatPassword");
                // Each value goes through StringsKt.trim and toString before comparison; equal results
                // give PasswordsMatch.
                return !Intrinsics.areEqual(kotlin.text.StringsKt.trim(password).toString(), kotlin.text.StringsKt.trim(repeatPassword).toString()) ? PasswordsMismatch.instance : PasswordsMatch.instance;

        }
    }

    /**
     * Does nothing for every kind.
     */
    @Override
    public final void onItemSelected(Provider privarioPlaceholder) {
    }

    @Override
    public final Object continueWith(Task task) {
        // The task is never read; kind 13 yields 403 and every other kind yields -1, boxed as an
        // Integer.
        switch (this.kind) {
            case 13:
                Object placeholder = ErrorCodes.INSTANCE;
                return 403;
            default:
                Object placeholder2 = ErrorCodes.INSTANCE;
                return -1;
        }
    }
}
