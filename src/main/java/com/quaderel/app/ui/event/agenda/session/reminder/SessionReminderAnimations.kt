package com.quaderel.app.ui.event.agenda.session.reminder

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.view.View
import com.quaderel.viamedica.R

/** The reminder popup's enter animation: the backdrop fades in while the options slide up. */
internal class SessionReminderEnterAnimation(
    private val dialog: SessionReminderDialog,
    private val view: View
) : () -> AnimatorSet {

    override fun invoke(): AnimatorSet = AnimatorSet().apply {
        val fadeIn = AnimatorInflater.loadAnimator(dialog.activity, R.animator.fade_in_animation)
        val slideUp = AnimatorInflater.loadAnimator(dialog.activity, R.animator.slide_up_animation)
        slideUp.setTarget(dialog.layout)
        fadeIn.setTarget(view)
        playTogether(fadeIn, slideUp)
    }
}

/** The reminder popup's exit animation: the backdrop fades out while the options slide down. */
internal class SessionReminderExitAnimation(
    private val dialog: SessionReminderDialog,
    private val view: View
) : () -> AnimatorSet {

    override fun invoke(): AnimatorSet = AnimatorSet().apply {
        val fadeOut = AnimatorInflater.loadAnimator(dialog.activity, R.animator.fade_out_animation)
        val slideDown = AnimatorInflater.loadAnimator(dialog.activity, R.animator.slide_down_animation)
        slideDown.setTarget(dialog.layout)
        fadeOut.setTarget(view)
        playTogether(fadeOut, slideDown)
    }
}
