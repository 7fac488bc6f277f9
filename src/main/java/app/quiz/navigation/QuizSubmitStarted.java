/*
 * Stateless quiz action. Its one shared INSTANCE is compared by identity.
 */
package app.quiz.navigation;

public final class QuizSubmitStarted extends QuizAction {
    public static final QuizSubmitStarted INSTANCE = new QuizSubmitStarted();

}
