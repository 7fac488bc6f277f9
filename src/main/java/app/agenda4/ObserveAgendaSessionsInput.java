/*
 * Wraps a single component id as a value object whose equality and hash depend on that id alone,
 * while toString hands the id and a closing ')' to NavigationHelpers.appendIntChar.
 */
package app.agenda4;

import app.navigation.NavigationHelpers;

public final class ObserveAgendaSessionsInput {
    public final int componentId;

    public ObserveAgendaSessionsInput(int componentId) {
        this.componentId = componentId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ObserveAgendaSessionsInput)) {
            return false;
        }
        if (this.componentId != ((ObserveAgendaSessionsInput) obj).componentId) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Returning the id itself keeps hashCode in step with equals; for example, component id 12
        // hashes to 12.
        return this.componentId;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ObserveAgendaSessionsDomainBody(componentId=");
        return NavigationHelpers.appendIntChar(sb, this.componentId, ')');
    }
}
