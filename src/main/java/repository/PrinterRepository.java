package repository;

import com.quaderel.domain.tickets.model.EventTicketReservationDomainModel;
import com.quaderel.domain.user.UserDomainModel;

import io.reactivex.Single;

/**
 * The badge printer: prints a checked-in user's badge or a test badge; each emits true once
 * printed.
 */
public interface PrinterRepository {

    Single<Boolean> printEventTicket(UserDomainModel user, EventTicketReservationDomainModel eventTicket);

    Single<Boolean> printTestBadge(int eventId);
}
