/*
 * Wraps a single event id as a value object: two instances are equal exactly when their event ids
 * match, and toString passes the id and ')' to NavigationHelpers.appendIntChar.
 */
package app.agenda4;

import app.navigation.NavigationHelpers;

public final class ObserveAgendaComponentsInput {
    public final int eventId;

    public ObserveAgendaComponentsInput(int eventId) {
        this.eventId = eventId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ObserveAgendaComponentsInput)) {
            return false;
        }
        if (this.eventId != ((ObserveAgendaComponentsInput) obj).eventId) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The id is returned as is, so equal ids always hash alike and distinct ids never collide.
        return this.eventId;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ObserveAgendaComponentsDomainBody(eventId=");
        return NavigationHelpers.appendIntChar(sb, this.eventId, ')');
    }
}
