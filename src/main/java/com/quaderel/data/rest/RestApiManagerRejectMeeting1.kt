package com.quaderel.data.rest

import app.pelravan.RejectPelraVanMeetingDomainBody
import com.quaderel.data.database.model.pelravan.PelraVanMeetingDB
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.pelravan.PelraVanMeetingResponse

/**
 * Rejection returns the updated meeting as a one-element list, tagged with the request's type.
 */
internal class RestApiManagerRejectMeeting(
    private val rejectionRequest: RejectPelraVanMeetingDomainBody
) : Function1<PelraVanMeetingResponse, List<PelraVanMeetingDB>> {

    override fun invoke(
        response: PelraVanMeetingResponse
    ): List<PelraVanMeetingDB> {
        // Wrapped in listOf so the shared list mapper can be reused for a single meeting.
        return RestModelMapper.toPelraVanMeetings(listOf(response), rejectionRequest.type)
    }

}
