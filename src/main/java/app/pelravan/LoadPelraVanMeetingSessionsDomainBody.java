/*
 * Pairs an event id and a component id as public final ints with value-based equals, hashCode and
 * toString; there are no reference fields, so nothing is null-checked.
 */
package app.pelravan;

public final class LoadPelraVanMeetingSessionsDomainBody {
    public final int eventId;
    public final int componentId;

    public LoadPelraVanMeetingSessionsDomainBody(int eventId, int componentId) {
        this.eventId = eventId;
        this.componentId = componentId;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder = builder.append("LoadPelraVanMeetingSessionsDomainBody(eventId=");
        int eventId = this.eventId;
        builder = builder.append(eventId).append(", componentId=");
        int componentId = this.componentId;
        return builder.append(componentId).append(')').toString();
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.eventId);
        // eventId * 31 + componentId: eventId=1, componentId=2 gives 33, while eventId=2,
        // componentId=1 gives 63, so field order matters.
        return result * 31
                + Integer.hashCode(this.componentId);
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof LoadPelraVanMeetingSessionsDomainBody)) {
            return false;
        } else {
            LoadPelraVanMeetingSessionsDomainBody that = (LoadPelraVanMeetingSessionsDomainBody)other;
            // Both ids must match for equality.
            if(this.eventId != that.eventId) {
                return false;
            } else {
                return this.componentId == that.componentId;
            }
        }
    }
}
