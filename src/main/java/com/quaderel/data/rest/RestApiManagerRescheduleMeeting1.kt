/*
 * Puts the one meeting response into a single-item list and maps it with
 * RestModelMapper.toPelraVanMeetings. The type passed along is read from the reschedule request
 * held since construction.
 */
package com.quaderel.data.rest

import app.pelravan.ReschedulePelraVanMeetingDomainBody
import business.matching.models.PelraVanMeetingsWithUsers
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.pelravan.PelraVanMeetingResponse

internal class RestApiManagerRescheduleMeeting(
    private val rescheduleRequest: ReschedulePelraVanMeetingDomainBody
) : Function1<PelraVanMeetingResponse, PelraVanMeetingsWithUsers> {

    override fun invoke(
        response: PelraVanMeetingResponse
    ): PelraVanMeetingsWithUsers {
        return RestModelMapper.toPelraVanMeetings(listOf(response), rescheduleRequest.type)
    }

}
