/*
 * Holds a check-in record with an integer id and two required timestamp strings, with value
 * equality over all three fields and a labelled string form.
 */
package app.tickets;

import kotlin.jvm.internal.Intrinsics;

import app.navigation.NavigationHelpers;

public final class TicketCheckIn {

    public final int id;
    public final String createdAt;
    public final String updatedAt;

    public TicketCheckIn(int id, String createdAt, String updatedAt) {
        // Both strings must be non-null; equals and hashCode use them directly.
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        Intrinsics.checkNotNullParameter(updatedAt, "updatedAt");
        this.id = id;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TicketCheckIn)) {
            return false;
        }
        TicketCheckIn ticketCheckIn = (TicketCheckIn) other;
        // The id is compared first, then both strings.
        if (this.id != ticketCheckIn.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createdAt, ticketCheckIn.createdAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updatedAt, ticketCheckIn.updatedAt)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from id * 31, folds in createdAt through NavigationHelpers.scaledHash, then adds
        // updatedAt's hash.
        return this.updatedAt.hashCode() + NavigationHelpers.scaledHash(this.createdAt, this.id * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TicketCheckInDomainModel(id=");
        sb.append(this.id);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(", updatedAt=");
        // The output has the form "TicketCheckInDomainModel(id=…, createdAt=…, updatedAt=…)".
        return sb.append(this.updatedAt).append(')').toString();
    }
}
