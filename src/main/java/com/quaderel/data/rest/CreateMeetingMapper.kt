/*
 * Maps the created meeting into the meetings-with-users model, taking the meeting type from the
 * create request body.
 */
package com.quaderel.data.rest

import app.pelravan.CreatePelraVanMeetingDomainBody
import business.matching.models.PelraVanMeetingsWithUsers
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.pelravan.PelraVanMeetingResponse
import kotlin.jvm.internal.Lambda

internal class CreateMeetingMapper(
    private val params: CreatePelraVanMeetingDomainBody
) : Lambda<PelraVanMeetingsWithUsers>(1),
    Function1<PelraVanMeetingResponse, PelraVanMeetingsWithUsers> {

    /**
     * The single meeting is wrapped in a one-element list because toPelraVanMeetings takes a list.
     */
    override fun invoke(pelraVanMeeting: PelraVanMeetingResponse): PelraVanMeetingsWithUsers =
        RestModelMapper.toPelraVanMeetings(
            listOf(pelraVanMeeting),
            params.type
        )
}
