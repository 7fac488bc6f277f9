/*
 * Holds a PhotoBoothRepository and configures the base reactive request with the Android
 * main-thread scheduler and the facade's I/O scheduler.
 */
package app.usecase;

import domain.base.ReactiveRequest;
import com.quaderel.domain.repository.PhotoBoothRepository;
import kotlin.jvm.internal.Intrinsics;
import app.scheduling.IoSchedulerProvider;
import com.quaderel.domain.base.SchedulersFacade;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class FormResetUseCase extends ReactiveRequest {
    public final PhotoBoothRepository privaRioRepository;

    public FormResetUseCase(SchedulersFacade schedulersFacade, PhotoBoothRepository privaRioRepository) {
        // Because the super call precedes the null checks, the facade is cast and queried before
        // they run. Any facade that is not an IoSchedulerProvider throws ClassCastException at
        // this point.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(schedulersFacade, "facade");
        Intrinsics.checkNotNullParameter(privaRioRepository, "_privaRioRepository");
        this.privaRioRepository = privaRioRepository;
    }
}
