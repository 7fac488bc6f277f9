/*
 * Both fields are fixed at construction, so one instance always applies the same cast. The wrapped
 * function is null-checked only when apply runs, not in the constructor.
 */
package auth.usecases;

import functions.Consumer3;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import results.DomainResult;

/**
 * Wraps a Kotlin function as a mapping function; kind selects the cast applied to the result.
 */
public final class FunctionAdapter implements Consumer3 {

    public final Function1<Object, ?> function;
    public final int kind;

    public FunctionAdapter(int kind, Function1<Object, ?> function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public Object apply(Object value) {
        // Kind 0 casts the result to Boolean; every other kind, negatives included, casts to
        // DomainResult. A null result passes either cast unchanged, and a result of another type
        // throws ClassCastException.
        switch ( this.kind ) {
            case 0:
                Intrinsics.checkNotNullParameter( function , "$tmp0");
                return (Boolean)function.invoke(value);
            default:
                Intrinsics.checkNotNullParameter( function , "$tmp0");
                return (DomainResult)function.invoke(value);
        }
    }
}
