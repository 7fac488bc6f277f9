/*
 * Sends a new form to the repository's createTormeTorForm and returns the outcome as a Single via
 * the inherited toSingle; its entry point is named invoke rather than execute.
 */
package lead.scan;

import app.scheduling.IoSchedulerProvider;
import domain.base.ReactiveRequest;
import com.quaderel.domain.repository.LeadScanRepository;
import com.quaderel.domain.base.SchedulersFacade;
import app.ui.util.CommonUtils;
import io.reactivex.Single;
import app.tormetor.SaveTormeTorFormDomainBody;

public final class TormeTorLoader extends ReactiveRequest {
  public final LeadScanRepository tormeTorRepository;

  public TormeTorLoader(final LeadScanRepository _tormeTorRepository,
      final SchedulersFacade schedulersFacade) {
    // The facade must also be an IoSchedulerProvider. The last superclass argument is 2, as in
    // TormeTorMerger.
    super(
        CommonUtils.checkArgsAndGetScheduler(_tormeTorRepository, "_tormeTorRepository",
            schedulersFacade, "schedulersFacade"),

        ((IoSchedulerProvider) schedulersFacade).getIoScheduler(),
        2
    );
    this.tormeTorRepository = _tormeTorRepository;
  }

  /** Sends the edited draft as a new form; emits true once stored. */
  @SuppressWarnings("unchecked")
  public final Single<Boolean> invoke(SaveTormeTorFormDomainBody body) {
    return toSingle(tormeTorRepository.createTormeTorForm(body));
  }
}
