/*
 * AttendeesEvent that carries a possibly null attendee count and compares by that value alone, so
 * two events with equal counts, or both with null, are equal.
 */
package session.navigation;

import kotlin.jvm.internal.Intrinsics;

public final class AttendeesUpdated extends AttendeesEvent {

    public final Integer attendeesCount;

    public AttendeesUpdated(Integer num) {
        this.attendeesCount = num;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AttendeesUpdated)) {
            return false;
        }
        AttendeesUpdated attendeesUpdated = (AttendeesUpdated) obj;
        return Intrinsics.areEqual(this.attendeesCount, attendeesUpdated.attendeesCount);
    }

    public int hashCode() {
        Integer num = this.attendeesCount;
        // A null count hashes to 0, which stays consistent with equals treating two nulls as
        // equal.
        return num == null ? 0 : num.hashCode();
    }

    public String toString() {
        return "AttendeesUpdated(attendeesCount=" + this.attendeesCount + ")";
    }
}
