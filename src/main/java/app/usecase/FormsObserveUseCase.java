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

public final class FormsObserveUseCase extends ReactiveRequest {
    public final PhotoBoothRepository privaRioRepository;

    public FormsObserveUseCase(SchedulersFacade schedulersFacade, PhotoBoothRepository privaRioRepository) {
        // Since the super call has to come first, the facade is cast and used before the checks
        // below run. A non-IoSchedulerProvider facade raises ClassCastException here.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(schedulersFacade, "facade");
        Intrinsics.checkNotNullParameter(privaRioRepository, "_privaRioRepository");
        this.privaRioRepository = privaRioRepository;
    }
}
