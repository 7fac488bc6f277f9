package pelravan;

import app.scheduling.IoSchedulerProvider;
import app.ui.util.CommonUtils;
import domain.base.ReactiveRequest;
import com.quaderel.domain.base.SchedulersFacade;
import app.rest.repositories.RestDomainRepository;

/**
 * Delete use case over the rest domain repository, run on the IO scheduler.
 */
public final class RestDomainDeleteUseCase extends ReactiveRequest {

    public final RestDomainRepository restDomainRepository;

    public RestDomainDeleteUseCase(SchedulersFacade schedulersFacade, RestDomainRepository restDomainRepository) {
        // The first argument checks both parameters under their given names before the superclass
        // is constructed.
        super(CommonUtils.checkParametersAndGetScheduler(restDomainRepository, "_restDomainRepository", schedulersFacade, "schedulersFacade"), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);

        this.restDomainRepository = restDomainRepository;
    }
}
