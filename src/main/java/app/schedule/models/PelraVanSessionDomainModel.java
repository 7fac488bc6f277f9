/*
 * Holds the values of one session as an immutable record; only title is checked for null at
 * construction. copy$default builds a new instance from an existing one, using a bit mask to
 * choose, field by field, between the source and a supplied value. equals and hashCode both walk
 * all nine fields in declaration order, so equal models hash alike.
 */
package app.schedule.models;

import app.agenda2.CalendarDay;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class PelraVanSessionDomainModel {
    public final int id;
    public final int componentId;
    public final long startTime;
    public final long endTime;
    public final long timePeriod;
    public final String title;
    public final int order;
    public final List places;
    public final CalendarDay day;

    public PelraVanSessionDomainModel(int id, int componentId, long startTime, long endTime, long timePeriod, String title, int order, List places, CalendarDay day) {
        // places and day are not checked here, yet hashCode dereferences both, so they need
        // non-null values for hashing.
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.componentId = componentId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.timePeriod = timePeriod;
        this.title = title;
        this.order = order;
        this.places = places;
        this.day = day;
    }

    // Copies the model; each set bit in the mask takes that field from the source instead of the arguments.
    public static PelraVanSessionDomainModel copy$default(PelraVanSessionDomainModel source, long newStartTime, long newEndTime, CalendarDay newDay, int mask) {
        // Mask 0xF3 sets bits 0x1, 0x2, 0x10, 0x20, 0x40 and 0x80. It keeps id, componentId,
        // timePeriod, title, order and places from the source and takes newStartTime, newEndTime
        // and newDay from the arguments.
        int id = ((mask & 0x1) != 0) ? source.id : 0;
        // title and places have no argument of their own; when their bits 0x20 and 0x80 are clear
        // they stay null and the checks below throw, so callers must set both bits.
        String title = null;
        // A clear bit for id, componentId, timePeriod or order gives zero, because no argument
        // supplies those fields.
        int componentId = ((mask & 0x2) != 0) ? source.componentId : 0;
        long startTime = ((mask & 0x4) != 0) ? source.startTime : newStartTime;
        long endTime = ((mask & 0x8) != 0) ? source.endTime : newEndTime;
        long timePeriod = ((mask & 0x10) != 0) ? source.timePeriod : 0L;
        if ((mask & 0x20) != 0) {
            title = source.title;
        }
        int order = ((mask & 0x40) != 0) ? source.order : 0;
        List places = ((mask & 0x80) != 0) ? source.places : null;
        CalendarDay day = ((mask & 0x100) != 0) ? source.day : newDay;
        // These checks make a copy with a null title, places or day fail here, naming the missing
        // field.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(places, "places");
        Intrinsics.checkNotNullParameter(day, "day");
        return new PelraVanSessionDomainModel(id, componentId, startTime, endTime, timePeriod, title, order, places, day);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PelraVanSessionDomainModel)) {
            return false;
        }
        PelraVanSessionDomainModel otherPelraVanSessionDomainModel = (PelraVanSessionDomainModel)other;
        if (id != otherPelraVanSessionDomainModel.id) {
            return false;
        }
        if (componentId != otherPelraVanSessionDomainModel.componentId) {
            return false;
        }
        if (startTime != otherPelraVanSessionDomainModel.startTime) {
            return false;
        }
        if (endTime != otherPelraVanSessionDomainModel.endTime) {
            return false;
        }
        if (timePeriod != otherPelraVanSessionDomainModel.timePeriod) {
            return false;
        }
        if (!Intrinsics.areEqual(title, otherPelraVanSessionDomainModel.title)) {
            return false;
        }
        if (order != otherPelraVanSessionDomainModel.order) {
            return false;
        }
        if (!Intrinsics.areEqual(places, otherPelraVanSessionDomainModel.places)) {
            return false;
        }
        if (!Intrinsics.areEqual(day, otherPelraVanSessionDomainModel.day)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each long is folded to an int as its high 32 bits XOR its low 32 bits, so a startTime of
        // 0x100000001 folds to 1 XOR 1 = 0.
        return (((((((((((((((id * 31) + componentId) * 31) + ((int)(startTime ^ (startTime >>> 32)))) * 31)
                + ((int)(endTime ^ (endTime >>> 32)))) * 31) + ((int)(timePeriod ^ (timePeriod >>> 32)))) * 31)
                + title.hashCode()) * 31) + order) * 31) + places.hashCode()) * 31) + day.hashCode();
    }

    @Override
    public final String toString() {
        return "PelraVanSessionDomainModel(id=" + id + ", componentId=" + componentId + ", startTime=" + startTime + ", endTime=" + endTime + ", timePeriod=" + timePeriod + ", title=" + title + ", order=" + order + ", places=" + places + ", day=" + day + ')';
    }

}
