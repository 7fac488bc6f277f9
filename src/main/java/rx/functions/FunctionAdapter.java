/*
 * Wraps a single-argument Kotlin function so it can be passed where RxJava expects either a
 * Function or a Consumer.
 */
package rx.functions;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

// The kind selects which lambda this adapter stands for; every kind forwards to the callback.
@SuppressWarnings("rawtypes")
public final class FunctionAdapter implements Function, Consumer {
    /**
     * Only chooses which branch runs. Every branch does the same null check and call, so the kind
     * never changes the outcome.
     */
    public final int kind;
    public final Function1 callback;

    /**
     * Nothing is checked here; a null callback only shows up when accept or apply runs.
     */
    public FunctionAdapter(final int kind, final Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    /**
     * Invokes the callback and drops its return value, as a Consumer requires.
     */
    @Override
    public final void accept(final Object value) {
        if (kind == 3) {
            Intrinsics.checkNotNullParameter(callback, "$tmp0");
            callback.invoke(value);
        } else if (kind == 4) {
            Intrinsics.checkNotNullParameter(callback, "$tmp0");
            callback.invoke(value);
        } else if (kind == 1){
            Intrinsics.checkNotNullParameter(callback, "$tmp0");
            callback.invoke(value);
        } else {
            Intrinsics.checkNotNullParameter(callback, "$tmp0");
            callback.invoke(value);
        }
    }

    /**
     * Returns whatever the callback returns, null included, as the mapped value.
     */
    @Override
    public final Object apply(final Object value) {
        if (kind == 0) {
            Intrinsics.checkNotNullParameter(callback, "$tmp0");
            return callback.invoke(value);
        } else if (kind == 2){
            Intrinsics.checkNotNullParameter(callback, "$tmp0");
            return callback.invoke(value);
        } else if (kind == 5){
            Intrinsics.checkNotNullParameter(callback, "$tmp0");
            return callback.invoke(value);
        } else if (kind == 6) {
            Intrinsics.checkNotNullParameter(callback, "$tmp0");
            return callback.invoke(value);
        } else {
            Intrinsics.checkNotNullParameter(callback, "$tmp0");
            return callback.invoke(value);
        }
    }
}
