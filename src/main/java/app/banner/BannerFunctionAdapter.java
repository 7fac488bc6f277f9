package app.banner;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * One adapter type serves several wrapped functions, chosen by classId.
 */
public final class BannerFunctionAdapter implements Function {

    public final int classId;
    public final Function1 function;

    public BannerFunctionAdapter(int classId, Function1 function) {
        this.classId = classId;
        this.function = function;
    }

    /**
     * Id 0 casts the result to Boolean and every other id to SingleSource; a wrong pairing throws
     * ClassCastException.
     */
    @Override
    public final Object apply(Object obj) {
        int classId = this.classId;
        Function1 function = this.function;

        // The id picks the result type the wrapped function produces.
        switch (classId) {
            case 0:
                // A null function fails here, before any invocation.
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(obj);
            default:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (SingleSource) function.invoke(obj);
        }
    }
}
