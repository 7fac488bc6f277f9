// Stand-in for Fotoapparat's PendingResult transform step under the name R8 gave it
// (io.fotoapparat:fotoapparat is not served): waits for the pending value and transforms it.
package zp;

import java.util.concurrent.Callable;
import kotlin.jvm.functions.Function1;

public final class b_2 implements Callable<Object> {
    private final c_2 pending;
    private final Function1 transformer;

    public b_2(c_2 pending, Function1 transformer) {
        this.pending = pending;
        this.transformer = transformer;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object call() throws Exception {
        return transformer.invoke(pending.a.get());
    }
}
