/*
 * Reads the current event and, in a map over it, schedules one reminder for each reservation in
 * the captured list, passing the event's value. Nothing runs until the returned Single is
 * subscribed. If the event read fails, no reminder is scheduled.
 */
package com.quaderel.domain.booking.usecase;

import booking.BookingReservationDomainModel;

import com.quaderel.domain.event.model.EventDomainModel;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;

/**
 * Follow-up of LoadBookingReservationsUseCase.execute: schedules a reminder of each loaded
 * reservation in the current event, then gives true (BookingViewModel's callback takes a Boolean).
 */
public final class LoadBookingReservationsUseCase$execute$1 implements Function1<List<BookingReservationDomainModel>, SingleSource> {
    public final LoadBookingReservationsUseCase this$0;

    public LoadBookingReservationsUseCase$execute$1(LoadBookingReservationsUseCase useCase) {
        this.this$0 = useCase;
    }

    @Override
    public SingleSource invoke(List<BookingReservationDomainModel> reservations) {
        return Single.wrap(this$0.getCurrentEventUseCase.execute().map(event -> {
            for (BookingReservationDomainModel reservation : reservations) {
                // Every reservation is paired with the same event value. An empty list schedules
                // nothing and still yields true.
                this$0.bookingReminderRepository.scheduleBookingReminder(event.value, reservation);
            }
            return Boolean.TRUE;
        }));
    }
}
