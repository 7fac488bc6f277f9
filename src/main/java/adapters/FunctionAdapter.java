/*
 * Wraps a Kotlin Function1 so RxJava can take it either as a Function, where apply returns the
 * lambda's result, or as a Consumer, where accept calls it and discards the result.
 */
package adapters;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionAdapter implements Function, Consumer {
    // Tells apart the places that create this adapter; every kind simply forwards to the function.
    public final int kind;
    public final Function1 function;

    public FunctionAdapter(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public void accept(Object obj) {
        Function1 function = this.function;
        // Throws before invoking if the stored function is null, since the constructor stores it
        // without a check.
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

    @Override
    public Object apply(Object obj) {
        Function1 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return function.invoke(obj);
    }
}
