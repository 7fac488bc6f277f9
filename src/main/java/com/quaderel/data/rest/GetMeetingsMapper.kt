/*
 * Merges outgoing and incoming meeting invitations into one list and hands it, with the meeting
 * type from the constructor's body, to RestModelMapper.toPelraVanMeetings.
 */
package com.quaderel.data.rest

import app.pelravan.LoadPelraVanMeetingsDomainBody
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.pelravan.PelraVanInvitationsResponse
import com.quaderel.data.rest.model.pelravan.PelraVanMeetingResponse

internal class GetMeetingsMapper(private  val body: LoadPelraVanMeetingsDomainBody) : (PelraVanInvitationsResponse) -> Any {

    override fun invoke(meetingsResponse: PelraVanInvitationsResponse): Any {
        val meetingsMapper = ArrayList<PelraVanMeetingResponse>()
        val ingoingFiltered = ArrayList<PelraVanMeetingResponse>()
        // declined incoming invitations are left out
        meetingsResponse.ingoing.forEach{
            // The match is an exact, case-sensitive string comparison.
            if (it.status != "declined")
                ingoingFiltered.add(it)
        }
        // Outgoing meetings come first and are not filtered by status, then the kept incoming ones
        // follow, each group in response order.
        meetingsMapper.addAll(meetingsResponse.outgoing)
        meetingsMapper.addAll(ingoingFiltered)


        return RestModelMapper.toPelraVanMeetings(meetingsMapper, body.pelraVanType)
    }
}
