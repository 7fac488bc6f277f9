/*
 * Passes the stored agenda component rows to the DataModelMapper singleton and returns its domain
 * list unchanged. No filtering or sorting is added here.
 */
package com.quaderel.data.storage.agenda;

import com.quaderel.data.database.model.event.ComponentDB;
import com.quaderel.data.mapper.DataModelMapper;
import com.quaderel.domain.component.model.ComponentDomainModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Body of GeneralScheduleStorage.observeAgendaComponents' mapping step: the stored agenda components as domain models. */
public final class GeneralScheduleStorage$observeAgendaComponents$1 implements Function1<List<ComponentDB>, List<ComponentDomainModel>> {
    @Override
    public List<ComponentDomainModel> invoke(List<ComponentDB> components) {
        // INSTANCE is the Kotlin object's single instance, so no mapper is created per call.
        return DataModelMapper.INSTANCE.toDomainComponents(components);
    }
}
