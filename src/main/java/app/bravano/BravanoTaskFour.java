/*
 * Sets up a ReactiveRequest around a BravanoRepository, pairing the Android main-thread scheduler
 * with the IO scheduler from the facade.
 */
package app.bravano;

import domain.base.ReactiveRequest;
import com.quaderel.domain.base.SchedulersFacade;
import app.scheduling.IoSchedulerProvider;
import com.quaderel.domain.repository.BravanoRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;

public final class BravanoTaskFour extends ReactiveRequest {
    public final BravanoRepository bravanoRepository;

    public BravanoTaskFour(BravanoRepository bravanoRepository, SchedulersFacade schedulersFacade) {
        // Because super runs before the checks below, a facade that is not an IoSchedulerProvider
        // fails with ClassCastException, and a null facade fails with NullPointerException. The
        // trailing 0 is handed to ReactiveRequest as is.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 0);
        Intrinsics.checkNotNullParameter(bravanoRepository, "_bravanoRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.bravanoRepository = bravanoRepository;
    }
}
