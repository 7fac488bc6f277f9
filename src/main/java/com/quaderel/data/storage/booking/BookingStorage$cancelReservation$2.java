/*
 * Returns the cancel result unchanged; one shared INSTANCE serves every call because it holds no
 * state.
 */
package com.quaderel.data.storage.booking;

import kotlin.jvm.functions.Function1;

/** Passes the server's answer on. */
public final class BookingStorage$cancelReservation$2 implements Function1<Boolean, Boolean> {
    public static final BookingStorage$cancelReservation$2 INSTANCE = new BookingStorage$cancelReservation$2();

    @Override
    public Boolean invoke(Boolean cancelled) {
        return cancelled;
    }
}
