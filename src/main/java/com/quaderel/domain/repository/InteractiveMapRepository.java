package com.quaderel.domain.repository;

import app.domain.body2.CheckIfComponentDataIsLoadedDomainBody;
import app.event.domain.EventIdDomainBody;
import io.reactivex.Observable;
import io.reactivex.internal.operators.single.c_2;
import mapparams.ComponentIdParams;
import mapparams.InteractiveMapIdParams;
import mapparams.InteractiveMapLoadParams;
import mapparams.InteractiveMapSearchParams;

/** Source of the app's data for use cases; implemented by InteractiveMapStorage. */
public interface InteractiveMapRepository {

    c_2 getInteractiveMapAttachmentsFromEvent(EventIdDomainBody eventIdDomainBody);

    c_2 getInteractiveMapComponent(InteractiveMapIdParams interactiveMapIdParams);

    c_2 isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody checkIfComponentDataIsLoadedDomainBody);

    c_2 loadInteractiveMap(InteractiveMapLoadParams interactiveMapLoadParams);

    Observable observeInteractiveMaps(ComponentIdParams componentIdParams);

    c_2 searchForInteractiveMapLocations(InteractiveMapSearchParams interactiveMapSearchParams);
}
