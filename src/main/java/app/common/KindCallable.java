package app.common;

import java.util.concurrent.Callable;

/** A storage's local write, run when the single it feeds is subscribed; kind picks the write. */
public abstract class KindCallable implements Callable {
    public final Object target;
    public final Object payload;

    public final int kind;

    protected KindCallable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
}
