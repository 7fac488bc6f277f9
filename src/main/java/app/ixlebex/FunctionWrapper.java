/*
 * Lets one Kotlin Function1 act as either an RxJava Consumer or an RxJava Function, so the same
 * lambda object can be passed to either kind of operator. accept runs the function only for its
 * side effects and drops the result. apply hands the function's result back to the caller. Both
 * methods read only the two final fields set once in the constructor, so one instance can be
 * called any number of times.
 */
package app.ixlebex;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a single Function1 to both the consumer and the mapper interfaces; kind picks a switch
 * case, but every case makes the same call.
 */
public final class FunctionWrapper implements Consumer, Function {
    /**
     * Not checked in the constructor, so it can be null. accept then fails at its explicit null
     * check, and apply fails with a NullPointerException when invoke is called.
     */
    public final Function1 function;
    /**
     * Any int is accepted, and no value changes what either method does, because unlisted values
     * fall through to each switch's default branch.
     */
    public final int kind;

    /**
     * RxJava calls this with each emitted item. The value the Function1 returns is discarded, so
     * only its side effects matter here.
     */
    @Override
    public final void accept(Object p0) {
        Function1 function = this.function;
        // The cases listed here (7, 9, 11, 15, 17, 19, 21, 23, 27) do not overlap with those
        // listed in apply. Both switches still end in a default, so any kind works with both
        // methods.
        switch(this.kind) {
            case 7: {
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(p0);
                break;
            }
            case 9: {
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(p0);
                break;
            }
            case 11: {
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(p0);
                break;
            }
            case 15: {
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(p0);
                break;
            }
            case 17: {
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(p0);
                break;
            }
            case 19: {
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(p0);
                break;
            }
            case 21: {
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(p0);
                break;
            }
            case 23: {
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(p0);
                break;
            }
            case 27: {
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(p0);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(p0);
                break;
            }
        }
    }

    /**
     * Returns exactly what the function returns for p0, with no null check on the function first.
     * Any exception thrown inside invoke propagates to the caller unchanged.
     */
    @Override
    public final Object apply(Object p0) {
        Object invoke;
        Function1 function = this.function;
        switch(this.kind) {
            case 0: {
                invoke = function.invoke(p0);
                break;
            }
            case 1: {
                invoke = function.invoke(p0);
                break;
            }
            case 2: {
                invoke = function.invoke(p0);
                break;
            }
            case 3: {
                invoke = function.invoke(p0);
                break;
            }
            case 4: {
                invoke = function.invoke(p0);
                break;
            }
            case 5: {
                invoke = function.invoke(p0);
                break;
            }
            case 6: {
                invoke = function.invoke(p0);
                break;
            }
            case 8: {
                invoke = function.invoke(p0);
                break;
            }
            case 10: {
                invoke = function.invoke(p0);
                break;
            }
            case 12: {
                invoke = function.invoke(p0);
                break;
            }
            case 13: {
                invoke = function.invoke(p0);
                break;
            }
            case 14: {
                invoke = function.invoke(p0);
                break;
            }
            case 16: {
                invoke = function.invoke(p0);
                break;
            }
            case 18: {
                invoke = function.invoke(p0);
                break;
            }
            case 20: {
                invoke = function.invoke(p0);
                break;
            }
            case 22: {
                invoke = function.invoke(p0);
                break;
            }
            case 24: {
                invoke = function.invoke(p0);
                break;
            }
            case 25: {
                invoke = function.invoke(p0);
                break;
            }
            case 26: {
                invoke = function.invoke(p0);
                break;
            }
            default: {
                invoke = function.invoke(p0);
                break;
            }
        }
        return invoke;
    }

    /**
     * Takes kind first, then the function. Neither is validated, and both fields are final, so the
     * pairing is fixed for the life of the instance.
     */
    public FunctionWrapper(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }
}
