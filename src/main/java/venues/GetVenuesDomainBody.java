/*
 * Immutable request value pairing an event id with a venues component id. equals, hashCode and
 * toString cover both fields, so equal pairs collapse to one entry in hashed collections.
 */
package venues;

public final class GetVenuesDomainBody {

    public final int eventId;

    public final int venuesComponentId;

    public GetVenuesDomainBody(
        int eventId,
        int venuesComponentId
    ) {
        this.eventId = eventId;
        this.venuesComponentId = venuesComponentId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GetVenuesDomainBody)) {
            return false;
        }

        final int otherEventId = ((GetVenuesDomainBody) other).eventId;
        final int otherVenuesComponentId = ((GetVenuesDomainBody) other).venuesComponentId;

        if (eventId != otherEventId) {
            return false;
        } else if (venuesComponentId != otherVenuesComponentId) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Field order matters. Example: eventId 1 and venuesComponentId 2 give 31*1+2 = 33;
        // swapping the values gives 31*2+1 = 63.
        int result = eventId;
        result = (31 * result) + venuesComponentId;
        return result;
    }

    @Override
    public String toString() {
        return "GetVenuesDomainBody("
            + "eventId=" + eventId
            + ", venuesComponentId=" + venuesComponentId
            + ')';
    }

}
