package agendausecase;

import org.jetbrains.annotations.NotNull;

import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.repository.SessionsRepository;
import com.quaderel.domain.storage.StorageRepository;

/**
 * The sessions of the current event that the user added to My Schedule, from the database.
 */
public final class GetMyScheduleUseCase extends CurrentEventSessionsUseCase {

    public GetMyScheduleUseCase(@NotNull SessionsRepository _sessionsRepository,
            @NotNull StorageRepository _storageRepository,
            @NotNull SchedulersFacade schedulersFacade) {
        super(_sessionsRepository, _storageRepository, schedulersFacade, true);
    }
}
