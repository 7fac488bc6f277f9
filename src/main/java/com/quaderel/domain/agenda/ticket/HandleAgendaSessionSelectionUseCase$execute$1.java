package com.quaderel.domain.agenda.ticket;

import app.agenda.tickets.AgendaSessionTicketDomainModel;
import app.agenda.tickets.BuyAgendaSessionTicketDomainBody;
import app.agenda.tickets.DeleteAgendaSessionTicketDomainBody;
import app.agenda.tickets.HandleAgendaSessionSelectionDomainBody;
import app.agenda2.AgendaSessionDomainModel;
import app.schedule.ChangeMyScheduleDomainBody;
import app.domain.attendance.SessionAttendanceDomainModel;
import app.storage.AppPreferences;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Routes a session selection: a session without tickets is added to or removed from My Schedule; a
 * session with tickets takes or gives back its first ticket, which needs a logged-in user (without
 * one the selection fails with IllegalStateException, on which the screens ask to log in).
 */
public final class HandleAgendaSessionSelectionUseCase$execute$1 extends Lambda<SingleSource> implements Function1<Object, SingleSource> {
    public final HandleAgendaSessionSelectionUseCase useCase;

    public HandleAgendaSessionSelectionUseCase$execute$1(HandleAgendaSessionSelectionUseCase useCase) {
        super(1);
        this.useCase = useCase;
    }

    @Override
    public SingleSource invoke(Object selection) {
        HandleAgendaSessionSelectionDomainBody body = (HandleAgendaSessionSelectionDomainBody) selection;
        AgendaSessionDomainModel session = body.session;
        List<AgendaSessionTicketDomainModel> tickets = session.tickets;
        if (tickets.isEmpty()) {
            List<Object> changes = new ArrayList<>();
            // The attendance change as the storage records it and sends it (an insert or a delete, now).
            changes.add(new SessionAttendanceDomainModel(body.isSelected ? "insert" : "delete", session.sessionId, org.joda.time.DateTime.now().toString()));
            String userId = useCase.storageRepository.getCurrentLoggedInUserId();
            return useCase.changeMyScheduleUseCase.execute(new ChangeMyScheduleDomainBody(userId, body.eventId, changes));
        }
        if (!((AppPreferences) useCase.authorizationRepository).getIsUserAuthorized()) {
            return Single.error(new IllegalStateException("Buying a session ticket needs a logged-in user."));
        }
        AgendaSessionTicketDomainModel ticket = tickets.get(0);
        if (body.isSelected) {
            return useCase.buyAgendaSessionTicketUseCase.execute(new BuyAgendaSessionTicketDomainBody(body.eventId, body.componentId, session.sessionId, ticket.id));
        }
        return useCase.deleteAgendaSessionTicketUseCase.execute(new DeleteAgendaSessionTicketDomainBody(body.eventId, body.componentId, session.sessionId, ticket.id));
    }
}
