/*
 * Reactive request that keeps a SessionsRepository and passes Schedulers.io(), the facade's io
 * scheduler and 2 to its base class. A facade that is not an IoSchedulerProvider makes the cast in
 * the constructor throw.
 */
package app.domain.attendance;

import app.scheduling.IoSchedulerProvider;

import domain.base.ReactiveRequest;

import com.quaderel.domain.base.SchedulersFacade;

import com.quaderel.domain.repository.SessionsRepository;

import io.reactivex.schedulers.Schedulers;

public final class SessionsRefresher extends ReactiveRequest {

    public final SessionsRepository sessionsRepository;

    public SessionsRefresher(final SchedulersFacade facade, final SessionsRepository _sessionsRepository) {
        super(Schedulers.io(), ((IoSchedulerProvider) facade).getIoScheduler(), 2);
        this.sessionsRepository = _sessionsRepository;
    }
}
