/*
 * Maps the cancel call's result to true and ignores its value. An error from the cancel call never
 * reaches this step, so true appears only after success.
 */
package com.quaderel.domain.booking.usecase;

import app.booking.requests.CancelBookingReservationDomainBody;

import kotlin.jvm.functions.Function1;

/**
 * Follow-up of CancelBookingReservationUseCase.execute: answers true once the reservation in
 * domainBody has been cancelled.
 */
public final class CancelBookingReservationUseCase$execute$1 implements Function1<Object, Boolean> {
    public final CancelBookingReservationUseCase this$0;
    public final CancelBookingReservationDomainBody $domainBody;

    public CancelBookingReservationUseCase$execute$1(CancelBookingReservationUseCase useCase, CancelBookingReservationDomainBody domainBody) {
        this.this$0 = useCase;
        this.$domainBody = domainBody;
    }

    @Override
    public Boolean invoke(Object cancelled) {
        // The answer does not depend on the received value or on the captured body.
        return Boolean.TRUE;
    }
}
