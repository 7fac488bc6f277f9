package app.sessions;

import app.scheduling.IoSchedulerProvider;
import bq.a_2;
import domain.base.ReactiveRequest;
import com.quaderel.domain.repository.SessionsRepository;
import com.quaderel.domain.base.SchedulersFacade;

public final class SessionRepositoryUseCase extends ReactiveRequest {

    public final SessionsRepository sessionRepository;

    public SessionRepositoryUseCase(final SchedulersFacade facade, final SessionsRepository _sessionRepository) {
        // The facade must implement IoSchedulerProvider for this cast to succeed. The last
        // constructor argument passed is 2.
        super(pq.c_2.a(), ((IoSchedulerProvider) facade).getIoScheduler(), 2);
        a_2.g(facade, "facade");
        a_2.g(_sessionRepository, "_sessionRepository");
        this.sessionRepository = _sessionRepository;
    }
}
