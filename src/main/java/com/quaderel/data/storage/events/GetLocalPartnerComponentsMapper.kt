package com.quaderel.data.storage.events

import com.quaderel.data.database.model.event.ComponentDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.domain.component.model.ComponentDomainModel

/**
 * Converts stored components to domain models for partners, delegating entirely to the shared
 * mapping helper.
 */
internal class GetLocalPartnerComponentsMapper : (List<ComponentDB>) -> List<ComponentDomainModel> {

    override fun invoke(componentsDb: List<ComponentDB>): List<ComponentDomainModel> {
        return DataModelMapper.toDomainComponents(componentsDb)
    }
}
