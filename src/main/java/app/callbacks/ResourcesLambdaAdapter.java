/*
 * Adapts a Kotlin one-argument function to RxJava's Function and Consumer for the resources
 * screen: apply returns the function's result, and accept either calls the function or hands the
 * event and the function to a resources view model handler picked by kind.
 */
package app.callbacks;

import com.quaderel.app.ui.event.resources.ResourcesViewModel;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

public final class ResourcesLambdaAdapter implements Function, Consumer {
    // Selects which wrapped callback this instance stands for.
    public final int kind;
    public final Function1 function;

    public ResourcesLambdaAdapter(final int kind, final Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public void accept(Object event) {
        // Kinds 0 and 1 call the function and drop its result, and 2 and 3 route to the resources
        // next and error handlers; any other value goes to onDownloadNext.
        switch (this.kind) {
            case 0:
                this.function.invoke(event);
                return;
            case 1:
                this.function.invoke(event);
                return;
            case 2:
                ResourcesViewModel.onResourcesNext(event, this.function);
                return;
            case 3:
                ResourcesViewModel.onResourcesError(event, this.function);
                return;
            default:
                ResourcesViewModel.onDownloadNext(event, this.function);
                return;
        }
    }

    @Override
    public Object apply(Object event) {
        return this.function.invoke(event);
    }
}
