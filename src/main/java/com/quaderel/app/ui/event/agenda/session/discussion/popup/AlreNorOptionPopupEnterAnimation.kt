/*
 * Builds the popup's entrance animation on each invoke. It inflates the fade-in and slide-up
 * animator resources through the popup's activity, aims the fade at the given view and the slide
 * at the popup's layout, and returns both in a new AnimatorSet that plays them at once and is not
 * yet started.
 */
package com.quaderel.app.ui.event.agenda.session.discussion.popup

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.view.View
import com.quaderel.viamedica.R

internal class AlreNorOptionPopupEnterAnimation(
    private val popup: AlreNorPopup,
    private val view: View
) : () -> AnimatorSet {

    override fun invoke(): AnimatorSet {
        val animatorSet = AnimatorSet()

        val fadeIn = AnimatorInflater.loadAnimator(
            popup.activity,
            R.animator.fade_in_animation
        ) as AnimatorSet
        val slideUp = AnimatorInflater.loadAnimator(
            popup.activity,
            R.animator.slide_up_animation
        ) as AnimatorSet
        slideUp.setTarget(popup.layout)
        fadeIn.setTarget(view)

        animatorSet.playTogether(fadeIn, slideUp)

        return animatorSet
    }
}
