/*
 * Passes false for mySchedule, so the inherited invoke returns every stored session of the current
 * event, not just the My Schedule ones.
 */
package agendausecase;

import org.jetbrains.annotations.NotNull;

import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.repository.SessionsRepository;
import com.quaderel.domain.storage.StorageRepository;

/**
 * Every session of the current event, from the database.
 */
public final class GetSessionsFromCurrentEventFromDBUseCase extends CurrentEventSessionsUseCase {

    public GetSessionsFromCurrentEventFromDBUseCase(@NotNull SessionsRepository _sessionsRepository,
            @NotNull StorageRepository _storageRepository,
            @NotNull SchedulersFacade schedulersFacade) {
        super(_sessionsRepository, _storageRepository, schedulersFacade, false);
    }
}
