/*
 * Loads the current user's ratings for a session into local storage and returns the outcome as a
 * Single. Scheduling comes from ReactiveRequest, set up with the computation and IO schedulers.
 */
package agenda.provider;

import app.scheduling.IoSchedulerProvider;

import domain.base.ReactiveRequest;

import com.quaderel.domain.repository.AgendaSessionRatingRepository;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.data.storage.agenda.AgendaSessionRatingStorage;
import dj.LoadMyRatingDomainBody;
import io.reactivex.Single;

import io.reactivex.schedulers.Schedulers;

public final class AgendaSessionRatingCache extends ReactiveRequest {

    public final AgendaSessionRatingRepository repository;

    public AgendaSessionRatingCache(
            SchedulersFacade facade,
            AgendaSessionRatingRepository _agendaSessionRatingRepository) {
        // The facade must implement IoSchedulerProvider. It is cast here, before the null checks,
        // because super has to come first.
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
     * Loads the user's own answers to the session's rating questions into the local store.
     */
    @SuppressWarnings("unchecked")
    public final Single<Boolean> getMyRating(LoadMyRatingDomainBody body) {
        // Casts the repository to AgendaSessionRatingStorage on every call and passes the body
        // through unchanged; toSingle wraps the storage result.
        return toSingle(((AgendaSessionRatingStorage) this.repository).loadMyRatingForSession(body));
    }
}
