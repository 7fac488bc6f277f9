/*
 * Immutable value holding one agenda session's ids, name, start and end timestamps and an optional
 * place tag. Two instances built from the same values compare equal and hash equal, because equals
 * and hashCode cover the same seven fields.
 */
package app.agenda;

import kotlin.jvm.internal.Intrinsics;

public final class AgendaSessionDisplayData {

    public final int id;
    public final int agendaComponentId;
    public final int eventId;
    public final String name;
    public final long startTimestamp;
    public final long endTimestamp;
    /**
     * This is the only field that may be null; equals compares it with a null-aware check, and
     * hashCode counts a null tag as 0.
     */
    public final AgendaTagDB placeTag;

    public AgendaSessionDisplayData(int id, int agendaComponentId, int eventId, String name, long startTimestamp, long endTimestamp, AgendaTagDB placeTag) {
        // Throws at once when name is null, so equals and hashCode can use name without a guard;
        // placeTag is not checked and stays nullable.
        Intrinsics.checkNotNullParameter(name, "name");

        this.id = id;
        this.agendaComponentId = agendaComponentId;
        this.eventId = eventId;
        this.name = name;
        this.startTimestamp = startTimestamp;
        this.endTimestamp = endTimestamp;
        this.placeTag = placeTag;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AgendaSessionDisplayData)) {
            return false;
        } else {
            AgendaSessionDisplayData that = (AgendaSessionDisplayData)other;
            if (this.id != that.id) {
                return false;
            } else if (this.agendaComponentId != that.agendaComponentId) {
                return false;
            } else if (this.eventId != that.eventId) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, that.name)) {
                return false;
            } else if (this.startTimestamp != that.startTimestamp) {
                return false;
            } else if (this.endTimestamp != that.endTimestamp) {
                return false;
            } else {
                return Intrinsics.areEqual(this.placeTag, that.placeTag);
            }
        }
    }

    /**
     * Folds the fields in declaration order as result = result * 31 + fieldHash, the same order in
     * which equals compares them, so equal objects always produce the same value.
     */
    public int hashCode() {
        int result = this.id;
        int hash = result * 31 + this.agendaComponentId;
        result = hash * 31 + this.eventId;
        hash = result * 31;
        CharSequence nameChars = this.name;
        int partial = nameChars.hashCode();
        hash += partial;
        // Long.hashCode folds a timestamp as (int)(v ^ (v >>> 32)): 5 gives 5, and 1L << 32 gives
        // 1. Different timestamps can therefore share a hash, which only costs bucket collisions,
        // since equals still tells them apart.
        partial = hash * 31 + Long.hashCode(this.startTimestamp);
        partial = partial * 31 + Long.hashCode(this.endTimestamp);
        AgendaTagDB tag = this.placeTag;
        int tagHash;
        if (tag == null) {
            tagHash = 0;
        } else {
            tagHash = tag.hashCode();
        }

        return partial * 31 + tagHash;
    }

    @Override
    public String toString() {
        return "AgendaSessionDisplayDataDB(id=" + this.id + ", agendaComponentId=" + this.agendaComponentId + ", eventId=" + this.eventId + ", name=" + this.name + ", startTimestamp=" + this.startTimestamp + ", endTimestamp=" + this.endTimestamp + ", placeTag=" + this.placeTag + ")";
    }
}
