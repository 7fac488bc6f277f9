package combiners;

import java.util.ArrayList;
import java.util.List;

import app.agenda2.CalendarDay;
import app.schedule.models.PelraVanDayWithSessionsModel;
import app.schedule.models.PelraVanSessionDomainModel;

import io.reactivex.functions.BiFunction;

/**
 * Combines an event's days with the business-matching sessions: each day that has sessions, with
 * its sessions in their given order (kind 16).
 */
public final class IndexedBiFunction implements BiFunction<Object, Object, Object> {
    public final int kind;

    public IndexedBiFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object daysInput, Object sessionsInput) {
        List<CalendarDay> days = (List<CalendarDay>) daysInput;
        List<PelraVanSessionDomainModel> sessions = (List<PelraVanSessionDomainModel>) sessionsInput;
        ArrayList<PelraVanDayWithSessionsModel> daysWithSessions = new ArrayList<>();
        for (CalendarDay day : days) {
            ArrayList<PelraVanSessionDomainModel> sessionsOfDay = new ArrayList<>();
            for (PelraVanSessionDomainModel session : sessions) {
                if (session.day.date.equals(day.date)) {
                    sessionsOfDay.add(session);
                }
            }
            if (!sessionsOfDay.isEmpty()) {
                daysWithSessions.add(new PelraVanDayWithSessionsModel(day, sessionsOfDay));
            }
        }
        return daysWithSessions;
    }
}
