/*
 * Adapts a Kotlin Function1 to the RxJava Function interface by passing each value to
 * function.invoke and returning its result.
 */
package app.event.injection;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class ResultMapper
implements Function<Object, Object> {

    public final int index;
    public final Function1 function;

    public ResultMapper(int index, Function1 function) {
        this.index = index;
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        Function1 function1 = function;
        // Every case, and the fallback for indices outside 0 to 6, makes the same call, so index
        // does not change the result.
        switch (index) {
            case 0:
                return function1.invoke(obj);
            case 1:
                return function1.invoke(obj);
            case 2:
                return function1.invoke(obj);
            case 3:
                return function1.invoke(obj);
            case 4:
                return function1.invoke(obj);
            case 5:
                return function1.invoke(obj);
            case 6:
                return function1.invoke(obj);
        }
        return function1.invoke(obj);
    }

}
