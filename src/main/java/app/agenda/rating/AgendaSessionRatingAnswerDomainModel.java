/*
 * Describes one selectable answer of a rating question, with its text and position, as an
 * immutable value compared field by field.
 */
package app.agenda.rating;

import kotlin.jvm.internal.Intrinsics;

public final class AgendaSessionRatingAnswerDomainModel {
    public final int agendaSessionRatingId;
    public final int id;
    public final int order;
    public final String text;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AgendaSessionRatingAnswerDomainModel)) {
            return false;
        }
        AgendaSessionRatingAnswerDomainModel other2 = (AgendaSessionRatingAnswerDomainModel) other;
        if (this.id != other2.id) {
            return false;
        }
        if (this.agendaSessionRatingId != other2.agendaSessionRatingId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, other2.text)) {
            return false;
        }
        if (this.order != other2.order) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The constructor guarantees text is non-null, so its hash is taken directly. For id 1,
        // agendaSessionRatingId 2 and text hash h, the result is (1023 + h) * 31 + order.
        return (((((this.id * 31) + this.agendaSessionRatingId) * 31) + this.text.hashCode()) * 31) + this.order;
    }

    @Override
    public final String toString() {
        return "AgendaSessionRatingAnswerDomainModel(id=" + this.id + ", agendaSessionRatingId=" + this.agendaSessionRatingId + ", text=" + this.text + ", order=" + this.order + ')';
    }

    public AgendaSessionRatingAnswerDomainModel(int id, int agendaSessionRatingId, String text, int order) {
        this.id = id;
        this.agendaSessionRatingId = agendaSessionRatingId;
        // The null check runs after id and agendaSessionRatingId are assigned, but a null text
        // throws before the object can be used.
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        this.order = order;
    }
}
