/*
 * Immutable tag record holding an id, a text value, a hex string, the owning event id and a sort
 * order, compared and hashed over all five fields.
 */
package app.agenda;

import kotlin.jvm.internal.Intrinsics;

public final class AgendaTagDB {

    public final int id;
    public final String value;
    public final String hex;
    public final int eventId;
    public final int order;

    public AgendaTagDB(int id, String value, String hex, int eventId, int order) {
        // Both strings are rejected when null, so hashCode can hash them directly without a null
        // branch.
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(hex, "hex");

        this.id = id;
        this.value = value;
        this.hex = hex;
        this.eventId = eventId;
        this.order = order;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AgendaTagDB)) {
            return false;
        } else {
            AgendaTagDB that = (AgendaTagDB)other;
            if (this.id != that.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.value, that.value)) {
                return false;
            } else if (!Intrinsics.areEqual(this.hex, that.hex)) {
                return false;
            } else if (this.eventId != that.eventId) {
                return false;
            } else {
                return this.order == that.order;
            }
        }
    }

    /**
     * Worked example: id 1, value "a" (hash 97), hex "b" (hash 98), eventId 2 and order 3 give
     * (((1*31+97)*31+98)*31+2)*31+3 = 3907491.
     */
    public int hashCode() {
        int result = this.id;
        int hash = result * 31;
        CharSequence text = this.value;
        int partial = text.hashCode();
        hash += partial;
        partial = hash * 31;
        text = this.hex;
        int hexHash = text.hashCode();
        partial += hexHash;
        partial = partial * 31 + this.eventId;
        return partial * 31 + this.order;
    }

    @Override
    public String toString() {
        return "AgendaTagDB(id=" + this.id + ", value=" + this.value + ", hex=" + this.hex + ", eventId=" + this.eventId + ", order=" + this.order + ")";
    }
}
