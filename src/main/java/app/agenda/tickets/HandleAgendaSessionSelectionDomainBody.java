/*
 * Describes a change in whether an agenda session is selected within a given event and component.
 * It holds the whole AgendaSessionDomainModel rather than just its id, so equality and hashing
 * depend on that model's own equals and hashCode. toString prints the session through its own
 * string form.
 */
package app.agenda.tickets;

import app.agenda2.AgendaSessionDomainModel;
import app.navigation.NavigationHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class HandleAgendaSessionSelectionDomainBody {

    public final int componentId;

    public final int eventId;

    public final boolean isSelected;

    public final AgendaSessionDomainModel session;

    /**
     * Only session is null-checked. isSelected records the new selection state that the body
     * carries.
     */
    public HandleAgendaSessionSelectionDomainBody(
            int eventId,
            int componentId,
            AgendaSessionDomainModel session,
            boolean isSelected
    ) {
        Intrinsics.checkNotNullParameter(session, "session");
        this.eventId = eventId;
        this.componentId = componentId;
        this.session = session;
        this.isSelected = isSelected;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HandleAgendaSessionSelectionDomainBody)) {
            return false;
        }
        HandleAgendaSessionSelectionDomainBody
                handleAgendaSessionSelectionDomainBody =
                (HandleAgendaSessionSelectionDomainBody) obj;
        if (this.eventId != handleAgendaSessionSelectionDomainBody.eventId) {
            return false;
        }
        if (this.componentId != handleAgendaSessionSelectionDomainBody.componentId) {
            return false;
        }
        // Two bodies for the same session ids can still differ here if any other field of the
        // session model differs.
        if (!Intrinsics.areEqual(this.session, handleAgendaSessionSelectionDomainBody.session)) {
            return false;
        }
        return this.isSelected == handleAgendaSessionSelectionDomainBody.isSelected;
    }

    @Override
    public final int hashCode() {
        // The session hash is added to (eventId * 31 + componentId) * 31, then the sum is
        // multiplied by 31 and the boolean adds 1 or 0. For eventId 1, componentId 2 and a session
        // hash h, this gives (h + 1023) * 31 + 1 when selected, or one less when not.
        return (this.session.hashCode()
                + (
                this.eventId * 31 +
                        this.componentId
        ) * 31) * 31 +
                (this.isSelected ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("HandleAgendaSessionSelectionDomainBody(eventId=");
        builder.append(this.eventId);
        builder.append(", componentId=");
        builder.append(this.componentId);
        builder.append(", session=");
        builder.append(this.session);
        builder.append(", isSelected=");
        // The helper appends the boolean followed by ')' and returns the finished string.
        return NavigationHelpers.appendBooleanChar(builder, this.isSelected, ')');
    }
}
