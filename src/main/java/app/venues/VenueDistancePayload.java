/*
 * Partial-update payload for a venue row that carries only a nullable distance. When the list
 * adapter finds one as the first payload, it rebinds just the distance text.
 */
package app.venues;

import kotlin.jvm.internal.Intrinsics;

public final class VenueDistancePayload {

    public final Double distance;

    public VenueDistancePayload(Double d6) {
        this.distance = d6;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof VenueDistancePayload) && Intrinsics.areEqual(this.distance, ((VenueDistancePayload) obj).distance);
    }

    @Override
    public final int hashCode() {
        // A null distance hashes to 0, which matches equals, where two nulls count as equal.
        Double d6 = this.distance;
        if (d6 == null) {
            return 0;
        }
        return d6.hashCode();
    }

    @Override
    public final String toString() {
        return "VenueDistancePayload(distance=" + this.distance + ')';
    }
}
