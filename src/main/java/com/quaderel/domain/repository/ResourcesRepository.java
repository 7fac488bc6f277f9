/*
 * Declares the web-resource operations. Finding resources for a list of components, checking,
 * loading and searching are raw Singles. Watching one component's resources, selected by its id,
 * is a raw Observable.
 */
package com.quaderel.domain.repository;

import app.domain.body2.CheckIfComponentDataIsLoadedDomainBody;
import app.domain.resources.LoadResourcesDomainBody;
import io.reactivex.Observable;
import com.quaderel.domain.component.model.ComponentDomainModel;
import io.reactivex.Single;
import java.util.List;
import resourcesearch.ResourcesSearchParams;

/** Source of the app's data for use cases; implemented by ResourcesStorage. */
public interface ResourcesRepository {

    Single getResourcesFromComponents(List<ComponentDomainModel> argument);
    Single isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody body);
    Single loadResources(LoadResourcesDomainBody body);
    Observable observeResources(int componentId);
    Single searchResources(ResourcesSearchParams searchParams);
}
