/*
 * Fetches the list of common components through the REST API manager and hands it to the inherited
 * toSingle, on a reactive request set up with an I/O scheduler.
 */
package app.rest;

import app.scheduling.IoSchedulerProvider;
import app.ui.util.CommonUtils;
import domain.base.ReactiveRequest;
import com.quaderel.domain.base.SchedulersFacade;
import app.rest.repositories.RestDomainRepository;
import com.quaderel.data.rest.RestApiManager;
import com.quaderel.domain.component.model.ComponentDomainModel;
import io.reactivex.Single;
import java.util.List;
import params.CommonComponentListBody;

public final class RestDomainSyncTask extends ReactiveRequest {
  public final RestDomainRepository restDomainRepository;

  public RestDomainSyncTask(SchedulersFacade schedulersFacade,
      RestDomainRepository _restDomainRepository) {
    // The first argument comes from CommonUtils.emptyResultChecked; schedulersFacade must be an
    // IoSchedulerProvider, or construction throws ClassCastException.
    super(CommonUtils.emptyResultChecked(_restDomainRepository, "_restDomainRepository", schedulersFacade, "schedulersFacade"),
        ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
    this.restDomainRepository = _restDomainRepository;
  }

  @SuppressWarnings("unchecked")
  public final Single<List<ComponentDomainModel>> execute(CommonComponentListBody body) {
    // Casts the repository to RestApiManager on each call, which throws ClassCastException if it
    // is some other implementation; getCommonComponentList runs when execute runs.
    return toSingle(((RestApiManager) restDomainRepository).getCommonComponentList(body));
  }
}
