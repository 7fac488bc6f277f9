/*
 * Builds the popup's exit animation on each invoke. It inflates the fade-out and slide-down
 * animator resources through the popup's activity, points the fade at the given view and the slide
 * at the popup's layout, and returns both in a new AnimatorSet that plays them together and is not
 * yet started.
 */
package com.quaderel.app.ui.event.agenda.session.discussion.popup

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.view.View
import com.quaderel.viamedica.R

internal class AlreNorOptionPopupExitAnimation(
    private val popup: AlreNorPopup,
    private val view: View
) : () -> AnimatorSet {

    override fun invoke(): AnimatorSet {
        val animatorSet = AnimatorSet()

        val fadeOut = AnimatorInflater.loadAnimator(
            popup.activity,
            R.animator.fade_out_animation
        ) as AnimatorSet
        val slideDown = AnimatorInflater.loadAnimator(
            popup.activity,
            R.animator.slide_down_animation
        ) as AnimatorSet
        slideDown.setTarget(popup.layout)
        fadeOut.setTarget(view)

        animatorSet.playTogether(fadeOut, slideDown)

        return animatorSet
    }
}
