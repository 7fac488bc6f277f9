/*
 * Schedule effect carrying the agenda filter items for a popup; equality and hash follow the list,
 * so two effects are equal when their lists hold equal items in the same order.
 */
package app.myschedule.action;

import app.navigation.NavigationHelpers;
import com.quaderel.app.model.filter.FilterItem;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ShowFilterPopupEffect extends ScheduleEffect {
    public final List<FilterItem> agendaFilters;

    public ShowFilterPopupEffect(List<FilterItem> agendaFilters) {
        Intrinsics.checkNotNullParameter(agendaFilters, "agendaFilters");
        // The list reference is stored as given, so later changes to that list also change this
        // effect's equality and hash.
        this.agendaFilters = agendaFilters;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowFilterPopupEffect)) {
            return false;
        }
        return Intrinsics.areEqual(this.agendaFilters, ((ShowFilterPopupEffect) other).agendaFilters);
    }

    public int hashCode() {
        return this.agendaFilters.hashCode();
    }

    public String toString() {
        return NavigationHelpers.appendListChar(new StringBuilder("ShowFilterPopup(agendaFilters="), this.agendaFilters, ')');
    }
}
