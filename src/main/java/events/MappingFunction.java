package events;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.SingleSource;

/**
 * Adapts a Kotlin function to {@link Function}; {@code kind} selects the type the
 * function's result is cast to.
 */
public final class MappingFunction implements Function {

    /**
     * Kinds 0 and 1 cast the result to Boolean. Kind 2 and every other value cast it to
     * SingleSource.
     */
    public final int kind;

    public final Function1 function;

    public MappingFunction(int kind,
                           Function1 _function) {
        super();

        this.kind = kind;
        function = _function;
    }

    /**
     * The check runs on each call, because the stored function is never validated in the
     * constructor. A null function fails here rather than at construction.
     */
    @Override
    public Object apply(Object obj) {
        Function1 function1 = function;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");

                // A function returning a non-Boolean throws a ClassCastException here.
                return ((Boolean) function1.invoke(obj));
            case 1:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");

                return ((Boolean) function1.invoke(obj));
            case 2:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");

                // A function returning something other than a SingleSource throws a
                // ClassCastException here.
                return ((SingleSource) function1.invoke(obj));
            default:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");

                return ((SingleSource) function1.invoke(obj));
        }
    }
}
