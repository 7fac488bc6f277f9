/*
 * Forwards a row tap to the host callbacks; the action code fixed at creation chooses between
 * opening and submitting the bound quiz.
 */
package quiz;

import android.view.View;

import app.quiz.QuizDomainModel;

public final class QuizClickListener implements View.OnClickListener {
    public final int action;
    public final HostCallbacks hostCallbacks;
    public final QuizDomainModel quiz;

    public QuizClickListener(HostCallbacks hostCallbacks, QuizDomainModel quiz, int action) {
        this.action = action;
        this.hostCallbacks = hostCallbacks;
        this.quiz = quiz;
    }

    @Override
    public final void onClick(View view) {
        // Only 1 submits; 0 and every other code, such as the 2 used by bare rows, open the quiz.
        switch (action) {
            case 0:
                hostCallbacks.openQuiz(quiz);
                return;
            case 1:
                hostCallbacks.submitQuiz(quiz);
                return;
            default:
                hostCallbacks.openQuiz(quiz);
                return;
        }
    }
}
