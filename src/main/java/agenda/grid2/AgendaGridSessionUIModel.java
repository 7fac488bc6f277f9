/*
 * Wraps one agenda session for the grid with its length in hours and its start and end timestamps.
 * All four fields take part in equality, hashing and the text form.
 */
package agenda.grid2;

import app.agenda2.AgendaSessionDomainModel;
import kotlin.jvm.internal.Intrinsics;

public final class AgendaGridSessionUIModel {

    public final AgendaSessionDomainModel agendaSession;
    public final double durationInHours;
    public final long startTimestamp;
    public final long endTimestamp;

    public AgendaGridSessionUIModel(AgendaSessionDomainModel agendaSession, double durationInHours, long startTimestamp, long endTimestamp) {
        this.agendaSession = agendaSession;
        this.durationInHours = durationInHours;
        this.startTimestamp = startTimestamp;
        this.endTimestamp = endTimestamp;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AgendaGridSessionUIModel)) {
            return false;
        }
        AgendaGridSessionUIModel agendaGridSessionUIModel = (AgendaGridSessionUIModel) object;
        // Double.compare is used instead of ==, so two NaN durations count as equal while 0.0 and
        // -0.0 do not. This keeps equals consistent with the bit-based hash below.
        return Intrinsics.areEqual(this.agendaSession, agendaGridSessionUIModel.agendaSession) && Double.compare(this.durationInHours, agendaGridSessionUIModel.durationInHours) == 0 && this.startTimestamp == agendaGridSessionUIModel.startTimestamp && this.endTimestamp == agendaGridSessionUIModel.endTimestamp;
    }

    @Override
    public final int hashCode() {
        AgendaSessionDomainModel agendaSessionDomainModel = this.agendaSession;
        // A null session hashes as 0, so the model can still be hashed without one.
        int hashCode = agendaSessionDomainModel == null ? 0 : agendaSessionDomainModel.hashCode();
        long doubleToLongBits = Double.doubleToLongBits(this.durationInHours);
        // Each 64-bit value is folded to 32 bits by XOR-ing its high half into its low half, as
        // Long.hashCode does. A timestamp of 2^32 + 5 becomes (2^32 + 5) ^ 1, which truncates to
        // 4.
        int durationHash = (hashCode * 31) + ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)));
        long start = this.startTimestamp;
        int startHash = (durationHash * 31) + ((int) (start ^ (start >>> 32)));
        long end = this.endTimestamp;
        return (startHash * 31) + ((int) (end ^ (end >>> 32)));
    }

    @Override
    public final String toString() {
        return "AgendaGridSessionUIModel(agendaSession=" + this.agendaSession + ", durationInHours=" + this.durationInHours + ", startTimestamp=" + this.startTimestamp + ", endTimestamp=" + this.endTimestamp + ")";
    }

}
