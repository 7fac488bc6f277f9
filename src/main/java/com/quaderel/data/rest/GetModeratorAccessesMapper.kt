package com.quaderel.data.rest

import com.quaderel.data.database.model.moderator.ModeratorAccessesDB
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.moderator.ModeratorAccessesResponse

internal class GetModeratorAccessesMapper : (ModeratorAccessesResponse) -> ModeratorAccessesDB {

    override fun invoke(response: ModeratorAccessesResponse): ModeratorAccessesDB {
        // Both lists are mapped independently; either may be empty.
        return ModeratorAccessesDB(
            bravano = RestModelMapper.toExhibitorDBs(response.bravano),
            speakers = RestModelMapper.toSpeakerDBs(response.speakers)
        )

    }

}
