/*
 * Three shared instances mark the rating kinds. Without an equals override, two options are equal
 * only when they are the same instance.
 */
package app.agenda.rating;

public final class AgendaSessionRatingTypeOption extends AgendaSessionRatingType {
    public static final AgendaSessionRatingTypeOption STARS = new AgendaSessionRatingTypeOption();
    public static final AgendaSessionRatingTypeOption CLOSED_QUESTION = new AgendaSessionRatingTypeOption();
    public static final AgendaSessionRatingTypeOption OPEN_QUESTION = new AgendaSessionRatingTypeOption();
}
