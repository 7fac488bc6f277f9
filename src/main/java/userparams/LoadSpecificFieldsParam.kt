package userparams

import userfields.UserSpecificFieldsRequest

/**
 * Which user's event-specific fields to load.
 */
data class LoadSpecificFieldsParam(
    @JvmField val request: UserSpecificFieldsRequest
)
