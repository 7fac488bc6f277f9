package app.domain.attendance;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Function1 to Function, casting the result to the type selected by kind.
 */
public final class MappingFunction implements Function {

    // selects the result type the wrapped function is expected to return
    public final int kind;
    public final Function1 function;

    public MappingFunction(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        Function1 function = this.function;
        switch (kind) {
            case 0:
                // Kind 0 expects a Boolean; a different result type throws ClassCastException
                // here.
                return (Boolean) function.invoke(obj);
            case 1:
                return (SingleSource) function.invoke(obj);
            case 2:
                return (SingleSource) function.invoke(obj);
            default:
                // Kinds 1, 2 and any unknown value all expect a DomainResult.
                return (SingleSource) function.invoke(obj);
        }
    }
}
