/*
 * Turns a list of channel responses into database rows, one per response in the same order, each
 * stamped with the component id given to the constructor rather than one from the response.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.bralavo.BralaVoChannelDB
import com.quaderel.data.rest.model.bralavo.BralaVoChannelResponse

internal class GetBralaVoChannelsMapper(
    private val componentId: Int
) : (List<BralaVoChannelResponse>) -> List<BralaVoChannelDB> {

    override fun invoke(channelsResponse: List<BralaVoChannelResponse>): List<BralaVoChannelDB> {
        return channelsResponse.map {
            BralaVoChannelDB(
                id = it.id,
                componentId = componentId,
                name = it.name,
                isDefault = it.isDefault
            )
        }
    }
}
