/*
 * Turns the repository's draft deletion into a Single, on a reactive request set up with an I/O
 * scheduler.
 */
package app.mivitia;

import app.scheduling.IoSchedulerProvider;
import app.ui.util.CommonUtils;
import domain.base.ReactiveRequest;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.repository.LeadScanRepository;
import io.reactivex.Single;
import app.tormetor.DeleteTormeTorDraftFormDomainBody;

public final class TormeTorUploadTask extends ReactiveRequest {
  public final LeadScanRepository tormeTorRepository;

  public TormeTorUploadTask(LeadScanRepository _tormeTorRepository,
      SchedulersFacade schedulersFacade) {
    // CommonUtils.emptyResultForTrack gets both dependencies with their names; the cast throws
    // ClassCastException unless schedulersFacade is an IoSchedulerProvider.
    super(CommonUtils.emptyResultForTrack(_tormeTorRepository, "_tormeTorRepository", schedulersFacade, "schedulersFacade"),
        ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
    tormeTorRepository = _tormeTorRepository;
  }

  /** Drops the draft of the edited form. */
  @SuppressWarnings("unchecked")
  public final Single<Object> invoke(DeleteTormeTorDraftFormDomainBody body) {
    // deleteTormeTorDraftForm runs when invoke is called; toSingle wraps what it returns.
    return toSingle(tormeTorRepository.deleteTormeTorDraftForm(body));
  }
}
