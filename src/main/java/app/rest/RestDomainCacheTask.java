/*
 * Fetches an event user through the REST API manager and hands the result to the inherited
 * toSingle, on a reactive request set up with an I/O scheduler.
 */
package app.rest;

import app.scheduling.IoSchedulerProvider;
import app.ui.util.CommonUtils;
import domain.base.ReactiveRequest;
import com.quaderel.domain.base.SchedulersFacade;
import app.rest.repositories.RestDomainRepository;
import com.quaderel.data.rest.RestApiManager;
import com.quaderel.domain.user.body.GetEventUserDomainBody;
import com.quaderel.domain.user.model.EventUserDomainModel;
import io.reactivex.Single;

public final class RestDomainCacheTask extends ReactiveRequest {
  public final RestDomainRepository restDomainRepository;

  public RestDomainCacheTask(SchedulersFacade schedulersFacade,
      RestDomainRepository _restDomainRepository) {
    // Takes the scheduler facade first and builds its first argument with
    // CommonUtils.emptyResultChecked. The cast requires schedulersFacade to be an
    // IoSchedulerProvider.
    super(CommonUtils.emptyResultChecked(_restDomainRepository, "_restDomainRepository", schedulersFacade, "schedulersFacade"),
        ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
    this.restDomainRepository = _restDomainRepository;
  }

  @SuppressWarnings("unchecked")
  public final Single<EventUserDomainModel> execute(GetEventUserDomainBody body) {
    // The repository must be a RestApiManager, or this cast throws ClassCastException on each
    // call. getEventUser runs at once; only its result passes through toSingle.
    return toSingle(((RestApiManager) this.restDomainRepository).getEventUser(body));
  }
}
