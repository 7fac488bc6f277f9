/*
 * Stateless quiz action. Its one shared INSTANCE is compared by identity.
 */
package app.quiz.navigation;

public final class FiltersReset extends QuizAction {
    public static final FiltersReset INSTANCE = new FiltersReset();

}
