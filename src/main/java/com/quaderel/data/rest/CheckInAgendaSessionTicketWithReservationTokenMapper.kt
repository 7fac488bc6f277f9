/*
 * Turns the user check-in response to an agenda-session check-in by reservation token into a
 * check-in user record, as a stateless one-argument function.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.checkin.CheckInUserDB
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.user.UserEventCheckInResponse

/** Hands the answer to RestModelMapper.toCheckInUserDB. */
internal class CheckInAgendaSessionTicketWithReservationTokenMapper :
    Function1<UserEventCheckInResponse, CheckInUserDB> {
    override fun invoke(response: UserEventCheckInResponse): CheckInUserDB =
        RestModelMapper.toCheckInUserDB(response)
}
