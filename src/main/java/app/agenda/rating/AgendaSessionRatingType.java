/*
 * Common base type for rating kinds; it declares no members itself.
 */
package app.agenda.rating;

public abstract class AgendaSessionRatingType {
}
