package helpers

import app.navigation.venues.VenuesCategoryToVenuesMapAction
import com.quaderel.domain.component.model.ComponentDomainModel

/** Builds the venues categories screen's way to the venue map. */
object VenuesNavigationFactory {

    /**
     * The map of one category (-1: all venues); isSingle lets the map navigate back up to the
     * categories, foundVenueId (-1: none) is a venue picked in search.
     */
    @JvmStatic
    fun actionToVenuesMap(
        component: ComponentDomainModel,
        venueCategoryId: Int,
        isSingle: Boolean = true,
        deepLink: String? = null,
        foundVenueId: Int = -1
    ) = VenuesCategoryToVenuesMapAction(component, venueCategoryId, foundVenueId, isSingle, deepLink)
}
