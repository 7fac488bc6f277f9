/*
 * Builds the observation of one component's stored interactive maps: the constructor hands the
 * base request the main thread and the facade's IO scheduler, and execute passes the repository's
 * stream through the base class's two conversions before returning it.
 */
package interactivemaps;

import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.List;

import app.scheduling.IoSchedulerProvider;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.repository.InteractiveMapRepository;
import domain.base.ReactiveRequest;
import interactivemapmodel.LeaderBoardEntry;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;
import mapparams.ComponentIdParams;

/**
 * Observes the stored maps of an interactive-maps component: the database is read on the IO
 * scheduler and every change is delivered on the main thread.
 */
public final class ObserveInteractiveMapsUseCase extends ReactiveRequest {
    public final InteractiveMapRepository interactiveMapRepository;

    public ObserveInteractiveMapsUseCase(SchedulersFacade schedulersFacade, InteractiveMapRepository _interactiveMapRepository) {
        // The facade must also implement IoSchedulerProvider, or this cast throws
        // ClassCastException.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        Intrinsics.checkNotNullParameter(_interactiveMapRepository, "_interactiveMapRepository");
        this.interactiveMapRepository = _interactiveMapRepository;
    }

    @SuppressWarnings("unchecked")
    public final Observable<List<LeaderBoardEntry>> execute(ComponentIdParams params) {
        // The repository's stream goes through toSecondObservable first, then toObservable; the
        // unchecked-conversion warning is suppressed so the result can be returned as a typed list
        // stream.
        return toObservable(toSecondObservable(interactiveMapRepository.observeInteractiveMaps(params)));
    }
}
