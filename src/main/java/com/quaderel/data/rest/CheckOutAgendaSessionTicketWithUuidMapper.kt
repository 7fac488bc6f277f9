package com.quaderel.data.rest

import com.quaderel.data.database.model.checkin.CheckInUserDB
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.user.UserEventCheckInResponse
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to RestModelMapper.toCheckInUserDB, arity one. Name and signature strings
 * must match that method exactly.
 */
internal class CheckOutAgendaSessionTicketWithUuidMapper :
    FunctionReferenceImpl(
        1,
        RestModelMapper,
        RestModelMapper::class.java,
        "toCheckInUserDB",
        "toCheckInUserDB(Lcom/quaderel/data/rest/model/user/UserEventCheckInResponse;)Lcom/quaderel/data/database/model/checkin/CheckInUserDB;",
        0
    ),
    Function1<UserEventCheckInResponse, CheckInUserDB> {
    /**
     * Check-out reuses the check-in mapping.
     */
    override fun invoke(response: UserEventCheckInResponse): CheckInUserDB =
        (receiver as RestModelMapper).toCheckInUserDB(response)
}
