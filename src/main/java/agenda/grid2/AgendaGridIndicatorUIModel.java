/*
 * Describes one time indicator on the agenda grid, its text label and whether it falls on the
 * following day, and compares and hashes by both values.
 */
package agenda.grid2;

import app.navigation.NavigationHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class AgendaGridIndicatorUIModel {

    public final String label;
    public final boolean isNextDay;

    /**
     * The label is not null-checked here, yet hashCode dereferences it, so a non-null label is
     * expected.
     */
    public AgendaGridIndicatorUIModel(String label, boolean isNextDay) {
        this.label = label;
        this.isNextDay = isNextDay;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AgendaGridIndicatorUIModel)) {
            return false;
        }
        AgendaGridIndicatorUIModel agendaGridIndicatorUIModel = (AgendaGridIndicatorUIModel) object;
        return Intrinsics.areEqual(this.label, agendaGridIndicatorUIModel.label) && this.isNextDay == agendaGridIndicatorUIModel.isNextDay;
    }

    @Override
    public final int hashCode() {
        // A label hashing to 10 gives 310, or 311 when isNextDay is true.
        return (this.label.hashCode() * 31) + (this.isNextDay ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("AgendaGridIndicatorUIModel(label=");
        sb2.append(this.label);
        sb2.append(", isNextDay=");
        return NavigationHelpers.appendBooleanChar(sb2, this.isNextDay, ')');
    }

}
