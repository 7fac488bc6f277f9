/*
 * Passes a paginated check-in users response to RestModelMapper.toCheckInUsersPage and returns the
 * resulting PagedCheckInUsers unchanged, exactly as the second-page function does.
 */
package com.quaderel.data.rest

import app.checkin.PagedCheckInUsers
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.attendees.PaginatedCheckInUsersResponse

internal class LoadCheckInUsersPageFirstFunction :
    Function1<@kotlin.ParameterName(name = "response") PaginatedCheckInUsersResponse, PagedCheckInUsers> {

    override fun invoke(response: PaginatedCheckInUsersResponse): PagedCheckInUsers {
        return RestModelMapper.toCheckInUsersPage(response)
    }
}
