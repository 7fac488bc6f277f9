/*
 * Converts only the event part of the row through DataModelMapper and hands it to
 * DateUtils.getEventDays with true, the same steps observeAcceptedMeetings$1 takes; components
 * stay unread.
 */
package com.quaderel.data.storage.pelravan;

import app.agenda2.CalendarDay;
import app.event.model.EventWithComponentsDb;
import com.quaderel.data.mapper.DataModelMapper;
import dates.DateUtils;
import java.util.List;
import kotlin.jvm.functions.Function1;

/** The event's days, from its first to its last in the event's time zone. */
public final class PelraVanStorage$observeEventDaysWithSessions$1 implements Function1<EventWithComponentsDb, List<CalendarDay>> {
    /**
     * Shared single instance, since nothing is kept between calls.
     */
    public static final PelraVanStorage$observeEventDaysWithSessions$1 INSTANCE = new PelraVanStorage$observeEventDaysWithSessions$1();

    @Override
    public List<CalendarDay> invoke(EventWithComponentsDb eventWithComponents) {
        return DateUtils.getEventDays(DataModelMapper.INSTANCE.toDomainEvent(eventWithComponents.event), true);
    }
}
