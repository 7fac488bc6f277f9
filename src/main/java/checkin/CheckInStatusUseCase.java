/*
 * Checks a user in to an agenda session ticket, choosing the storage call from the runtime type of
 * the request body. A reservation-token body and a uuid-and-event body each go to their own
 * CheckInStorage method. The chosen stream is then wrapped once by the inherited toSingle of
 * ReactiveRequest, which holds the main-thread and I/O schedulers.
 */
package checkin;

import app.checkin2.CheckInEventBody;
import app.checkin2.CheckInTicketReservationWithAgendaBody;
import app.checkin2.CheckInUserWithEventBody;
import app.scheduling.IoSchedulerProvider;
import com.quaderel.domain.repository.CheckInDataSource;
import kotlin.jvm.internal.Intrinsics;
import com.quaderel.data.storage.checkin.CheckInStorage;
import domain.base.ReactiveRequest;
import kotlin.NoWhenBranchMatchedException;
import com.quaderel.domain.base.SchedulersFacade;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.quaderel.domain.user.UserDomainModel;
import io.reactivex.Single;

public final class CheckInStatusUseCase extends ReactiveRequest {

    public final CheckInDataSource checkInRepository;

    public CheckInStatusUseCase(CheckInDataSource _checkInRepository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(_checkInRepository, "_checkInRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.checkInRepository = _checkInRepository;
    }

    @SuppressWarnings("unchecked")
    public final Single<UserDomainModel> executeCheckIn(CheckInEventBody body) {
        // Declared raw so that the result of either storage call can be held before one shared
        // toSingle wraps it.
        Single singleCheckInAgendaSessionTicketWithUuid;
        CheckInDataSource checkInRepository = this.checkInRepository;
        if (body instanceof CheckInTicketReservationWithAgendaBody) {
            singleCheckInAgendaSessionTicketWithUuid = ((CheckInStorage) checkInRepository).checkInAgendaSessionTicketWithReservationToken((CheckInTicketReservationWithAgendaBody) body);
        } else {
            if (!(body instanceof CheckInUserWithEventBody)) {
                // Any other CheckInEventBody type ends here with NoWhenBranchMatchedException and
                // reaches no storage call. A null body does too, because instanceof is false for
                // null.
                throw new NoWhenBranchMatchedException();
            }
            singleCheckInAgendaSessionTicketWithUuid = ((CheckInStorage) checkInRepository).checkInAgendaSessionTicketWithUuid((CheckInUserWithEventBody) body);
        }
        // The raw Single is passed on, and the unchecked conversion to Single of UserDomainModel
        // is what the SuppressWarnings annotation covers.
        return toSingle(singleCheckInAgendaSessionTicketWithUuid);
    }
}
