/*
 * Writes a form's title through the storage's form DAO as a lazy Completable scheduled on the
 * inherited secondSource.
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
import app.database.tormetor.UpdateFormStringCallable;

public final class TormeTorImportTask extends ReactiveRequest {
  public final LeadScanRepository tormeTorRepository;

  public TormeTorImportTask(LeadScanRepository _tormeTorRepository,
      SchedulersFacade schedulersFacade) {
    // schedulersFacade must be an IoSchedulerProvider, or the cast throws ClassCastException while
    // the object is built.
    super(CommonUtils.emptyResultForTrack(_tormeTorRepository, "_tormeTorRepository", schedulersFacade, "schedulersFacade"),
        ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
    tormeTorRepository = _tormeTorRepository;
  }

  /** Stores the edited form's title: (title, form id). */
  public final Completable invoke(Pair<String, Integer> titleAndFormId) {
    // The repository must be a TormeTorStorage. The title and form id are read from the Pair at
    // once, but the callable runs only when the Completable is subscribed, once per subscription.
    // The trailing 0 goes to UpdateFormStringCallable unchanged; TormeTorQueryTask passes 1 to the
    // same class with the field DAO.
    return Completable.fromCallable(new UpdateFormStringCallable(((TormeTorStorage) tormeTorRepository).tormeTorFormDao, titleAndFormId.getFirst(), titleAndFormId.getSecond(), 0))
        .subscribeOn(secondSource);
  }
}
