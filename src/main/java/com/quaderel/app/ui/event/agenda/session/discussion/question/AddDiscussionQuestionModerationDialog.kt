/*
 * Dialog shown while a newly sent question waits for moderation. setUpView tints its image and
 * done button with the event colors from the navigation arguments, and the done button dismisses
 * the dialog. A touch outside the card fades the whole window out over 500 ms and then dismisses
 * it, and an atomic flag lets only the first exit request run.
 */
package com.quaderel.app.ui.event.agenda.session.discussion.question

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.widget.dialog.BaseDialogFragment
import com.quaderel.viamedica.R
import app.event.args.AddDiscussionQuestionModerationDialogArgs

class AddDiscussionQuestionModerationDialog : BaseDialogFragment() {

    private val args: AddDiscussionQuestionModerationDialogArgs by navArgs()

    override fun getViewTag(): ViewTag = ViewTag.AgendaAlreNorModerationPopupViewTag

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.popup_session_discussion_question_moderation,
            container,
            false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setUpView() {
        // mainColor tints the image and the button background, and mainTextColor tints the button
        // text; an unparseable string makes Color.parseColor throw.
        val primaryColor = Color.parseColor(args.eventColors.mainColor)
        val secondaryColor = Color.parseColor(args.eventColors.mainTextColor)

        // MULTIPLY scales each image channel by the event color, so white areas take the color
        // fully and black stays black.
        requireView().findViewById<ImageView>(R.id.popup_question_moderation_qr_image_view)
            .setColorFilter(primaryColor, PorterDuff.Mode.MULTIPLY)

        requireView().findViewById<MaterialButton>(R.id.popup_question_moderation_done_button)
            .apply {
                backgroundTintList = ColorStateList.valueOf(primaryColor)
                setTextColor(secondaryColor)
                setOnClickListener {
                    dismiss()
                }
            }
    }

    override fun animateExitAndDismiss(doOnEnd: () -> Unit) {
        // getAndSet(true) returns the old value, so only the first call sees false and animates;
        // repeated outside taps during the fade do nothing.
        if (!isDismissing.getAndSet(true)) {
            val objAnimator = ObjectAnimator.ofPropertyValuesHolder(
                dialog!!.window!!.decorView,
                PropertyValuesHolder.ofFloat("alpha", 1f, 0f)
            )
            // Dismisses the dialog once the fade-out has finished
            objAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Allowing state loss lets the dismissal go through even if the host has
                    // already saved its state when the fade ends.
                    dismissAllowingStateLoss()
                }
            })
            objAnimator.duration = 500
            objAnimator.start()
        }
    }

    override fun onDialogTouch(event: MotionEvent): Boolean {
        val rect = Rect()
        requireView().findViewById<CardView>(R.id.popup_question_moderation_card_view)
            .getGlobalVisibleRect(rect)
        // Raw coordinates are screen-based, matching the card's global rect. With the card at
        // (100,400)-(980,1200), a touch at (50,300) is outside, so the dialog fades and the event
        // is consumed. A touch inside returns false and is passed on.
        return if (rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
            false
        } else {
            animateExitAndDismiss()
            true
        }
    }
}
