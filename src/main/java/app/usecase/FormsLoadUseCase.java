/*
 * Holds a PhotoBoothRepository and configures the base reactive request with the Android
 * main-thread scheduler and the I/O scheduler obtained from the facade.
 */
package app.usecase;

import domain.base.ReactiveRequest;
import com.quaderel.domain.repository.PhotoBoothRepository;
import kotlin.jvm.internal.Intrinsics;
import app.scheduling.IoSchedulerProvider;
import com.quaderel.domain.base.SchedulersFacade;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class FormsLoadUseCase extends ReactiveRequest {
    public final PhotoBoothRepository privaRioRepository;

    public FormsLoadUseCase(SchedulersFacade schedulersFacade, PhotoBoothRepository privaRioRepository) {
        // The super call must be first, so the facade is cast and read before it is null-checked.
        // A facade lacking IoSchedulerProvider throws ClassCastException here.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(schedulersFacade, "facade");
        Intrinsics.checkNotNullParameter(privaRioRepository, "_privaRioRepository");
        this.privaRioRepository = privaRioRepository;
    }
}
