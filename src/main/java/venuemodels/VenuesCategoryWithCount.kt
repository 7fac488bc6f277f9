package venuemodels

import com.quaderel.domain.venues.model.VenuesCategoryDomainModel

/** A venue category with the number of venues stored under it. */
data class VenuesCategoryWithCount(
    @JvmField val category: VenuesCategoryDomainModel,
    @JvmField val count: Int
)
