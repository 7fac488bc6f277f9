/*
 * Holds three int ids and a PelraVanComponentType in public final fields, with equals, hashCode
 * and toString built from all four in declaration order. The constructor rejects a null type, so
 * neither hashCode nor equals needs a null branch for it.
 */
package app.pelravan;

import app.schedule.models.PelraVanComponentType;
import kotlin.jvm.internal.Intrinsics;

public final class RejectPelraVanMeetingDomainBody {
    public final int eventId;
    public final int componentId;
    public final int meetingId;
    public final PelraVanComponentType type;

    public RejectPelraVanMeetingDomainBody(int eventId, int componentId, int meetingId, PelraVanComponentType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.eventId = eventId;
        this.componentId = componentId;
        this.meetingId = meetingId;
        this.type = type;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder = builder.append("RejectPelraVanMeetingDomainBody(eventId=");
        int eventId = this.eventId;
        builder = builder.append(eventId).append(", componentId=");
        int componentId = this.componentId;
        return builder.append(componentId).append(", meetingId=").append(this.meetingId).append(", type=").append(this.type).append(')').toString();
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.eventId);
        // Folds the ids as hash * 31 + id: eventId=1, componentId=2, meetingId=3 gives 33, then
        // 1026, and the return adds 1026*31 = 31806 to the type's hash.
        result = result * 31
                + Integer.hashCode(this.componentId);
        result = result * 31
                + Integer.hashCode(this.meetingId);
        return result * 31
                + this.type.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof RejectPelraVanMeetingDomainBody)) {
            return false;
        } else {
            RejectPelraVanMeetingDomainBody that = (RejectPelraVanMeetingDomainBody)other;
            // The three ids are compared as ints and the first mismatch returns false; type is
            // compared last through Intrinsics.areEqual.
            if(this.eventId != that.eventId) {
                return false;
            } else if(this.componentId != that.componentId) {
                return false;
            } else if(this.meetingId != that.meetingId) {
                return false;
            } else {
                return Intrinsics.areEqual(this.type, that.type);
            }
        }
    }
}
