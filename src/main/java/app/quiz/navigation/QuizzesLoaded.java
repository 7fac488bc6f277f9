package app.quiz.navigation;

/**
 * Stateless marker posted once a new quiz list source is in place; compare by identity with
 * INSTANCE.
 */
public final class QuizzesLoaded extends QuizAction {
    public static final QuizzesLoaded INSTANCE = new QuizzesLoaded();

}
