/*
 * Callback for a quiz answer being selected, plus a getter for that answer's ID.
 */
package app.quiz3;

public interface QuizAnswerListener {

    void onAnswerSelected();
    int getQuizAnswerID();
}
