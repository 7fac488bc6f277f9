/*
 * Streams the stored lead for a request body as an Observable of BannerOptional, passing the
 * repository's observeLead stream through the inherited toObservable.
 */
package lead.scan;

import app.scheduling.IoSchedulerProvider;
import domain.base.ReactiveRequest;
import com.quaderel.domain.repository.LeadScanRepository;
import com.quaderel.domain.base.SchedulersFacade;
import app.ui.util.CommonUtils;
import optional.BannerOptional;
import io.reactivex.Observable;
import com.quaderel.domain.tormetor.model.TormeTorDomainModel;
import app.tormetor.ObserveLeadDomainBody;

public final class TormeTorUpdater extends ReactiveRequest {
  public final LeadScanRepository tormeTorRepository;

  public TormeTorUpdater(final LeadScanRepository _tormeTorRepository,
      final SchedulersFacade schedulersFacade) {
    // The facade must also be an IoSchedulerProvider. The last superclass argument is 2, while
    // TormeTorFinder and TormeTorLister, which also return Observables, pass 0.
    super(
        CommonUtils.checkArgsAndGetScheduler(_tormeTorRepository, "_tormeTorRepository",
            schedulersFacade, "schedulersFacade"),

        ((IoSchedulerProvider) schedulersFacade).getIoScheduler(),
        2
    );
    this.tormeTorRepository = _tormeTorRepository;
  }

  /** The stored lead of the scanned user, empty while there is none; again on each change. */
  @SuppressWarnings("unchecked")
  public final Observable<BannerOptional<TormeTorDomainModel>> execute(ObserveLeadDomainBody body) {
    // The body goes to observeLead unchanged, and each optional is passed on without being
    // unwrapped here.
    return toObservable(this.tormeTorRepository.observeLead(body));
  }
}
