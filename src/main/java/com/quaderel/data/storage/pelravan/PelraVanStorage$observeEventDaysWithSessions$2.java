/*
 * Builds one domain session per stored session, in list order, copying its scalar fields and
 * turning its place tags and its day into domain objects.
 */
package com.quaderel.data.storage.pelravan;

import app.agenda2.CalendarDay;
import app.db.TagDb;
import app.schedule.models.PelraVanSessionDomainModel;
import com.quaderel.data.database.model.pelravan.PelraVanMeetingSessionDB;
import com.quaderel.domain.pelravan.model.PelraVanPlaceTagDomainModel;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;

/** The stored sessions with their places and day, for the domain layer. */
public final class PelraVanStorage$observeEventDaysWithSessions$2 implements Function1<List<PelraVanMeetingSessionDB>, List<PelraVanSessionDomainModel>> {
    @Override
    public List<PelraVanSessionDomainModel> invoke(List<PelraVanMeetingSessionDB> sessions) {
        ArrayList<PelraVanSessionDomainModel> result = new ArrayList<>();
        for (PelraVanMeetingSessionDB session : sessions) {
            ArrayList<PelraVanPlaceTagDomainModel> places = new ArrayList<>();
            // Each TagDb becomes a place tag with its tag id, color hex, title and priority, in
            // the order the session lists them; a null places list would make this loop throw.
            for (TagDb place : session.places) {
                places.add(new PelraVanPlaceTagDomainModel(place.tagId, place.colorHex, place.title, place.priority));
            }
            // A new CalendarDay is built from the stored day's id and date for each session.
            result.add(new PelraVanSessionDomainModel(session.id, session.componentId, session.startTime, session.endTime, session.timePeriod,
                    session.title, session.order, places, new CalendarDay(session.day.id, session.day.date)));
        }
        return result;
    }
}
