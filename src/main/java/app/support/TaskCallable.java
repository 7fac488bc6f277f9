/*
 * A tagged task in which the type fixed at construction picks what call() does with the stored
 * target. It can render a view to a Base64 JPEG string, open a shared-preferences file, wrap a
 * config holder's measurement source, run a Crashlytics routine, or invoke a lazy holder's
 * initializer. Any other type returns the target unchanged. apply ignores its input and returns
 * the target, so an instance can act as a constant-producing RxJava function.
 */
package app.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Base64;
import android.view.View;

import com.google.android.gms.internal.measurement.i4_2;

import deferred.LazyHolder;

import io.reactivex.functions.Function;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

import app.room.query.ConfigHolder;

public final class TaskCallable implements Callable, Function<Object, Object> {
    public final int type;
    public final Object target;

    /**
     * The target must match the class that the chosen type's branch casts to, or call() throws
     * ClassCastException; type 0 needs a WeakReference to a View.
     */
    public TaskCallable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object call() {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                // Low-quality JPEG snapshot of the view, Base64 encoded
                View view = (View) ((WeakReference) target).get();
                if (view == null || view.getWidth() == 0 || view.getHeight() == 0) {
                    return "";
                }
                // RGB_565 stores two bytes per pixel with no alpha, so a 1080 by 1920 view needs
                // about 4 MB before JPEG compression at quality 10.
                Bitmap createBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
                view.draw(new Canvas(createBitmap));
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                createBitmap.compress(Bitmap.CompressFormat.JPEG, 10, byteArrayOutputStream);
                // Flag 2 is Base64.NO_WRAP, so the string contains no line breaks.
                String encodeToString = Base64.encodeToString(byteArrayOutputStream.toByteArray(), 2);
                Intrinsics.checkNotNullExpressionValue(encodeToString, "encodeToString(outputStream.toByteArray(), Base64.NO_WRAP)");
                return encodeToString;
            case 1:
                return ((Context) target).getSharedPreferences("google_sdk_flags", Context.MODE_PRIVATE);
            case 2:
                return new i4_2(((ConfigHolder) target).measurementSource);
            case 3:
                // Runs only for its side effect; the callable's result is null.
                com.google.firebase.crashlytics.internal.common.a_2.a((com.google.firebase.crashlytics.internal.common.a_2) target);
                return null;
            case 4:
                return ((LazyHolder) target).initializer.invoke();
            default:
                return target;
        }
    }

    @Override
    public final Object apply(Object obj) {
        // The argument is discarded, so every input maps to the same stored target.
        return this.target;
    }

    /**
     * Wraps the view in a weak reference, which is the form the type 0 branch of call() expects.
     */
    public TaskCallable(View view) {
        this.type = 0;
        this.target = new WeakReference(view);
    }
}
