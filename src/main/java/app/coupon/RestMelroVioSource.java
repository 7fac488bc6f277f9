/*
 * Sends a coupon redemption body to the REST layer and returns the result as a Single of Boolean
 * built by the ReactiveRequest base. Both the first scheduler and the parameter checks come from
 * one CommonUtils call. The facade supplies the I/O scheduler.
 */
package app.coupon;

import app.scheduling.IoSchedulerProvider;
import app.ui.util.CommonUtils;
import domain.base.ReactiveRequest;
import app.rest.repositories.RestDomainRepository;
import com.quaderel.domain.base.SchedulersFacade;
import couponbody.RedeemCouponBody;
import com.quaderel.data.rest.RestApiManager;
import io.reactivex.Single;

public final class RestMelroVioSource
    extends ReactiveRequest {

    public final RestDomainRepository restDomainRepository;

    public RestMelroVioSource(
        SchedulersFacade schedulersFacade,
        RestDomainRepository _restDomainRepository
    ) {
        // Arguments are evaluated left to right, so CommonUtils receives both parameters with
        // their names before the facade is cast and asked for its I/O scheduler.
        super(CommonUtils.checkParamsAndGetComputationScheduler(_restDomainRepository, "_restDomainRepository", schedulersFacade, "schedulersFacade"), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        this.restDomainRepository = _restDomainRepository;
    }

    /** Redeems the scanned coupon; emits true once redeemed. */
    @SuppressWarnings("unchecked")
    public final Single<Boolean> execute(RedeemCouponBody body) {
        // Needs the domain repository to be a RestApiManager; otherwise this cast throws
        // ClassCastException on each call.
        return toSingle(((RestApiManager) this.restDomainRepository).redeemUserCoupon(body));
    }
}
