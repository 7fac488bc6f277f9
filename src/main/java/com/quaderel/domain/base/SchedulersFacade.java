package com.quaderel.domain.base;

import io.reactivex.Scheduler;

/**
 * Gives use cases and storages the scheduler for blocking work; app.scheduling.IoSchedulerProvider
 * implements it.
 */
public interface SchedulersFacade {
    Scheduler getIoScheduler();
}
