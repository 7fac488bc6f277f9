/*
 * Casts the raw result to a list of ProfileTagResponse and returns the list that
 * RestModelMapper.toUserTagDBs builds from it.
 */
package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.tag.ProfileTagResponse

internal class GetUserTagsFromEventMapper : (Any) -> List<*> {

    override fun invoke(item: Any): List<*> {
        return RestModelMapper.toUserTagDBs(item as List<ProfileTagResponse>)
    }
}
