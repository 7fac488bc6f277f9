package checkin2

import com.quaderel.domain.user.UserDomainModel

/** A partial update of a check-in row: the user, the checked-in state or the section initials. */
sealed class UserCheckInUpdatePayload

class UserUpdatePayload(@JvmField val user: UserDomainModel) : UserCheckInUpdatePayload()

class CheckedInUpdatePayload(@JvmField val checkedIn: Boolean) : UserCheckInUpdatePayload()

class InitialsUpdatePayload(@JvmField val hasSection: Boolean, @JvmField val initials: String) :
    UserCheckInUpdatePayload()
