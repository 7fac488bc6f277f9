package interactivemaps;

import app.scheduling.IoSchedulerProvider;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.repository.InteractiveMapRepository;
import domain.base.ReactiveRequest;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;

/**
 * Loads an interactive-maps component from the API into the database; the caller builds the request on interactiveMapRepository and runs it through toSingle.
 */
public final class LoadInteractiveMapsUseCase extends ReactiveRequest {
    public final InteractiveMapRepository interactiveMapRepository;

    public LoadInteractiveMapsUseCase(InteractiveMapRepository _interactiveMapRepository, SchedulersFacade schedulersFacade) {
        // The facade must be an IoSchedulerProvider, or this cast throws ClassCastException.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(_interactiveMapRepository, "_interactiveMapRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.interactiveMapRepository = _interactiveMapRepository;
    }
}
