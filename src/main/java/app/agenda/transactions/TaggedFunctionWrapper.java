/*
 * Adapts one Kotlin Function1 to RxJava's Consumer and Function interfaces under an integer kind,
 * like TaggedConsumerWrapper but with its own numbering. accept runs the function and drops the
 * result for every kind. apply runs it and casts the result to the type its kind names, so the
 * kind chosen by whoever builds the instance must agree with the function's real return type. The
 * kinds listed under accept and under apply share no value.
 */
package app.agenda.transactions;

import app.agenda.rating.AgendaSessionAverageRatingDomainModel;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;

/**
 * Wraps a function so it can serve as a consumer or as a mapper; [kind] selects the result cast.
 */
public final class TaggedFunctionWrapper implements Consumer, Function {
    /**
     * The listed values cover 0 to 27, each named exactly once across the two methods: 7 under
     * accept and 21 under apply.
     */
    public final int kind;
    /**
     * Null-checked each time it is called rather than at construction.
     */
    public final Function1 function;

    public TaggedFunctionWrapper(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        Function1 function = this.function;
        // All branches are identical, so accept behaves the same for every kind, including kinds
        // listed under apply.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 11:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 13:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 19:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 21:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 26:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            default:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        Function1 function = this.function;
        // kind must match what the wrapped function returns: Boolean for filters, List, SingleSource or the
        // rating model for maps; any unlisted kind is cast to List.
        switch (this.kind) {
            // For example, kind 1 with a function returning false yields Boolean.FALSE; the same
            // kind with a function returning a List throws ClassCastException.
            case 1:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(obj);
            case 2:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(obj);
            case 3:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // Kinds 3, 8 and 18 expect a SingleSource; any other non-null object fails this
                // cast.
                return (SingleSource) function.invoke(obj);
            case 4:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(obj);
            case 6:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(obj);
            case 7:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(obj);
            case 8:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (SingleSource) function.invoke(obj);
            case 9:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(obj);
            case 10:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // Kind 10 is the only kind that expects a single
                // AgendaSessionAverageRatingDomainModel.
                return (AgendaSessionAverageRatingDomainModel) function.invoke(obj);
            case 12:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(obj);
            case 14:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(obj);
            case 15:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(obj);
            case 16:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(obj);
            case 17:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(obj);
            case 18:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (SingleSource) function.invoke(obj);
            case 20:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(obj);
            case 22:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(obj);
            case 23:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(obj);
            case 24:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(obj);
            case 25:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(obj);
            case 27:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(obj);
            // Reached only by values outside 0 to 27, or by kinds listed under accept such as 0, 5
            // or 11, whose results are then cast to List.
            default:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(obj);
        }
    }
}
