/*
 * Adapts a Kotlin one-argument function to RxJava's Function and Consumer: apply returns the
 * function's result, and accept passes the event and the function to the thread view model's next
 * or error handler depending on kind.
 */
package app.callbacks;

import com.quaderel.app.ui.event.bralavo.thread.BralaVoThreadViewModel;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

public final class BralaVoThreadLambdaAdapter implements Function, Consumer {
    // Selects which wrapped callback this instance stands for.
    public final int kind;
    public final Function1 function;

    public BralaVoThreadLambdaAdapter(final int kind, final Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public void accept(Object event) {
        // Only kind 0 goes to onThreadNext; every other value goes to onThreadError.
        switch (this.kind) {
            case 0:
                BralaVoThreadViewModel.onThreadNext(event, this.function);
                return;
            default:
                BralaVoThreadViewModel.onThreadError(event, this.function);
                return;
        }
    }

    @Override
    public Object apply(Object event) {
        return this.function.invoke(event);
    }
}
