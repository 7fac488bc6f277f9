package mainui

import android.view.View
import androidx.core.app.SharedElementCallback
import com.quaderel.app.ui.main.MainActivity

/**
 * Leaves out of the exit transition the shared elements whose views are no longer on screen (an
 * event list scrolled or replaced meanwhile), so the return transition does not animate a
 * detached view.
 */
class MainExitSharedElementCallback(private val activity: MainActivity) : SharedElementCallback() {

    override fun onMapSharedElements(names: MutableList<String>, sharedElements: MutableMap<String, View>) {
        val detached = sharedElements.filterValues { !it.isAttachedToWindow }.keys
        detached.forEach { name ->
            sharedElements.remove(name)
            names.remove(name)
        }
    }
}
