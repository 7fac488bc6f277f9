/*
 * Streams one stored lead form from the repository as an Observable, wrapped by the inherited
 * toObservable with the schedulers chosen in the constructor.
 */
package lead.scan;

import app.scheduling.IoSchedulerProvider;
import domain.base.ReactiveRequest;
import com.quaderel.domain.repository.LeadScanRepository;
import com.quaderel.domain.base.SchedulersFacade;
import app.ui.util.CommonUtils;
import io.reactivex.Observable;
import com.quaderel.domain.tormetor.model.TormeTorFormDomainModel;
import app.tormetor.ObserveTormeTorFormDomainBody;

public final class TormeTorFinder extends ReactiveRequest {
  public final LeadScanRepository tormeTorRepository;

  public TormeTorFinder(final LeadScanRepository _tormeTorRepository,
      final SchedulersFacade schedulersFacade) {
    // Passes 0 as the last superclass argument, the same value TormeTorLister passes; that class
    // also returns an Observable.
    super(
        CommonUtils.checkArgsAndGetScheduler(_tormeTorRepository, "_tormeTorRepository",
            schedulersFacade, "schedulersFacade"),

        ((IoSchedulerProvider) schedulersFacade).getIoScheduler(),
        0
    );
    this.tormeTorRepository = _tormeTorRepository;
  }

  /** The stored lead form, again on each change. */
  @SuppressWarnings("unchecked")
  public final Observable<TormeTorFormDomainModel> execute(ObserveTormeTorFormDomainBody body) {
    // The body is forwarded unchanged, and each emission comes from observeTormeTorForm; nothing
    // here filters it.
    return toObservable(this.tormeTorRepository.observeTormeTorForm(body));
  }
}
