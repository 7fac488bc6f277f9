/*
 * Updates a circular timer display on each animation frame. It turns the animated value into a mm
 * : ss label and moves a ticker view around the timer background, rotating it to match. It also
 * colors the marker views the ticker has reached. The fragment owns the constraint set and the
 * angle-to-view map; this listener changes both and reapplies the set on every frame.
 */
package gamification.timer

import android.animation.ValueAnimator
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quaderel.app.ui.event.gamification.timer.GamificationTimerFragment
import com.quaderel.viamedica.R
import androidx.core.content.ContextCompat as ContextColorCompat

class GamificationTimerUpdateListener(
    private val fragment: GamificationTimerFragment,
    private val radius: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animatedValue = animation.animatedValue as Float

        // Animated value runs up to 300 and is shown as a time of up to 120 seconds
        val value = (animatedValue / 300f * 120L).toInt()
        val minutes = value / 60
        val seconds = value % 60
        fragment.requireView().findViewById<TextView>(R.id.gamification_timer_time_text_view).text =
            "${if (minutes < 10) "0$minutes" else minutes} : ${if (seconds < 10) "0$seconds" else seconds}"

        // The ticker angle is the animated value offset by 210, so a value of 0 places it at 210
        // degrees on the circle.
        val angleTicker = animatedValue + 210
        fragment._constraintSet.constrainCircle(
            fragment.requireView().findViewById<View>(R.id.gamification_timer_ticker_view).id,
            fragment.requireView().findViewById<View>(R.id.gamification_timer_background).id,
            radius,
            angleTicker
        )

        fragment._constraintSet.setRotation(
            fragment.requireView().findViewById<View>(R.id.gamification_timer_ticker_view).id,
            angleTicker
        )
        // Constraint changes only take effect once the set is applied to the container layout.
        fragment._constraintSet.applyTo(fragment.requireView().findViewById<ConstraintLayout>(R.id.gamification_timer_container_constraint_layout))

        for ((times, view) in fragment._angleViewMap) {
            val time = times.toFloat()
            // A marker is colored once its key is below the animated value plus 30. For example,
            // at 150 every key under 180 is colored. Nothing here resets a color, so colored
            // markers stay colored.
            if (time < animatedValue + 30) view.background =
                ColorDrawable(ContextColorCompat.getColor(
                    fragment.context!!,
                    R.color.APP_MAIN_COLOR
                ))
        }
    }

}
