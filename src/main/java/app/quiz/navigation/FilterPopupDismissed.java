/*
 * Stateless quiz action. Its one shared INSTANCE is compared by identity.
 */
package app.quiz.navigation;

public final class FilterPopupDismissed extends QuizAction {
    public static final FilterPopupDismissed INSTANCE = new FilterPopupDismissed();

}
