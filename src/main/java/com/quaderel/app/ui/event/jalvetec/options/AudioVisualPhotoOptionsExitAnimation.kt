/*
 * Builds the popup's exit animation, mirroring the entry one: each invocation inflates new
 * fade-out and slide-down animator sets, fades the given view out while the popup container slides
 * down, and returns both combined to play together.
 */
package com.quaderel.app.ui.event.jalvetec.options

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.view.View
import com.quaderel.viamedica.R

internal class AudioVisualPhotoOptionsExitAnimation(
    private val popup: AudioVisualPhotoOptionsPopup,
    private val view: View
) : () -> AnimatorSet {

    override fun invoke(): AnimatorSet {
        val set = AnimatorSet()

        // Both animator resources must have a set root element, or this cast fails with
        // ClassCastException.
        val fade = AnimatorInflater.loadAnimator(
            popup.activity,
            R.animator.fade_out_animation
        ) as AnimatorSet
        val slide = AnimatorInflater.loadAnimator(
            popup.activity,
            R.animator.slide_down_animation
        ) as AnimatorSet

        slide.setTarget(popup.container)
        fade.setTarget(view)

        set.playTogether(fade, slide)
        return set
    }
}
