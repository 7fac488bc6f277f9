/*
 * Fetches meeting time suggestions through the REST repository and returns them after the base
 * class's applySchedulers. The first scheduler comes from
 * CommonUtils.checkParametersAndGetScheduler, given both constructor arguments with their names;
 * the second is the IO scheduler.
 */
package pelravan;

import app.scheduling.IoSchedulerProvider;
import app.ui.util.CommonUtils;
import domain.base.ReactiveRequest;
import com.quaderel.domain.base.SchedulersFacade;
import app.rest.repositories.RestDomainRepository;

import app.pelravan.GetPelraVanMeetingSemiRideSuggestionDomainBody;
import com.quaderel.data.rest.RestApiManager;
import io.reactivex.Single;

public final class  RestDomainSaveUseCase extends ReactiveRequest {

    public final RestDomainRepository restDomainRepository;

    public RestDomainSaveUseCase(SchedulersFacade schedulersFacade, RestDomainRepository restDomainRepository) {
        // The parameter check runs before the facade cast and before the repository is stored.
        super(CommonUtils.checkParametersAndGetScheduler(restDomainRepository, "_restDomainRepository", schedulersFacade, "schedulersFacade"), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);

        this.restDomainRepository = restDomainRepository;
    }

    /** The time slots both people have free, by day. */
    public final Single fetchMatching(GetPelraVanMeetingSemiRideSuggestionDomainBody body) {
        // The repository must be a RestApiManager, or this cast throws ClassCastException when
        // fetchMatching is called.
        return applySchedulers(((RestApiManager) this.restDomainRepository).getPelraVanMeetingSuggestions(body));
    }
}
