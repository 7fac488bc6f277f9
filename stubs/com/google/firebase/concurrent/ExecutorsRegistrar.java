// Stand-in for firebase-common's ExecutorsRegistrar (added in firebase-common 20.2, newer than the
// served 20.0): its three shared executors, made on first use: a background pool, a lite pool and
// a blocking pool.
package com.google.firebase.concurrent;

import com.google.firebase.components.Lazy;
import java.util.concurrent.Executors;

public final class ExecutorsRegistrar {
    public static final Lazy a = new Lazy(() -> Executors.newScheduledThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors())));
    public static final Lazy b = new Lazy(() -> Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors()));
    public static final Lazy c = new Lazy(() -> Executors.newCachedThreadPool());

    private ExecutorsRegistrar() {
    }
}
