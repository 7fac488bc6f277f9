/*
 * Holds two int ids, a user id string and an EventDomainModel in public final fields, with
 * value-based equals, hashCode and toString. The constructor rejects a null toUserId, while
 * currentEvent may be null. Equality and hashing of currentEvent are handed to EventDomainModel's
 * own equals and hashCode, so results here depend on those methods.
 */
package app.pelravan;

import com.quaderel.domain.event.model.EventDomainModel;
import kotlin.jvm.internal.Intrinsics;

public final class GetPelraVanMeetingSemiRideSuggestionDomainBody {
    public final int eventId;
    public final int componentId;
    public final String toUserId;
    /**
     * May be null; it then hashes as 0 and equals another instance only if that one's currentEvent
     * is also null.
     */
    public final EventDomainModel currentEvent;

    public GetPelraVanMeetingSemiRideSuggestionDomainBody(int eventId, int componentId, String toUserId, EventDomainModel currentEvent) {
        Intrinsics.checkNotNullParameter(toUserId, "toUserId");
        this.eventId = eventId;
        this.componentId = componentId;
        this.toUserId = toUserId;
        this.currentEvent = currentEvent;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder = builder.append("GetPelraVanMeetingSemiRideSuggestionDomainBody(eventId=");
        int eventId = this.eventId;
        builder = builder.append(eventId).append(", componentId=");
        int componentId = this.componentId;
        return builder.append(componentId).append(", toUserId=").append(this.toUserId).append(", currentEvent=").append(this.currentEvent).append(')').toString();
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.eventId);
        // For eventId=1, componentId=2 this yields (1*31+2)*31 = 1023; the return line adds
        // toUserId's hash, multiplies by 31 and adds currentEvent's hash or 0.
        result = (result * 31
                + Integer.hashCode(this.componentId)) * 31;
        return (result + this.toUserId.hashCode()) * 31
                + (this.currentEvent == null ? 0 : this.currentEvent.hashCode());
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof GetPelraVanMeetingSemiRideSuggestionDomainBody)) {
            return false;
        } else {
            GetPelraVanMeetingSemiRideSuggestionDomainBody that = (GetPelraVanMeetingSemiRideSuggestionDomainBody)other;
            // Ints are compared first, then toUserId, and currentEvent last through
            // Intrinsics.areEqual.
            if(this.eventId != that.eventId) {
                return false;
            } else if(this.componentId != that.componentId) {
                return false;
            } else if(!Intrinsics.areEqual(this.toUserId, that.toUserId)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.currentEvent, that.currentEvent);
            }
        }
    }
}
