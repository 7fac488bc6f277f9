/*
 * Adapts a Kotlin Function1 to RxJava's Function and Consumer interfaces so a Kotlin lambda can be
 * passed where RxJava expects one of these. The kind number fixed at construction chooses which
 * cast apply makes on the lambda's result. Accept ignores the kind and just invokes the lambda.
 * One class thus serves many call sites that differ only in result type.
 */
package app.tormetor.sync;

import optional.BannerOptional;
import kotlin.jvm.functions.Function1;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.SingleSource;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FunctionAdapter implements Function, Consumer {
    // Selects which wrapped lambda this adapter stands for; every kind forwards to the function.
    public final int kind;
    /**
     * The wrapped lambda is not null-checked here; that happens only when accept or apply runs.
     */
    public final Function1 function;

    public FunctionAdapter(int kind, Function1 function) {
        super();
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void accept(Object o) {
        int kind = this.kind;
        Function1 function = this.function;
        switch (kind) {
            case 1:
                // Throws if the stored function is null, reporting it under the name $tmp0.
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // The lambda's return value is discarded, as Consumer returns nothing.
                function.invoke(o);
                return;
            case 13:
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
     * Invokes the lambda and casts its result to the type fixed for this kind. For example, kind 3
     * returns the lambda's List as is, while kind 2 with a lambda returning a String throws
     * ClassCastException.
     */
    @Override
    public final Object apply(Object o) {
        int kind = this.kind;
        Function1 function = this.function;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // Kind 0 yields a SingleSource, the type a Single's flatMap mapper must return.
                return (SingleSource) function.invoke(o);
            case 2:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(o);
            case 3:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(o);
            case 4:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(o);
            case 5:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (BannerOptional) function.invoke(o);
            case 6:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(o);
            case 7:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(o);
            case 8:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(o);
            case 9:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(o);
            case 10:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(o);
            case 11:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(o);
            case 12:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(o);
            case 14:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(o);
            // Any kind without its own case here, including 1 and 13, casts to Boolean.
            default:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(o);
        }
    }
}
