/*
 * Shows the end-of-quiz popup: it inflates the success layout, tints the star and done button with
 * event colors from the navigation arguments, and shows the correct-answer count and score.
 * Tapping done fades the dialog window out. A touch outside the card closes it at once. The
 * inherited isDismissing flag stops the fade from starting twice.
 */
package com.quaderel.app.ui.event.quiz.popup

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.navigation.fragment.navArgs

import app.ui.animation.ActionAnimatorListener

import com.google.android.material.button.MaterialButton
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.widget.dialog.BaseDialogFragment
import com.quaderel.viamedica.R

import navargs.QuizCompletionDialogArgs

class QuizCompletionDialog : BaseDialogFragment() {

    private val args by navArgs<QuizCompletionDialogArgs>()
    override fun getViewTag(): ViewTag = ViewTag.SurveyQuizCompletionPopupViewTag

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.popup_quiz_success, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setUpView() {
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException otherwise, so a malformed event color stops the setup here.
        val primaryColorCode = Color.parseColor(args.eventColors.primaryColor)
        val buttonTextColorCode = Color.parseColor(args.eventColors.buttonTextColor)

        requireView().findViewById<ImageView>(R.id.popup_quiz_success_star_image_view).backgroundTintList = ColorStateList.valueOf(primaryColorCode)

        requireView().findViewById<MaterialButton>(R.id.popup_quiz_success_done_button).apply {
            backgroundTintList = ColorStateList.valueOf(primaryColorCode)
            setTextColor(buttonTextColorCode)
        }

        // The two values fill the string's placeholders in order: with 7 correct out of 10, format
        // receives 7 and then 10.
        requireView().findViewById<TextView>(R.id.popup_quiz_success_correct_answers_text_view).text =
            getString(R.string.quiz_success_popup_score).format(args.quizResult.correctAnswers, args.quizResult.totalCorrectAnswers)
        requireView().findViewById<TextView>(R.id.popup_quiz_success_score_text_view).text =
            args.quizResult.score.toString()

        requireView().findViewById<MaterialButton>(R.id.popup_quiz_success_done_button).setOnClickListener {
            animateExitAndDismiss()
        }
    }

    // Closes the dialog when the touch lands outside the card.
    override fun onDialogTouch(event: MotionEvent): Boolean {
        val rect = Rect()
        requireView().findViewById<CardView>(R.id.popup_quiz_success_card_view).getGlobalVisibleRect(rect)
        // getGlobalVisibleRect and rawX/rawY both use screen coordinates. With the card at
        // (100,400)-(980,1400), a touch at (50,200) closes the dialog and returns true. A touch
        // inside yields null, so false is returned and the event is not consumed.
        return rect.takeUnless { it.contains(event.rawX.toInt(), event.rawY.toInt()) }
            ?.let {
                closeDialog()
                true
            } ?: false
    }

    override fun animateExitAndDismiss(doOnEnd: () -> Unit) {
        // getAndSet returns the old value, so only the first call sees false and starts the fade;
        // later taps do nothing.
        if (!isDismissing.getAndSet(true)) {
            // Fades the decor view's alpha from 1 to 0 over 500 ms; the !! operators throw if the
            // dialog or its window is gone.
            ObjectAnimator.ofPropertyValuesHolder(dialog!!.window!!.decorView, PropertyValuesHolder.ofFloat("alpha", 1f, 0f)).apply {
                addListener(ActionAnimatorListener(this@QuizCompletionDialog, 4))
                duration = 500L
                start()
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
