/*
 * Sealed hierarchy that selects which consent set to work with, either system-wide or tied to an
 * event.
 */
package com.quaderel.data.rest.model.consent

import com.quaderel.domain.consent.model.ConsentDomainModel

sealed class ConsentsType {
    object SystemConsents : ConsentsType()
    data class EventUserConsents(val eventId : Int) : ConsentsType()
    /**
     * Pairs the event id with a list of consent domain models that are already at hand.
     */
    data class PrefetchedEventUserConsents(val eventId : Int, val consents: List<ConsentDomainModel>) : ConsentsType()
}
