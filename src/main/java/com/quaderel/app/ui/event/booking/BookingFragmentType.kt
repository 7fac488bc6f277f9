package com.quaderel.app.ui.event.booking

import com.quaderel.domain.component.model.ComponentDomainModel

/** Which reservations of the booking component a booking screen lists: accepted or pending ones. */
sealed class BookingFragmentType(@JvmField val component: ComponentDomainModel) {

    class Accepted(component: ComponentDomainModel) : BookingFragmentType(component)

    class Pending(component: ComponentDomainModel) : BookingFragmentType(component)
}
