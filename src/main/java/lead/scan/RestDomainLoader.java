/*
 * Holds a RestDomainRepository on a ReactiveRequest set up with two schedulers, but declares no
 * request of its own.
 */
package lead.scan;

import app.rest.repositories.RestDomainRepository;
import app.scheduling.IoSchedulerProvider;
import domain.base.ReactiveRequest;
import com.quaderel.domain.base.SchedulersFacade;
import app.ui.util.CommonUtils;

public final class RestDomainLoader extends ReactiveRequest {
  public final RestDomainRepository restDomainRepository;

  public RestDomainLoader(final SchedulersFacade schedulersFacade,
      final RestDomainRepository _restDomainRepository) {
    // The helper receives the repository before the facade, which is the reverse of this
    // constructor's parameter order.
    super(
        CommonUtils.checkArgsReversedAndGetScheduler(_restDomainRepository, "_restDomainRepository",
            schedulersFacade, "schedulersFacade"),

        ((IoSchedulerProvider) schedulersFacade).getIoScheduler(),
        2
    );
    this.restDomainRepository = _restDomainRepository;
  }
}
