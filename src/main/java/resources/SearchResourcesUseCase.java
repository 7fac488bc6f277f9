/*
 * Passes the search params to the resources repository and wraps its result with toSingle from the
 * base request. The base gets the main thread and the facade's IO scheduler. The repository is the
 * only state.
 */
package resources;

import domain.base.ReactiveRequest;

import app.scheduling.IoSchedulerProvider;

import io.reactivex.Single;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.jetbrains.annotations.NotNull;

import com.quaderel.domain.repository.ResourcesRepository;
import resourcesearch.ResourcesSearchParams;
import com.quaderel.domain.resources.ResourceDomainModel;

import com.quaderel.domain.base.SchedulersFacade;

/**
 * The resources of a component, or of one of its categories, that match the query.
 */
public final class SearchResourcesUseCase extends ReactiveRequest {

    public final ResourcesRepository resourcesRepository;

    public SearchResourcesUseCase(@NotNull ResourcesRepository _resourcesRepository,
            @NotNull SchedulersFacade schedulersFacade) {
        // The facade must be an IoSchedulerProvider; this cast and call run before the null
        // checks, so a null facade throws a NullPointerException here rather than in
        // checkNotNullParameter.
        super(
                AndroidSchedulers.mainThread(), ((IoSchedulerProvider)schedulersFacade).getIoScheduler(), 2
        );
        Intrinsics.checkNotNullParameter(_resourcesRepository, "_resourcesRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.resourcesRepository = _resourcesRepository;
    }

    @SuppressWarnings("unchecked")
    @NotNull
    public final Single<List<ResourceDomainModel>> invoke(@NotNull ResourcesSearchParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // The params are passed on unchanged, and the choice of component and category is left to
        // the repository.
        return toSingle(this.resourcesRepository.searchResources(params));
    }
}
