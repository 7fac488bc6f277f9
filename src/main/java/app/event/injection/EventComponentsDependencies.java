/*
 * Holds two repositories and four event use cases as public final fields, each set once;
 * ViewModelFactory builds this holder for index 0.
 */
package app.event.injection;

import com.quaderel.domain.component.usecase.LoadEventComponentsUseCase;
import com.quaderel.domain.partners.usecase.GetPartnersFromEventUseCase;
import com.quaderel.domain.resources.GetResourcesFromEventUseCase;

import interactivemaps.GetInteractiveMapsFromEventUseCase;

import com.quaderel.domain.repository.EventsRepository;
import com.quaderel.domain.storage.StorageRepository;

public final class EventComponentsDependencies {

    public final StorageRepository storageRepository;
    public final EventsRepository eventsRepository;
    public final LoadEventComponentsUseCase loadEventComponentsUseCase;
    public final GetPartnersFromEventUseCase getPartnersFromEventUseCase;
    public final GetResourcesFromEventUseCase getResourcesFromEventUseCase;
    public final GetInteractiveMapsFromEventUseCase getInteractiveMapsFromEventUseCase;

    /**
     * Arguments are stored as passed, with no null checks. Their order matches the first-to-sixth
     * provider order in ViewModelFactory's index 0 case, so reordering one side requires changing
     * the other.
     */
    public EventComponentsDependencies(
        StorageRepository _storageRepository,
        EventsRepository _eventsRepository,
        LoadEventComponentsUseCase _loadEventComponentsUseCase,
        GetPartnersFromEventUseCase _getPartnersFromEventUseCase,
        GetResourcesFromEventUseCase _getResourcesFromEventUseCase,
        GetInteractiveMapsFromEventUseCase _getInteractiveMapsFromEventUseCase
    ) {
        super();
        this.storageRepository = _storageRepository;
        this.eventsRepository = _eventsRepository;
        this.loadEventComponentsUseCase = _loadEventComponentsUseCase;
        this.getPartnersFromEventUseCase = _getPartnersFromEventUseCase;
        this.getResourcesFromEventUseCase = _getResourcesFromEventUseCase;
        this.getInteractiveMapsFromEventUseCase = _getInteractiveMapsFromEventUseCase;
    }
}
