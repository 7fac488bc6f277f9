/*
 * Cancels a booking reservation and reports a Boolean. execute starts the repository's
 * cancelReservation for the body and maps its success value through a step object that holds this
 * instance and the body. A failed cancellation skips the step and fails the returned Single.
 */
package com.quaderel.domain.booking.usecase;

import io.reactivex.Single;
import domain.base.ReactiveRequest;

import app.booking.requests.CancelBookingReservationDomainBody;

import app.bookings.BooleanSwitchFunction;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.single.SingleMap;

import reminders.BookingReminderRepository;

import com.quaderel.domain.repository.BookingRepository;

import com.quaderel.domain.base.SchedulersFacade;

public final class CancelBookingReservationUseCase extends ReactiveRequest {

    public final BookingRepository bookingRepository;
    public final BookingReminderRepository bookingReminderRepository;

    public CancelBookingReservationUseCase(BookingRepository _bookingRepository,
                                           BookingReminderRepository _bookingReminderRepository,
                                           SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.getIoScheduler(), 2);

        this.bookingRepository = _bookingRepository;
        this.bookingReminderRepository = _bookingReminderRepository;
    }

    public final Single<Boolean> execute(CancelBookingReservationDomainBody domainBody) {
        // The step is used by a map, not a flat-map, so it must compute its result directly from
        // the cancellation value; a throw there becomes an error of the returned Single.
        BooleanSwitchFunction switchFunction = new BooleanSwitchFunction(1, new CancelBookingReservationUseCase$execute$1(this, domainBody));

        return toSingle(new SingleMap(bookingRepository.cancelReservation(domainBody), switchFunction));
    }
}
