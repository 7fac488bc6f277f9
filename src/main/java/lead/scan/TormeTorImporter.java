/*
 * Turns the repository's saveLead call into a Single through the inherited toSingle, on the
 * schedulers fixed at construction.
 */
package lead.scan;

import app.scheduling.IoSchedulerProvider;
import domain.base.ReactiveRequest;
import com.quaderel.domain.repository.LeadScanRepository;
import com.quaderel.domain.base.SchedulersFacade;
import app.ui.util.CommonUtils;
import io.reactivex.Single;
import app.tormetor.SaveLeadDomainBody;

public final class TormeTorImporter extends ReactiveRequest {
  public final LeadScanRepository tormeTorRepository;

  public TormeTorImporter(final LeadScanRepository _tormeTorRepository,
      final SchedulersFacade schedulersFacade) {
    // The first scheduler is whatever CommonUtils returns for the repository and facade. The
    // second is read from the facade, which must be an IoSchedulerProvider.
    super(
        CommonUtils.checkArgsAndGetScheduler(_tormeTorRepository, "_tormeTorRepository",
            schedulersFacade, "schedulersFacade"),

        ((IoSchedulerProvider) schedulersFacade).getIoScheduler(),
        2
    );
    this.tormeTorRepository = _tormeTorRepository;
  }

  /** Saves a new lead; emits true once saved. */
  @SuppressWarnings("unchecked")
  public final Single<Boolean> execute(SaveLeadDomainBody body) {
    // Forwards body as given.
    return toSingle(this.tormeTorRepository.saveLead(body));
  }
}
