package reminders;

import booking.BookingReservationDomainModel;

import com.quaderel.domain.event.model.EventDomainModel;

/** Reminders of booking reservations; implemented by AgendaSessionReminderRepository. */
public interface BookingReminderRepository {

    void scheduleBookingReminder(EventDomainModel event, BookingReservationDomainModel reservation);
}
