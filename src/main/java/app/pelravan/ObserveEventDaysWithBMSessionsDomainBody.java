/*
 * Pairs an event id and a component id as public final ints with value-based equals, hashCode and
 * toString; with no reference fields there is nothing to null-check.
 */
package app.pelravan;

public final class ObserveEventDaysWithBMSessionsDomainBody {
    public final int eventId;
    public final int componentId;

    public ObserveEventDaysWithBMSessionsDomainBody(int eventId, int componentId) {
        this.eventId = eventId;
        this.componentId = componentId;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder = builder.append("ObserveEventDaysWithBMSessionsDomainBody(eventId=");
        int eventId = this.eventId;
        builder = builder.append(eventId).append(", componentId=");
        int componentId = this.componentId;
        return builder.append(componentId).append(')').toString();
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.eventId);
        // eventId * 31 + componentId: eventId=1, componentId=2 gives 33, and eventId=0,
        // componentId=33 also gives 33, a collision that equals still tells apart.
        return result * 31
                + Integer.hashCode(this.componentId);
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof ObserveEventDaysWithBMSessionsDomainBody)) {
            return false;
        } else {
            ObserveEventDaysWithBMSessionsDomainBody that = (ObserveEventDaysWithBMSessionsDomainBody)other;
            // Both ids must match for equality.
            if(this.eventId != that.eventId) {
                return false;
            } else {
                return this.componentId == that.componentId;
            }
        }
    }
}
