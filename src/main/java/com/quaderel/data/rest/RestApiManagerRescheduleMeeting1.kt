package com.quaderel.data.rest

import app.pelravan.ReschedulePelraVanMeetingDomainBody
import com.quaderel.data.database.model.pelravan.PelraVanMeetingDB
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.pelravan.PelraVanMeetingResponse

/**
 * Rescheduling returns the updated meeting wrapped in a list, tagged with the reschedule request's
 * type.
 */
internal class RestApiManagerRescheduleMeeting(
    private val rescheduleRequest: ReschedulePelraVanMeetingDomainBody
) : Function1<PelraVanMeetingResponse, List<PelraVanMeetingDB>> {

    override fun invoke(
        response: PelraVanMeetingResponse
    ): List<PelraVanMeetingDB> {
        // The single response goes through the list mapper, using the request's type rather than
        // one from the server.
        return RestModelMapper.toPelraVanMeetings(listOf(response), rescheduleRequest.type)
    }

}
