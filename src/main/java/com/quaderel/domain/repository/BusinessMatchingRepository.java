/*
 * Business-matching data: meeting actions (accept, create, delete, reject, reschedule) and loads
 * of meetings, sessions and filters return a Single. Accepted and pending meetings, event days
 * with sessions, and filters are streamed as Observables. Each method takes its own request type,
 * and no return type names the emitted value.
 */
package com.quaderel.domain.repository;

import app.domain.body2.CheckIfComponentDataIsLoadedDomainBody;
import app.pelravan.AcceptPelraVanMeetingDomainBody;
import app.pelravan.CreatePelraVanMeetingDomainBody;
import app.pelravan.DeletePelraVanMeetingDomainBody;
import app.pelravan.GetPelraVanComponentForMeetingDomainBody;
import app.pelravan.LoadPelraVanMeetingSessionsDomainBody;
import app.pelravan.LoadPelraVanMeetingsDomainBody;
import app.pelravan.ObserveEventDaysWithBMSessionsDomainBody;
import app.pelravan.ObservePelraVanMeetingsDomainBody;
import app.pelravan.RejectPelraVanMeetingDomainBody;
import app.pelravan.ReschedulePelraVanMeetingDomainBody;
import app.syveno.LoadPelraVanFiltersInput;
import app.syveno.ObservePelraVanFiltersInput;
import app.syveno.SavePelraVanFiltersInput;


import io.reactivex.Observable;
import io.reactivex.Single;

/** Source of the app's data for use cases; implemented by PelraVanStorage. */
public interface BusinessMatchingRepository {

    Single acceptMeeting(AcceptPelraVanMeetingDomainBody body);

    /**
     * Takes the same body type whose meetingId DeletePelraVanMeetingUseCase$execute$1 uses to
     * cancel the meeting's reminder.
     */
    Single deleteMeeting(DeletePelraVanMeetingDomainBody body);

    /**
     * Its body holds an event id, a component id and a business-matching type, as built in
     * LoadPelraVanUseCase$execute$1 and LoadPelraVanMeetingsFromEventUseCase$execute$1.
     */
    Single loadMeetings(LoadPelraVanMeetingsDomainBody body);

    Single createMeeting(CreatePelraVanMeetingDomainBody body);

    Single getComponentForMeeting(GetPelraVanComponentForMeetingDomainBody body);

    Single isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody body);

    Single loadFilters(LoadPelraVanFiltersInput input);

    Single loadSessions(LoadPelraVanMeetingSessionsDomainBody body);

    /**
     * The accepted, accepted-from-event and pending streams all take
     * ObservePelraVanMeetingsDomainBody.
     */
    Observable observeAcceptedMeetings(ObservePelraVanMeetingsDomainBody body);

    Observable observeAcceptedMeetingsFromEvent(ObservePelraVanMeetingsDomainBody body);

    Observable observeEventDaysWithSessions(ObserveEventDaysWithBMSessionsDomainBody body);

    /**
     * Filters are loaded, observed and saved through input types from app.syveno rather than
     * DomainBody classes.
     */
    Observable observeFilters(ObservePelraVanFiltersInput input);

    Observable observePendingMeetings(ObservePelraVanMeetingsDomainBody body);

    Single rejectMeeting(RejectPelraVanMeetingDomainBody body);

    Single rescheduleMeeting(ReschedulePelraVanMeetingDomainBody body);

    Single saveFilters(SavePelraVanFiltersInput input);
}
