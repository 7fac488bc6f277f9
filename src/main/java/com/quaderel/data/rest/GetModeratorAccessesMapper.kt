/*
 * Builds ModeratorAccesses from the response, converting its bravano list to exhibitor rows and
 * its speakers list to speaker rows through RestModelMapper, passed in that order.
 */
package com.quaderel.data.rest

import app.event.moderator.ModeratorAccesses
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.moderator.ModeratorAccessesResponse

internal class GetModeratorAccessesMapper : (ModeratorAccessesResponse) -> ModeratorAccesses {

    override fun invoke(response: ModeratorAccessesResponse): ModeratorAccesses {
        return ModeratorAccesses(
            RestModelMapper.toExhibitorDBs(response.bravano),
            RestModelMapper.toSpeakerDBs(response.speakers)
        )

    }

}
