// Stand-in for Fotoapparat's PendingResult under the name R8 gave it (io.fotoapparat:fotoapparat is not
// served): a = the future result, b = the logger (none here), c = the executor its steps run on.
package zp;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class c_2 {
    public final Future<?> a;
    public final Object b;
    public final Executor c;

    public c_2(Future<?> future, Object logger, Executor executor) {
        a = future;
        b = logger;
        c = executor;
    }
}
