package app.tickets;

import checks.Checks;
import app.navigation.NavigationHelpers;
import app.ui.util.CommonUtils;

/**
 * Check-in record with both timestamps kept as strings. The timestamps are required and compared
 * as plain text.
 */
public final class TicketCheckIn {

    public final int id;
    public final String createdAt;
    public final String updatedAt;

    public TicketCheckIn(int id, String createdAt, String updatedAt) {
        Checks.checkParameter(createdAt, "createdAt");
        Checks.checkParameter(updatedAt, "updatedAt");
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
        if (this.id != ticketCheckIn.id) {
            return false;
        }
        if (!Checks.areEqual(this.createdAt, ticketCheckIn.createdAt)) {
            return false;
        }
        if (!Checks.areEqual(this.updatedAt, ticketCheckIn.updatedAt)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // id and createdAt go through hashMix first; updatedAt's hash is then added without a
        // further multiplier.
        return this.updatedAt.hashCode() + NavigationHelpers.scaledHash(this.createdAt, this.id * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TicketCheckInDomainModel(id=");
        sb.append(this.id);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(", updatedAt=");
        return CommonUtils.appendWithSeparator(sb, this.updatedAt, ')');
    }
}
