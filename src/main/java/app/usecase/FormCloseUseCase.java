/*
 * Holds a PhotoBoothRepository and sets up the base reactive request with the Android main-thread
 * scheduler and the I/O scheduler taken from the schedulers facade.
 */
package app.usecase;

import domain.base.ReactiveRequest;
import com.quaderel.domain.repository.PhotoBoothRepository;
import kotlin.jvm.internal.Intrinsics;
import app.scheduling.IoSchedulerProvider;
import com.quaderel.domain.base.SchedulersFacade;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class FormCloseUseCase extends ReactiveRequest {
    public final PhotoBoothRepository privaRioRepository;

    public FormCloseUseCase(SchedulersFacade schedulersFacade, PhotoBoothRepository privaRioRepository) {
        // The super call must come before the null checks below, so the facade is cast and read
        // first. A facade that does not implement IoSchedulerProvider throws ClassCastException
        // here.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(schedulersFacade, "facade");
        Intrinsics.checkNotNullParameter(privaRioRepository, "_privaRioRepository");
        this.privaRioRepository = privaRioRepository;
    }
}
