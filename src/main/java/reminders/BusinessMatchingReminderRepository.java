/*
 * Scheduling needs the whole meeting and its event, but cancelling needs only the meeting id, so a
 * cancel works without the meeting model.
 */
package reminders;

import com.quaderel.domain.event.model.EventDomainModel;
import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel;

/** Reminders of business-matching meetings; implemented by AgendaSessionReminderRepository. */
public interface BusinessMatchingReminderRepository {

    void schedulePelraVanReminder(EventDomainModel event, PelraVanMeetingDomainModel meeting);

    void cancelPelraVanReminder(int meetingId);
}
