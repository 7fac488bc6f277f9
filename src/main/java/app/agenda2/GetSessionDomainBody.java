/*
 * Value key naming one session by event, agenda component and session id, compared and hashed on
 * all three ids.
 */
package app.agenda2;

import app.navigation.NavigationHelpers;

public final class GetSessionDomainBody {
    public final int agendaComponentId;
    public final int eventId;
    public final int sessionId;

    /**
     * Takes eventId first and sessionId last, unlike the order the fields are declared in; swapped
     * arguments still compile, since all three are int.
     */
    public GetSessionDomainBody(int i, int i2, int i3) {
        this.eventId = i;
        this.agendaComponentId = i2;
        this.sessionId = i3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetSessionDomainBody)) {
            return false;
        }
        GetSessionDomainBody getSessionDomainBody = (GetSessionDomainBody) obj;
        if (this.eventId != getSessionDomainBody.eventId) {
            return false;
        }
        if (this.agendaComponentId != getSessionDomainBody.agendaComponentId) {
            return false;
        }
        if (this.sessionId != getSessionDomainBody.sessionId) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: eventId 1, agendaComponentId 2, sessionId 3 gives (1 * 31 + 2) * 31 + 3 = 1026;
        // the same ids in another order hash differently.
        return (((this.eventId * 31) + this.agendaComponentId) * 31) + this.sessionId;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GetSessionDomainBody(eventId=");
        sb.append(this.eventId);
        sb.append(", agendaComponentId=");
        sb.append(this.agendaComponentId);
        sb.append(", sessionId=");
        return NavigationHelpers.appendIntChar(sb, this.sessionId, ')');
    }
}
