/*
 * Pairs each profile tag with the event from the constructor's list whose id equals the tag's
 * eventId, keeping tag order.
 */
package com.quaderel.data.rest

import app.editprofile.ProfileTagWithEvent

import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel

internal class GetAvailableEventUserTagsWithEventsMapper(
    private val events: List<EventDomainModel>
) : (List<ProfileTagDomainModel>) -> List<ProfileTagWithEvent> {

    override fun invoke(p1: List<ProfileTagDomainModel>): List<ProfileTagWithEvent> {
        // Tags without a matching event are dropped, so tags for events 1 and 3 checked against
        // events [1, 2] yield one pair.
        return arrayListOf<ProfileTagWithEvent>().also { list ->
            p1.forEach { tag ->
                events.firstOrNull { tag.eventId == it.id }?.also { event ->
                    list.add(ProfileTagWithEvent(tag, event))
                }
            }
        }
    }

}
