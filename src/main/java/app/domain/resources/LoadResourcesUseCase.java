package app.domain.resources;

import app.scheduling.IoSchedulerProvider;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.repository.ResourcesRepository;
import domain.base.ReactiveRequest;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;

/**
 * Loads the resources of a resources component from the API and stores them.
 */
public final class LoadResourcesUseCase extends ReactiveRequest {
    public final ResourcesRepository resourcesRepository;

    public LoadResourcesUseCase(ResourcesRepository _resourcesRepository, SchedulersFacade schedulersFacade) {
        // The facade must be an IoSchedulerProvider, or this cast throws ClassCastException.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(_resourcesRepository, "_resourcesRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.resourcesRepository = _resourcesRepository;
    }

    /** Fetches and stores the component's resources on the I/O scheduler. */
    public final io.reactivex.Single loadResources(LoadResourcesDomainBody params) {
        return toSingle(resourcesRepository.loadResources(params));
    }
}
