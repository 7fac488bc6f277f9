/*
 * Reactive request that holds a SessionsRepository and hands Schedulers.io(), the facade's io
 * scheduler and 2 to its base class. The facade must be an IoSchedulerProvider, or the cast in the
 * constructor throws.
 */
package app.domain.attendance;

import app.scheduling.IoSchedulerProvider;

import domain.base.ReactiveRequest;

import com.quaderel.domain.base.SchedulersFacade;

import com.quaderel.domain.repository.SessionsRepository;

import io.reactivex.schedulers.Schedulers;

public final class SessionsLoader extends ReactiveRequest {

    public final SessionsRepository sessionsRepository;

    public SessionsLoader(final SchedulersFacade facade, final SessionsRepository _sessionsRepository) {
        super(Schedulers.io(), ((IoSchedulerProvider) facade).getIoScheduler(), 2);
        this.sessionsRepository = _sessionsRepository;
    }
}
