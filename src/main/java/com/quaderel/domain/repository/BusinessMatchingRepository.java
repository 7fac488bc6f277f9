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

import ar.g_2;

import io.reactivex.Observable;
import io.reactivex.internal.operators.single.c_2;

/** Source of the app's data for use cases; implemented by PelraVanStorage. */
public interface BusinessMatchingRepository {

    c_2 acceptMeeting(AcceptPelraVanMeetingDomainBody body);

    c_2 deleteMeeting(DeletePelraVanMeetingDomainBody body);

    c_2 loadMeetings(LoadPelraVanMeetingsDomainBody body);

    c_2 createMeeting(CreatePelraVanMeetingDomainBody body);

    c_2 getComponentForMeeting(GetPelraVanComponentForMeetingDomainBody body);

    c_2 isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody body);

    c_2 loadFilters(LoadPelraVanFiltersInput input);

    c_2 loadSessions(LoadPelraVanMeetingSessionsDomainBody body);

    Observable observeAcceptedMeetings(ObservePelraVanMeetingsDomainBody body);

    Observable observeAcceptedMeetingsFromEvent(ObservePelraVanMeetingsDomainBody body);

    Observable observeEventDaysWithSessions(ObserveEventDaysWithBMSessionsDomainBody body);

    g_2 observeFilters(ObservePelraVanFiltersInput input);

    g_2 observePendingMeetings(ObservePelraVanMeetingsDomainBody body);

    c_2 rejectMeeting(RejectPelraVanMeetingDomainBody body);

    c_2 rescheduleMeeting(ReschedulePelraVanMeetingDomainBody body);

    c_2 saveFilters(SavePelraVanFiltersInput input);
}
