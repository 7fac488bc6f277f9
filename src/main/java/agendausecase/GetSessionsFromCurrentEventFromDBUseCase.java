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
 * Every session of the current event, from the database.
 */
public final class GetSessionsFromCurrentEventFromDBUseCase extends ReactiveRequest {

    public final SessionsRepository sessionsRepository;
    public final StorageRepository storageRepository;

    public GetSessionsFromCurrentEventFromDBUseCase(@NotNull SessionsRepository _sessionsRepository,
            @NotNull StorageRepository _storageRepository,
            @NotNull SchedulersFacade schedulersFacade) {
        super(
                AndroidSchedulers.mainThread(), ((IoSchedulerProvider)schedulersFacade).getIoScheduler(), 2
        );
        Intrinsics.checkNotNullParameter(_sessionsRepository, "_sessionsRepository");
        Intrinsics.checkNotNullParameter(_storageRepository, "_storageRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.sessionsRepository = _sessionsRepository;
        this.storageRepository = _storageRepository;
    }

    /**
     * Reads the current event id when called; with no current event stored this throws.
     */
    @SuppressWarnings("unchecked")
    @NotNull
    public final Single<List<AgendaSessionDomainModel>> invoke() {
        return toSingle(this.sessionsRepository.getSessionsFromEventFromDB(this.storageRepository.getCurrentEventId()));
    }
}
