/*
 * Lets one Kotlin Function1 stand in for an RxJava Consumer, Function or Predicate. accept and
 * test pass the input straight to the wrapped function. apply does the same and casts the result
 * to a type chosen by kind. Each method checks that the function is non-null before calling it, so
 * a null function fails only when the adapter is used, not when it is built.
 */
package app.mapper;

import com.quaderel.domain.component.model.ComponentDomainModel;

import io.reactivex.functions.Consumer;
import java.util.List;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;

import app.model.paged.PagedUsersDomainModel;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionAdapter implements Function, Consumer, Predicate {

    /**
     * Only apply reads this value, to pick the result cast. accept runs identical code for every
     * kind, and test ignores it.
     */
    public final int kind;
    /**
     * This is a raw Function1, so argument and result types are enforced only by the casts in
     * apply and test.
     */
    public final Function1 function;

    public FunctionAdapter(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void accept(Object t) {
        // Every case, the listed ones and the default alike, performs the same null check and
        // call, so kind has no effect on what accept does.
        switch (kind) {
            case 1:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                break;
            case 9:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                break;
            case 11:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                break;
            case 13:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                break;
            case 20:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                break;
            case 26:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                break;
            default:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
        }
    }

    @Override
    public final Object apply(Object t) {
        // The casts are checked at run time: a result of another type than the branch names throws
        // ClassCastException. A null result passes any of these casts and is returned as null.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(t);
            case 2:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (PagedUsersDomainModel) function.invoke(t);
            case 3:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(t);
            case 4:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(t);
            case 5:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (ComponentDomainModel) function.invoke(t);
            case 6:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(t);
            case 7:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(t);
            case 8:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(t);
            case 10:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(t);
            case 12:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(t);
            case 14:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(t);
            case 15:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(t);
            case 16:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(t);
            case 17:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (partners2.PartnerDomainModel) function.invoke(t);
            case 18:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(t);
            case 19:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(t);
            case 21:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(t);
            case 22:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(t);
            case 24:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (app.elroro.PhotoWithUser) function.invoke(t);
            case 25:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (app.privario.PrivaRioDomainModel) function.invoke(t);
            case 27:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(t);
            // Kinds without their own case, namely 1, 9, 11, 13, 20, 23 and 26 below 28, land here
            // and are cast to Boolean.
            default:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(t);
        }
    }

    @Override
    public final boolean test(Object t) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        // The result is unboxed to a primitive boolean. A null result therefore throws
        // NullPointerException here, and a non-Boolean result throws ClassCastException.
        return (Boolean) function.invoke(t);
    }
}
