/*
 * Adapts a Kotlin two-argument function to the RxJava BiPredicate and BiFunction interfaces, so
 * one object can be passed to operators needing either. test casts the function's result to
 * Boolean, while apply returns it either uncast or cast to List or AgendaSessionDomainModel,
 * depending on kind.
 */
package eventinfo;


import java.util.List;

import app.agenda2.AgendaSessionDomainModel;
import kotlin.jvm.functions.Function2;
import runtime.Checks;

public final class FunctionWrapper implements io.reactivex.functions.BiPredicate, io.reactivex.functions.BiFunction {

    // Selects which view-model callback or cast this wrapper delegates to.
    public final int kind;
    public final Function2 function;

    public FunctionWrapper(Function2 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final boolean test(Object p0, Object p1) {
        Checks.checkNotNullParameter(function, "$tmp0");
        // kind is ignored here; a non-Boolean result throws ClassCastException, and a null result
        // throws NullPointerException on unboxing.
        return (Boolean) function.invoke(p0, p1);
    }

    @Override
    public final Object apply(Object p0, Object p1) {
        // Kinds 1 and 4 return the result uncast, kind 6 casts to AgendaSessionDomainModel, and
        // kind 5 and every other value cast to List.
        switch (kind) {
            case 1:
                Checks.checkNotNullParameter(function, "$tmp0");
                return function.invoke(p0, p1);
            case 4: {
                Checks.checkNotNullParameter(function, "$tmp0");
                return function.invoke(p0, p1);
            }
            case 5: {
                Checks.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(p0, p1);
            }
            case 6: {
                Checks.checkNotNullParameter(function, "$tmp0");
                return (AgendaSessionDomainModel) function.invoke(p0, p1);
            }
            default:
                Checks.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(p0, p1);
        }
    }
}
