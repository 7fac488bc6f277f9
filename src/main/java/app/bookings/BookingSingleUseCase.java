/*
 * Wraps BookingRepository.observeAcceptedReservations for one event component in the
 * ReactiveRequest base, so callers get the changing day-grouped list of accepted reservations
 * through the inherited scheduleObservable. Construction needs the repository and a
 * SchedulersFacade that is also an IoSchedulerProvider.
 */
package app.bookings;

import app.scheduling.IoSchedulerProvider;
import kotlin.jvm.internal.Intrinsics;
import domain.base.ReactiveRequest;
import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.List;
import io.reactivex.Observable;
import eventcomponents.EventComponentDomainBody;
import booking.BookingDayWithReservationsDomainModel;
import com.quaderel.domain.repository.BookingRepository;
import com.quaderel.domain.base.SchedulersFacade;

public final class BookingSingleUseCase extends ReactiveRequest {

    public final BookingRepository bookingRepository;

    public BookingSingleUseCase(final BookingRepository _bookingRepository, final SchedulersFacade schedulersFacade) {
        // super must run first, so the facade is cast and its IO scheduler read before the null
        // checks: a facade of another type throws ClassCastException, and a null one throws
        // NullPointerException at getIoScheduler.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 0);
        Intrinsics.checkNotNullParameter(_bookingRepository, "_bookingRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.bookingRepository = _bookingRepository;
    }

    /** The component's accepted reservations, grouped by day, as they change. */
    public final Observable<List<BookingDayWithReservationsDomainModel>> execute(EventComponentDomainBody body) {
        return scheduleObservable(this.bookingRepository.observeAcceptedReservations(body));
    }
}
