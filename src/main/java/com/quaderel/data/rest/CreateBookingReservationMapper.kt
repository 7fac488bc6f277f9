package com.quaderel.data.rest

import com.quaderel.data.database.model.booking.BookingReservationDB
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.booking.BookingReservationResponse
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to RestModelMapper.toBookingReservationDB, arity one. The name and signature
 * strings must equal the target method's declaration, or reflection fails.
 */
internal class CreateBookingReservationMapper :
    FunctionReferenceImpl(
        1,
        RestModelMapper,
        RestModelMapper::class.java,
        "toBookingReservationDB",
        "toBookingReservationDB(Lcom/quaderel/data/rest/model/booking/BookingReservationResponse;)Lcom/quaderel/data/database/model/booking/BookingReservationDB;",
        0
    ),
    Function1<BookingReservationResponse, BookingReservationDB> {
    /**
     * The receiver is the RestModelMapper object given above.
     */
    override fun invoke(response: BookingReservationResponse): BookingReservationDB =
        (receiver as RestModelMapper).toBookingReservationDB(response)
}
