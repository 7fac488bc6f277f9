/*
 * Builds the enter animation for the comment options popup, with a fade-in on the given overlay
 * view and a slide-up on the popup's options layout.
 */
package com.quaderel.app.ui.event.bralavo.popup

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.view.View
import com.quaderel.viamedica.R

internal class BralaVoCommentOptionEnterAnimation(
    private val popup: BralaVoCommentOptionPopup,
    private val view: View
) : () -> AnimatorSet {

    override operator fun invoke(): AnimatorSet {
        val animatorSet = AnimatorSet()

        // The cast holds only while the animator resource's root element is a set; any other root
        // throws a ClassCastException here.
        val overlayAnimator = AnimatorInflater.loadAnimator(
            popup.activity,
            R.animator.fade_in_animation
        ) as AnimatorSet
        val contentAnimator = AnimatorInflater.loadAnimator(
            popup.activity,
            R.animator.slide_up_animation
        ) as AnimatorSet
        contentAnimator.setTarget(popup.optionsLayout)
        overlayAnimator.setTarget(view)

        // Both parts start at the same moment, so the overlay and the options layout appear
        // together.
        animatorSet.playTogether(overlayAnimator, contentAnimator)
        return animatorSet
    }
}
