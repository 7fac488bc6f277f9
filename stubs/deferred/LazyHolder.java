// Stand-in for Kotlin's lazy value under the name R8 gave it (its initializer field is not public
// in the stdlib): app.support.TaskCallable kind 4 runs its initializer.
package deferred;

import kotlin.jvm.functions.Function0;

public final class LazyHolder {
    public final Function0 initializer;

    public LazyHolder(Function0 initializer) {
        this.initializer = initializer;
    }
}
