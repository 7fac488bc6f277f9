/*
 * Adapts a Kotlin Function1 to RxJava's Consumer, Function and Predicate interfaces, so one class
 * can wrap lambdas used as consumers, mappers and predicates. The kind chosen at construction
 * picks the cast in apply and test. Accept runs the lambda the same way for every kind. In the
 * listed cases the accept kinds, apply kinds and test kinds do not overlap, so each listed kind
 * number belongs to one role.
 */
package app.tormetor.sync;

import app.data.tormetor.TormeTorFormWithFields;
import com.quaderel.domain.tormetor.model.TormeTorFormDomainModel;
import kotlin.jvm.functions.Function1;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.SingleSource;
import io.reactivex.ObservableSource;
import kotlin.jvm.internal.Intrinsics;

public final class PredicateFunctionAdapter implements Consumer, Function, Predicate {
    // Selects which wrapped lambda this adapter stands for; every kind forwards to the function.
    public final int kind;
    /**
     * A null function only surfaces when one of the three methods runs and checkNotNullParameter
     * throws.
     */
    public final Function1 function;

    public PredicateFunctionAdapter(int kind, Function1 function) {
        super();
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void accept(Object o) {
        int kind = this.kind;
        Function1 function = this.function;
        switch (kind) {
            case 0:
                // Every accept branch, listed or default, invokes the lambda and drops its result.
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(o);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(o);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(o);
                return;
            case 11:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(o);
                return;
            case 17:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(o);
                return;
            case 19:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(o);
                return;
            case 22:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(o);
                return;
            default:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(o);
                return;
        }
    }

    /**
     * Invokes the lambda and casts the result to the type set for this kind: ObservableSource,
     * SingleSource, Boolean, TormeTorFormWithFields or TormeTorFormDomainModel. A result of
     * another type throws ClassCastException, while a null result passes the cast.
     */
    @Override
    public final Object apply(Object o) {
        int kind = this.kind;
        Function1 function = this.function;
        switch (kind) {
            case 1:
                // Kinds 1 and 13 return an ObservableSource, the type an Observable's flatMap
                // mapper must produce.
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (ObservableSource) function.invoke(o);
            case 2:
                // Kinds 2, 9, 15 and 25 cast to TormeTorFormWithFields, and kinds 10, 16 and 26 to
                // TormeTorFormDomainModel, so these kinds map an input to one of the two form
                // types.
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (TormeTorFormWithFields) function.invoke(o);
            case 3:
                // Kind 3 returns a SingleSource, as a mapper flat-mapping into a Single must.
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (SingleSource) function.invoke(o);
            case 5:
                // The Boolean kinds here (5, 7, 12, 18, 20, 21, 23, 28) hand back the boxed value
                // through Function rather than Predicate, so the caller receives it as a mapped
                // value.
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(o);
            case 7:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(o);
            case 9:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (TormeTorFormWithFields) function.invoke(o);
            case 10:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (TormeTorFormDomainModel) function.invoke(o);
            case 12:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(o);
            case 13:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (ObservableSource) function.invoke(o);
            case 15:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (TormeTorFormWithFields) function.invoke(o);
            case 16:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (TormeTorFormDomainModel) function.invoke(o);
            case 18:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(o);
            case 20:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(o);
            case 21:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(o);
            case 23:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(o);
            case 25:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (TormeTorFormWithFields) function.invoke(o);
            case 26:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (TormeTorFormDomainModel) function.invoke(o);
            case 28:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(o);
            // Unlisted kinds fall back to a TormeTorFormWithFields cast, so a new
            // Boolean-returning kind must be given its own case.
            default:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (TormeTorFormWithFields) function.invoke(o);
        }
    }

    /**
     * Unboxes the lambda's Boolean, so kind 8 with a lambda returning true returns true. A null
     * result throws NullPointerException on unboxing, and a non-Boolean result throws
     * ClassCastException.
     */
    @Override
    public final boolean test(Object o) {
        int kind = this.kind;
        Function1 function = this.function;
        switch (kind) {
            case 8:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(o);
            case 14:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(o);
            // Any kind other than 8 and 14 lands here and is handled the same way, so test behaves
            // alike for every kind.
            default:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(o);
        }
    }
}
