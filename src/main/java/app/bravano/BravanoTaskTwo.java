/*
 * Builds a ReactiveRequest that keeps a BravanoRepository, with the Android main thread and the
 * facade's IO scheduler as its two schedulers.
 */
package app.bravano;

import domain.base.ReactiveRequest;
import com.quaderel.domain.base.SchedulersFacade;
import app.scheduling.IoSchedulerProvider;
import com.quaderel.domain.repository.BravanoRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;

public final class BravanoTaskTwo extends ReactiveRequest {
    public final BravanoRepository bravanoRepository;

    public BravanoTaskTwo(BravanoRepository bravanoRepository, SchedulersFacade schedulersFacade) {
        // The cast runs inside the super call, ahead of the checks below, so a null facade throws
        // NullPointerException and one of another type throws ClassCastException.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(bravanoRepository, "_bravanoRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.bravanoRepository = bravanoRepository;
    }
}
