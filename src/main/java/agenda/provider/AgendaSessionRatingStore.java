/*
 * Fetches a session's average rating into local storage and returns the result as a Single,
 * scheduled through the inherited ReactiveRequest setup.
 */
package agenda.provider;

import app.scheduling.IoSchedulerProvider;

import domain.base.ReactiveRequest;

import com.quaderel.domain.repository.AgendaSessionRatingRepository;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.data.storage.agenda.AgendaSessionRatingStorage;
import io.reactivex.Single;

import io.reactivex.schedulers.Schedulers;

public final class AgendaSessionRatingStore extends ReactiveRequest {

    public final AgendaSessionRatingRepository repository;

    public AgendaSessionRatingStore(
            SchedulersFacade facade,
            AgendaSessionRatingRepository _agendaSessionRatingRepository) {
        // Runs before the null checks, so the facade is cast to IoSchedulerProvider and queried
        // even when it is null.
        super(
            Schedulers.computation(),
            ((IoSchedulerProvider) facade).getIoScheduler(),
            2
        );
        Intrinsics.checkNotNullParameter(facade, "facade");
        Intrinsics.checkNotNullParameter(_agendaSessionRatingRepository, "_agendaSessionRatingRepository");
        this.repository = _agendaSessionRatingRepository;
    }

    /**
     * Loads the session's average rating from the server into the local store.
     */
    @SuppressWarnings("unchecked")
    public final Single<Boolean> getRating(int eventId, int agendaComponentId, int sessionId) {
        // The storage method takes the ids in another order (component, session, event), so this
        // call reorders them. Keep both signatures in step when editing either one.
        return toSingle(((AgendaSessionRatingStorage) this.repository).loadRatingForSession(agendaComponentId, sessionId, eventId));
    }
}
