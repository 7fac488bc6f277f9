/*
 * Hands out RxJava's shared I/O scheduler through SchedulersFacade, asserting that the value from
 * Schedulers.io() is non-null before returning it.
 */
package app.scheduling;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import com.quaderel.domain.base.SchedulersFacade;

import kotlin.jvm.internal.Intrinsics;

public final class IoSchedulerProvider implements SchedulersFacade {
    public final Scheduler getIoScheduler() {
        Scheduler io = Schedulers.io();
        Intrinsics.checkNotNullExpressionValue(io, "io()");
        return io;
    }
}
