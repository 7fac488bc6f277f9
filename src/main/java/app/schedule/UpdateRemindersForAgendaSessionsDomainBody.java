/*
 * Wraps one raw List, myScheduleUpdates, and forwards toString, hashCode and equals to it, so two
 * instances are equal when their lists are equal under the List contract.
 */
package app.schedule;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateRemindersForAgendaSessionsDomainBody {
    public final List myScheduleUpdates;

    public UpdateRemindersForAgendaSessionsDomainBody(List myScheduleUpdates) {
        // Throws on null, which lets hashCode call the list directly; the list is stored as
        // passed, so later changes to it change this object's hash.
        Intrinsics.checkNotNullParameter(myScheduleUpdates, "myScheduleUpdates");
        this.myScheduleUpdates = myScheduleUpdates;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder = builder.append("UpdateRemindersForAgendaSessionsDomainBody(myScheduleUpdates=");
        List myScheduleUpdates = this.myScheduleUpdates;
        return builder.append(myScheduleUpdates).append(')').toString();
    }

    @Override
    public int hashCode() {
        return this.myScheduleUpdates.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof UpdateRemindersForAgendaSessionsDomainBody)) {
            return false;
        } else {
            UpdateRemindersForAgendaSessionsDomainBody that = (UpdateRemindersForAgendaSessionsDomainBody)other;
            return Intrinsics.areEqual(this.myScheduleUpdates, that.myScheduleUpdates);
        }
    }
}
