/*
 * Runs a component attendee search over REST and exposes it as a typed Single of search results
 * through toSingle; the ReactiveRequest gets emptyResultChecked's value, the facade's I/O
 * scheduler and the value 2.
 */
package app.domain.attendees2;

import app.event.domain.PersonsSearchResultDomainModel;
import app.domain.attendees.SearchComponentAttendeesBody;
import com.quaderel.data.rest.RestApiManager;
import io.reactivex.Single;

import app.scheduling.IoSchedulerProvider;

import app.ui.util.CommonUtils;

import domain.base.ReactiveRequest;

import com.quaderel.domain.base.SchedulersFacade;

import app.rest.repositories.RestDomainRepository;

public final class SyncAttendeeSingle extends ReactiveRequest {

    public final RestDomainRepository restDomainRepository;

    public SyncAttendeeSingle(SchedulersFacade schedulersFacade, RestDomainRepository restDomainRepository) {
        // A facade that is not an IoSchedulerProvider fails this cast with ClassCastException.
        super(CommonUtils.emptyResultChecked(restDomainRepository, "restDomainRepository", schedulersFacade, "schedulersFacade"), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        this.restDomainRepository = restDomainRepository;
    }

    /** One page of the users with access to the component that match the body's query. */
    @SuppressWarnings("unchecked")
    public final Single<PersonsSearchResultDomainModel> searchComponentAttendees(SearchComponentAttendeesBody body) {
        // The body is passed on without a null check, and the repository must be a RestApiManager.
        return toSingle(((RestApiManager) this.restDomainRepository).searchComponentAttendees(body));
    }
}
