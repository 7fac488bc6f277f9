/*
 * Sends an event access-code check to the server through the injected repository and returns the
 * answer as a Single, which ReactiveRequest schedules with the main thread and the facade's IO
 * scheduler.
 */
package app.event.usecase;

import app.event.domain.ValidateAccessCodeDomainBody;
import app.rest.repositories.RestDomainRepository;
import app.scheduling.IoSchedulerProvider;
import domain.base.ReactiveRequest;
import com.quaderel.data.rest.RestApiManager;
import com.quaderel.domain.base.SchedulersFacade;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;

public final class RestDomainSync extends ReactiveRequest {
  public final RestDomainRepository restDomainRepository;

  public RestDomainSync(
      final SchedulersFacade scheduler,
      final RestDomainRepository _restDomainRepository) {
    // The facade must also implement IoSchedulerProvider, or this cast throws ClassCastException
    // before either check below runs.
    super(
        AndroidSchedulers.mainThread(),

        ((IoSchedulerProvider) scheduler).getIoScheduler(),
        2
    );
    Intrinsics.checkNotNullParameter(scheduler, "facade");
    Intrinsics.checkNotNullParameter(_restDomainRepository, "_restDomainRepository");
    this.restDomainRepository = _restDomainRepository;
  }

  /** Asks the server whether the access code opens the event; a wrong code fails as AccessCodeInvalid. */
  @SuppressWarnings("unchecked")
  public final Single<Boolean> validateAccessCode(ValidateAccessCodeDomainBody body) {
    // The repository must be a RestApiManager when this is called. Any other implementation throws
    // ClassCastException here, not in the constructor.
    return toSingle(((RestApiManager) restDomainRepository).validateAccessCode(body));
  }
}
