/*
 * Wraps a single int, pelraVanMeetingId, with value-based equals, hashCode and toString, so two
 * instances with the same id are interchangeable as map keys or set members.
 */
package app.pelravan;

public final class GetPelraVanComponentForMeetingDomainBody {
    public final int pelraVanMeetingId;

    public GetPelraVanComponentForMeetingDomainBody(int pelraVanMeetingId) {
        this.pelraVanMeetingId = pelraVanMeetingId;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder = builder.append("GetPelraVanComponentForMeetingDomainBody(pelraVanMeetingId=");
        int pelraVanMeetingId = this.pelraVanMeetingId;
        // For pelraVanMeetingId=42 this gives
        // GetPelraVanComponentForMeetingDomainBody(pelraVanMeetingId=42).
        return builder.append(pelraVanMeetingId).append(')').toString();
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so the hash equals pelraVanMeetingId.
        return Integer.hashCode(this.pelraVanMeetingId);
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof GetPelraVanComponentForMeetingDomainBody)) {
            return false;
        } else {
            GetPelraVanComponentForMeetingDomainBody that = (GetPelraVanComponentForMeetingDomainBody)other;
            // Equality reduces to comparing the one id, consistent with the hash being that id.
            return this.pelraVanMeetingId == that.pelraVanMeetingId;
        }
    }
}
