package com.quaderel.data.storage.pelravan;

import app.agenda2.CalendarDay;
import app.event.model.EventWithComponentsDb;
import com.quaderel.data.database.model.event.EventDB;
import dates.DateUtils;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/** The event's days, from its start to its end in the event's time zone. */
public final class PelraVanStorage$observeAcceptedMeetings$1 implements Function1<EventWithComponentsDb, List<CalendarDay>> {
    public static final PelraVanStorage$observeAcceptedMeetings$1 INSTANCE = new PelraVanStorage$observeAcceptedMeetings$1();

    @Override
    public List<CalendarDay> invoke(EventWithComponentsDb eventWithComponents) {
        EventDB event = eventWithComponents.event;
        DateTimeZone zone = DateTimeZone.forID(event.timezone);
        DateTime end = new DateTime(event.endDateTimestamp, zone);
        ArrayList<CalendarDay> days = new ArrayList<>();
        for (DateTime day = new DateTime(event.startDateTimestamp, zone).withTimeAtStartOfDay(); day.isBefore(end); day = day.plusDays(1)) {
            days.add(new CalendarDay(day.getDayOfMonth(), DateUtils.FORMATTER.print(day)));
        }
        return days;
    }
}
