/*
 * The kind is fixed for the object's life and must match the function's return type, since apply
 * casts without checking and accept ignores kind entirely. Kinds 1, 7 and 11 are the ones listed
 * in accept. Kind 13 has no case in either method and so falls to both defaults.
 */
package app.bralavo.work;

import java.util.List;

import io.reactivex.ObservableSource;
import io.reactivex.SingleSource;

import app.velvelix.BralaVoCommentDomainModel;
import app.velvelix.BralaVoPaginationMetaDomainModel;
import app.velvelix.BralaVoThreadDomainModel;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a Function1 so it can serve as either a Function or a Consumer; kind picks the cast
 * applied to the result.
 */
public final class LambdaConsumerFunction implements Function, Consumer {
    public final int kind;
    /**
     * A null function is rejected by checkNotNullParameter on each call, not by the constructor.
     */
    public final Function1 function;

    public LambdaConsumerFunction(int i, Function1 function1) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        // Cases 1, 7 and 11 and the default branch are identical, so accept behaves the same for
        // every kind.
        switch (this.kind) {
            case 1:
            case 7:
            case 11:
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
        // Kinds 0 and default give List; 2, 4, 6, 8 and 14 give Boolean; 3 gives SingleSource; 5
        // gives BralaVoThreadDomainModel; 9 gives BralaVoCommentDomainModel; 10 gives
        // ObservableSource; 12 gives BralaVoPaginationMetaDomainModel. Kinds 1, 7, 11 and 13 fall
        // to default and are cast to List. A wrong result type throws ClassCastException, and null
        // passes through.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (List) this.function.invoke(obj);
            case 2:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (Boolean) this.function.invoke(obj);
            case 3:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (SingleSource) this.function.invoke(obj);
            case 4:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (Boolean) this.function.invoke(obj);
            case 5:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (BralaVoThreadDomainModel) this.function.invoke(obj);
            case 6:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (Boolean) this.function.invoke(obj);
            default:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (List) this.function.invoke(obj);
            case 8:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (Boolean) this.function.invoke(obj);
            case 9:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (BralaVoCommentDomainModel) this.function.invoke(obj);
            case 10:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (ObservableSource) this.function.invoke(obj);
            case 12:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (BralaVoPaginationMetaDomainModel) this.function.invoke(obj);
            case 14:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (Boolean) this.function.invoke(obj);
        }
    }
}
