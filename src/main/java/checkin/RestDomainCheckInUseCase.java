/*
 * Fetches the user for check-in by ticket reservation from the REST repository and returns it as a
 * Single of Speaker, wrapped by the inherited toSingle of ReactiveRequest.
 */
package checkin;

import app.scheduling.IoSchedulerProvider;
import domain.base.ReactiveRequest;
import app.rest.repositories.RestDomainRepository;
import com.quaderel.domain.base.SchedulersFacade;
import app.ui.util.CommonUtils;
import com.quaderel.data.rest.RestApiManager;
import app.checkin2.CheckInTicketReservationBody;
import app.tickets.Speaker;
import io.reactivex.Single;

public final class RestDomainCheckInUseCase extends ReactiveRequest {

    public final RestDomainRepository restDomainRepository;

    public RestDomainCheckInUseCase(SchedulersFacade schedulersFacade, RestDomainRepository _restDomainRepository) {
        // The first super argument is whatever CommonUtils.emptyResultChecked returns for both
        // dependencies and their names. The main-thread scheduler fills this slot in the other use
        // cases. The facade must be an IoSchedulerProvider. No Intrinsics checks follow.
        super(CommonUtils.emptyResultChecked(_restDomainRepository, "_restDomainRepository", schedulersFacade, "schedulersFacade"), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        this.restDomainRepository = _restDomainRepository;
    }

    /** The user who holds the ticket reservation, with the reservation. */
    @SuppressWarnings("unchecked")
    public final Single<Speaker> execute(CheckInTicketReservationBody body) {
        // The repository must be a RestApiManager, or the cast throws ClassCastException when
        // execute runs. The body is passed unchanged.
        return toSingle(((RestApiManager) this.restDomainRepository).getUserForCheckInByTicket(body));
    }
}
