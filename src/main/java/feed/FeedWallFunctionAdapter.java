package feed;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lets a Kotlin function serve as an Rx mapping step; kind tells apart the places that create it,
 * and every kind hands the value on to the function.
 */
public final class FeedWallFunctionAdapter implements Function {
    public final int kind;
    public final Function1 function;

    public FeedWallFunctionAdapter(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        Intrinsics.checkNotNullParameter(this.function, "$tmp0");
        return this.function.invoke(obj);
    }
}
