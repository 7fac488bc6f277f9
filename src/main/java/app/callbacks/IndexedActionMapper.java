/*
 * Adapts one Kotlin Function1 to both RxJava's Function and Consumer interfaces, with an integer
 * index chosen at construction selecting a branch in each method. As a Consumer, accept passes
 * each item to the function and drops whatever it returns. As a Function, apply returns the
 * function's result after casting it to the type the index names: RegisterDomainModel, Boolean,
 * List, PagedUsersDomainModel or BannerOptional. Both fields are final and set only by the
 * constructor, so an instance keeps the same function and branch for its whole life.
 */
package app.callbacks;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import java.util.List;

import app.model.paged.PagedUsersDomainModel;
import kotlin.jvm.internal.Intrinsics;
import register.RegisterDomainModel;
import optional.BannerOptional;

import kotlin.jvm.functions.Function1;

public final class IndexedActionMapper implements Function, Consumer {

    /**
     * The wrapped callback. Every branch of both methods null-checks it before invoking, so a null
     * passed to the constructor is only reported on the first accept or apply call, not when the
     * object is built.
     */
    public final Function1 function;
    /**
     * Has no effect in accept, since all its branches do the same work. In apply it only decides
     * which cast is applied to the result.
     */
    public final int index;

    public IndexedActionMapper(int index, Function1 function) {
        this.index = index;
        this.function = function;
    }

    @Override
    public final void accept(Object t) {
        final Function1 function = this.function;
        // Cases 11, 13, 15, 20 and default are identical, so accept behaves the same for any
        // index, negative ones included.
        switch (this.index) {
            case 11:
                // checkNotNullParameter throws when function is null and reports "$tmp0" as the
                // parameter name, so invoke is never reached with a null function.
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            case 13:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            case 15:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            case 20:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            default:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
        }
    }

    @Override
    public final Object apply(Object t) {

        final Function1 function = this.function;

        // The cast throws ClassCastException when the result is of another type, while a null
        // result passes any cast unchanged. For example, index 12 with a function that returns a
        // List fails at the cast to PagedUsersDomainModel.
        switch (this.index) {
            // Indices 11, 13, 15, 20 and 27 have no case in this switch, so apply with any of them
            // takes the default branch and casts to List.
            case 0:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // Index 0 is the only branch that expects a RegisterDomainModel.
                return (RegisterDomainModel) function.invoke(t);
            case 1:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // Indices 1, 18, 21, 24 and 28 expect a Boolean.
                return (Boolean) function.invoke(t);
            case 2:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(t);
            case 3:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(t);
            case 4:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(t);
            case 5:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(t);
            case 6:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(t);
            case 7:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(t);
            case 8:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(t);
            case 9:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(t);
            case 10:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(t);
            case 12:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // Indices 12, 14 and 16 expect a PagedUsersDomainModel.
                return (PagedUsersDomainModel) function.invoke(t);
            case 14:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (PagedUsersDomainModel) function.invoke(t);
            case 16:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (PagedUsersDomainModel) function.invoke(t);
            case 17:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(t);
            case 18:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(t);
            case 19:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(t);
            case 21:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(t);
            case 22:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(t);
            case 23:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(t);
            case 24:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(t);
            case 25:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(t);
            case 26:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // Index 26 is the only branch that expects a BannerOptional.
                return (BannerOptional) function.invoke(t);
            case 28:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(t);
            // Also reached for negative indices and for any index above 28.
            default:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(t);
        }
    }
}
