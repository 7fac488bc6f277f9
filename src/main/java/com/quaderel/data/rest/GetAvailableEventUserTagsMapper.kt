/*
 * Converts the profile tag responses to ProfileTagDomainModel values by handing the whole list to
 * RestModelMapper.toProfileTagDomainModels, and nothing is filtered here.
 */
package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.tag.ProfileTagResponse
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel

internal object GetAvailableEventUserTagsMapper : (List<ProfileTagResponse>) -> List<ProfileTagDomainModel> {
    override fun invoke(p1: List<ProfileTagResponse>): List<ProfileTagDomainModel> =
        RestModelMapper.toProfileTagDomainModels(p1)
}
