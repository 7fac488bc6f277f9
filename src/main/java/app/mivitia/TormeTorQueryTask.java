/*
 * Writes a field's type through the storage's form-field DAO as a lazy Completable scheduled on
 * the inherited secondSource.
 */
package app.mivitia;

import app.scheduling.IoSchedulerProvider;
import app.ui.util.CommonUtils;
import domain.base.ReactiveRequest;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.repository.LeadScanRepository;
import kotlin.Pair;
import io.reactivex.Completable;
import com.quaderel.domain.forms.model.TormeTorFormFieldType;
import com.quaderel.data.storage.tormetor.TormeTorStorage;
import app.database.tormetor.UpdateFormStringCallable;

public final class TormeTorQueryTask extends ReactiveRequest {
  public final LeadScanRepository tormeTorRepository;

  public TormeTorQueryTask(LeadScanRepository _tormeTorRepository,
      SchedulersFacade schedulersFacade) {
    // schedulersFacade must be an IoSchedulerProvider, or the cast throws ClassCastException while
    // the object is built.
    super(CommonUtils.emptyResultForTrack(_tormeTorRepository, "_tormeTorRepository", schedulersFacade, "schedulersFacade"),
        ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
    tormeTorRepository = _tormeTorRepository;
  }

  /** Stores a field's type: (type, field row id). */
  public final Completable invoke(Pair<TormeTorFormFieldType, Integer> typeAndFieldId) {
    // Reuses UpdateFormStringCallable, here on tormeTorFormFieldDao with a trailing 1 rather than
    // the form DAO and 0 used by TormeTorImportTask. The cast requires a TormeTorStorage
    // repository. The write waits for subscription and repeats on each subscription.
    return Completable.fromCallable(new UpdateFormStringCallable(((TormeTorStorage) tormeTorRepository).tormeTorFormFieldDao, typeAndFieldId.getFirst(), typeAndFieldId.getSecond(), 1))
        .subscribeOn(secondSource);
  }
}
