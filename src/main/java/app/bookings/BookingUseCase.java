/*
 * Creates a booking reservation through BookingRepository.createReservation and hands the call to
 * the inherited toSingle, using the main-thread scheduler and the IO scheduler taken from the
 * facade.
 */
package app.bookings;

import app.scheduling.IoSchedulerProvider;
import kotlin.jvm.internal.Intrinsics;
import domain.base.ReactiveRequest;
import io.reactivex.Single;
import app.booking.requests.CreateBookingReservationDomainBody;
import com.quaderel.domain.repository.BookingRepository;
import com.quaderel.domain.base.SchedulersFacade;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class BookingUseCase extends ReactiveRequest {

    public final BookingRepository bookingRepository;

    public BookingUseCase(final BookingRepository _bookingRepository, final SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(_bookingRepository, "_bookingRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.bookingRepository = _bookingRepository;
    }

    /**
     * The body goes to the repository unchanged; the result is typed Object, so callers get no
     * typed value from the reservation.
     */
    public final Single<Object> createReservation(CreateBookingReservationDomainBody body) {
        return toSingle(this.bookingRepository.createReservation(body));
    }
}
