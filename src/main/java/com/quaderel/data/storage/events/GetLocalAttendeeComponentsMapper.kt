package com.quaderel.data.storage.events

import com.quaderel.data.database.model.event.ComponentDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.domain.component.model.ComponentDomainModel

/**
 * Converts stored components to domain models for the attendee screen; the list's order and length
 * pass through exactly as the mapping helper returns them.
 */
internal class GetLocalAttendeeComponentsMapper : (List<ComponentDB>) -> List<ComponentDomainModel> {

    override fun invoke(componentsDb: List<ComponentDB>): List<ComponentDomainModel> {
        return DataModelMapper.toDomainComponents(componentsDb)
    }
}
