package app.rest;

import app.scheduling.IoSchedulerProvider;
import app.ui.util.CommonUtils;
import domain.base.ReactiveRequest;
import com.quaderel.domain.base.SchedulersFacade;
import app.rest.repositories.RestDomainRepository;

public final class RestDomainFetchTask extends ReactiveRequest {
  public final RestDomainRepository restDomainRepository;

  public RestDomainFetchTask(SchedulersFacade schedulersFacade,
      RestDomainRepository _restDomainRepository) {
    // The facade must implement IoSchedulerProvider or this cast throws ClassCastException. The
    // last argument is 2.
    super(CommonUtils.emptyResultChecked(_restDomainRepository, "_restDomainRepository", schedulersFacade, "schedulersFacade"),
        ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
    this.restDomainRepository = _restDomainRepository;
  }
}
