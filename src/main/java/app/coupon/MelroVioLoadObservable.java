/*
 * Holds an event coupon data source behind the ReactiveRequest base, set up with the main-thread
 * scheduler, the facade's I/O scheduler and the integer 3. It has no request method of its own, so
 * any use goes through the base or the public repository field.
 */
package app.coupon;

import app.scheduling.IoSchedulerProvider;
import domain.base.ReactiveRequest;
import com.quaderel.domain.repository.EventCouponDataSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import com.quaderel.domain.base.SchedulersFacade;

public final class MelroVioLoadObservable 
    extends ReactiveRequest {

    public final EventCouponDataSource repository;

    public MelroVioLoadObservable(
        EventCouponDataSource _melroVioRepository,
        SchedulersFacade schedulersFacade
    ) {
        // Evaluated before the null checks, so a null or non-IoSchedulerProvider facade fails here
        // with an exception instead.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 3);
        Intrinsics.checkNotNullParameter(_melroVioRepository, "_melroVioRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        repository = _melroVioRepository;
    }
}
