/*
 * Holds a nullable user id, an int event id and a raw List named attendances, with value-based
 * equals, hashCode and toString. The list reference is kept as passed, so hashCode and equals
 * reflect its contents at the moment they run.
 */
package app.schedule;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ChangeMyScheduleDomainBody {
    public final String userId;
    public final int eventId;

    public final List attendances;

    public ChangeMyScheduleDomainBody(String userId, int eventId, List attendances) {
        // A null attendances throws here; userId is not checked and is handled as nullable below.
        Intrinsics.checkNotNullParameter(attendances, "attendances");
        this.userId = userId;
        this.eventId = eventId;
        this.attendances = attendances;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder = builder.append("ChangeMyScheduleDomainBody(userId=");
        String userId = this.userId;
        builder = builder.append(userId).append(", eventId=");
        int eventId = this.eventId;
        return builder
                .append(eventId)
                .append(", attendances=")
                .append(this.attendances)
                .append(')')
                .toString();
    }

    @Override
    public int hashCode() {
        String userId = this.userId;
        // A null userId counts as 0: userId=null, eventId=5 gives 0*31+5 = 5, and the return adds
        // the list's hash to 5*31 = 155.
        int result = (userId == null ? 0 : userId.hashCode()) * 31
                + Integer.hashCode(this.eventId);
        return result * 31 + this.attendances.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof ChangeMyScheduleDomainBody)) {
            return false;
        } else {
            ChangeMyScheduleDomainBody that = (ChangeMyScheduleDomainBody)other;
            if(!Intrinsics.areEqual(this.userId, that.userId)) {
                return false;
            } else if(this.eventId != that.eventId) {
                return false;
            } else {
                // Under the List contract, two lists are equal when they hold equal elements in
                // the same order, whatever their implementation class.
                return Intrinsics.areEqual(this.attendances, that.attendances);
            }
        }
    }
}
