/*
 * Merges lifecycle start and stop with the user-visible hint into one pair of callbacks.
 * onFragmentShown runs when the fragment starts while marked visible, or when it becomes visible
 * while resumed. onFragmentHidden mirrors this on stop or on losing visibility. The overrides are
 * final, so subclasses can't bypass the pairing.
 */
package app.fragment

import android.view.View
import androidx.fragment.app.Fragment
import java.util.LinkedHashMap

abstract class VisibilityAwareFragment : Fragment() {

    abstract fun onFragmentShown()
    abstract fun onFragmentHidden()

    var userVisible: Boolean = false

    val viewCache: LinkedHashMap<Int, View> = LinkedHashMap()

    open fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    final override fun onStart() {
        super.onStart()
        if (userVisible) {
            onFragmentShown()
        }
    }

    final override fun onStop() {
        if (userVisible) {
            onFragmentHidden()
        }
        super.onStop()
    }

    final override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
        // Before resume the hint is only stored, and onStart delivers it later.
        if (isResumed) {
            if (userVisible) {
                onFragmentShown()
            } else {
                onFragmentHidden()
            }
        }
    }
}
