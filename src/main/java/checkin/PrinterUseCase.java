/*
 * Prints the badge for a user and their event ticket reservation through the printer repository,
 * then returns the boolean result as a Single. The repository stream is wrapped by the inherited
 * toSingle of ReactiveRequest, which holds the main-thread and I/O schedulers.
 */
package checkin;

import app.scheduling.IoSchedulerProvider;
import kotlin.jvm.internal.Intrinsics;
import domain.base.ReactiveRequest;
import repository.PrinterRepository;
import com.quaderel.domain.base.SchedulersFacade;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.quaderel.domain.user.UserDomainModel;
import com.quaderel.domain.tickets.model.EventTicketReservationDomainModel;
import io.reactivex.Single;

public final class PrinterUseCase extends ReactiveRequest {

    public final PrinterRepository printerRepository;

    public PrinterUseCase(PrinterRepository _printerRepository, SchedulersFacade schedulersFacade) {
        // The facade must be an IoSchedulerProvider, and it is cast before the null checks run. A
        // wrong type throws ClassCastException, and a null facade throws NullPointerException
        // first.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(_printerRepository, "_printerRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.printerRepository = _printerRepository;
    }

    /** Prints the badge of the user who holds the reservation. */
    @SuppressWarnings("unchecked")
    public final Single<Boolean> execute(UserDomainModel user, EventTicketReservationDomainModel eventTicketReservation) {
        // The user and reservation are passed as given, with no null check here. Unlike the
        // check-in use cases, the repository is called through its declared type, with no cast.
        return toSingle(this.printerRepository.printEventTicket(user, eventTicketReservation));
    }
}
