/*
 * Holds an event coupon data source behind the ReactiveRequest base, configured with the
 * main-thread scheduler, the facade's I/O scheduler and the integer 2. It declares no request
 * method, so callers reach the data source through the base or the public repository field.
 */
package app.coupon;

import app.scheduling.IoSchedulerProvider;
import domain.base.ReactiveRequest;
import com.quaderel.domain.repository.EventCouponDataSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import com.quaderel.domain.base.SchedulersFacade;

public final class MelroVioStreamSource
    extends ReactiveRequest {

    public final EventCouponDataSource repository;

    public MelroVioStreamSource(
        EventCouponDataSource _melroVioRepository,
        SchedulersFacade schedulersFacade
    ) {
        // A null facade fails at getIoScheduler here, ahead of the null checks that follow.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(_melroVioRepository, "_melroVioRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        repository = _melroVioRepository;
    }
}
