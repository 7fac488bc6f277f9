/*
 * Host-side actions for quiz rows: open a quiz or submit it.
 */
package quiz;

import app.quiz.QuizDomainModel;

public interface HostCallbacks {
    void openQuiz(QuizDomainModel quiz);
    void submitQuiz(QuizDomainModel quiz);
}
