/*
 * Builds a ReactiveRequest around a BravanoRepository, using the Android main-thread scheduler and
 * the IO scheduler drawn from the SchedulersFacade.
 */
package app.bravano;

import domain.base.ReactiveRequest;
import com.quaderel.domain.base.SchedulersFacade;
import app.scheduling.IoSchedulerProvider;
import com.quaderel.domain.repository.BravanoRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;

public final class BravanoTaskThree extends ReactiveRequest {
    public final BravanoRepository bravanoRepository;

    public BravanoTaskThree(BravanoRepository bravanoRepository, SchedulersFacade schedulersFacade) {
        // Since super must run first, the cast to IoSchedulerProvider happens before any null
        // check; a foreign facade type throws ClassCastException, and null throws
        // NullPointerException.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 0);
        Intrinsics.checkNotNullParameter(bravanoRepository, "_bravanoRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.bravanoRepository = bravanoRepository;
    }
}
