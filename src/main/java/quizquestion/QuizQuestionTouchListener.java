/*
 * Forwards touch events on the quiz question screen to the fragment's gesture detector and returns
 * whether it consumed the event. Both id branches do the same work.
 */
package quizquestion;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.quaderel.app.ui.event.quiz.question.QuizQuestionFragment;

import kotlin.jvm.internal.Intrinsics;

public final class QuizQuestionTouchListener implements View.OnTouchListener {
    // Selects which of the merged listener bodies runs.
    public final int lambdaId;
    public final QuizQuestionFragment fragment;

    public QuizQuestionTouchListener(QuizQuestionFragment quizQuestionFragment, int lambdaId) {
        this.lambdaId = lambdaId;
        this.fragment = quizQuestionFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int id = this.lambdaId;
        QuizQuestionFragment quizQuestionFragment = this.fragment;
        switch (id) {
            case 0:
                GestureDetector gestureDetector = quizQuestionFragment._gestureDetector;
                if (gestureDetector != null) {
                    return gestureDetector.onTouchEvent(motionEvent);
                }
                // If the detector has not been assigned yet, this throws
                // UninitializedPropertyAccessException naming the property, so touches must not
                // arrive before the fragment sets it.
                Intrinsics.throwUninitializedPropertyAccessException("_gestureDetector");
                // Never reached, since the call above always throws; it only ends the branch.
                throw null;
            default:
                GestureDetector gestureDetector2 = quizQuestionFragment._gestureDetector;
                if (gestureDetector2 != null) {
                    return gestureDetector2.onTouchEvent(motionEvent);
                }
                Intrinsics.throwUninitializedPropertyAccessException("_gestureDetector");
                throw null;
        }
    }
}
