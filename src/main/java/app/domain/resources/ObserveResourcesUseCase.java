/*
 * Hands the repository's stream of a component's categories to the base request's
 * scheduleObservable, which uses the two schedulers fixed at construction: the main-thread
 * scheduler and the facade's I/O scheduler.
 */
package app.domain.resources;

import app.scheduling.IoSchedulerProvider;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.repository.ResourcesRepository;
import com.quaderel.domain.resources.ResourceCategoryDomainModel;
import domain.base.ReactiveRequest;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observes the stored resource categories of a resources component.
 */
public final class ObserveResourcesUseCase extends ReactiveRequest {
    public final ResourcesRepository resourcesRepository;

    public ObserveResourcesUseCase(ResourcesRepository _resourcesRepository, SchedulersFacade schedulersFacade) {
        // The facade is cast before the null checks run, so a facade that is not an
        // IoSchedulerProvider throws ClassCastException, and a null one fails on this line rather
        // than in checkNotNullParameter.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 3);
        Intrinsics.checkNotNullParameter(_resourcesRepository, "_resourcesRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.resourcesRepository = _resourcesRepository;
    }

    /** The component's categories with their resources, again on every change. */
    public final Observable<List<ResourceCategoryDomainModel>> observeResources(int componentId) {
        return scheduleObservable(resourcesRepository.observeResources(componentId));
    }
}
