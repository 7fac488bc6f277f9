package combiners;

import java.util.ArrayList;
import java.util.List;

import app.agenda2.CalendarDay;
import app.schedule.models.PelraVanDayWithSessionsModel;
import app.schedule.models.PelraVanSessionDomainModel;

import io.reactivex.functions.BiFunction;

/**
 * Kind 16 combines an event's days with the business-matching sessions: each day that has
 * sessions, with its sessions in their given order. Kind 20 tells whether a password and its
 * repetition are the same text.
 */
public final class IndexedBiFunction implements BiFunction<Object, Object, Object> {
    public final int kind;

    public IndexedBiFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object first, Object second) {
        if (kind == 20) {
            return first.toString().equals(second.toString());
        }
        List<CalendarDay> days = (List<CalendarDay>) first;
        List<PelraVanSessionDomainModel> sessions = (List<PelraVanSessionDomainModel>) second;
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
