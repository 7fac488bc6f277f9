/*
 * Carries three int ids in public final fields with value-based equals, hashCode and toString;
 * with no reference fields there is no null handling and no constructor check.
 */
package app.pelravan;

public final class DeletePelraVanMeetingDomainBody {
    public final int eventId;
    public final int componentId;
    public final int meetingId;

    public DeletePelraVanMeetingDomainBody(int eventId, int componentId, int meetingId) {
        this.eventId = eventId;
        this.componentId = componentId;
        this.meetingId = meetingId;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder = builder.append("DeletePelraVanMeetingDomainBody(eventId=");
        int eventId = this.eventId;
        builder = builder.append(eventId).append(", componentId=");
        int componentId = this.componentId;
        return builder.append(componentId).append(", meetingId=").append(this.meetingId).append(')').toString();
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.eventId);
        // Folds the ids in order as hash * 31 + id. For eventId=1, componentId=2, meetingId=3:
        // (1*31+2)*31 = 1023, plus 3 gives 1026, while eventId=3, componentId=2, meetingId=1 gives
        // 2946, so order matters.
        int hash = (result * 31
                + Integer.hashCode(this.componentId)) * 31;
        return hash + Integer.hashCode(this.meetingId);
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof DeletePelraVanMeetingDomainBody)) {
            return false;
        } else {
            DeletePelraVanMeetingDomainBody that = (DeletePelraVanMeetingDomainBody)other;
            // All three ids must match; the first difference returns false.
            if(this.eventId != that.eventId) {
                return false;
            } else if(this.componentId != that.componentId) {
                return false;
            } else {
                return this.meetingId == that.meetingId;
            }
        }
    }
}
