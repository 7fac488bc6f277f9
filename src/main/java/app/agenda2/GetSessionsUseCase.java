/*
 * Use case built on ReactiveRequest with the Android main-thread scheduler and the IO scheduler
 * from the facade, forwarding session loads to the repository.
 */
package app.agenda2;

import com.quaderel.data.storage.agenda.SessionsStorage;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;

import com.quaderel.domain.repository.SessionsRepository;
import com.quaderel.domain.base.SchedulersFacade;
import app.scheduling.IoSchedulerProvider;
import domain.base.ReactiveRequest;
import kotlin.jvm.internal.Intrinsics;

public final class GetSessionsUseCase extends ReactiveRequest {
    public final SessionsRepository sessionsRepository;

    public GetSessionsUseCase(SchedulersFacade schedulersFacade, SessionsRepository sessionsRepository2) {
        // Runs before the null checks, as Java requires: the facade must be an
        // IoSchedulerProvider, and a null facade fails here with NullPointerException.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(schedulersFacade, "facade");
        Intrinsics.checkNotNullParameter(sessionsRepository2, "_sessionsRepository");
        this.sessionsRepository = sessionsRepository2;
    }

    /**
     * Loads the session from the server into the local store; the screen shows it from there.
     */
    @SuppressWarnings("unchecked")
    public final Single<Object> loadSession(int eventId, int agendaComponentId, int sessionId) {
        // Works only when the repository is a SessionsStorage; any other implementation throws
        // ClassCastException.
        return toSingle(((SessionsStorage) this.sessionsRepository).loadSession(eventId, agendaComponentId, sessionId));
    }
}
