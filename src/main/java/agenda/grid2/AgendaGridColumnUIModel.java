/*
 * Holds one agenda grid column, a place tag and the sessions listed under it. Its equals, hashCode
 * and toString are value-based, so two columns with the same place and equal session lists compare
 * equal.
 */
package agenda.grid2;

import app.navigation.NavigationHelpers;

import com.quaderel.domain.agenda.AgendaTagDomainModel;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class AgendaGridColumnUIModel {

    public final AgendaTagDomainModel place;
    public final List agendaSessions;

    /**
     * Only place is null-checked; agendaSessions is stored as given, but hashCode reads it
     * directly, so callers must pass a non-null list.
     */
    public AgendaGridColumnUIModel(AgendaTagDomainModel place, ArrayList agendaSessions) {
        Intrinsics.checkNotNullParameter(place, "place");
        this.place = place;
        this.agendaSessions = agendaSessions;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AgendaGridColumnUIModel)) {
            return false;
        }
        AgendaGridColumnUIModel agendaGridColumnUIModel = (AgendaGridColumnUIModel) object;
        return Intrinsics.areEqual(this.place, agendaGridColumnUIModel.place) && Intrinsics.areEqual(this.agendaSessions, agendaGridColumnUIModel.agendaSessions);
    }

    @Override
    public final int hashCode() {
        // Place is weighted by 31 and the list adds its content hash, e.g. a place hash of 2 and a
        // list hash of 5 give 67.
        return this.agendaSessions.hashCode() + (this.place.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("AgendaGridColumnUIModel(place=");
        sb2.append(this.place);
        sb2.append(", agendaSessions=");
        return NavigationHelpers.appendListChar(sb2, this.agendaSessions, ')');
    }

}
