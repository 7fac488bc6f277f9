/*
 * Searches attendees over REST and returns the result as a Single through toSingle, choosing an
 * event-wide search or an agenda-session search from the body's session id.
 */
package app.domain.attendees2;

import app.domain.attendees.SearchAttendeesBody;

import app.scheduling.IoSchedulerProvider;

import app.ui.util.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.data.rest.RestApiManager;

import domain.base.ReactiveRequest;

import com.quaderel.domain.base.SchedulersFacade;

import io.reactivex.Single;

import app.rest.repositories.RestDomainRepository;

public final class SaveAttendeeSingle extends ReactiveRequest {

    public final RestDomainRepository restDomainRepository;

    public SaveAttendeeSingle(SchedulersFacade schedulersFacade, RestDomainRepository restDomainRepository) {
        // The first scheduler argument comes from CommonUtils.emptyResultChecked, given both
        // dependencies and their names; the facade must be an IoSchedulerProvider.
        super(CommonUtils.emptyResultChecked(restDomainRepository, "restDomainRepository", schedulersFacade, "schedulersFacade"), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        this.restDomainRepository = restDomainRepository;
    }

    public final Single saveAttendee(SearchAttendeesBody domainBody) {
        Intrinsics.checkNotNullParameter(domainBody, "domainBody");
        // For example, a null sessionId searches the whole event, while any non-null sessionId
        // searches that agenda session; the repository must be a RestApiManager.
        return toSingle(domainBody.sessionId == null ? ((RestApiManager) this.restDomainRepository).searchAttendeesFromEvent(domainBody) : ((RestApiManager) this.restDomainRepository).searchAttendeesFromAgendaSession(domainBody));
    }
}
