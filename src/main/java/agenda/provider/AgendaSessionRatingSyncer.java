/*
 * Streams a session's stored average rating from the local database as an Observable, reusing
 * ReactiveRequest for scheduling. Unlike the sibling rating classes, it passes 0 rather than 2 as
 * the third superclass argument.
 */
package agenda.provider;

import app.scheduling.IoSchedulerProvider;

import domain.base.ReactiveRequest;

import com.quaderel.domain.repository.AgendaSessionRatingRepository;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.domain.base.SchedulersFacade;
import app.agenda.rating.AgendaSessionAverageRatingDomainModel;
import com.quaderel.data.storage.agenda.AgendaSessionRatingStorage;
import io.reactivex.internal.operators.observable.ObservableObserveOn;

import io.reactivex.schedulers.Schedulers;

public final class AgendaSessionRatingSyncer extends ReactiveRequest {

    public final AgendaSessionRatingRepository repository;

    public AgendaSessionRatingSyncer(
            SchedulersFacade facade,
            AgendaSessionRatingRepository _agendaSessionRatingRepository) {
        // The facade is cast and its IO scheduler is read here, before the null checks below can
        // run.
        super(
            Schedulers.computation(),
            ((IoSchedulerProvider) facade).getIoScheduler(),
            0
        );
        Intrinsics.checkNotNullParameter(facade, "facade");
        Intrinsics.checkNotNullParameter(_agendaSessionRatingRepository, "_agendaSessionRatingRepository");
        this.repository = _agendaSessionRatingRepository;
    }

    /**
     * The session's stored average rating, again each time it changes.
     */
    @SuppressWarnings("unchecked")
    public final ObservableObserveOn<AgendaSessionAverageRatingDomainModel> observeSessionRatingFromDB(int sessionId) {
        // The storage observable passes through the inherited toSecondObservable and then
        // toObservable. The repository must be an AgendaSessionRatingStorage for the cast to
        // succeed.
        return toObservable(toSecondObservable(((AgendaSessionRatingStorage) this.repository).observeSessionRatingFromDB(sessionId)));
    }
}
