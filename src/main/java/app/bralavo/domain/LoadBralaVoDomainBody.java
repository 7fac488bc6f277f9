/*
 * Immutable value pairing an eventId with a componentId. equals compares both ints, and hashCode
 * combines them as eventId*31+componentId.
 */
package app.bralavo.domain;

public final class LoadBralaVoDomainBody {
    public final int eventId;
    public final int componentId;

    public LoadBralaVoDomainBody(int eventId, int componentId) {
        this.eventId = eventId;
        this.componentId = componentId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LoadBralaVoDomainBody)) {
            return false;
        } else {
            LoadBralaVoDomainBody loadBralaVoDomainBody = (LoadBralaVoDomainBody)other;
            if (this.eventId != loadBralaVoDomainBody.eventId) {
                return false;
            } else {
                return this.componentId == loadBralaVoDomainBody.componentId;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Example: event 2 with component 5 gives 67, and event 1 with component 36 also gives 67.
        // Distinct bodies can therefore share a hash, but equals still tells them apart.
        return this.eventId * 31 + this.componentId;
    }

    @Override
    public final String toString() {
        return "LoadBralaVoDomainBody(eventId=" + this.eventId + ", componentId=" + this.componentId + ')';
    }
}
