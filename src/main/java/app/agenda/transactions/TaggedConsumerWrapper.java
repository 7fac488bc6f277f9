/*
 * Adapts one Kotlin Function1 to RxJava's Consumer and Function interfaces so a single class can
 * stand in for many lambdas, told apart by an integer kind fixed at construction. accept calls the
 * function and drops its result. apply calls the function and casts the result to the type its
 * kind names. A kind that disagrees with what the function returns therefore throws
 * ClassCastException on a non-null result when apply runs.
 */
package app.agenda.transactions;

import app.agenda2.AgendaSessionDomainModel;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;

/**
 * Wraps a function so it can serve as a consumer or as a mapper; [kind] selects the result cast.
 */
public final class TaggedConsumerWrapper implements Consumer, Function {
    /**
     * accept lists kinds 0, 1 and 5; apply lists 2 to 4, 6 to 9 and 11 to 15. Kind 10 and any
     * other value fall to each method's default branch.
     */
    public final int kind;
    /**
     * Called once per accept or apply, and null-checked on each call rather than in the
     * constructor.
     */
    public final Function1 function;

    public TaggedConsumerWrapper(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        Function1 function = this.function;
        // Every branch, the default included, does the same thing, so accept behaves alike for any
        // kind.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            default:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
        }
    }

    /**
     * kind fixes the expected result type; an unlisted kind falls to SingleSource, unlike
     * TaggedFunctionWrapper, where the fallback is List.
     */
    @Override
    public final Object apply(Object obj) {
        Function1 function = this.function;
        switch (this.kind) {
            case 2:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // Kinds 2, 6 and 11 expect a Boolean; a null result passes the cast and is
                // returned as null.
                return (Boolean) function.invoke(obj);
            case 3:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (SingleSource) function.invoke(obj);
            case 4:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(obj);
            case 6:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(obj);
            case 7:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // Kind 7 is the only kind that expects a single AgendaSessionDomainModel rather
                // than a collection or source.
                return (AgendaSessionDomainModel) function.invoke(obj);
            case 8:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(obj);
            case 9:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(obj);
            case 11:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(obj);
            case 12:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (SingleSource) function.invoke(obj);
            case 13:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(obj);
            case 14:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(obj);
            case 15:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(obj);
            default:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (SingleSource) function.invoke(obj);
        }
    }
}
