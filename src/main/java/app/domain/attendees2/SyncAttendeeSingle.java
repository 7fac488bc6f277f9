package app.domain.attendees2;

import app.scheduling.IoSchedulerProvider;

import app.ui.util.CommonUtils;

import domain.base.ReactiveRequest;

import com.quaderel.domain.base.SchedulersFacade;

import app.rest.repositories.RestDomainRepository;

/**
 * Request holding the REST repository; the constructor null-checks both arguments before the base
 * class is built.
 */
public final class SyncAttendeeSingle extends ReactiveRequest {

    public final RestDomainRepository restDomainRepository;

    public SyncAttendeeSingle(SchedulersFacade schedulersFacade, RestDomainRepository restDomainRepository) {
        super(CommonUtils.emptyResultChecked(restDomainRepository, "restDomainRepository", schedulersFacade, "schedulersFacade"), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        this.restDomainRepository = restDomainRepository;
    }
}
