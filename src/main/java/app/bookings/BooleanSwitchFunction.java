package app.bookings;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

// Wraps a lambda as a function; kind selects the result type it is cast to.
public final class BooleanSwitchFunction implements Function {

    public final int kind;

    public final Function1 function;

    public BooleanSwitchFunction(final int kind, final Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object apply(final Object p0) {
        // Kinds 0 and 1 both cast to Boolean. Any other kind is cast to SingleSource, so an unexpected kind
        // fails there with ClassCastException.
        return switch (this.kind) {
            case 0 -> {
                final Function1 tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                yield (Boolean) tmp0.invoke(p0);
            }
            case 1 -> {
                final Function1 tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                yield (Boolean) tmp0.invoke(p0);
            }
            default -> {
                final Function1 tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                yield (SingleSource) tmp0.invoke(p0);
            }
        };
    }
}
