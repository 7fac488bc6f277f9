package com.quaderel.domain.base;

import io.reactivex.Scheduler;

/**
 * Where use cases run their work: the scheduler for blocking I/O (database, network).
 * Implemented by app.scheduling.IoSchedulerProvider.
 */
public interface SchedulersFacade {

    Scheduler getIoScheduler();
}
