package com.quaderel.data.rest

import com.quaderel.data.database.model.checkin.PagedCheckInUsersDB
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.attendees.PaginatedCheckInUsersResponse

/**
 * Converts a page of check-in users through the same mapper call as
 * LoadCheckInUsersPageSecondFunction.
 */
internal class LoadCheckInUsersPageFirstFunction :
    Function1<@kotlin.ParameterName(name = "response") PaginatedCheckInUsersResponse, PagedCheckInUsersDB> {

    override fun invoke(response: PaginatedCheckInUsersResponse): PagedCheckInUsersDB {
        return RestModelMapper.toCheckInUsersPage(response)
    }
}
