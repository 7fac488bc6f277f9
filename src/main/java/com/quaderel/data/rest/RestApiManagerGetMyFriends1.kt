package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.attendees.PaginatedUsersResponse

/**
 * Hands the whole paged response to RestModelMapper.toUsersPage; the result is typed Any, so
 * callers must cast.
 */
class RestApiManagerGetMyFriends1 : Function1<PaginatedUsersResponse, Any> {
  override fun invoke(p1: PaginatedUsersResponse): Any = RestModelMapper.toUsersPage(p1)
}
