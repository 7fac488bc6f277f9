/*
 * Converts REST components into ComponentDB rows for storage, one per component and in input
 * order, without filtering by visibility or sorting by order.
 */
package com.quaderel.data.rest

import app.event.model.ComponentIconDb
import com.quaderel.data.database.model.event.ComponentDB
import com.quaderel.data.rest.model.component.RestComponent

internal class ComponentsToDbMapper : (List<RestComponent>) -> List<ComponentDB> {

    override fun invoke(restComponents: List<RestComponent>): List<ComponentDB> {
        // The nested icon is flattened into a ComponentIconDb from its uuid and url, and
        // additionalInfo is stored under additionalInfoJson as given.
        return restComponents.map { component ->
            ComponentDB(
                id = component.id,
                eventId = component.eventId,
                label = component.label,
                icon = ComponentIconDb(component.icon.uuid, component.icon.url),
                isVisibleInApp = component.isVisibleInApp,
                isDefault = component.isDefault,
                componentName = component.componentName,
                uuid = component.uuid,
                order = component.order,
                additionalInfoJson = component.additionalInfo
            )
        }
    }
}
