package profile

import com.quaderel.domain.user.UserDomainModel

/**
 * The logged-in user's changed profile; userTagIds is null when the tags are left as they are.
 */
data class UpdateMyProfileParams(
    @JvmField val user: UserDomainModel,
    @JvmField val userTagIds: List<Int>?
)
