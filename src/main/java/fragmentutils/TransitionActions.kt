package fragmentutils

import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter

/** Runs [action] each time this transition ends. */
fun Transition.addTransitionEndAction(action: () -> Unit) {
    addListener(object : TransitionListenerAdapter() {
        override fun onTransitionEnd(transition: Transition) {
            action()
        }
    })
}
