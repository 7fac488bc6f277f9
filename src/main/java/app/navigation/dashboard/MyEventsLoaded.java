/*
 * State value carrying the list named myEvents, compared by contents and printed through
 * NavigationHelpers.appendListChar.
 */
package app.navigation.dashboard;

import java.util.List;

import app.navigation.NavigationHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class MyEventsLoaded extends AgendaCheckInFragmentTag {

    public final List myEvents;

    public MyEventsLoaded(List list) {
        // A null list is rejected up front, so hashCode can call myEvents.hashCode without its own
        // null check.
        Intrinsics.checkNotNullParameter(list, "myEvents");
        this.myEvents = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MyEventsLoaded)) {
            return false;
        }
        return Intrinsics.areEqual(this.myEvents, ((MyEventsLoaded) obj).myEvents);
    }

    @Override
    public final int hashCode() {
        return this.myEvents.hashCode();
    }

    @Override
    public final String toString() {
        return NavigationHelpers.appendListChar(new StringBuilder("MyEventsLoaded(myEvents="), this.myEvents, ')');
    }
}
