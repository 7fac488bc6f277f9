/*
 * Holds two lists as a value, so equality, hash and text form all come from both lists.
 */
package app.event.moderator;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ModeratorAccesses {
    public final List bravano;
    public final List speakersWithDetails;

    public ModeratorAccesses(ArrayList bravano, ArrayList speakersWithDetails) {
        this.bravano = bravano;
        this.speakersWithDetails = speakersWithDetails;
    }

    @Override public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ModeratorAccessesDB(");

        // The text looks like ModeratorAccessesDB(bravano=[...], speakersWithDetails=[...]), with
        // each list printed by its own toString.
        sb.append("bravano=");
        sb.append(bravano);

        sb.append(", ");
        sb.append("speakersWithDetails=");
        sb.append(speakersWithDetails);

        sb.append(')');

        return sb.toString();
    }

    @Override public int hashCode() {
        // Both lists are dereferenced here, so hashCode needs them non-null. Lists hashing to 2
        // and 5 give 31 * 2 + 5 = 67.
        int result = bravano.hashCode();
        result = 31 * result;
        result += speakersWithDetails.hashCode();
        return result;
    }

    @Override public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ModeratorAccesses)) return false;
        ModeratorAccesses that = (ModeratorAccesses) other;

        // areEqual is null-safe and uses List.equals, so lists with the same elements in the same
        // order match even if their concrete types differ.
        if (!Intrinsics.areEqual(this.bravano, that.bravano)) return false;
        if (!Intrinsics.areEqual(this.speakersWithDetails, that.speakersWithDetails)) return false;

        return true;
    }
}
