/*
 * Builds the exit animation for the comment options popup, the reverse of the enter one: the
 * overlay view fades out while the options layout slides down.
 */
package com.quaderel.app.ui.event.bralavo.popup

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.view.View
import com.quaderel.viamedica.R

internal class BralaVoCommentOptionExitAnimation(
    private val popup: BralaVoCommentOptionPopup,
    private val view: View
) : () -> AnimatorSet {

    /**
     * Each call inflates new animators and returns a new unstarted set, so earlier runs share no
     * animator state with later ones.
     */
    override operator fun invoke(): AnimatorSet {
        val animatorSet = AnimatorSet()

        val overlayAnimator = AnimatorInflater.loadAnimator(
            popup.activity,
            R.animator.fade_out_animation
        ) as AnimatorSet
        val contentAnimator = AnimatorInflater.loadAnimator(
            popup.activity,
            R.animator.slide_down_animation
        ) as AnimatorSet
        contentAnimator.setTarget(popup.optionsLayout)
        overlayAnimator.setTarget(view)

        // The two parts run in parallel, so the set ends when the longer of the two resources
        // finishes.
        animatorSet.playTogether(overlayAnimator, contentAnimator)
        return animatorSet
    }
}
