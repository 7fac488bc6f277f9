/*
 * Writes a field's question through the storage's form-field DAO as a lazy Completable scheduled
 * on the inherited secondSource.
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
import app.database.tormetor.UpdateFieldStringCallable;

public final class TormeTorRefreshTask extends ReactiveRequest {
  public final LeadScanRepository tormeTorRepository;

  public TormeTorRefreshTask(LeadScanRepository _tormeTorRepository,
      SchedulersFacade schedulersFacade) {
    // schedulersFacade must be an IoSchedulerProvider, or the cast throws ClassCastException while
    // the object is built.
    super(CommonUtils.emptyResultForTrack(_tormeTorRepository, "_tormeTorRepository", schedulersFacade, "schedulersFacade"),
        ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
    tormeTorRepository = _tormeTorRepository;
  }

  /** Stores a field's question (its label): (question, field row id). */
  public final Completable invoke(Pair<String, Integer> questionAndFieldId) {
    // The repository must be a TormeTorStorage. The Pair's values are read now, but
    // UpdateFieldStringCallable runs only on subscription, once per subscription. The trailing 0
    // goes to it unchanged; TormeTorSearchTask passes 1 to the same class and DAO.
    return Completable.fromCallable(new UpdateFieldStringCallable(((TormeTorStorage) tormeTorRepository).tormeTorFormFieldDao, questionAndFieldId.getFirst(), questionAndFieldId.getSecond(), 0))
        .subscribeOn(secondSource);
  }
}
