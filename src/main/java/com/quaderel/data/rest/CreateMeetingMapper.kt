package com.quaderel.data.rest

import app.pelravan.CreatePelraVanMeetingDomainBody
import com.quaderel.data.database.model.pelravan.PelraVanMeetingsInsertModel
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.pelravan.PelraVanMeetingResponse
import kotlin.jvm.internal.Lambda

/**
 * The meeting type comes from the create request, not the response.
 */
internal class CreateMeetingMapper(
    private val params: CreatePelraVanMeetingDomainBody
) : Lambda<PelraVanMeetingsInsertModel>(1),
    Function1<PelraVanMeetingResponse, PelraVanMeetingsInsertModel> {

    /**
     * The response goes through a_2.o before mapping.
     */
    override fun invoke(pelraVanMeeting: PelraVanMeetingResponse): PelraVanMeetingsInsertModel =
        RestModelMapper.toPelraVanMeetings(
            io.fotoapparat.selector.a_2.o(pelraVanMeeting),
            params.type
        )
}
