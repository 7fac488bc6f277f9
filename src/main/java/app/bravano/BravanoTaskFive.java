/*
 * Sets up a ReactiveRequest that holds a BravanoRepository, using the Android main-thread
 * scheduler and the IO scheduler taken from the given SchedulersFacade.
 */
package app.bravano;

import domain.base.ReactiveRequest;
import com.quaderel.domain.base.SchedulersFacade;
import app.scheduling.IoSchedulerProvider;
import com.quaderel.domain.repository.BravanoRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;

public final class BravanoTaskFive extends ReactiveRequest {
    public final BravanoRepository bravanoRepository;

    public BravanoTaskFive(BravanoRepository bravanoRepository, SchedulersFacade schedulersFacade) {
        // The super call must come first, so the facade is cast and read before the null checks
        // below run; a facade of another type throws ClassCastException, and a null facade throws
        // NullPointerException.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(bravanoRepository, "_bravanoRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.bravanoRepository = bravanoRepository;
    }
}
