/*
 * Streams the list of stored lead forms for a request body as an Observable, passing the
 * repository's stream through the inherited toObservable.
 */
package lead.scan;

import app.scheduling.IoSchedulerProvider;
import domain.base.ReactiveRequest;
import com.quaderel.domain.repository.LeadScanRepository;
import com.quaderel.domain.base.SchedulersFacade;
import app.ui.util.CommonUtils;
import java.util.List;
import io.reactivex.Observable;
import com.quaderel.domain.tormetor.model.TormeTorFormDomainModel;
import app.tormetor.ObserveTormeTorFormsDomainBody;

public final class TormeTorLister extends ReactiveRequest {
  public final LeadScanRepository tormeTorRepository;

  public TormeTorLister(final LeadScanRepository _tormeTorRepository,
      final SchedulersFacade schedulersFacade) {
    // Like TormeTorFinder, this passes 0 as the last superclass argument. The IO scheduler is read
    // from the facade, which must be an IoSchedulerProvider.
    super(
        CommonUtils.checkArgsAndGetScheduler(_tormeTorRepository, "_tormeTorRepository",
            schedulersFacade, "schedulersFacade"),

        ((IoSchedulerProvider) schedulersFacade).getIoScheduler(),
        0
    );
    this.tormeTorRepository = _tormeTorRepository;
  }

  /** The stored lead forms of the component, again on each change. */
  @SuppressWarnings("unchecked")
  public final Observable<List<TormeTorFormDomainModel>> execute(ObserveTormeTorFormsDomainBody body) {
    // The list is emitted as the repository gives it, with no filtering or sorting here.
    return toObservable(this.tormeTorRepository.observeTormeTorForms(body));
  }
}
