/*
 * Builds a ReactiveRequest around a RestDomainRepository, handing the superclass the IO scheduler
 * taken from the facade.
 */
package app.rest.repositories;

import app.scheduling.IoSchedulerProvider;
import app.ui.util.CommonUtils;
import domain.base.ReactiveRequest;
import com.quaderel.domain.base.SchedulersFacade;

public final class RestDomainRequest extends ReactiveRequest {
    
    public final RestDomainRepository restDomainRepository;
    
    public RestDomainRequest(SchedulersFacade schedulersFacade, RestDomainRepository restDomainRepository) {
        // The facade is cast to IoSchedulerProvider, so a facade that does not implement it throws
        // ClassCastException here.
        super(CommonUtils.emptyResultChecked(restDomainRepository, "_restDomainRepository", schedulersFacade, "schedulersFacade"), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        this.restDomainRepository = restDomainRepository;
    }
}
