package app.coupon;

import app.scheduling.IoSchedulerProvider;
import app.ui.util.CommonUtils;
import domain.base.ReactiveRequest;
import domain.rest.RestDomainRepository;
import com.quaderel.domain.base.SchedulersFacade;

/**
 * Coupon request backed by the REST repository instead of the coupon repository.
 */
public final class RestMelroVioSource
    extends ReactiveRequest {

    public final RestDomainRepository restDomainRepository;

    public RestMelroVioSource(
        SchedulersFacade schedulersFacade,
        RestDomainRepository _restDomainRepository
    ) {
        // The helper checks both parameters for null before returning the computation scheduler,
        // so the checks run ahead of the superclass call.
        super(CommonUtils.checkParamsAndGetComputationScheduler(_restDomainRepository, "_restDomainRepository", schedulersFacade, "schedulersFacade"), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        this.restDomainRepository = _restDomainRepository;
    }
}
