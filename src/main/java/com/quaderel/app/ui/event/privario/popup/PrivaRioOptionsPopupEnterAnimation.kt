/*
 * Builds the popup's enter animation, which fades the given view in while sliding the popup's
 * options container up. Both animators are loaded from resources with the popup's activity and
 * play together.
 */
package com.quaderel.app.ui.event.privario.popup

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.view.View
import com.quaderel.viamedica.R

internal class PrivaRioOptionsPopupEnterAnimation(
    private val popup: PrivaRioOptionsPopup,
    private val view: View
) : (() -> AnimatorSet) {

    /**
     * A fresh set is built on each call.
     */
    override fun invoke() = AnimatorSet().also { set ->
        set.playTogether(
            AnimatorInflater.loadAnimator(popup.activity, R.animator.fade_in_animation).apply {
                setTarget(view)
            } as AnimatorSet,
            AnimatorInflater.loadAnimator(popup.activity, R.animator.slide_up_animation).apply {
                setTarget(popup.optionsContainer)
            } as AnimatorSet
        )
    }
}
