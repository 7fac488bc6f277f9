package checkin;

import app.scheduling.IoSchedulerProvider;
import domain.base.ReactiveRequest;
import app.rest.repositories.RestDomainRepository;
import com.quaderel.domain.base.SchedulersFacade;
import app.ui.util.CommonUtils;

/**
 * The first scheduler argument comes from CommonUtils.emptyResultChecked, which also receives both
 * parameters and their names.
 */
public final class RestDomainCheckInUseCase extends ReactiveRequest {

    public final RestDomainRepository restDomainRepository;

    public RestDomainCheckInUseCase(SchedulersFacade schedulersFacade, RestDomainRepository _restDomainRepository) {
        // The facade cast runs in the same super call, so its order relative to that check
        // matters.
        super(CommonUtils.emptyResultChecked(_restDomainRepository, "_restDomainRepository", schedulersFacade, "schedulersFacade"), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        this.restDomainRepository = _restDomainRepository;
    }
}
