/*
 * Holds two int ids and three strings in public final fields, with equals, hashCode and toString
 * built from all five in declaration order. startTime and endTime may be null and are hashed as 0
 * when they are. Equality compares each string through Intrinsics.areEqual, so two nulls match.
 */
package app.pelravan;

import kotlin.jvm.internal.Intrinsics;

public final class GetPelraVanFreeRideSuggestionsDomainBody {
    public final int eventId;
    public final int componentId;
    public final String startTime;
    public final String endTime;
    public final String toUserId;

    /**
     * No argument is null-checked here, even though hashCode dereferences toUserId.
     */
    public GetPelraVanFreeRideSuggestionsDomainBody(int eventId, int componentId, String startTime, String endTime, String toUserId) {
        this.eventId = eventId;
        this.componentId = componentId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.toUserId = toUserId;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder = builder.append("GetPelraVanFreeRideSuggestionsDomainBody(eventId=");
        int eventId = this.eventId;
        builder = builder.append(eventId).append(", componentId=");
        int componentId = this.componentId;
        // Nulls print as null, e.g. GetPelraVanFreeRideSuggestionsDomainBody(eventId=1,
        // componentId=2, startTime=null, endTime=null, toUserId=...).
        builder = builder.append(componentId).append(", startTime=").append(this.startTime).append(", endTime=").append(this.endTime).append(", toUserId=");
        String toUserId = this.toUserId;
        return builder.append(toUserId).append(')').toString();
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.eventId);
        // Same 31-multiplier fold over every field. For eventId=1, componentId=2 and both times
        // null the value before toUserId is ((33*31+0)*31+0)*31 = 983103, to which toUserId's hash
        // is added; results past the int range wrap.
        return (((result * 31
                + Integer.hashCode(this.componentId)) * 31
                + (this.startTime == null ? 0 : this.startTime.hashCode())) * 31
                + (this.endTime == null ? 0 : this.endTime.hashCode())) * 31
                + this.toUserId.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof GetPelraVanFreeRideSuggestionsDomainBody)) {
            return false;
        } else {
            GetPelraVanFreeRideSuggestionsDomainBody that = (GetPelraVanFreeRideSuggestionsDomainBody)other;
            // Ints are compared first, then the strings in declaration order; any mismatch returns
            // false at once.
            if(this.eventId != that.eventId) {
                return false;
            } else if(this.componentId != that.componentId) {
                return false;
            } else if(!Intrinsics.areEqual(this.startTime, that.startTime)) {
                return false;
            } else if(!Intrinsics.areEqual(this.endTime, that.endTime)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.toUserId, that.toUserId);
            }
        }
    }
}
