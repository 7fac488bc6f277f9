/*
 * Shows the popup after a survey is finished: it inflates the survey success layout and tints the
 * star and done button with the event colors passed as navigation arguments. Pressing done fades
 * the dialog window out once, guarded by the inherited isDismissing flag. Touches outside the card
 * close it directly.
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

import androidx.cardview.widget.CardView
import androidx.navigation.fragment.navArgs

import app.ui.animation.ActionAnimatorListener

import com.google.android.material.button.MaterialButton
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.widget.dialog.BaseDialogFragment
import com.quaderel.viamedica.R

import navargs.SurveyCompletionDialogArgs

class SurveyCompletionDialog : BaseDialogFragment() {

    private val args by navArgs<SurveyCompletionDialogArgs>()

    override fun getViewTag(): ViewTag = ViewTag.SurveyQuizCompletionPopupViewTag

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.popup_survey_success, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setUpView() {
        // Both color strings must be in a format Color.parseColor understands, such as "#RRGGBB";
        // anything else throws before any view is tinted.
        val primaryColorCode = Color.parseColor(args.eventColors.primaryColor)
        val buttonTextColorCode = Color.parseColor(args.eventColors.buttonTextColor)

        requireView().findViewById<ImageView>(R.id.popup_survey_success_star_image_view).backgroundTintList = ColorStateList.valueOf(primaryColorCode)

        requireView().findViewById<MaterialButton>(R.id.popup_survey_success_done_button).apply {
            backgroundTintList = ColorStateList.valueOf(primaryColorCode)
            setTextColor(buttonTextColorCode)
        }

        requireView().findViewById<MaterialButton>(R.id.popup_survey_success_done_button).setOnClickListener {
            animateExitAndDismiss()
        }
    }

    // Closes the dialog when the touch lands outside the card.
    override fun onDialogTouch(event: MotionEvent): Boolean {
        val rect = Rect()
        requireView().findViewById<CardView>(R.id.popup_survey_success_card_view).getGlobalVisibleRect(rect)
        // The card's visible rect and the raw touch point share screen coordinates. A point
        // outside the rect keeps it non-null, so the dialog closes and true is returned. A point
        // inside gives null and false.
        return rect.takeUnless { it.contains(event.rawX.toInt(), event.rawY.toInt()) }
            ?.let {
                closeDialog()
                true
            } ?: false
    }

    override fun animateExitAndDismiss(doOnEnd: () -> Unit) {
        // The first call flips the flag from false to true and animates; any call after that finds
        // true and skips the fade.
        if (!isDismissing.getAndSet(true)) {
            // Animates the window decor view's alpha from 1 to 0 over 500 ms, with the listener
            // built from this dialog and 5.
            ObjectAnimator.ofPropertyValuesHolder(dialog!!.window!!.decorView, PropertyValuesHolder.ofFloat("alpha", 1f, 0f)).apply {
                addListener(ActionAnimatorListener(this@SurveyCompletionDialog, 5))
                duration = 500L
                start()
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
