/*
 * Wraps the single meeting response in a one-item list for RestModelMapper.toPelraVanMeetings. The
 * meeting type comes from the rejection request given at construction, not from anything in the
 * response.
 */
package com.quaderel.data.rest

import app.pelravan.RejectPelraVanMeetingDomainBody
import business.matching.models.PelraVanMeetingsWithUsers
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.pelravan.PelraVanMeetingResponse

internal class RestApiManagerRejectMeeting(
    private val rejectionRequest: RejectPelraVanMeetingDomainBody
) : Function1<PelraVanMeetingResponse, PelraVanMeetingsWithUsers> {

    override fun invoke(
        response: PelraVanMeetingResponse
    ): PelraVanMeetingsWithUsers {
        return RestModelMapper.toPelraVanMeetings(listOf(response), rejectionRequest.type)
    }

}
