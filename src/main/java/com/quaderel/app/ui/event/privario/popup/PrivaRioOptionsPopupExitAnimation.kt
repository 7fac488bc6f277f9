/*
 * Builds the popup's exit animation, which fades the given view out while sliding the popup's
 * options container down. Both animators are loaded from resources with the popup's activity and
 * play together.
 */
package com.quaderel.app.ui.event.privario.popup

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.view.View
import com.quaderel.viamedica.R

internal class PrivaRioOptionsPopupExitAnimation(
    private val popup: PrivaRioOptionsPopup,
    private val view: View
) : (() -> AnimatorSet) {

    /**
     * A fresh set is built on each call.
     */
    override fun invoke() = AnimatorSet().also { set ->
        set.playTogether(
            AnimatorInflater.loadAnimator(popup.activity, R.animator.fade_out_animation).apply {
                setTarget(view)
            } as AnimatorSet,
            AnimatorInflater.loadAnimator(popup.activity, R.animator.slide_down_animation).apply {
                setTarget(popup.optionsContainer)
            } as AnimatorSet
        )
    }
}
