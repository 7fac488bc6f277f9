/*
 * A radio-button quiz answer card, filled by bind with an answer, an optional stored response and
 * the event colors. The radio's checked-change events go to a RadioCheckedChangeListener. Taps on
 * the radio and on the card each go to a ToggleOnClickListener. Each of these listeners is built
 * from this view and an index. showChecked and showUnchecked keep the checked field and the radio
 * in step and restyle the card. getQuizResponse turns that state into a response for quizAnswerId.
 */
package app.quiz3

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.viamedica.R
import androidx.core.content.ContextCompat as ContextColorCompat
import kotlinx.android.synthetic.main.layout_quiz_answer_radio.view.*
import app.quiz.QuizAnswerDomainModel
import app.quiz.QuizResponseDomainModel
import app.ui.util3.CheckedChangeListener as RadioCheckedChangeListener

class RadioQuizAnswerView(context: Context) : ConstraintLayout(context),
    QuizAnswerListener {

    companion object {

        const val DEFAULT_VALUE = -1

    }

    @JvmField
    var checkedChangeListener: QuizHostCallback? = null
    lateinit var _eventColors: EventColorsDomainModel

    @JvmField
    var quizAnswerId: Int = DEFAULT_VALUE
    @JvmField
    var checked: Boolean = false

    init {
        View.inflate(context, R.layout.layout_quiz_answer_radio, this)

        quiz_answer_radio_radio.setOnCheckedChangeListener(RadioCheckedChangeListener(this, 1))
        quiz_answer_radio_radio.setOnClickListener(ToggleOnClickListener(this, 0))
        quiz_answer_radio_card_view.setOnClickListener(ToggleOnClickListener(this, 1))
    }

    /**
     * Must run before showChecked, because it assigns _eventColors. Any non-null response marks
     * the card checked, whatever the response holds.
     */
    fun bind(
        quizAnswer: QuizAnswerDomainModel,
        quizResponse: QuizResponseDomainModel?,
        eventColors: EventColorsDomainModel
    ) {
        this._eventColors = eventColors
        quizAnswerId = quizAnswer.id
        setText(quizAnswer.text)
        if (quizResponse == null) {
            showUnchecked()
        } else {
            showChecked()
        }
    }

    private fun setText(text: String?) {
        if (text.isNullOrEmpty()) return
        quiz_answer_radio_text_view.setText(text)
    }

    /**
     * Only clears an answer that is checked; an unchecked card is left as it is.
     */
    override fun onAnswerSelected() {
        if (checked) {
            if (checked) {
                showUnchecked()
            } else {
                showChecked()
            }
        }
    }

    fun showChecked() {
        checked = true

        val accentColor = Color.parseColor(_eventColors.accentColor)
        val textAccentColorOnWhite = Color.parseColor(_eventColors.textAccentColorOnWhite)

        // Setting isChecked fires the radio's OnCheckedChangeListener when the state actually
        // changes, so RadioCheckedChangeListener also runs from here.
        quiz_answer_radio_radio.isChecked = true

        val backgroundDrawable =
            quiz_answer_radio_background_view.background as GradientDrawable
        // An alpha of 100 out of 255 gives a light accent tint behind the text.
        backgroundDrawable.setColor(ColorUtils.setAlphaComponent(accentColor, 100))

        quiz_answer_radio_stroke_frame_layout.setBackgroundColor(accentColor)

        quiz_answer_radio_text_view.setTypeface(null, Typeface.BOLD)
        quiz_answer_radio_text_view.setTextColor(textAccentColorOnWhite)

        // The radio itself is tinted with the text accent color rather than the plain accent.
        quiz_answer_radio_radio.buttonTintList = ColorStateList.valueOf(textAccentColorOnWhite)

    }

    fun showUnchecked() {
        checked = false

        quiz_answer_radio_radio.isChecked = false

        val backgroundDrawable =
            quiz_answer_radio_background_view.background as GradientDrawable
        backgroundDrawable.setColor(
            ContextColorCompat.getColor(quiz_answer_radio_background_view.context, R.color.white_100)
        )

        quiz_answer_radio_stroke_frame_layout.setBackgroundColor(
            ContextColorCompat.getColor(quiz_answer_radio_stroke_frame_layout.context, R.color.transparent)
        )

        quiz_answer_radio_text_view.setTypeface(null, Typeface.NORMAL)
        quiz_answer_radio_text_view.setTextColor(
            ContextColorCompat.getColor(quiz_answer_radio_text_view.context, R.color.text_secondary)
        )

        // When unchecked, the radio takes the same secondary text color as the label.
        quiz_answer_radio_radio.buttonTintList = ColorStateList.valueOf(
            ContextColorCompat.getColor(quiz_answer_radio_radio.context, R.color.text_secondary)
        )
    }

    /**
     * Throws until bind has set a real id, because the field starts at DEFAULT_VALUE.
     */
    override fun getQuizAnswerID(): Int {
        if (quizAnswerId == DEFAULT_VALUE) {
            throw IllegalStateException("Quiz Answer ID is not set up.")
        }
        return quizAnswerId
    }

    /**
     * The second argument is null here, so only the answer id is reported.
     */
    fun getQuizResponse(): QuizResponseDomainModel? {
        if (checked) {
            return QuizResponseDomainModel(quizAnswerId, null)
        }
        return null
    }

    fun setOnCheckedChangeListener(listener: QuizHostCallback) {
        checkedChangeListener = listener
    }

}
