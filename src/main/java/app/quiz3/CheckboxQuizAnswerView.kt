/*
 * A checkbox-style quiz answer card. A tap on the card only reports this view to
 * checkedChangeListener. The state changes only through toggle, showChecked or showUnchecked, or
 * through onAnswerSelected, which unchecks a checked box. Each restyles the card in the event
 * accent colors or the default resource colors. getQuizResponse turns the checked state into a
 * response for quizAnswerId.
 */
package app.quiz3

import android.content.Context
import android.graphics.Color
import android.graphics.LightingColorFilter
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.AccelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import app.view.animation.FadeAnimatorListener
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.viamedica.R
import androidx.core.content.ContextCompat as ContextColorCompat
import kotlinx.android.synthetic.main.layout_quiz_answer_checkbox.view.*
import app.quiz.QuizResponseDomainModel
import kotlin.math.max

class CheckboxQuizAnswerView(context: Context) : ConstraintLayout(context),
    QuizAnswerListener {

    companion object {

        /**
         * Sentinel meaning that no answer id has been assigned; getQuizAnswerID throws while
         * quizAnswerId still holds it.
         */
        private const val DEFAULT_VALUE = -1

    }

    var checkedChangeListener: CheckedChangeListener? = null
    /**
     * Must be assigned before showChecked runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var _eventColors: EventColorsDomainModel

    var quizAnswerId: Int = DEFAULT_VALUE
    var checked: Boolean = false

    init {
        val clickListener = View.OnClickListener {
            checkedChangeListener?.onCheckedChange(this)
        }
        View.inflate(context, R.layout.layout_quiz_answer_checkbox, this)
        // The tick starts fully transparent until showChecked sets its alpha to 1.
        quiz_answer_checkbox_checked_box_button.alpha = 0f
        quiz_answer_checkbox_card_view.setOnClickListener(clickListener)
    }

    override fun onAnswerSelected() {
        if (checked) {
            toggle()
        }
    }

    fun toggle() {
        val checked = !checked
        this.checked = checked
        val checkedBoxButton = quiz_answer_checkbox_checked_box_button
        // Centre of the tick in its own coordinates, e.g. width 24 gives 12.
        val centerX = checkedBoxButton.width / 2
        val centerY = checkedBoxButton.height / 2
        // The radius equals the longer side, which reaches every corner from the centre: a 24 by
        // 30 tick has its corners about 19.2 px away, well under the 30 used.
        val maxRadius = max(checkedBoxButton.width, checkedBoxButton.height)
        val finalRadius = maxRadius.toFloat()
        // Checking grows the reveal from nothing to full size; unchecking shrinks it back to zero.
        val roundAnimator = if (checked) {
            ViewAnimationUtils.createCircularReveal(checkedBoxButton, centerX, centerY, 0f, finalRadius)
        } else {
            ViewAnimationUtils.createCircularReveal(checkedBoxButton, centerX, centerY, finalRadius, 0f)
        }
        roundAnimator.duration = 300
        roundAnimator.interpolator = AccelerateInterpolator()
        roundAnimator.addListener(FadeAnimatorListener(checkedBoxButton, checked, 5))
        roundAnimator.addListener(FadeAnimatorListener(checkedBoxButton, checked, 4))
        roundAnimator.start()

        // The card is restyled at once, while the 300 ms reveal is still running.
        if (this.checked) {
            showChecked()
        } else {
            showUnchecked()
        }
    }

    fun showChecked() {
        checked = true

        // parseColor throws IllegalArgumentException if either event color string can't be parsed.
        val accentColor = Color.parseColor(_eventColors.accentColor)
        val textAccentColorOnWhite = Color.parseColor(_eventColors.textAccentColorOnWhite)

        val checkedBoxButton = quiz_answer_checkbox_checked_box_button
        // LightingColorFilter multiplies each channel by WHITE minus accent and then adds accent,
        // and per channel these two sum to 255. With accent 0xFF2196F3 the multiplier is
        // 0x00DE690C, so a white pixel ends at 0xDE+0x21, 0x69+0x96 and 0x0C+0xF3, all 255, and
        // stays white, while a black pixel takes the accent color.
        checkedBoxButton.setColorFilter(
            LightingColorFilter(
                Color.WHITE - accentColor,
                accentColor
            )
        )
        checkedBoxButton.alpha = 1f

        val backgroundDrawable =
            quiz_answer_checkbox_background_view.background as GradientDrawable
        // An alpha of 100 out of 255 gives the background a tint of about 39 percent accent.
        backgroundDrawable.setColor(ColorUtils.setAlphaComponent(accentColor, 100))

        quiz_answer_checkbox_stroke_frame_layout.setBackgroundColor(accentColor)

        quiz_answer_checkbox_text_view.setTypeface(null, Typeface.BOLD)
        quiz_answer_checkbox_text_view.setTextColor(textAccentColorOnWhite)
    }

    fun showUnchecked() {
        checked = false

        val checkedBoxButton = quiz_answer_checkbox_checked_box_button
        checkedBoxButton.alpha = 0f

        val backgroundDrawable =
            quiz_answer_checkbox_background_view.background as GradientDrawable
        backgroundDrawable.setColor(
            ContextColorCompat.getColor(quiz_answer_checkbox_background_view.context, R.color.white_100)
        )

        quiz_answer_checkbox_stroke_frame_layout.setBackgroundColor(
            ContextColorCompat.getColor(quiz_answer_checkbox_stroke_frame_layout.context, R.color.transparent)
        )

        quiz_answer_checkbox_text_view.setTypeface(null, Typeface.NORMAL)
        quiz_answer_checkbox_text_view.setTextColor(
            ContextColorCompat.getColor(quiz_answer_checkbox_text_view.context, R.color.text_secondary)
        )
    }

    override fun getQuizAnswerID(): Int {
        if (quizAnswerId == DEFAULT_VALUE) {
            throw IllegalStateException("Quiz Answer ID is not set up.")
        }
        return quizAnswerId
    }

    fun getQuizResponse(): QuizResponseDomainModel? {
        if (checked) {
            return QuizResponseDomainModel(quizAnswerId, null)
        }
        return null
    }

    fun setOnCheckedChangeListener(listener: CheckedChangeListener) {
        checkedChangeListener = listener
    }

    /**
     * Null or empty text is ignored, so the previous label stays.
     */
    fun setText(text: String?) {
        if (text.isNullOrEmpty()) return
        quiz_answer_checkbox_text_view.setText(text)
    }

}
