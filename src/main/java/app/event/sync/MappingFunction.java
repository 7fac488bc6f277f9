package app.event.sync;

import com.quaderel.data.database.model.event.EventDB;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

// Wraps a lambda as a function; kind selects the result type it is cast to.
public final class MappingFunction implements Function {

    public final int kind;

    public final Function1 function;

    public MappingFunction(final int kind, final Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object apply(final Object p0) {
        // Kind 0 casts the result to EventDB and kind 1 to List. Every other value falls to the
        // default, which casts to SingleSource, so a mistyped kind gives a ClassCastException there
        // rather than a switch error.
        return switch (this.kind) {
            case 0 -> {
                final Function1 tmp0 = this.function;
                // The wrapped function is checked for null on every call, not when it is
                // constructed.
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                yield (EventDB) tmp0.invoke(p0);
            }
            case 1 -> {
                final Function1 tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                yield (List) tmp0.invoke(p0);
            }
            default -> {
                final Function1 tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                yield (SingleSource) tmp0.invoke(p0);
            }
        };
    }
}
