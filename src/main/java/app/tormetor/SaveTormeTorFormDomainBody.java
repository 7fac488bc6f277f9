/*
 * Immutable pair of eventId and componentId with value equality, a matching 31-based hash and a
 * labelled toString.
 */
package app.tormetor;

import app.navigation.NavigationHelpers;

public final class SaveTormeTorFormDomainBody {
    public final int componentId;
    public final int eventId;

    /**
     * eventId is taken first and componentId second. A swapped call still compiles because both
     * are ints.
     */
    public SaveTormeTorFormDomainBody(int eventId, int componentId) {
        this.eventId = eventId;
        this.componentId = componentId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SaveTormeTorFormDomainBody)) {
            return false;
        }
        SaveTormeTorFormDomainBody saveTormeTorFormDomainBody = (SaveTormeTorFormDomainBody) obj;
        if (this.eventId != saveTormeTorFormDomainBody.eventId) {
            return false;
        }
        if (this.componentId != saveTormeTorFormDomainBody.componentId) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // eventId 2 and componentId 2 give 2*31+2 = 64.
        return Integer.hashCode(this.componentId) + (Integer.hashCode(this.eventId) * 31);
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("SaveTormeTorFormDomainBody(eventId=");
        sb2.append(this.eventId);
        sb2.append(", componentId=");
        return NavigationHelpers.appendIntChar(sb2, this.componentId, ')');
    }
}
