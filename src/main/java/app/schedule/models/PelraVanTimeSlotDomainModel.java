/*
 * Holds one time slot tied to a session id, with start and end timestamps and a non-null list of
 * places. equals checks the primitive fields before the places list, and hashCode folds all four
 * values with the 31 multiplier so that equal slots hash alike.
 */
package app.schedule.models;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class PelraVanTimeSlotDomainModel {
    public final int sessionId;
    public final long startTimestamp;
    public final long endTimestamp;
    public final List places;

    public PelraVanTimeSlotDomainModel(int sessionId, long startTimestamp, long endTimestamp, List places) {
        // Only places needs a check, since the other parameters are primitives; the check lets
        // hashCode call places.hashCode without a guard.
        Intrinsics.checkNotNullParameter(places, "places");
        this.sessionId = sessionId;
        this.startTimestamp = startTimestamp;
        this.endTimestamp = endTimestamp;
        this.places = places;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PelraVanTimeSlotDomainModel)) {
            return false;
        }
        PelraVanTimeSlotDomainModel otherPelraVanTimeSlotDomainModel = (PelraVanTimeSlotDomainModel)other;
        if (sessionId != otherPelraVanTimeSlotDomainModel.sessionId) {
            return false;
        }
        if (startTimestamp != otherPelraVanTimeSlotDomainModel.startTimestamp) {
            return false;
        }
        if (endTimestamp != otherPelraVanTimeSlotDomainModel.endTimestamp) {
            return false;
        }
        if (!Intrinsics.areEqual(places, otherPelraVanTimeSlotDomainModel.places)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Timestamps are folded as high XOR low 32 bits, so an endTimestamp of 0x200000003 becomes
        // 2 XOR 3 = 1.
        return (((((sessionId * 31) + ((int)(startTimestamp ^ (startTimestamp >>> 32)))) * 31)
                + ((int)(endTimestamp ^ (endTimestamp >>> 32)))) * 31) + places.hashCode();
    }

    @Override
    public final String toString() {
        return "PelraVanTimeSlotDomainModel(sessionId=" + sessionId + ", startTimestamp=" + startTimestamp + ", endTimestamp=" + endTimestamp + ", places=" + places + ')';
    }

}
