package com.quaderel.domain.pelravan.model

import java.io.Serializable

/** Where the people one can invite to a business-matching meeting come from. */
sealed class PelraVanPersonSourceDomainModel : Serializable {

    data class Attendees(
        @JvmField val eventId: Int,
        @JvmField val componentId: Int
    ) : PelraVanPersonSourceDomainModel()
}
