/*
 * Plugs into the platform Visibility transition so appearing and disappearing views run one shared
 * fade; the captured transition values are not read, and the same from and to alpha apply in both
 * directions.
 */
package com.quaderel.app.ui.transition

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.transition.TransitionValues
import android.transition.Visibility
import android.view.View
import android.view.ViewGroup

/** Fades the transitioned views' alpha from [fromAlpha] to [toAlpha], appearing or disappearing alike. */
class AlphaTransition(
    private val fromAlpha: Float,
    private val toAlpha: Float,
    private val alphaInterpolator: TimeInterpolator
) : Visibility() {

    override fun onAppear(sceneRoot: ViewGroup, view: View, startValues: TransitionValues?, endValues: TransitionValues?): Animator =
        fade(view)

    override fun onDisappear(sceneRoot: ViewGroup, view: View, startValues: TransitionValues?, endValues: TransitionValues?): Animator =
        fade(view)

    private fun fade(view: View): Animator {
        // Setting the start alpha first keeps the view from showing its old alpha before the
        // animator's first frame.
        view.alpha = fromAlpha
        return ObjectAnimator.ofFloat(view, View.ALPHA, fromAlpha, toAlpha).apply {
            interpolator = alphaInterpolator
        }
    }
}
