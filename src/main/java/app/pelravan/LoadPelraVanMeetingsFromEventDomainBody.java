/*
 * Wraps a single int eventId with value-based equals, hashCode and toString; the hash is the id
 * itself, so instances with equal ids are interchangeable in hashed collections.
 */
package app.pelravan;

public final class LoadPelraVanMeetingsFromEventDomainBody {
    public final int eventId;

    public LoadPelraVanMeetingsFromEventDomainBody(int eventId) {
        this.eventId = eventId;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder = builder.append("LoadPelraVanMeetingsFromEventDomainBody(eventId=");
        int eventId = this.eventId;
        // For eventId=7 this gives LoadPelraVanMeetingsFromEventDomainBody(eventId=7).
        return builder.append(eventId).append(')').toString();
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.eventId);
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof LoadPelraVanMeetingsFromEventDomainBody)) {
            return false;
        } else {
            LoadPelraVanMeetingsFromEventDomainBody that = (LoadPelraVanMeetingsFromEventDomainBody)other;
            return this.eventId == that.eventId;
        }
    }
}
