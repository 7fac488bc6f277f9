/*
 * Immutable pair of eventId and componentId with value-based equals and hashCode and a toString
 * that labels both fields.
 */
package app.tormetor;

import app.navigation.NavigationHelpers;

public final class LoadTormeTorFormsDomainBody {
    public final int componentId;
    public final int eventId;

    /**
     * Arguments are taken as eventId then componentId, the same order that equals and toString
     * use.
     */
    public LoadTormeTorFormsDomainBody(int eventId, int componentId) {
        this.eventId = eventId;
        this.componentId = componentId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadTormeTorFormsDomainBody)) {
            return false;
        }
        LoadTormeTorFormsDomainBody loadTormeTorFormsDomainBody = (LoadTormeTorFormsDomainBody) obj;
        if (this.eventId != loadTormeTorFormsDomainBody.eventId) {
            return false;
        }
        if (this.componentId != loadTormeTorFormsDomainBody.componentId) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // eventId is scaled by 31 before componentId is added. eventId 0 and componentId 12 hash
        // to just 12.
        return Integer.hashCode(this.componentId) + (Integer.hashCode(this.eventId) * 31);
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("LoadTormeTorFormsDomainBody(eventId=");
        sb2.append(this.eventId);
        sb2.append(", componentId=");
        return NavigationHelpers.appendIntChar(sb2, this.componentId, ')');
    }
}
