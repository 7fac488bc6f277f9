package com.quaderel.domain.repository;

import app.pelravan.AcceptPelraVanMeetingDomainBody;
import app.pelravan.DeletePelraVanMeetingDomainBody;
import app.pelravan.LoadPelraVanMeetingsDomainBody;

import io.reactivex.internal.operators.single.c_2;

/** Source of the app's data for use cases; implemented by PelraVanStorage. */
public interface BusinessMatchingRepository {

    c_2 acceptMeeting(AcceptPelraVanMeetingDomainBody body);

    c_2 deleteMeeting(DeletePelraVanMeetingDomainBody body);

    c_2 loadMeetings(LoadPelraVanMeetingsDomainBody body);
}
