/*
 * Turns the repository's addition of a new field to the edited form into a Single, on a reactive
 * request set up with an I/O scheduler.
 */
package app.mivitia;

import app.scheduling.IoSchedulerProvider;
import app.ui.util.CommonUtils;
import domain.base.ReactiveRequest;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.repository.LeadScanRepository;
import io.reactivex.Single;
import app.tormetor.AddNewFieldToLeadFormDomainBody;

public final class TormeTorSyncTask extends ReactiveRequest {
  public final LeadScanRepository tormeTorRepository;

  public TormeTorSyncTask(LeadScanRepository _tormeTorRepository,
      SchedulersFacade schedulersFacade) {
    // CommonUtils.emptyResultForTrack gets both dependencies with their names; the cast throws
    // ClassCastException unless schedulersFacade is an IoSchedulerProvider.
    super(CommonUtils.emptyResultForTrack(_tormeTorRepository, "_tormeTorRepository", schedulersFacade, "schedulersFacade"),
        ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
    tormeTorRepository = _tormeTorRepository;
  }

  /** Adds an empty field to the edited form. */
  @SuppressWarnings("unchecked")
  public final Single<Object> invoke(AddNewFieldToLeadFormDomainBody body) {
    // addNewFieldToEditableForm runs as soon as invoke is called; toSingle wraps only its returned
    // value.
    return toSingle(tormeTorRepository.addNewFieldToEditableForm(body));
  }
}
