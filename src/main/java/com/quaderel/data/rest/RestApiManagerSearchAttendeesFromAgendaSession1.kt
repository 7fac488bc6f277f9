/*
 * Maps a paginated users response into a person search result through
 * RestModelMapper.toPersonSearchResult; the declared result type allows null.
 */
package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.attendees.PaginatedUsersResponse
import app.event.domain.PersonsSearchResultDomainModel

internal class RestApiManagerSearchAttendeesFromAgendaSession :
    Function1<PaginatedUsersResponse, PersonsSearchResultDomainModel?> {

    override fun invoke(response: PaginatedUsersResponse): PersonsSearchResultDomainModel? =
        RestModelMapper.toPersonSearchResult(response)

}
