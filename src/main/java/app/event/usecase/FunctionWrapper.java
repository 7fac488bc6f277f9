/*
 * Adapts a Kotlin Function1 to RxJava's Function and Consumer interfaces, so a Kotlin lambda can
 * be passed to operators expecting either one. As a Consumer it invokes the function and discards
 * the result whatever the kind. As a Function it invokes the function and casts the result by
 * kind.
 */
package app.event.usecase;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.SingleSource;
import optional.BannerOptional;

public final class FunctionWrapper implements Function, Consumer {
    public final int kind;
    /**
     * Null-checked before each invocation rather than in the constructor, so a null function is
     * caught only on first use.
     */
    public final Function1 function;

    public FunctionWrapper(int kind, Function1 function1) {
        this.kind = kind;
        this.function = function1;
    }

    @Override
    public final void accept(Object p0) {
        // Case 3 and default share one body, so kind has no effect on accept.
        switch (this.kind) {
            case 3:
            default:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(p0);
                return;
        }
    }

    /**
     * Kinds 0, 2, 6 and any unlisted kind cast to SingleSource; kind 1 casts to BannerOptional; kinds 4, 5
     * and 8 cast to Boolean. A mismatched result throws ClassCastException.
     */
    @Override
    public final Object apply(Object p0) {
        // Each cast only narrows the static type, since apply returns Object anyway; a null result
        // passes every cast and is returned as null.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (SingleSource) this.function.invoke(p0);
            case 1:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (BannerOptional) this.function.invoke(p0);
            case 2:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (SingleSource) this.function.invoke(p0);
            case 4:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (Boolean) this.function.invoke(p0);
            case 5:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (Boolean) this.function.invoke(p0);
            case 6:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (SingleSource) this.function.invoke(p0);
            case 8:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (Boolean) this.function.invoke(p0);
            default:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (SingleSource) this.function.invoke(p0);
        }
    }
}
