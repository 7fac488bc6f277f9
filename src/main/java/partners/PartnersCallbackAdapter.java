/*
 * Adapts one Kotlin Function1 to the two reactive callback interfaces, with the int tag picking
 * the behaviour. apply invokes the function and casts its result to Boolean for tag 0 or to
 * DomainResult otherwise. accept invokes it directly for tags 0 and 1. For any other tag, accept
 * hands the value and the function to the PartnersViewModel success or error handler.
 */
package partners;

import com.quaderel.app.ui.event.partners.PartnersViewModel;

import kotlin.jvm.functions.Function1;

import reactive.Consumer2;
import reactive.Consumer3;

import results.DomainResult;

import kotlin.jvm.internal.Intrinsics;

public final class PartnersCallbackAdapter implements Consumer2, Consumer3 {
    // selects which wrapped callback this instance stands for
    public final int tag;

    public final Function1 function;

    public PartnersCallbackAdapter(int tag, Function1 function) {
        this.tag = tag;
        this.function = function;
    }

    @Override // reactive.Consumer3
    public Object apply(Object obj) {
        int tag = this.tag;
        Function1 function = this.function;
        switch (tag) {
            case 0:
                // Throws if the wrapped function is null; a result of the wrong type then makes
                // the cast throw ClassCastException.
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(obj);
            case 1:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (DomainResult) function.invoke(obj);
            default:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (DomainResult) function.invoke(obj);
        }
    }

    @Override // reactive.Consumer2
    public void accept(Object obj) {
        int tag = this.tag;
        Function1 function = this.function;
        switch (tag) {
            case 0:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 2:
                PartnersViewModel.handleSuccess(obj, function);
                return;
            default:
                // Every tag other than 0, 1 and 2, not just 3, ends here.
                PartnersViewModel.handleError(obj, function);
                return;
        }
    }
}
