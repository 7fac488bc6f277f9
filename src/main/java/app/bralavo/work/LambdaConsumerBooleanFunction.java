/*
 * Adapts one Kotlin Function1 to both the RxJava Function and Consumer interfaces, with an int
 * kind fixed at construction choosing how each call's result is treated. accept always invokes the
 * function and drops its result, whatever the kind. apply invokes it and casts the result to the
 * type that kind expects, so the kind a caller passes must match what its function returns.
 */
package app.bralavo.work;

import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import app.velvelix.BralaVoPaginationMetaDomainModel;
import app.velvelix.BralaVoThreadDomainModel;
import kotlin.jvm.internal.Intrinsics;

public final class LambdaConsumerBooleanFunction implements Function, Consumer {
    /**
     * Kinds 0 to 27 split in two: ten are listed in accept, and the other eighteen each have their
     * own case in apply.
     */
    public final int kind;
    /**
     * Not checked at construction. A null function is only caught by checkNotNullParameter when
     * accept or apply runs.
     */
    public final Function1 function;

    public LambdaConsumerBooleanFunction(int i, Function1 function1) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        // The listed kinds and the default branch do the same thing, so any int kind is accepted
        // here and the function's return value is discarded.
        switch (this.kind) {
            case 1:
            case 4:
            case 6:
            case 8:
            case 11:
            case 13:
            case 18:
            case 20:
            case 24:
            case 26:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            default:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 0 casts to BralaVoThreadDomainModel; 2, 9 and 16 cast to SingleSource; 27 casts to
        // BralaVoPaginationMetaDomainModel. Every other kind, including the consumer kinds and any
        // out-of-range value that reaches default, casts to Boolean. A mismatched result throws
        // ClassCastException, while a null result passes through any of these casts.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (BralaVoThreadDomainModel) this.function.invoke(obj);
            default:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (Boolean) this.function.invoke(obj);
            case 2:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (SingleSource) this.function.invoke(obj);
            case 3:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (Boolean) this.function.invoke(obj);
            case 5:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (Boolean) this.function.invoke(obj);
            case 7:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (Boolean) this.function.invoke(obj);
            case 9:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (SingleSource) this.function.invoke(obj);
            case 10:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (Boolean) this.function.invoke(obj);
            case 12:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (Boolean) this.function.invoke(obj);
            case 14:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (Boolean) this.function.invoke(obj);
            case 15:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (Boolean) this.function.invoke(obj);
            case 16:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (SingleSource) this.function.invoke(obj);
            case 17:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (Boolean) this.function.invoke(obj);
            case 19:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (Boolean) this.function.invoke(obj);
            case 21:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (Boolean) this.function.invoke(obj);
            case 22:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (Boolean) this.function.invoke(obj);
            case 23:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (Boolean) this.function.invoke(obj);
            case 25:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (Boolean) this.function.invoke(obj);
            case 27:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (BralaVoPaginationMetaDomainModel) this.function.invoke(obj);
        }
    }
}
