/*
 * Wraps BookingRepository.observePendingReservations for one event component in the
 * ReactiveRequest base, so callers get the changing list of pending reservations through the
 * inherited scheduleObservable. Construction needs the repository and a SchedulersFacade that is
 * also an IoSchedulerProvider.
 */
package app.bookings;

import app.scheduling.IoSchedulerProvider;
import kotlin.jvm.internal.Intrinsics;
import domain.base.ReactiveRequest;
import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.List;
import io.reactivex.Observable;
import eventcomponents.EventComponentDomainBody;
import booking.BookingReservationDomainModel;
import com.quaderel.domain.repository.BookingRepository;
import com.quaderel.domain.base.SchedulersFacade;

public final class BookingCompletableUseCase extends ReactiveRequest {

    public final BookingRepository bookingRepository;

    public BookingCompletableUseCase(final BookingRepository _bookingRepository, final SchedulersFacade schedulersFacade) {
        // super must run first, so the facade is cast to IoSchedulerProvider before the null
        // checks below: a facade of another type throws ClassCastException, and a null one throws
        // NullPointerException at getIoScheduler.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 0);
        Intrinsics.checkNotNullParameter(_bookingRepository, "_bookingRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.bookingRepository = _bookingRepository;
    }

    /** The component's reservations not yet accepted, as they change. */
    public final Observable<List<BookingReservationDomainModel>> execute(EventComponentDomainBody body) {
        // The repository's stream goes to scheduleObservable unchanged; nothing here filters or
        // maps the reservations.
        return scheduleObservable(this.bookingRepository.observePendingReservations(body));
    }
}
