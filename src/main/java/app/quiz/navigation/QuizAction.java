/*
 * Empty base type shared by the quiz action classes. It holds nothing.
 */
package app.quiz.navigation;

public abstract class QuizAction {

}
