/*
 * Bundles ten values into public final fields with value-based equals, hashCode and toString that
 * all follow declaration order. The constructor rejects a null toUserId or type. Every other
 * reference, including the times, message and place fields, may be null, and equals and hashCode
 * handle null for each of them.
 */
package app.pelravan;

import app.schedule.models.PelraVanComponentType;
import kotlin.jvm.internal.Intrinsics;

public final class CreatePelraVanMeetingDomainBody {
    public final int eventId;
    public final int componentId;
    public final String toUserId;
    public final Integer sessionId;
    public final String timeStart;
    public final String timeEnd;
    public final String message;
    public final Integer placeId;
    public final String customPlaceName;
    public final PelraVanComponentType type;

    public CreatePelraVanMeetingDomainBody(int eventId, int componentId, String toUserId, Integer sessionId, String timeStart, String timeEnd, String message, Integer placeId, String customPlaceName, PelraVanComponentType type) {
        // Both checks run before any assignment, so a failing argument throws and no instance is
        // created.
        Intrinsics.checkNotNullParameter(toUserId, "toUserId");
        Intrinsics.checkNotNullParameter(type, "type");
        this.eventId = eventId;
        this.componentId = componentId;
        this.toUserId = toUserId;
        this.sessionId = sessionId;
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
        builder = builder.append("CreatePelraVanMeetingDomainBody(eventId=");
        int eventId = this.eventId;
        builder = builder.append(eventId).append(", componentId=");
        int componentId = this.componentId;
        builder = builder.append(componentId).append(", toUserId=");
        String toUserId = this.toUserId;
        // Renders every field in declaration order, e.g.
        // CreatePelraVanMeetingDomainBody(eventId=1, componentId=2, toUserId=..., sessionId=null,
        // ...), with each null written as null.
        builder = builder.append(toUserId).append(", sessionId=").append(this.sessionId).append(", timeStart=").append(this.timeStart).append(", timeEnd=").append(this.timeEnd).append(", message=").append(this.message).append(", placeId=").append(this.placeId).append(", customPlaceName=").append(this.customPlaceName).append(", type=").append(this.type).append(')');
        return builder.toString();
    }

    @Override
    public int hashCode() {
        // Starts from eventId and folds each field as hash * 31 + fieldHash; toUserId needs no
        // null branch because the constructor rejected null. With eventId=1, componentId=2 the
        // partial value before toUserId is (1*31+2)*31 = 1023.
        int result = Integer.hashCode(this.eventId);
        int hash = (result * 31
                + Integer.hashCode(this.componentId)) * 31
                + this.toUserId.hashCode();
        hash = hash * 31 + (this.sessionId == null ? 0 : this.sessionId.hashCode());
        result = hash * 31;
        // From here each nullable field is read into the reused locals and contributes 0 when
        // null, matching equals, where two nulls count as equal.
        String value = this.timeStart;
        int valueHash = value == null ? 0 : value.hashCode();
        hash = (result + valueHash) * 31;
        value = this.timeEnd;
        valueHash = value == null ? 0 : value.hashCode();
        hash = (hash + valueHash) * 31;
        value = this.message;
        valueHash = value == null ? 0 : value.hashCode();
        hash = (hash + valueHash) * 31;
        result = (hash + (this.placeId == null ? 0 : this.placeId.hashCode())) * 31;
        value = this.customPlaceName;
        valueHash = value == null ? 0 : value.hashCode();
        // type goes in last; overflow past the int range simply wraps.
        return (result + valueHash) * 31 + this.type.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof CreatePelraVanMeetingDomainBody)) {
            return false;
        } else {
            CreatePelraVanMeetingDomainBody that = (CreatePelraVanMeetingDomainBody)other;
            // Cheap int comparisons come first; the remaining fields use Intrinsics.areEqual,
            // which is true for two nulls and otherwise calls equals, and the first mismatch ends
            // the check.
            if(this.eventId != that.eventId) {
                return false;
            } else if(this.componentId != that.componentId) {
                return false;
            } else if(!Intrinsics.areEqual(this.toUserId, that.toUserId)) {
                return false;
            } else if(!Intrinsics.areEqual(this.sessionId, that.sessionId)) {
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
