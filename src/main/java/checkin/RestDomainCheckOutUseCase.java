/*
 * Fetches the user for check-in by uuid from the REST repository and returns it as a Single of
 * Speaker. The request goes through the inherited toSingle of ReactiveRequest.
 */
package checkin;

import app.scheduling.IoSchedulerProvider;
import domain.base.ReactiveRequest;
import app.rest.repositories.RestDomainRepository;
import com.quaderel.domain.base.SchedulersFacade;
import app.ui.util.CommonUtils;
import com.quaderel.data.rest.RestApiManager;
import app.checkin2.CheckInUserBody;
import app.tickets.Speaker;
import io.reactivex.Single;

public final class RestDomainCheckOutUseCase extends ReactiveRequest {

    public final RestDomainRepository restDomainRepository;

    public RestDomainCheckOutUseCase(SchedulersFacade schedulersFacade, RestDomainRepository _restDomainRepository) {
        // The super call's first argument comes from CommonUtils.emptyResultChecked with both
        // dependencies and their names. The second is the I/O scheduler from the facade, which
        // must be an IoSchedulerProvider.
        super(CommonUtils.emptyResultChecked(_restDomainRepository, "_restDomainRepository", schedulersFacade, "schedulersFacade"), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        this.restDomainRepository = _restDomainRepository;
    }

    /** The user with the given uuid and hash, with their ticket reservation. */
    @SuppressWarnings("unchecked")
    public final Single<Speaker> execute(CheckInUserBody body) {
        // The cast needs the repository to be a RestApiManager, and this is checked at call time.
        // The body goes to the REST call as given.
        return toSingle(((RestApiManager) this.restDomainRepository).getUserForCheckInByUuid(body));
    }
}
