/*
 * Each fling is judged only by the two end points' offsets, and an accepted swipe saves the
 * current answer through the fragment's view model before moving.
 */
package gesture

import android.view.GestureDetector
import android.view.MotionEvent
import com.quaderel.app.ui.event.quiz.question.QuizMoveDirection
import com.quaderel.app.ui.event.quiz.question.QuizQuestionFragment
import kotlin.math.abs

/** Turns a horizontal swipe on the quiz question screen into a move to the next or previous question. */
class MapGestureListener(private val fragment: QuizQuestionFragment) : GestureDetector.SimpleOnGestureListener() {

    /**
     * Claiming the down event keeps the detector tracking the gesture so that onFling is reported.
     */
    override fun onDown(e: MotionEvent): Boolean = true

    override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
        if (e1 == null || e2 == null) return false
        val dx = e2.x - e1.x
        // A fling needs at least 100 px horizontally and more horizontal than vertical travel: dx
        // = -150 with dy = 40 moves to NEXT, dx = 80 is ignored.
        if (abs(dx) < SWIPE_DISTANCE || abs(dx) < abs(e2.y - e1.y)) return false
        fragment.viewModel.saveQuestionResponseAndMoveInDirection(
            if (dx < 0) QuizMoveDirection.NEXT else QuizMoveDirection.PREVIOUS
        )
        return true
    }

    private companion object {
        const val SWIPE_DISTANCE = 100f
    }
}
