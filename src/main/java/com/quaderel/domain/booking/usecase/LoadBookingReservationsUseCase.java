/*
 * Loads booking reservations for a request body. The repository's loadReservations Single is
 * flat-mapped through a step object that receives this instance, so the emitted result is whatever
 * Single that step returns for the loaded value. The return type is a raw Single, so callers get
 * no element type check from the compiler.
 */
package com.quaderel.domain.booking.usecase;

import domain.base.ReactiveRequest;

import app.booking.requests.LoadBookingReservationsDomainBody;

import com.quaderel.domain.event.usecase.GetCurrentEventUseCase;

import app.bookings.BooleanSwitchFunction;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.Single;

import reminders.BookingReminderRepository;

import com.quaderel.domain.repository.BookingRepository;

import com.quaderel.domain.base.SchedulersFacade;

public final class LoadBookingReservationsUseCase extends ReactiveRequest {

    public final BookingRepository bookingRepository;
    public final BookingReminderRepository bookingReminderRepository;
    /**
     * A use case held alongside the two repositories; the step can reach all three through the
     * instance it is given.
     */
    public final GetCurrentEventUseCase getCurrentEventUseCase;

    public LoadBookingReservationsUseCase(BookingRepository _bookingRepository,
                                          BookingReminderRepository _bookingReminderRepository,
                                          GetCurrentEventUseCase _getCurrentEventUseCase,
                                          SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.getIoScheduler(), 2);

        this.bookingRepository = _bookingRepository;
        this.bookingReminderRepository = _bookingReminderRepository;
        this.getCurrentEventUseCase = _getCurrentEventUseCase;
    }

    public final Single execute(LoadBookingReservationsDomainBody domainBody) {
        BooleanSwitchFunction switchFunction = new BooleanSwitchFunction(2, new LoadBookingReservationsUseCase$execute$1(this));

        // This step gets only this instance, not domainBody, so it sees the request only through
        // the value loadReservations emits; an error there skips the step.
        return toSingle(new SingleFlatMap(bookingRepository.loadReservations(domainBody), switchFunction));
    }
}
