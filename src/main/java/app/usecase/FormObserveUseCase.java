/*
 * Holds a PhotoBoothRepository and configures the base reactive request with the Android
 * main-thread scheduler and the I/O scheduler read from the facade.
 */
package app.usecase;

import domain.base.ReactiveRequest;
import com.quaderel.domain.repository.PhotoBoothRepository;
import kotlin.jvm.internal.Intrinsics;
import app.scheduling.IoSchedulerProvider;
import com.quaderel.domain.base.SchedulersFacade;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class FormObserveUseCase extends ReactiveRequest {
    public final PhotoBoothRepository privaRioRepository;

    public FormObserveUseCase(SchedulersFacade schedulersFacade, PhotoBoothRepository privaRioRepository) {
        // Java runs the super call first, so the facade is already cast and used before the checks
        // below. A facade that is not an IoSchedulerProvider fails here with ClassCastException.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(schedulersFacade, "facade");
        Intrinsics.checkNotNullParameter(privaRioRepository, "_privaRioRepository");
        this.privaRioRepository = privaRioRepository;
    }
}
