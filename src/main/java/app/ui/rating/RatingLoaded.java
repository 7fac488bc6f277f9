/*
 * An immutable rating state that carries a non-null average session rating. Equality, hash and
 * text form are all derived from that single model, so two instances wrapping equal models compare
 * equal and hash alike.
 */
package app.ui.rating;

import app.agenda.rating.AgendaSessionAverageRatingDomainModel;

import kotlin.jvm.internal.Intrinsics;

public final class RatingLoaded extends RatingState {
    public final AgendaSessionAverageRatingDomainModel averageRatingAgenda;

    public RatingLoaded(AgendaSessionAverageRatingDomainModel averageRatingAgenda) {
        // This check throws on a null model, which lets hashCode call the model directly without a
        // null guard.
        Intrinsics.checkNotNullParameter(averageRatingAgenda, "averageRatingAgenda");
        this.averageRatingAgenda = averageRatingAgenda;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof RatingLoaded)) {
            return false;
        } else {
            if (!Intrinsics.areEqual(this.averageRatingAgenda, ((RatingLoaded) obj).averageRatingAgenda)) {
                return false;
            }
            return true;
        }
    }

    public final int hashCode() {
        return this.averageRatingAgenda.hashCode();
    }

    public final String toString() {
        return "RatingLoaded(averageRatingAgenda=" + this.averageRatingAgenda + ")";
    }
}
