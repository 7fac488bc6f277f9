/*
 * Holds two int ids and a boolean flag, acceptedMeetingsOnly, in public final fields with
 * value-based equals, hashCode and toString; instances that differ only in the flag are unequal.
 */
package app.pelravan;

public final class ObservePelraVanMeetingsDomainBody {
    public final int eventId;
    public final int componentId;
    public final boolean acceptedMeetingsOnly;

    public ObservePelraVanMeetingsDomainBody(int eventId, int componentId, boolean acceptedMeetingsOnly) {
        this.eventId = eventId;
        this.componentId = componentId;
        this.acceptedMeetingsOnly = acceptedMeetingsOnly;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder = builder.append("ObservePelraVanMeetingsDomainBody(eventId=");
        int eventId = this.eventId;
        builder = builder.append(eventId).append(", componentId=");
        int componentId = this.componentId;
        return builder.append(componentId).append(", acceptedMeetingsOnly=").append(this.acceptedMeetingsOnly).append(')').toString();
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.eventId);
        result = result * 31
                + Integer.hashCode(this.componentId);
        // The flag contributes 1 for true and 0 for false rather than Boolean.hashCode's values:
        // eventId=1, componentId=2 gives 33*31+1 = 1024 when true and 1023 when false.
        return result * 31
                + (this.acceptedMeetingsOnly ? 1 : 0);
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof ObservePelraVanMeetingsDomainBody)) {
            return false;
        } else {
            ObservePelraVanMeetingsDomainBody that = (ObservePelraVanMeetingsDomainBody)other;
            if(this.eventId != that.eventId) {
                return false;
            } else if(this.componentId != that.componentId) {
                return false;
            } else {
                // Reached only when both ids match; the flag then decides equality.
                return this.acceptedMeetingsOnly == that.acceptedMeetingsOnly;
            }
        }
    }
}
