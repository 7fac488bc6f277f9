package userparams

import com.quaderel.data.rest.model.user.UpdateUserBody

/**
 * The changed profile of the logged-in user, sent as it is.
 */
data class UpdateUserParam(
    @JvmField val body: UpdateUserBody
)
