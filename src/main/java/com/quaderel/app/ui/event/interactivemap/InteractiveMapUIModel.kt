package com.quaderel.app.ui.event.interactivemap

import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.interactivemaps.model.ShortLocationDomainModel
import interactivemap.InteractiveMapLocationModel

/** The one-off states the interactive map screen is sent. */
sealed class InteractiveMapUIModel {

    /** The location's exhibitors are shown in the bottom sheet. */
    data class ShowBottomSheet(val location: ShortLocationDomainModel) : InteractiveMapUIModel() {
        constructor(location: InteractiveMapLocationModel) : this(ShortLocationDomainModel(location))
    }

    /** Opens the exhibitor's details within its own component. */
    data class NavigateToExhibitor(
        val exhibitorId: Int,
        val eventId: Int,
        val component: ComponentDomainModel
    ) : InteractiveMapUIModel()

    object HideBottomSheet : InteractiveMapUIModel()
}
