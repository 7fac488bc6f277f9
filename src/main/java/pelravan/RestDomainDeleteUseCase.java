/*
 * Reports joining a video call through the REST repository and returns a Single<Boolean> built by
 * toSingle. The first scheduler comes from CommonUtils.checkParametersAndGetScheduler, which gets
 * both constructor arguments with their names; the second is the IO scheduler.
 */
package pelravan;

import app.pelravan.JoinPelraVanVideoCallDomainBody;
import app.scheduling.IoSchedulerProvider;
import com.quaderel.data.rest.RestApiManager;
import io.reactivex.Single;
import app.ui.util.CommonUtils;
import domain.base.ReactiveRequest;
import com.quaderel.domain.base.SchedulersFacade;
import app.rest.repositories.RestDomainRepository;

public final class RestDomainDeleteUseCase extends ReactiveRequest {

    public final RestDomainRepository restDomainRepository;

    public RestDomainDeleteUseCase(SchedulersFacade schedulersFacade, RestDomainRepository restDomainRepository) {
        // Arguments are evaluated left to right, so the parameter check runs before the facade
        // cast and before the field is set.
        super(CommonUtils.checkParametersAndGetScheduler(restDomainRepository, "_restDomainRepository", schedulersFacade, "schedulersFacade"), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);

        this.restDomainRepository = restDomainRepository;
    }

    /** Tells the server the user joined a video call with the other participant of a meeting. */
    public final Single<Boolean> execute(JoinPelraVanVideoCallDomainBody body) {
        // The repository must be a RestApiManager, or this cast throws ClassCastException when
        // execute is called rather than at construction.
        return toSingle(((RestApiManager) this.restDomainRepository).joinPelraVanVideoCall(body));
    }
}
