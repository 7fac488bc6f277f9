/*
 * Sends a join-video-call request through the REST API manager and returns its Boolean outcome as
 * a Single, on a reactive request set up with an I/O scheduler.
 */
package app.rest;

import app.scheduling.IoSchedulerProvider;
import app.ui.util.CommonUtils;
import com.quaderel.data.rest.RestApiManager;
import domain.base.ReactiveRequest;
import com.quaderel.domain.base.SchedulersFacade;
import app.rest.repositories.RestDomainRepository;
import videocall.JoinVideoCallRequest;

public final class RestDomainLoadTask extends ReactiveRequest {
  public final RestDomainRepository restDomainRepository;

  public RestDomainLoadTask(SchedulersFacade schedulersFacade,
      RestDomainRepository _restDomainRepository) {
    // The first argument comes from CommonUtils.emptyResultChecked; schedulersFacade must be an
    // IoSchedulerProvider.
    super(CommonUtils.emptyResultChecked(_restDomainRepository, "_restDomainRepository", schedulersFacade, "schedulersFacade"),
        ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
    this.restDomainRepository = _restDomainRepository;
  }

  @SuppressWarnings("unchecked")
  public final io.reactivex.Single<Boolean> loadResources(JoinVideoCallRequest request) {
    // joinVideoCallWithUser is called as soon as loadResources runs; the repository must be a
    // RestApiManager, or the cast throws ClassCastException.
    return toSingle(((RestApiManager) restDomainRepository).joinVideoCallWithUser(request));
  }
}
