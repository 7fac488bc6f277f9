/*
 * Bundles nine values into public final fields and gives them value semantics: equals, hashCode
 * and toString each walk the fields in declaration order, so instances built from equal arguments
 * compare equal, hash alike and print alike. The fields are set only in the constructor, and it
 * rejects only a null type, storing every other reference as passed.
 */
package app.pelravan;

import app.schedule.models.PelraVanComponentType;
import kotlin.jvm.internal.Intrinsics;

public final class AcceptPelraVanMeetingDomainBody {
    public final int eventId;
    public final int componentId;
    /**
     * Boxed so it may be absent; equals treats two nulls as equal and hashCode counts null as 0,
     * as it does for placeId.
     */
    public final Integer sessionId;
    public final int meetingId;
    public final Integer placeId;
    public final String timeStart;
    public final String timeEnd;
    public final String customPlaceName;
    public final PelraVanComponentType type;

    public AcceptPelraVanMeetingDomainBody(int eventId, int componentId, Integer sessionId, int meetingId, Integer placeId, String timeStart, String timeEnd, String customPlaceName, PelraVanComponentType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.eventId = eventId;
        this.componentId = componentId;
        this.sessionId = sessionId;
        this.meetingId = meetingId;
        this.placeId = placeId;
        this.timeStart = timeStart;
        this.timeEnd = timeEnd;
        this.customPlaceName = customPlaceName;
        this.type = type;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Yields text such as AcceptPelraVanMeetingDomainBody(eventId=1, componentId=2,
        // sessionId=null, ...); StringBuilder.append writes null references as the word null.
        builder = builder.append("AcceptPelraVanMeetingDomainBody(eventId=");
        int eventId = this.eventId;
        builder = builder.append(eventId).append(", componentId=");
        int componentId = this.componentId;
        builder = builder.append(componentId).append(", sessionId=").append(this.sessionId).append(", meetingId=");
        int meetingId = this.meetingId;
        builder = builder.append(meetingId)
                .append(", placeId=")
                .append(this.placeId)
                .append(", timeStart=")
                .append(this.timeStart)
                .append(", timeEnd=")
                .append(this.timeEnd)
                .append(", customPlaceName=")
                .append(this.customPlaceName)
                .append(", type=")
                .append(this.type)
                .append(')');
        return builder.toString();
    }

    @Override
    public int hashCode() {
        // Each field is folded in as hash * 31 + fieldHash, where Integer.hashCode is the int
        // itself. For eventId=1, componentId=2, sessionId=null, meetingId=3 this line gives
        // ((1*31+2)*31+0)*31+3 = 31716 before the remaining fields; large values wrap on int
        // overflow.
        int result = Integer.hashCode(this.eventId);
        int hash = ((result * 31
                + Integer.hashCode(this.componentId)) * 31
                + (this.sessionId == null ? 0 : this.sessionId.hashCode())) * 31
                + Integer.hashCode(this.meetingId);
        hash = hash * 31 + (this.placeId == null ? 0 : this.placeId.hashCode());
        hash = hash * 31 + this.timeStart.hashCode();
        hash = hash * 31 + this.timeEnd.hashCode();
        result = hash * 31;
        String customPlaceName = this.customPlaceName;
        int customPlaceNameHash = customPlaceName == null ? 0 : customPlaceName.hashCode();
        // type is added last with no null branch because the constructor rejected a null type.
        return (result + customPlaceNameHash) * 31 + this.type.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof AcceptPelraVanMeetingDomainBody)) {
            return false;
        } else {
            AcceptPelraVanMeetingDomainBody that = (AcceptPelraVanMeetingDomainBody)other;
            // Int ids are compared first; the rest go through Intrinsics.areEqual, which is true
            // for two nulls and otherwise calls equals on this side's value, and the first
            // mismatch returns false.
            if(this.eventId != that.eventId) {
                return false;
            } else if(this.componentId != that.componentId) {
                return false;
            } else if(!Intrinsics.areEqual(this.sessionId, that.sessionId)) {
                return false;
            } else if(this.meetingId != that.meetingId) {
                return false;
            } else if(!Intrinsics.areEqual(this.placeId, that.placeId)) {
                return false;
            } else if(!Intrinsics.areEqual(this.timeStart, that.timeStart)) {
                return false;
            } else if(!Intrinsics.areEqual(this.timeEnd, that.timeEnd)) {
                return false;
            } else if(!Intrinsics.areEqual(this.customPlaceName, that.customPlaceName)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.type, that.type);
            }
        }
    }
}
