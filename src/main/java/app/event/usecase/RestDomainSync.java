package app.event.usecase;

import app.rest.repositories.RestDomainRepository;
import app.scheduling.IoSchedulerProvider;
import domain.base.ReactiveRequest;
import com.quaderel.domain.base.SchedulersFacade;

/**
 * Use case over a RestDomainRepository that runs its work on the I/O scheduler taken from the
 * facade.
 */
public final class RestDomainSync extends ReactiveRequest {
  public final RestDomainRepository restDomainRepository;

  public RestDomainSync(
      final SchedulersFacade scheduler,
      final RestDomainRepository _restDomainRepository) {
    super(
        pq.c_2.a(),

        ((IoSchedulerProvider) scheduler).getIoScheduler(),
        2
    );
    bq.a_2.g(scheduler, "facade");
    bq.a_2.g(_restDomainRepository, "_restDomainRepository");
    this.restDomainRepository = _restDomainRepository;
  }
}
