/*
 * Sends an event-ticket request through check-in storage and returns the resulting Speaker as a
 * Single. The body's runtime type picks either the reservation-token call or the uuid call, and
 * the chosen stream goes through the inherited toSingle of ReactiveRequest, which holds the
 * main-thread and I/O schedulers.
 */
package checkin;

import app.checkin2.CheckInEventIdBody;
import app.checkin2.CheckInTicketReservationBody;
import app.checkin2.CheckInUserBody;
import app.scheduling.IoSchedulerProvider;
import com.quaderel.domain.repository.CheckInDataSource;
import kotlin.jvm.internal.Intrinsics;
import com.quaderel.data.storage.checkin.CheckInStorage;
import domain.base.ReactiveRequest;
import kotlin.NoWhenBranchMatchedException;
import com.quaderel.domain.base.SchedulersFacade;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.tickets.Speaker;
import io.reactivex.Single;

public final class CheckInUpdateUseCase extends ReactiveRequest {

    public final CheckInDataSource checkInRepository;

    public CheckInUpdateUseCase(CheckInDataSource _checkInRepository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(_checkInRepository, "_checkInRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.checkInRepository = _checkInRepository;
    }

    @SuppressWarnings("unchecked")
    public final Single<Speaker> executeCheckOut(CheckInEventIdBody body) {
        // Declared raw so that either storage result can be held before the single shared toSingle
        // call.
        Single singleCheckInEventTicketWithUuid;
        CheckInDataSource checkInRepository = this.checkInRepository;
        if (body instanceof CheckInTicketReservationBody) {
            singleCheckInEventTicketWithUuid = ((CheckInStorage) checkInRepository).checkInEventTicketWithReservationToken((CheckInTicketReservationBody) body);
        } else {
            if (!(body instanceof CheckInUserBody)) {
                // A body of any other type throws NoWhenBranchMatchedException without touching
                // storage. This includes null, because both instanceof tests fail for it.
                throw new NoWhenBranchMatchedException();
            }
            singleCheckInEventTicketWithUuid = ((CheckInStorage) checkInRepository).checkInEventTicketWithUuid((CheckInUserBody) body);
        }
        // The repository must be a CheckInStorage in both branches, or the cast throws
        // ClassCastException.
        return toSingle(singleCheckInEventTicketWithUuid);
    }
}
