/*
 * Interactive maps: the attachment and component lookups, the loaded check, loading and location
 * search each return a Single, and observeInteractiveMaps is the one Observable. Parameters come
 * from mapparams, except for the event-id and loaded-check bodies.
 */
package com.quaderel.domain.repository;

import app.domain.body2.CheckIfComponentDataIsLoadedDomainBody;
import app.event.domain.EventIdDomainBody;
import io.reactivex.Observable;
import io.reactivex.Single;
import mapparams.ComponentIdParams;
import mapparams.InteractiveMapIdParams;
import mapparams.InteractiveMapLoadParams;
import mapparams.InteractiveMapSearchParams;

/** Source of the app's data for use cases; implemented by InteractiveMapStorage. */
public interface InteractiveMapRepository {

    /**
     * Keyed by EventIdDomainBody, the same body type that
     * EventsRepository.getLocalEventWithComponents takes.
     */
    Single getInteractiveMapAttachmentsFromEvent(EventIdDomainBody eventIdDomainBody);

    Single getInteractiveMapComponent(InteractiveMapIdParams interactiveMapIdParams);

    Single isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody checkIfComponentDataIsLoadedDomainBody);

    Single loadInteractiveMap(InteractiveMapLoadParams interactiveMapLoadParams);

    /**
     * Takes ComponentIdParams, while getInteractiveMapComponent takes InteractiveMapIdParams.
     */
    Observable observeInteractiveMaps(ComponentIdParams componentIdParams);

    Single searchForInteractiveMapLocations(InteractiveMapSearchParams interactiveMapSearchParams);
}
