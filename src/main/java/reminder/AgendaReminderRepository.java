/*
 * Scheduling covers one session's reminder, while updating takes an event with a list of
 * my-schedule changes whose element type is not declared.
 */
package reminder;

import java.util.List;

import app.agenda2.AgendaSessionDomainModel;

import com.quaderel.domain.event.model.EventDomainModel;

/** Reminders of agenda sessions; implemented by app.reminders.AgendaSessionReminderRepository. */
public interface AgendaReminderRepository {

    void scheduleAgendaSessionReminder(EventDomainModel event, AgendaSessionDomainModel session, long reminder);

    void updateAgendaReminders(EventDomainModel event, List myScheduleUpdates);
}
