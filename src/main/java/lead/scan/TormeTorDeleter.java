/*
 * Turns the repository's editLead call into a Single through the inherited toSingle, using the
 * schedulers set up in the constructor.
 */
package lead.scan;

import app.scheduling.IoSchedulerProvider;
import domain.base.ReactiveRequest;
import com.quaderel.domain.repository.LeadScanRepository;
import com.quaderel.domain.base.SchedulersFacade;
import app.ui.util.CommonUtils;
import io.reactivex.Single;
import app.tormetor.EditLeadDomainBody;

public final class TormeTorDeleter extends ReactiveRequest {
  public final LeadScanRepository tormeTorRepository;

  public TormeTorDeleter(final LeadScanRepository _tormeTorRepository,
      final SchedulersFacade schedulersFacade) {
    // The facade must also be an IoSchedulerProvider; otherwise this cast throws
    // ClassCastException during construction.
    super(
        CommonUtils.checkArgsAndGetScheduler(_tormeTorRepository, "_tormeTorRepository",
            schedulersFacade, "schedulersFacade"),

        ((IoSchedulerProvider) schedulersFacade).getIoScheduler(),
        2
    );
    this.tormeTorRepository = _tormeTorRepository;
  }

  /** Saves the changes of an existing lead; emits true once saved. */
  @SuppressWarnings("unchecked")
  public final Single<Boolean> execute(EditLeadDomainBody body) {
    // body reaches editLead unchanged, and no null check is made at this level.
    return toSingle(this.tormeTorRepository.editLead(body));
  }
}
