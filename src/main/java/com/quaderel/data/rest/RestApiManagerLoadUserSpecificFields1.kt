/*
 * Builds one user-specific fields row, taking event and user identity from the request passed at
 * construction rather than from the response.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.user.UserSpecificFieldsDB
import com.quaderel.data.rest.model.user.UserSpecificFieldsRootResponse
import userfields.UserSpecificFieldsRequest

internal class RestApiManagerLoadUserSpecificFields(
    private val request: UserSpecificFieldsRequest
):
    Function1<UserSpecificFieldsRootResponse, UserSpecificFieldsDB?> {

    /**
     * Fields become a name-to-value map, and when two share a name the later wins; a row is always
     * built despite the nullable result type.
     */
    override fun invoke(response: UserSpecificFieldsRootResponse): UserSpecificFieldsDB? =
        UserSpecificFieldsDB(
            eventId = request.eventId,
            userId = request.userUuid,
            specificFields = response.fields.associate { it.name to it.value }
        )

}
