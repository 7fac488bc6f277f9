/*
 * A Callable that takes the event held in a BannerOptional and the schedule updates in a domain
 * body, and passes both to the agenda session reminder repository of the use case. It returns
 * kotlin.Unit once that call returns; any exception from the repository propagates to whoever runs
 * the call.
 */
package agenda;

import app.schedule.UpdateRemindersForAgendaSessionsDomainBody;
import com.quaderel.domain.agenda.myschedule.usecase.UpdateRemindersForAgendaSessionsUseCase;
import com.quaderel.domain.event.model.EventDomainModel;
import optional.BannerOptional;

import java.util.concurrent.Callable;

public final class SaveMyScheduleEventCallable implements Callable {
	public final UpdateRemindersForAgendaSessionsUseCase useCase;
	/**
	 * Holder whose value field is read as the event when call runs, not when this object is built.
	 */
	public final BannerOptional optionalEvent;
	public final UpdateRemindersForAgendaSessionsDomainBody domainBody;

	public SaveMyScheduleEventCallable(UpdateRemindersForAgendaSessionsUseCase useCase, BannerOptional optionalEvent, UpdateRemindersForAgendaSessionsDomainBody domainBody) {
		this.useCase = useCase;
		this.optionalEvent = optionalEvent;
		this.domainBody = domainBody;
	}

	@Override
	public final Object call() {
		UpdateRemindersForAgendaSessionsUseCase useCase = this.useCase;
		BannerOptional optionalEvent = this.optionalEvent;
		UpdateRemindersForAgendaSessionsDomainBody domainBody = this.domainBody;

        Object optionalEventSaved = optionalEvent.value;
        // If value is null, the cast still succeeds and null is what reaches
        // updateAgendaReminders; any non-null value that is not an EventDomainModel throws
        // ClassCastException here.
        EventDomainModel event = (EventDomainModel) optionalEventSaved;

		// Only the myScheduleUpdates field of the domain body is used; the rest of the body is
		// ignored.
		useCase.agendaSessionReminderRepository.updateAgendaReminders(event, domainBody.myScheduleUpdates);
        return kotlin.Unit.INSTANCE;
	}
}
