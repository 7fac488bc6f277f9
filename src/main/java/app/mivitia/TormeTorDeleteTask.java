/*
 * Passes the repository's stream of the form being edited through the inherited toObservable, on a
 * reactive request set up with an I/O scheduler.
 */
package app.mivitia;

import app.scheduling.IoSchedulerProvider;
import app.ui.util.CommonUtils;
import domain.base.ReactiveRequest;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.repository.LeadScanRepository;
import io.reactivex.Observable;
import com.quaderel.domain.tormetor.model.TormeTorFormDomainModel;
import app.tormetor.ObserveEditableLeadFormDomainBody;

public final class TormeTorDeleteTask extends ReactiveRequest {
  public final LeadScanRepository tormeTorRepository;

  public TormeTorDeleteTask(LeadScanRepository _tormeTorRepository,
      SchedulersFacade schedulersFacade) {
    // The last superclass argument is 0 here, whereas the other TormeTor tasks pass 2.
    // schedulersFacade must be an IoSchedulerProvider, or construction throws ClassCastException.
    super(CommonUtils.emptyResultForTrack(_tormeTorRepository, "_tormeTorRepository", schedulersFacade, "schedulersFacade"),
        ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 0);
    tormeTorRepository = _tormeTorRepository;
  }

  /** The form being edited, again on each change. */
  @SuppressWarnings("unchecked")
  public final Observable<TormeTorFormDomainModel> invoke(ObserveEditableLeadFormDomainBody body) {
    // observeEditableTormeTorForm runs at once, when invoke is called, not at subscription; the
    // body only selects what the repository observes.
    return toObservable(tormeTorRepository.observeEditableTormeTorForm(body));
  }
}
