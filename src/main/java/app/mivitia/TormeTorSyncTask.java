package app.mivitia;

import app.scheduling.IoSchedulerProvider;
import app.ui.util.CommonUtils;
import domain.base.ReactiveRequest;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.repository.LeadScanRepository;

public final class TormeTorSyncTask extends ReactiveRequest {
  public final LeadScanRepository tormeTorRepository;

  public TormeTorSyncTask(LeadScanRepository _tormeTorRepository,
      SchedulersFacade schedulersFacade) {
    // The schedulers facade is cast to IoSchedulerProvider, so any other implementation fails here
    // with ClassCastException. The last argument is 2.
    super(CommonUtils.emptyResultForTrack(_tormeTorRepository, "_tormeTorRepository", schedulersFacade, "schedulersFacade"),
        ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
    tormeTorRepository = _tormeTorRepository;
  }
}
