/*
 * Wraps one Kotlin Function1 so it can be passed to RxJava either as a Consumer, through accept,
 * or as a Function, through apply. The integer caseId chosen at construction decides only which
 * type apply casts the result to. Every path checks the wrapped function for null and then invokes
 * it with the incoming value.
 */
package app.rx.adapters;

import com.quaderel.domain.quiz.model.QuizResultDomainModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class LambdaAdapter implements Function, Consumer {

    /**
     * This selects a branch in both accept and apply. Values 1, 2 and 5 are named only in accept,
     * and all other values used by apply choose a result cast.
     */
    public final int caseId;

    /**
     * This may be passed as null, but every call then fails at the not-null check before the
     * function is invoked.
     */
    public final Function1 function;

    public LambdaAdapter(int caseId, Function1 function) {
        this.caseId = caseId;
        this.function = function;
    }

    @Override
    public void accept(Object t) {
        int id = caseId;
        Function1 function = this.function;

        // Every branch, including default, does the same thing: it invokes the function and
        // discards its result. The caseId therefore has no effect on accept's behaviour.
        switch (id) {
            case 1:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            default:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
        }

    }

    @Override
    public Object apply(Object p0) {
        int id = caseId;
        Function1 function = this.function;

        // The case decides the static type of the cast. If the function returns a different type,
        // a ClassCastException is thrown here rather than downstream. A null result passes every
        // cast.
        switch (id) {
            case 0:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // Cases 0, 4 and 10 expect a SingleSource, which suits a flatMap-style step.
                return (SingleSource) function.invoke(p0);
            case 3:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(p0);
            case 4:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (SingleSource) function.invoke(p0);
            case 6:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (QuizResultDomainModel) function.invoke(p0);
            case 7:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // Cases 7, 8, 12, 13 and 14 expect a Boolean.
                return (Boolean) function.invoke(p0);
            case 8:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(p0);
            case 9:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(p0);
            case 10:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (SingleSource) function.invoke(p0);
            case 11:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (QuizResultDomainModel) function.invoke(p0);
            case 12:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(p0);
            case 13:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(p0);
            case 14:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(p0);
            // This covers every caseId not listed above, including 1, 2 and 5. Such an adapter
            // used as a Function must return a Boolean, or the cast fails.
            default:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(p0);
        }

    }
}
