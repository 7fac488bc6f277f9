/*
 * Immutable pair of an event id and a component id, used as the argument of
 * LoadJalveTecUseCase.loadJalveTec, with value equality over both ints.
 */
package jalvetec.usecases;

import org.jetbrains.annotations.NotNull;

public final class LoadJalveTecDomainBody {

    public final int eventId;
    public final int componentId;

    public LoadJalveTecDomainBody(int eventId, int componentId) {
        this.eventId = eventId;
        this.componentId = componentId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LoadJalveTecDomainBody)) {
            return false;
        } else {
            LoadJalveTecDomainBody that = (LoadJalveTecDomainBody)other;
            if (this.eventId != that.eventId) {
                return false;
            } else {
                return this.componentId == that.componentId;
            }
        }
    }

    public int hashCode() {
        // Int overflow wraps silently here. The pairs (1, 2) and (0, 33) both hash to 33, and
        // equals still tells them apart by eventId.
        return this.eventId * 31 + this.componentId;
    }

    @NotNull
    public String toString() {
        return "LoadJalveTecDomainBody(eventId=" + this.eventId + ", componentId=" + this.componentId + ')';
    }
}
