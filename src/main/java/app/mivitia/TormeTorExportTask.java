/*
 * Writes a form's default flag through the storage's form DAO as a Completable that runs on the
 * inherited secondSource scheduler.
 */
package app.mivitia;

import app.scheduling.IoSchedulerProvider;
import app.ui.util.CommonUtils;
import domain.base.ReactiveRequest;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.repository.LeadScanRepository;
import kotlin.Pair;
import io.reactivex.Completable;
import com.quaderel.data.storage.tormetor.TormeTorStorage;
import app.database.tormetor.SetFormDefaultCallable;

public final class TormeTorExportTask extends ReactiveRequest {
  public final LeadScanRepository tormeTorRepository;

  public TormeTorExportTask(LeadScanRepository _tormeTorRepository,
      SchedulersFacade schedulersFacade) {
    // The first argument comes from CommonUtils.emptyResultForTrack; the cast requires
    // schedulersFacade to be an IoSchedulerProvider.
    super(CommonUtils.emptyResultForTrack(_tormeTorRepository, "_tormeTorRepository", schedulersFacade, "schedulersFacade"),
        ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
    tormeTorRepository = _tormeTorRepository;
  }

  /** Stores whether the edited form is the default one: (default, form id). */
  public final Completable invoke(Pair<Boolean, Integer> defaultAndFormId) {
    // Completable.fromCallable is lazy: the callable is built now, but the write runs only on
    // subscription, and again on each subscription. The repository must be a TormeTorStorage, or
    // the cast throws ClassCastException here, before anything is deferred. The Pair's first
    // element is the flag and its second the form id.
    return Completable.fromCallable(new SetFormDefaultCallable(((TormeTorStorage) tormeTorRepository).tormeTorFormDao, defaultAndFormId.getFirst(), defaultAndFormId.getSecond()))
        .subscribeOn(secondSource);
  }
}
