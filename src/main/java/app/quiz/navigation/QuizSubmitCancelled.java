/*
 * Stateless quiz action. Its one shared INSTANCE is compared by identity.
 */
package app.quiz.navigation;

public final class QuizSubmitCancelled extends QuizAction {
    public static final QuizSubmitCancelled INSTANCE = new QuizSubmitCancelled();

}
