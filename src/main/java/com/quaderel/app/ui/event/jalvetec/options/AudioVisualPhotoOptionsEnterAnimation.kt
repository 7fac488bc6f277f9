/*
 * Builds the popup's entry animation: each invocation inflates new fade-in and slide-up animator
 * sets, fades the given view in while the popup container slides up, and returns both combined to
 * play together.
 */
package com.quaderel.app.ui.event.jalvetec.options

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.view.View
import com.quaderel.viamedica.R

internal class AudioVisualPhotoOptionsEnterAnimation(
    private val popup: AudioVisualPhotoOptionsPopup,
    private val view: View
) : () -> AnimatorSet {

    override fun invoke(): AnimatorSet {
        val set = AnimatorSet()

        // Both animator resources must have a set root element, or this cast fails with
        // ClassCastException.
        val fade = AnimatorInflater.loadAnimator(
            popup.activity,
            R.animator.fade_in_animation
        ) as AnimatorSet
        val slide = AnimatorInflater.loadAnimator(
            popup.activity,
            R.animator.slide_up_animation
        ) as AnimatorSet

        slide.setTarget(popup.container)
        fade.setTarget(view)

        set.playTogether(fade, slide)
        return set
    }
}
