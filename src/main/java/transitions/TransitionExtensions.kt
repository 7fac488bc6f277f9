/*
 * Attaches a one-shot end listener and returns the transition that addListener gives back.
 */
package transitions

import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter

/** Runs [action] once [transition] has ended. */
object TransitionExtensions {
    @JvmStatic
    fun addCallback(transition: Transition, action: () -> Unit): Transition =
        transition.addListener(object : TransitionListenerAdapter() {
            override fun onTransitionEnd(transition: Transition) {
                // Removing the listener first keeps a rerun of the transition from repeating the
                // action.
                transition.removeListener(this)
                action()
            }
        })
}
