// Stand-in for firebase-common's ExecutorsRegistrar (added in firebase-common 20.2, newer than the
// served 20.0): its three shared executors, made on first use: a background pool, a lite pool and
// a blocking pool.
package com.google.firebase.concurrent;

import c5.m_2;
import java.util.concurrent.Executors;

public final class ExecutorsRegistrar {
    public static final m_2 a = new m_2(() -> Executors.newScheduledThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors())));
    public static final m_2 b = new m_2(() -> Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors()));
    public static final m_2 c = new m_2(() -> Executors.newCachedThreadPool());

    private ExecutorsRegistrar() {
    }
}
