/*
 * Wraps an answer model as a second answer variant. The null check on answer runs only after the
 * base constructor has stored it.
 */
package app.agenda.rating;

import kotlin.jvm.internal.Intrinsics;

public final class AgendaSessionRatingAnswerTwo extends AgendaSessionRatingAnswerBase {
    public AgendaSessionRatingAnswerTwo(AgendaSessionRatingAnswerDomainModel answer) {
        super(answer);
        Intrinsics.checkNotNullParameter(answer, "answer");
    }
}
