/*
 * Joins a list of calendar days with a list of accepted meetings into per-day groups, as an RxJava
 * BiFunction. apply reads the current event time zone from the storage's preferences and tests
 * every meeting against every day with DateUtils.isMeetingOnDay. It wraps each day and its matches
 * in a PelraVanDayWithMeetingsModel, then drops the days that got no match. The kind field selects
 * a switch branch, but both branches run the same steps.
 */
package app.ixlebex;

import app.agenda2.CalendarDay;
import com.quaderel.data.storage.pelravan.PelraVanStorage;
import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel;
import io.reactivex.functions.BiFunction;
import org.joda.time.format.DateTimeFormatter;
import app.storage.AppPreferences;
import kotlin.jvm.internal.Intrinsics;
import app.schedule.models.PelraVanDayWithMeetingsModel;
import dates.DateUtils;

import java.util.ArrayList;
import java.util.List;

public final class PelraVanDayGrouper implements BiFunction {
    public final int kind;
    /**
     * Source of the time zone. Its storageRepository must be an AppPreferences, or the cast in
     * apply throws ClassCastException.
     */
    public final PelraVanStorage storage;

    /**
     * Expects the days list first and the meetings list second. Passing them the other way round
     * fails on the CalendarDay or meeting casts. An empty days list gives an empty result.
     */
    @Override
    public final Object apply(Object $daysInput, Object $meetingsInput) {
        switch(this.kind) {
            case 0: {
                Iterable eventDays = (List) $daysInput;
                Iterable acceptedMeetings = (List) $meetingsInput;
                PelraVanStorage pelraVanStorage = this.storage;
                // Read once per call, so every day in one call is judged in the same zone. A null
                // zone throws before any grouping starts.
                String timeZone = ((AppPreferences) pelraVanStorage.storageRepository).getCurrentEventTimezone();
                Intrinsics.checkNotNull(timeZone);
                ArrayList daysWithMeetings = new ArrayList();
                // The nested loops cost days × meetings checks. Each meeting is tested against
                // every day on its own, so nothing here stops a meeting from being added under
                // more than one day. Days keep their input order, and meetings keep theirs within
                // a day.
                for (CalendarDay day : (Iterable<CalendarDay>) eventDays) {
                    ArrayList meetingsOfDay = new ArrayList();
                    for (Object obj : acceptedMeetings) {
                        PelraVanMeetingDomainModel meeting = (PelraVanMeetingDomainModel) obj;
                        DateTimeFormatter formatter = DateUtils.FORMATTER;
                        Long meetingStart = meeting.startTimestamp;
                        // A meeting with no start timestamp stops the whole call with an exception
                        // rather than being skipped.
                        Intrinsics.checkNotNull(meetingStart);
                        if (DateUtils.isMeetingOnDay(day, meetingStart, timeZone)) {
                            meetingsOfDay.add(obj);
                        }
                    }
                    daysWithMeetings.add(new PelraVanDayWithMeetingsModel(day, meetingsOfDay));
                }
                // Only days that have at least one accepted meeting are returned
                ArrayList nonEmptyDays = new ArrayList();
                // Example: days D1, D2, D3 with meeting M1 on D1 and M2 on D3 give [D1:[M1],
                // D2:[], D3:[M2]] above, and this loop keeps [D1:[M1], D3:[M2]].
                for (Object obj : daysWithMeetings) {
                    PelraVanDayWithMeetingsModel it = (PelraVanDayWithMeetingsModel) obj;
                    if (!it.meetings.isEmpty()) {
                        nonEmptyDays.add(obj);
                    }
                }
                return nonEmptyDays;
            }
            // Any kind other than 0 lands here and builds the result with the same steps as case
            // 0.
            default: {
                Iterable eventDays2 = (List) $daysInput;
                Iterable acceptedMeetings2 = (List) $meetingsInput;
                PelraVanStorage pelraVanStorage2 = this.storage;
                String timeZone2 = ((AppPreferences) pelraVanStorage2.storageRepository).getCurrentEventTimezone();
                Intrinsics.checkNotNull(timeZone2);
                ArrayList daysWithMeetings2 = new ArrayList();
                for (CalendarDay day : (Iterable<CalendarDay>) eventDays2) {
                    ArrayList meetingsOfDay = new ArrayList();
                    for (Object obj : acceptedMeetings2) {
                        PelraVanMeetingDomainModel meeting = (PelraVanMeetingDomainModel) obj;
                        DateTimeFormatter formatter = DateUtils.FORMATTER;
                        Long meetingStart = meeting.startTimestamp;
                        Intrinsics.checkNotNull(meetingStart);
                        if (DateUtils.isMeetingOnDay(day, meetingStart, timeZone2)) {
                            meetingsOfDay.add(obj);
                        }
                    }
                    daysWithMeetings2.add(new PelraVanDayWithMeetingsModel(day, meetingsOfDay));
                }
                ArrayList nonEmptyDays2 = new ArrayList();
                for (Object obj : daysWithMeetings2) {
                    PelraVanDayWithMeetingsModel it = (PelraVanDayWithMeetingsModel) obj;
                    if (!it.meetings.isEmpty()) {
                        nonEmptyDays2.add(obj);
                    }
                }
                return nonEmptyDays2;
            }
        }
    }

    public PelraVanDayGrouper(PelraVanStorage pelraVanStorage, int kind) {
        this.kind = kind;
        this.storage = pelraVanStorage;
    }
}
