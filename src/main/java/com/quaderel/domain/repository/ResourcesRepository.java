package com.quaderel.domain.repository;

import app.domain.resources.LoadResourcesDomainBody;
import com.quaderel.domain.component.model.ComponentDomainModel;
import io.reactivex.internal.operators.single.c_2;
import java.util.List;

/** Source of the app's data for use cases; implemented by ResourcesStorage. */
public interface ResourcesRepository {

    c_2 getResourcesFromComponents(List<ComponentDomainModel> argument);
    c_2 loadResources(LoadResourcesDomainBody body);
}
