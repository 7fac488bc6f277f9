/*
 * Searches the stored interactive map locations by passing the repository's search single through
 * the base class's toSingle. The constructor gives the base the main thread and the facade's IO
 * scheduler. invoke checks its params first and adds nothing else.
 */
package interactivemapusecase;

import domain.base.ReactiveRequest;

import app.scheduling.IoSchedulerProvider;

import io.reactivex.Single;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.jetbrains.annotations.NotNull;

import com.quaderel.domain.repository.InteractiveMapRepository;
import mapparams.InteractiveMapSearchParams;
import interactivemap.InteractiveMapLocationModel;

import com.quaderel.domain.base.SchedulersFacade;

/**
 * The locations on a component's interactive maps that match the query.
 */
public final class SearchInteractiveMapLocationsUseCase extends ReactiveRequest {

    public final InteractiveMapRepository interactiveMapRepository;

    public SearchInteractiveMapLocationsUseCase(@NotNull InteractiveMapRepository _interactiveMapRepository,
            @NotNull SchedulersFacade schedulersFacade) {
        // The cast and the getIoScheduler call run before the named checks below. A null facade
        // therefore fails here with a NullPointerException, and a facade that is not an
        // IoSchedulerProvider throws ClassCastException.
        super(
                AndroidSchedulers.mainThread(), ((IoSchedulerProvider)schedulersFacade).getIoScheduler(), 2
        );
        Intrinsics.checkNotNullParameter(_interactiveMapRepository, "_interactiveMapRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.interactiveMapRepository = _interactiveMapRepository;
    }

    @SuppressWarnings("unchecked")
    @NotNull
    public final Single<List<InteractiveMapLocationModel>> invoke(@NotNull InteractiveMapSearchParams params) {
        // A null params throws here, before the repository builds any request.
        Intrinsics.checkNotNullParameter(params, "params");
        return toSingle(this.interactiveMapRepository.searchForInteractiveMapLocations(params));
    }
}
