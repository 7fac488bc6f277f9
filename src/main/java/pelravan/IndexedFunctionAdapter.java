/*
 * Adapts a Kotlin Function1 to RxJava's Function and Consumer interfaces, so one object can be
 * passed where either is expected. Both apply and accept forward their argument to the same
 * function; apply returns its result and accept drops it.
 */
package pelravan;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class IndexedFunctionAdapter implements Function, Consumer {

    // Identifies which of the wrapped lambdas this instance stands for
    public final int index;
    /**
     * The Kotlin lambda that every call is forwarded to; exceptions it throws pass straight
     * through to the RxJava caller.
     */
    public final kotlin.jvm.functions.Function1 function;

    public IndexedFunctionAdapter(int index, kotlin.jvm.functions.Function1 function) {
        this.index = index;
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        // The function's return value is discarded, since Consumer.accept returns nothing.
        function.invoke(obj);
    }

    @Override
    public final Object apply(Object obj) {
        kotlin.jvm.functions.Function1 function = this.function;

        // Every branch, including default for 5 and any other value, makes the same call, so the
        // index has no effect on what apply returns.
        switch (index) {
            case 0: {
                return function.invoke(obj);
            }
            case 1: {
                return function.invoke(obj);
            }
            case 2: {
                return function.invoke(obj);
            }
            case 3: {
                return function.invoke(obj);
            }
            case 4: {
                return function.invoke(obj);
            }
            case 6: {
                return function.invoke(obj);
            }
            case 7: {
                return function.invoke(obj);
            }
            case 8: {
                return function.invoke(obj);
            }
            case 9: {
                return function.invoke(obj);
            }
            default: {
                return function.invoke(obj);
            }
        }
    }
}
