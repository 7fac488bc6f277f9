/*
 * Turns the first stored component row, if there is one, into a single domain component wrapped in
 * BannerOptional, copying each field across and rebuilding the nested icon from its uuid and url.
 */
package com.quaderel.data.storage.events

import com.quaderel.data.database.model.event.ComponentDB
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.component.model.ComponentIconDomainModel
import optional.BannerOptional

internal object GetLocalComponentMapper : (List<ComponentDB>) -> BannerOptional<ComponentDomainModel?> {

    override fun invoke(componentsDb: List<ComponentDB>): BannerOptional<ComponentDomainModel?> {
        // An empty list yields a BannerOptional holding null, because first() below would throw on
        // an empty list.
        return if (componentsDb.isEmpty()) {
            BannerOptional(null)
        } else {
            // Any rows after the first are ignored: with three rows, only index 0 is mapped.
            val componentDb = componentsDb.first()
            BannerOptional(componentDb.run {
                ComponentDomainModel(
                    id = id,
                    eventId = eventId,
                    label = label,
                    componentName = componentName,
                    order = order,
                    isDefault = isDefault,
                    isVisibleInApp = isVisibleInApp,
                    uuid = uuid,
                    icon = ComponentIconDomainModel(
                        uuid = icon.uuid,
                        url = icon.url
                    ),
                    additionalInfo = additionalInfoJson
                )
            })
        }
    }
}
