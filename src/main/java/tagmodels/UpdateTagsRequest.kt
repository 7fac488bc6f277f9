package tagmodels

import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel

/** The tags the user picked for an event, to be saved in the user's profile. */
data class UpdateTagsRequest(
    @JvmField val eventId: Int,
    @JvmField val tags: List<ProfileTagDomainModel>
)
