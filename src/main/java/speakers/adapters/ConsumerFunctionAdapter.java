/*
 * Implements both the RxJava Consumer and Function interfaces, so a single instance can be handed
 * to either kind of operator around the same Kotlin function. accept ignores kind, while apply
 * uses it to pick the result's cast. The function is null-checked on every call rather than at
 * construction.
 */
package speakers.adapters;

import com.quaderel.domain.speakers.SpeakerDomainModel;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.SingleSource;

/**
 * Wraps a Kotlin function as a consumer or mapping function; kind selects the cast applied to the result.
 */
public final class ConsumerFunctionAdapter implements Consumer, Function {

    public final Function1 function;
    public final int kind;

    public ConsumerFunctionAdapter(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public void accept(Object value) {
        // Every kind falls through to default: the function runs and its return value is
        // discarded.
        switch(this.kind) {
            default:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
        }
    }

    @Override
    public Object apply(Object value) {
        // Kind 1 casts to SpeakerDomainModel; kinds 2, 4, 5 and 6 cast to List; kind 7 casts to
        // SingleSource. Kinds 3 and 8, and any other value such as 0 or 9, cast to Boolean. A null
        // result passes any cast, and a result of another type throws ClassCastException.
        switch ( this.kind ) {
            case 1:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (SpeakerDomainModel)function.invoke(value);
            case 2:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List)function.invoke(value);
            case 3:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean)function.invoke(value);
            case 4:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List)function.invoke(value);
            case 5:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List)function.invoke(value);
            case 6:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List)function.invoke(value);
            case 7:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (SingleSource)function.invoke(value);
            case 8:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean)function.invoke(value);
            default:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean)function.invoke(value);
        }
    }
}
