/*
 * Maps the stored component row behind an interactive map into its domain model, leaving all field
 * mapping to the shared DataModelMapper.
 */
package com.quaderel.data.storage.interactivemap;

import com.quaderel.data.database.model.event.ComponentDB;
import com.quaderel.data.mapper.DataModelMapper;
import com.quaderel.domain.component.model.ComponentDomainModel;

import kotlin.jvm.functions.Function1;

/**
 * It has no fields, so its result depends only on the row passed in.
 */
public final class InteractiveMapStorage$getInteractiveMapComponent$1 implements Function1<ComponentDB, ComponentDomainModel> {
    @Override
    public ComponentDomainModel invoke(ComponentDB component) {
        return DataModelMapper.INSTANCE.toDomainComponent(component);
    }
}
