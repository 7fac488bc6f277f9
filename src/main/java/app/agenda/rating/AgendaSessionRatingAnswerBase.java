/*
 * Stores one answer model for its subclasses, which pass it through this constructor.
 */
package app.agenda.rating;

public abstract class AgendaSessionRatingAnswerBase {
    public final AgendaSessionRatingAnswerDomainModel answer;

    public AgendaSessionRatingAnswerBase(AgendaSessionRatingAnswerDomainModel answer) {
        this.answer = answer;
    }
}
