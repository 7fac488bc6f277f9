package app.coupon;

import app.scheduling.IoSchedulerProvider;
import app.ui.util.CommonUtils;
import domain.base.ReactiveRequest;
import domain.rest.RestDomainRepository;
import com.quaderel.domain.base.SchedulersFacade;

/**
 * Same setup as the other REST coupon source, also with trailing argument 2.
 */
public final class RestMelroVioStream extends ReactiveRequest {

    public final RestDomainRepository restDomainRepository;

    public RestMelroVioStream(SchedulersFacade schedulersFacade, RestDomainRepository _restDomainRepository) {
        // Null checks run inside the helper before the superclass is built; the facade must be an
        // IoSchedulerProvider.
        super(CommonUtils.checkParamsAndGetComputationScheduler(_restDomainRepository, "_restDomainRepository", schedulersFacade, "schedulersFacade"), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        this.restDomainRepository = _restDomainRepository;
    }
}
