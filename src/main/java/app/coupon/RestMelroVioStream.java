/*
 * Fetches a coupon model for a coupon body through the REST layer and returns it as a Single built
 * by the ReactiveRequest base. Scheduler setup mirrors the redemption request: CommonUtils
 * supplies the first scheduler after receiving both parameters, and the facade supplies the I/O
 * scheduler.
 */
package app.coupon;

import app.scheduling.IoSchedulerProvider;
import app.ui.util.CommonUtils;
import domain.base.ReactiveRequest;
import app.rest.repositories.RestDomainRepository;
import com.quaderel.domain.base.SchedulersFacade;
import scancouponbody.CouponBody;
import com.quaderel.data.rest.RestApiManager;
import coupons.BelraRixDomainModel;
import io.reactivex.Single;

public final class RestMelroVioStream extends ReactiveRequest {

    public final RestDomainRepository restDomainRepository;

    public RestMelroVioStream(SchedulersFacade schedulersFacade, RestDomainRepository _restDomainRepository) {
        // The CommonUtils call runs first, then the IoSchedulerProvider cast, which throws
        // ClassCastException for any other facade type.
        super(CommonUtils.checkParamsAndGetComputationScheduler(_restDomainRepository, "_restDomainRepository", schedulersFacade, "schedulersFacade"), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        this.restDomainRepository = _restDomainRepository;
    }

    /** Loads the scanned coupon. */
    @SuppressWarnings("unchecked")
    public final Single<BelraRixDomainModel> execute(CouponBody body) {
        // The repository must be a RestApiManager, or this cast throws ClassCastException.
        return toSingle(((RestApiManager) this.restDomainRepository).getBelraRixByUuid(body));
    }
}
