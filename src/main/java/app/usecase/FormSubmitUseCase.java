/*
 * Holds a PhotoBoothRepository and configures the base reactive request with the Android
 * main-thread scheduler and the facade's I/O scheduler, passing 0 as the third base argument.
 */
package app.usecase;

import domain.base.ReactiveRequest;
import com.quaderel.domain.repository.PhotoBoothRepository;
import kotlin.jvm.internal.Intrinsics;
import app.scheduling.IoSchedulerProvider;
import com.quaderel.domain.base.SchedulersFacade;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class FormSubmitUseCase extends ReactiveRequest {
    public final PhotoBoothRepository privaRioRepository;

    public FormSubmitUseCase(SchedulersFacade schedulersFacade, PhotoBoothRepository privaRioRepository) {
        // Passes 0 where the sibling form use cases pass 2. The cast runs before the null checks
        // below, so a facade that is not an IoSchedulerProvider fails with ClassCastException.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 0);
        Intrinsics.checkNotNullParameter(schedulersFacade, "facade");
        Intrinsics.checkNotNullParameter(privaRioRepository, "_privaRioRepository");
        this.privaRioRepository = privaRioRepository;
    }
}
