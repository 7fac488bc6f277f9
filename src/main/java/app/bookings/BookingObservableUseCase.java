/*
 * Returns, for one event component, the bookable days with their free slots from
 * BookingRepository.getAvailableSessionSlots, passed through the inherited toSingle so callers get
 * a Single rather than a stream.
 */
package app.bookings;

import app.scheduling.IoSchedulerProvider;
import kotlin.jvm.internal.Intrinsics;
import domain.base.ReactiveRequest;
import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.List;
import io.reactivex.Single;
import eventcomponents.EventComponentDomainBody;
import booking.BookingDayWithSlotsDomainModel;
import com.quaderel.domain.repository.BookingRepository;
import com.quaderel.domain.base.SchedulersFacade;

public final class BookingObservableUseCase extends ReactiveRequest {

    public final BookingRepository bookingRepository;

    public BookingObservableUseCase(final BookingRepository _bookingRepository, final SchedulersFacade schedulersFacade) {
        // The facade is cast to IoSchedulerProvider inside the super call, before the null checks,
        // so a facade of another type throws ClassCastException before checkNotNullParameter can
        // report it.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(_bookingRepository, "_bookingRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.bookingRepository = _bookingRepository;
    }

    /** The component's bookable days with their free slots. */
    public final Single<List<BookingDayWithSlotsDomainModel>> execute(EventComponentDomainBody body) {
        return toSingle(this.bookingRepository.getAvailableSessionSlots(body));
    }
}
