/*
 * Routes a button click on the quiz question screen to the fragment's view model, where the
 * current answer is saved before moving or submitting, and then hides the soft keyboard.
 */
package quizquestion;

import android.view.View;

import com.quaderel.app.extension.UiExtensionsKt;
import com.quaderel.app.ui.event.quiz.question.QuizMoveDirection;
import com.quaderel.app.ui.event.quiz.question.QuizQuestionFragment;

public final class QuizQuestionClickListener implements View.OnClickListener {
    // 0: next question, 1: previous question, otherwise: submit the quiz.
    public final int lambdaId;
    public final QuizQuestionFragment fragment;

    public QuizQuestionClickListener(QuizQuestionFragment quizQuestionFragment, int lambdaId) {
        this.lambdaId = lambdaId;
        this.fragment = quizQuestionFragment;
    }

    @Override
    public final void onClick(View view) {
        int id = this.lambdaId;
        QuizQuestionFragment quizQuestionFragment = this.fragment;
        // Any id other than 0 or 1 reaches the default branch, so for example 2 or -1 both submit
        // the quiz.
        switch (id) {
            case 0:
                quizQuestionFragment.getViewModel().saveQuestionResponseAndMoveInDirection(QuizMoveDirection.NEXT);
                // The keyboard is hidden after the view model call, whichever way the quiz moves.
                UiExtensionsKt.hideKeyboard(quizQuestionFragment);
                return;
            case 1:
                quizQuestionFragment.getViewModel().saveQuestionResponseAndMoveInDirection(QuizMoveDirection.PREVIOUS);
                UiExtensionsKt.hideKeyboard(quizQuestionFragment);
                return;
            default:
                quizQuestionFragment.getViewModel().saveQuestionResponseAndSubmitQuiz();
                UiExtensionsKt.hideKeyboard(quizQuestionFragment);
                return;
        }
    }
}
