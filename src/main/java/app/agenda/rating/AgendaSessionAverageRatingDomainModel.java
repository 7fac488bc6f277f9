/*
 * Holds the average rating and review count for one agenda session as an immutable value, with
 * field-by-field equality, hashing and text form.
 */
package app.agenda.rating;

import kotlin.jvm.internal.Intrinsics;

public final class AgendaSessionAverageRatingDomainModel {
    public final int agendaSessionId;
    public final Float rating;
    public final int reviewsCount;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AgendaSessionAverageRatingDomainModel)) {
            return false;
        }
        AgendaSessionAverageRatingDomainModel other2 = (AgendaSessionAverageRatingDomainModel) other;
        if (this.agendaSessionId != other2.agendaSessionId) {
            return false;
        }
        // rating may be null. Intrinsics.areEqual treats two nulls as equal and otherwise uses
        // Float.equals, so NaN equals NaN while 0.0f and -0.0f differ.
        if (!Intrinsics.areEqual(this.rating, other2.rating)) {
            return false;
        }
        if (this.reviewsCount != other2.reviewsCount) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // Fields are folded in declaration order with multiplier 31, and a null rating counts as
        // 0. For id 2, a null rating and 5 reviews the result is (62 + 0) * 31 + 5 = 1927.
        int idHash = this.agendaSessionId * 31;
        Float ratingValue = this.rating;
        if (ratingValue != null) {
            i = ratingValue.hashCode();
        }
        return ((idHash + i) * 31) + this.reviewsCount;
    }

    @Override
    public final String toString() {
        return "AgendaSessionAverageRatingDomainModel(agendaSessionId=" + this.agendaSessionId + ", rating=" + this.rating + ", reviewsCount=" + this.reviewsCount + ')';
    }

    public AgendaSessionAverageRatingDomainModel(int agendaSessionId, Float rating, int reviewsCount) {
        this.agendaSessionId = agendaSessionId;
        this.rating = rating;
        this.reviewsCount = reviewsCount;
    }
}
