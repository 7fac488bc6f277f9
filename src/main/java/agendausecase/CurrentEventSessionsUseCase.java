/*
 * Base of the two current-event session use cases. Each subclass fixes mySchedule. invoke reads
 * the current event id from storage and asks the sessions repository for either the My Schedule
 * sessions or all of the event's sessions, wrapped by toSingle. The work runs on the facade's IO
 * scheduler and results arrive on the Android main thread.
 */
package agendausecase;

import domain.base.ReactiveRequest;

import app.agenda2.AgendaSessionDomainModel;
import app.scheduling.IoSchedulerProvider;

import io.reactivex.Single;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.jetbrains.annotations.NotNull;

import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.repository.SessionsRepository;
import com.quaderel.domain.storage.StorageRepository;

/**
 * Sessions of the current event from the database: only those the user added to My Schedule when
 * mySchedule, else all of them.
 */
public abstract class CurrentEventSessionsUseCase extends ReactiveRequest {

    public final SessionsRepository sessionsRepository;
    public final StorageRepository storageRepository;
    private final boolean mySchedule;

    CurrentEventSessionsUseCase(@NotNull SessionsRepository _sessionsRepository,
            @NotNull StorageRepository _storageRepository,
            @NotNull SchedulersFacade schedulersFacade, boolean mySchedule) {
        // The facade must be an IoSchedulerProvider, or this cast throws ClassCastException.
        super(
                AndroidSchedulers.mainThread(), ((IoSchedulerProvider)schedulersFacade).getIoScheduler(), 2
        );
        // A null argument fails here, naming the parameter, before any field is set.
        Intrinsics.checkNotNullParameter(_sessionsRepository, "_sessionsRepository");
        Intrinsics.checkNotNullParameter(_storageRepository, "_storageRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.sessionsRepository = _sessionsRepository;
        this.storageRepository = _storageRepository;
        this.mySchedule = mySchedule;
    }

    /**
     * Reads the current event id when called; with no current event stored this throws.
     */
    @SuppressWarnings("unchecked")
    @NotNull
    public final Single<List<AgendaSessionDomainModel>> invoke() {
        // Read on each call rather than in the constructor, so the next invoke sees a changed
        // current event.
        Integer eventId = this.storageRepository.getCurrentEventId();
        return toSingle(mySchedule ? this.sessionsRepository.getMySessionsFromDB(eventId) : this.sessionsRepository.getSessionsFromEventFromDB(eventId));
    }
}
