package app.agenda.rating;

/**
 * Fixed singleton instances; equality is by identity, because equals is not overridden.
 */
public final class AgendaSessionRatingTypeOption extends AgendaSessionRatingType {
    public static final AgendaSessionRatingTypeOption first = new AgendaSessionRatingTypeOption();
    public static final AgendaSessionRatingTypeOption second = new AgendaSessionRatingTypeOption();
    public static final AgendaSessionRatingTypeOption third = new AgendaSessionRatingTypeOption();
}
