/*
 * Converts a PaginatedUsersResponse page into PagedUsersDB through RestModelMapper.toUsersPage,
 * the same conversion the agenda session and event attendee mappers use.
 */
package com.quaderel.data.rest

import app.user.db.PagedUsersDB
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.attendees.PaginatedUsersResponse

internal object GetAttendeesFromComponentMapper : (PaginatedUsersResponse) -> PagedUsersDB {

    override fun invoke(p1: PaginatedUsersResponse): PagedUsersDB =
        RestModelMapper.toUsersPage(response = p1)

}
