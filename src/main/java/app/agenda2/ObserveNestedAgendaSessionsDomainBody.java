/*
 * Value key of event, agenda component and agenda session ids, compared and hashed over all three
 * in that order.
 */
package app.agenda2;

import app.navigation.NavigationHelpers;

public final class ObserveNestedAgendaSessionsDomainBody {
    public final int agendaComponentId;
    public final int agendaSessionId;
    public final int eventId;

    /**
     * Arguments run eventId, agendaComponentId, agendaSessionId; all are int, so a swapped call
     * still compiles and silently builds another key.
     */
    public ObserveNestedAgendaSessionsDomainBody(int i, int i2, int i3) {
        this.eventId = i;
        this.agendaComponentId = i2;
        this.agendaSessionId = i3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ObserveNestedAgendaSessionsDomainBody)) {
            return false;
        }
        ObserveNestedAgendaSessionsDomainBody observeNestedAgendaSessionsDomainBody = (ObserveNestedAgendaSessionsDomainBody) obj;
        if (this.eventId != observeNestedAgendaSessionsDomainBody.eventId) {
            return false;
        }
        if (this.agendaComponentId != observeNestedAgendaSessionsDomainBody.agendaComponentId) {
            return false;
        }
        if (this.agendaSessionId != observeNestedAgendaSessionsDomainBody.agendaSessionId) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Same formula as GetSessionDomainBody: ids 1, 2, 3 hash to 1026, so an instance of each
        // class with the same ids collides in hash but never compares equal, because equals checks
        // the class.
        return (((this.eventId * 31) + this.agendaComponentId) * 31) + this.agendaSessionId;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ObserveNestedAgendaSessionsDomainBody(eventId=");
        sb.append(this.eventId);
        sb.append(", agendaComponentId=");
        sb.append(this.agendaComponentId);
        sb.append(", agendaSessionId=");
        return NavigationHelpers.appendIntChar(sb, this.agendaSessionId, ')');
    }
}
