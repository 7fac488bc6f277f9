/*
 * Value that holds an event id, an exhibitor id and a nullable sold-out flag. Equality and hash
 * cover all three fields, so two bodies with the same ids and the same flag, or both with null
 * flags, are equal.
 */
package app.exhibitor;

import kotlin.jvm.internal.Intrinsics;

public final class SetExhibitorSoldOutStatusBody {

    public final int eventId;
    public final int exhibitorId;
    public final Boolean soldOutStatus;

    public SetExhibitorSoldOutStatusBody(int eventId, int exhibitorId, Boolean soldOutStatus) {
        this.eventId = eventId;
        this.exhibitorId = exhibitorId;
        this.soldOutStatus = soldOutStatus;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof app.exhibitor.SetExhibitorSoldOutStatusBody)) {
            return false;
        } else {
            app.exhibitor.SetExhibitorSoldOutStatusBody that = (app.exhibitor.SetExhibitorSoldOutStatusBody)other;
            // The ids are compared first as plain ints. The flag is then compared in a null-aware
            // way, so two null flags match.
            if (this.eventId != that.eventId) {
                return false;
            } else if (this.exhibitorId != that.exhibitorId) {
                return false;
            } else {
                return Intrinsics.areEqual(this.soldOutStatus, that.soldOutStatus);
            }
        }
    }

    public int hashCode() {
        // Example: event 2 with exhibitor 5 gives (2*31+5)*31 = 2077. Large ids wrap around on int
        // overflow without any error.
        int result = (this.eventId * 31 + this.exhibitorId) * 31;
        Boolean status = this.soldOutStatus;
        int statusHash;
        if (status != null) {
            // Boolean.TRUE hashes to 1231 and FALSE to 1237, so event 2, exhibitor 5 and true
            // total 3308.
            statusHash = status.hashCode();
        } else {
            // A null flag adds nothing, so event 2, exhibitor 5 and null hashes to 2077.
            statusHash = 0;
        }

        return result + statusHash;
    }

    public String toString() {
        return "SetExhibitorSoldOutStatusDomainBody(eventId=" + this.eventId + ", exhibitorId=" + this.exhibitorId + ", soldOutStatus=" + this.soldOutStatus + ")";
    }

}
