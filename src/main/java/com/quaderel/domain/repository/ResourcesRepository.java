package com.quaderel.domain.repository;

import app.domain.body2.CheckIfComponentDataIsLoadedDomainBody;
import app.domain.resources.LoadResourcesDomainBody;
import ar.g_2;
import com.quaderel.domain.component.model.ComponentDomainModel;
import io.reactivex.internal.operators.single.c_2;
import java.util.List;
import resourcesearch.ResourcesSearchParams;

/** Source of the app's data for use cases; implemented by ResourcesStorage. */
public interface ResourcesRepository {

    c_2 getResourcesFromComponents(List<ComponentDomainModel> argument);
    c_2 isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody body);
    c_2 loadResources(LoadResourcesDomainBody body);
    g_2 observeResources(int componentId);
    c_2 searchResources(ResourcesSearchParams searchParams);
}
