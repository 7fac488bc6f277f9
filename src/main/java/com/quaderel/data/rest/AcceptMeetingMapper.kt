/*
 * Maps the meeting returned after accepting a meeting request into the meetings-with-users model,
 * carrying the meeting type over from the accept request body.
 */
package com.quaderel.data.rest

import app.pelravan.AcceptPelraVanMeetingDomainBody
import business.matching.models.PelraVanMeetingsWithUsers
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.pelravan.PelraVanMeetingResponse
import kotlin.jvm.internal.Lambda

internal class AcceptMeetingMapper(
    private val params: AcceptPelraVanMeetingDomainBody
) : Lambda<PelraVanMeetingsWithUsers>(1),
    Function1<PelraVanMeetingResponse, PelraVanMeetingsWithUsers> {

    override fun invoke(
        response: PelraVanMeetingResponse
    ): PelraVanMeetingsWithUsers {
        // The single response is wrapped in a one-element list because toPelraVanMeetings takes a
        // list of meetings.
        val model = listOf(response)

        return RestModelMapper.toPelraVanMeetings(
            model,
            params.type
        )
    }
}
