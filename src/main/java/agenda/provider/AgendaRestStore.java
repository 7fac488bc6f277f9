/*
 * Submits a user's session rating answers through the REST repository and returns the call as an
 * RxJava Single. The inherited ReactiveRequest plumbing is set up with the computation scheduler
 * and the facade's IO scheduler.
 */
package agenda.provider;

import app.agenda.rating.AgendaSessionRatingResponseDomainModel;

import app.rest.repositories.RestDomainRepository;

import com.quaderel.data.rest.RestApiManager;

import app.scheduling.IoSchedulerProvider;

import domain.base.ReactiveRequest;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.domain.base.SchedulersFacade;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public final class AgendaRestStore extends ReactiveRequest {

    public final RestDomainRepository repository;

    public AgendaRestStore(
            SchedulersFacade facade,
            RestDomainRepository _restDomainRepository) {
        // super must run first, so the facade is cast and asked for its IO scheduler before the
        // null checks below; a null facade fails inside this call.
        super(
            Schedulers.computation(),
            ((IoSchedulerProvider) facade).getIoScheduler(),
            2
        );
        Intrinsics.checkNotNullParameter(facade, "facade");
        Intrinsics.checkNotNullParameter(_restDomainRepository, "_restDomainRepository");
        this.repository = _restDomainRepository;
    }

    /**
     * Sends the user's answers to the session's rating questions.
     */
    @SuppressWarnings("unchecked")
    public final Single<Boolean> submitRatings(int eventId, int agendaComponentId, int sessionId, List<AgendaSessionRatingResponseDomainModel> responses) {
        // The stored repository is cast to RestApiManager on every call, so only that
        // implementation works here; toSingle wraps the result.
        return toSingle(((RestApiManager) this.repository).submitSessionRatings(eventId, agendaComponentId, sessionId, responses));
    }
}
