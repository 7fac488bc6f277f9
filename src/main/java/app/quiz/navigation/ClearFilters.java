/*
 * Stateless quiz action. Its one shared INSTANCE is compared by identity.
 */
package app.quiz.navigation;

public final class ClearFilters extends QuizAction {
    public static final ClearFilters INSTANCE = new ClearFilters();

}
