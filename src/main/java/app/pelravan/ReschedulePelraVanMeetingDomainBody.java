/*
 * Holds ten values in public final fields: three int ids, two Integer ids, four strings and a
 * PelraVanComponentType, with value-based equals, hashCode and toString. All three methods visit
 * the fields in declaration order, so equal constructor arguments give equal instances, equal
 * hashes and identical text. The fields are set only in the constructor and cannot change
 * afterwards.
 */
package app.pelravan;

import app.schedule.models.PelraVanComponentType;
import kotlin.jvm.internal.Intrinsics;

public final class ReschedulePelraVanMeetingDomainBody {
    public final int eventId;
    public final int componentId;
    /**
     * Boxed ids, sessionId here and placeId below, may be absent; Intrinsics.areEqual in equals
     * counts two nulls as a match.
     */
    public final Integer sessionId;
    public final int meetingId;
    public final String timeStart;
    public final String timeEnd;
    public final String message;
    public final Integer placeId;
    public final String customPlaceName;
    public final PelraVanComponentType type;

    /**
     * Only type is null-checked. timeStart and timeEnd are accepted as null, and hashCode treats
     * null as 0.
     */
    public ReschedulePelraVanMeetingDomainBody(int eventId, int componentId, Integer sessionId, int meetingId, String timeStart, String timeEnd, String message, Integer placeId, String customPlaceName, PelraVanComponentType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.eventId = eventId;
        this.componentId = componentId;
        this.sessionId = sessionId;
        this.meetingId = meetingId;
        this.timeStart = timeStart;
        this.timeEnd = timeEnd;
        this.message = message;
        this.placeId = placeId;
        this.customPlaceName = customPlaceName;
        this.type = type;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder = builder.append("ReschedulePelraVanMeetingDomainBody(eventId=");
        int eventId = this.eventId;
        builder = builder.append(eventId).append(", componentId=");
        int componentId = this.componentId;
        builder = builder.append(componentId).append(", sessionId=").append(this.sessionId).append(", meetingId=");
        int meetingId = this.meetingId;
        // Example output: ReschedulePelraVanMeetingDomainBody(eventId=1, componentId=2,
        // sessionId=null, meetingId=3, timeStart=null, ...), with each null written as the word
        // null by StringBuilder.append.
        builder = builder.append(meetingId)
                .append(", timeStart=")
                .append(this.timeStart)
                .append(", timeEnd=")
                .append(this.timeEnd)
                .append(", message=")
                .append(this.message)
                .append(", placeId=")
                .append(this.placeId)
                .append(", customPlaceName=")
                .append(this.customPlaceName)
                .append(", type=")
                .append(this.type)
                .append(')');
        return builder.toString();
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.eventId);
        // Each field is folded as hash * 31 + fieldHash, with a null Integer counting as 0. For
        // eventId=1, componentId=2, sessionId=null this line gives (1*31+2)*31+0 = 1023; the next
        // adds meetingId=3 to reach 31716 and multiplies by 31, ready for timeStart.
        int hash = (result * 31
                + Integer.hashCode(this.componentId)) * 31
                + (this.sessionId == null ? 0 : this.sessionId.hashCode());
        result = (hash * 31
                + Integer.hashCode(this.meetingId)) * 31;
        hash = (result + (this.timeStart == null ? 0 : this.timeStart.hashCode())) * 31;
        hash = (hash + (this.timeEnd == null ? 0 : this.timeEnd.hashCode())) * 31;
        // message, placeId and customPlaceName follow the same pattern through the reused locals
        // value and valueHash, so each of them adds 0 when absent.
        String value = this.message;
        int valueHash = value == null ? 0 : value.hashCode();
        hash = (hash + valueHash) * 31;
        result = (hash + (this.placeId == null ? 0 : this.placeId.hashCode())) * 31;
        value = this.customPlaceName;
        valueHash = value == null ? 0 : value.hashCode();
        // type is added last without a null branch because the constructor rejected null.
        return (result + valueHash) * 31 + this.type.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof ReschedulePelraVanMeetingDomainBody)) {
            return false;
        } else {
            ReschedulePelraVanMeetingDomainBody that = (ReschedulePelraVanMeetingDomainBody)other;
            // Int ids are compared directly and the boxed and string fields through
            // Intrinsics.areEqual; the first mismatch returns false, so the order of checks
            // affects only speed, not the result.
            if(this.eventId != that.eventId) {
                return false;
            } else if(this.componentId != that.componentId) {
                return false;
            } else if(!Intrinsics.areEqual(this.sessionId, that.sessionId)) {
                return false;
            } else if(this.meetingId != that.meetingId) {
                return false;
            } else if(!Intrinsics.areEqual(this.timeStart, that.timeStart)) {
                return false;
            } else if(!Intrinsics.areEqual(this.timeEnd, that.timeEnd)) {
                return false;
            } else if(!Intrinsics.areEqual(this.message, that.message)) {
                return false;
            } else if(!Intrinsics.areEqual(this.placeId, that.placeId)) {
                return false;
            } else if(!Intrinsics.areEqual(this.customPlaceName, that.customPlaceName)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.type, that.type);
            }
        }
    }
}
